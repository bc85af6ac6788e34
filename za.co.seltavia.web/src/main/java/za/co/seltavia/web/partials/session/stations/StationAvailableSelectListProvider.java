/*
 * Exposes StationsAvailableSelectListDataService to components as selectedStations, holding an
 * array of GraderSelectDataType items named grader. It is marked singleton and provided in root,
 * so components share one instance.
 */
package za.co.seltavia.web.partials.session.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.graders.GraderSelectDataType;

@NgServiceProvider(referenceName = "selectedStations",
		variableName = "grader",
		dataType = GraderSelectDataType.class,
		value = StationsAvailableSelectListDataService.class,
		dataArray = true,
		singleton = true
)
public class StationAvailableSelectListProvider implements INgServiceProvider<StationAvailableSelectListProvider>
{
	public String providedIn()
	{
		return "root";
	}
}
