/*
 * Exposes StationsEnabledSelectListDataService to components as enabledStations, holding an array
 * of GraderSelectDataType items named grader. Unlike the selectedStations provider it is not
 * marked singleton.
 */
package za.co.seltavia.web.partials.session.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.graders.GraderSelectDataType;

@NgServiceProvider(referenceName = "enabledStations",
		variableName = "grader",
		dataType = GraderSelectDataType.class,
		value = StationsEnabledSelectListDataService.class,
		dataArray = true
)
public class StationsEnabledListProvider implements INgServiceProvider<StationsEnabledListProvider>
{
	public String providedIn()
	{
		return "any";
	}
}
