/*
 * Registers DashboardConfigService as the Angular provider for DashboardConfigDataType data,
 * exposed as variable "config" under reference "dashboard". The annotation carries all of the
 * configuration.
 */
package za.co.seltavia.web.partials.dashboards;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider (value = DashboardConfigService.class, dataType = DashboardConfigDataType.class, variableName = "config", referenceName = "dashboard")
public class DashboardConfigProvider implements INgServiceProvider<DashboardConfigProvider>
{

}
