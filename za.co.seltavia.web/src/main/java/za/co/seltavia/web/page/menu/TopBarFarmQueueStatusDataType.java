/*
 * Defines the client-side farm queue status shape: four Integer counts (display, current, warning
 * and severe), each marked @NotNull.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class TopBarFarmQueueStatusDataType
		implements INgDataType<TopBarFarmQueueStatusDataType>
{
	@NotNull
	private Integer displayCount;
	@NotNull
	private Integer currentCount;
	@NotNull
	private Integer warningCount;
	@NotNull
	private Integer severeCount;
}
