/*
 * Declares, through its annotation alone, the Angular provider that exposes FarmsListDataService's
 * farm array to templates as allFarms.farms.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		variableName = "farms",
		referenceName = "allFarms",
		value = FarmsListDataService.class,
		dataType = FarmListDataType.class,
		dataArray = true)
public class FarmsListProvider
		implements INgServiceProvider<FarmsListProvider>

{
}
