/*
 * Exposes StationDetailsListDataService to components as stations, holding an array of
 * StationDetailsDataType items named station. providedIn is "any".
 */
package za.co.seltavia.web.partials.session.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "station",
		referenceName = "stations",
		dataType = StationDetailsDataType.class,
		value = StationDetailsListDataService.class,
		dataArray = true)
public class StationsDetailsListProvider
		implements INgServiceProvider<StationsDetailsListProvider>
{

	public String providedIn()
	{
		return "any";
	}
}
