/*
 * Describes one grader entry in a server's graderList, marked with @NgDataType so the Angular
 * client layer treats it as a data type.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
public class GradersDataType implements INgDataType<GradersDataType>
{

	/**
	 * Every field is a boxed type, so an unset weight, counter or flag stays null rather than 0 or
	 * false.
	 */
	private String id;
	private Integer graderNumber;
	private String lastClearedTime;
	private String lastStatsTime;
	private String lastAckTime;
	private String idleSinceTime;
	private Double standardWeight1;
	private Double standardWeight2;
	private Double standardWeight3;
	private Double standardWeight4;
	private Double standardWeight5;
	private Double standardWeight6;
	private Double standardWeight7;
	private Integer filter;
	private Integer statsDisplayMode;
	private Integer style;
	private Integer wasteTare;
	private Integer signal;
	private String serial;
	private String module;
	private String firmware;
	private Boolean enabled;
	private Boolean selected;
	private String status;
	/**
	 * Received, successful, failed and corrupt message counts are kept as four separate Integer
	 * fields.
	 */
	private Integer messagesReceived;
	private Integer messageSuccess;
	private Integer messageFailed;
	private Integer messagesCorrupt;
}
