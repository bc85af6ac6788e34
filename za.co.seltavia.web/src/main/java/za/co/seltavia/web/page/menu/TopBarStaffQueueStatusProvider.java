/*
 * Exposes TopBarStaffQueueStatusDataService to templates as staffQueueStatus.status, reusing
 * TopBarFarmQueueStatusDataType, so it has the same count fields as the farm provider.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(value = TopBarStaffQueueStatusDataService.class, referenceName = "staffQueueStatus", variableName = "status", dataType = TopBarFarmQueueStatusDataType.class)
public class TopBarStaffQueueStatusProvider implements INgServiceProvider<TopBarStaffQueueStatusProvider> {
}
