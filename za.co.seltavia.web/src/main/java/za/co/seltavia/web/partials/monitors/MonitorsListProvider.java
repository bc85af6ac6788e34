/*
 * Declares an Angular provider that exposes MonitorsListDataService's data as an array of
 * MonitorDataType. The data is named allMonitors with item variable monitor, which
 * MonitorsAccordion binds.
 */
package za.co.seltavia.web.partials.monitors;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "monitor", referenceName = "allMonitors",
		value = MonitorsListDataService.class, dataType = MonitorDataType.class,
		dataArray = true)
public class MonitorsListProvider implements INgServiceProvider<MonitorsListProvider>
{
}
