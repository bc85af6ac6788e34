/*
 * Links FarmCreateService to FarmCreateData under the reference name data and the variable name
 * farm, which is why form bindings read data.farm.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		value = FarmCreateService.class,
		dataType = FarmCreateData.class,
		referenceName = "data",
		variableName = ("farm")
)
public class FarmCreateProvider implements INgServiceProvider<FarmCreateProvider>
{
}
