/*
 * Binds TopBarFarmQueueStatusDataService to the client as a service provider, so templates read
 * its TopBarFarmQueueStatusDataType payload as farmQueueStatus.status.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(value = TopBarFarmQueueStatusDataService.class, referenceName = "farmQueueStatus", variableName = "status", dataType = TopBarFarmQueueStatusDataType.class)
public class TopBarFarmQueueStatusProvider implements INgServiceProvider<TopBarFarmQueueStatusProvider> {
}
