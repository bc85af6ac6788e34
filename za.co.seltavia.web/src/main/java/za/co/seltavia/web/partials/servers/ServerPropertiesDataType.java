/*
 * Holds a server's timing settings and firmware version, nested as ServerDataType.properties.
 * Apart from serverInterval, the Integer fields come in threes for each message kind: delay,
 * timeout and retry. The ten kinds are general, save, image, image verify, gap, save staff, save
 * staff batch, clear session, clear flashes images and get statistics.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
public class ServerPropertiesDataType implements INgDataType<ServerPropertiesDataType>
{
	private String	id;
	/**
	 * serverInterval stands alone and is not part of any delay, timeout and retry group.
	 */
	private Integer serverInterval;
	private Integer generalMessageDelay;
	private Integer generalMessageTimeout;
	private Integer generalMessageRetry;
	private Integer saveMessageDelay;
	private Integer saveMessageTimeout;
	private Integer saveMessageRetry;
	private Integer imageMessageDelay;
	private Integer imageMessageTimeout;
	private Integer imageMessageRetry;
	private Integer imageVerifyMessageDelay;
	private Integer imageVerifyMessageTimeout;
	private Integer imageVerifyMessageRetry;
	private Integer gapMessageDelay;
	private Integer gapMessageTimeout;
	private Integer gapMessageRetry;
	private Integer saveStaffMessageDelay;
	private Integer saveStaffMessageTimeout;
	private Integer saveStaffMessageRetry;
	private Integer saveStaffBatchMessageDelay;
	private Integer saveStaffBatchMessageTimeout;
	private Integer saveStaffBatchMessageRetry;
	private Integer clearSessionMessageDelay;
	private Integer clearSessionMessageTimeout;
	private Integer clearSessionMessageRetry;
	private Integer clearFlashesImagesMessageDelay;
	private Integer clearFlashesImagesMessageTimeout;
	private Integer clearFlashesImagesMessageRetry;
	private Integer getStatisticsMessageDelay;
	private Integer getStatisticsMessageTimeout;
	private Integer getStatisticsMessageRetry;
	/**
	 * firmwareVersion is the only text setting besides id; every other value is an Integer and
	 * stays null until set.
	 */
	private String  firmwareVersion;

}
