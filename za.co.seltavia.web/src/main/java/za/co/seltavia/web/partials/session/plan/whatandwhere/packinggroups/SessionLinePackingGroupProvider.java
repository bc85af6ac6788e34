/*
 * Declares a root-provided singleton Angular service provider backed by
 * SessionLinePackingDataService. It holds a PackingGroupDataType value under the variable group
 * and is referenced as data, so every component using it shares one instance.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(value = SessionLinePackingDataService.class,
		variableName = "group",
		referenceName = "data",
		dataType = PackingGroupDataType.class,
		singleton = true)
public class SessionLinePackingGroupProvider implements INgServiceProvider<SessionLinePackingGroupProvider>
{
	public String providedIn()
	{
		return "root";
	}
}
