/*
 * Registers MonitorSlideService as an Angular service provider named monitorslide, whose data
 * payload is typed DashboardConfigDataType; the annotation carries all configuration, since the
 * body is empty.
 */
package za.co.seltavia.web.partials.monitors.create;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;

@NgServiceProvider(value = MonitorSlideService.class,
		variableName = "monitorslide",
		referenceName = "data",
		dataType = DashboardConfigDataType.class)
public class MonitorSlideProvider implements INgServiceProvider<MonitorSlideProvider>
{

}
