/*
 * Declares the full grader record as an Angular data type. It holds station identity and names,
 * rates and message counters, seven standard weights, display settings, firmware, and enabled and
 * selected flags.
 */
package za.co.seltavia.web.partials.graders;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;

/**
 * Grader Badge Data type
 *
 */
@NgDataType
public class GraderDataType
		implements INgDataType<GraderDataType>
{

	private LocalDateTime lastClearedTime;

	private LocalDateTime lastStatsTime;

	private LocalDateTime lastAckTime;

	private LocalDateTime idleSinceTime;

	@NotNull
	private String id;

	@NotNull
	private Integer graderNumber;

	@NotNull
	private Integer stationNumber;

	@NotNull
	private String stationFullName;

	@NotNull
	private String stationShortName;

	/**
	 * The three rate fields are Doubles, while the message counters and successRatio further down
	 * are Integers.
	 */
	@NotNull
	private Double successRate;

	@NotNull
	private Double failureRate;

	@NotNull
	private Double successToFailRatio;

	@NotNull
	private String status;

	/**
	 * Seven numbered weights, standardWeight1 to standardWeight7, each required.
	 */
	@NotNull
	private Double standardWeight1;

	@NotNull
	private Double standardWeight2;

	@NotNull
	private Double standardWeight3;

	@NotNull
	private Double standardWeight4;

	@NotNull
	private Double standardWeight5;

	@NotNull
	private Double standardWeight6;

	@NotNull
	private Double standardWeight7;

	@NotNull
	private Integer filter;

	@NotNull
	private Integer statsDisplayMode;

	@NotNull
	private Integer style;

	@NotNull
	private Integer wasteTare;

	@NotNull
	private String firmware;

	@NotNull
	private Boolean enabled;

	@NotNull
	private Boolean selected;

	@NotNull
	private Integer messagesReceived;

	@NotNull
	private Integer messagesSuccess;

	@NotNull
	private Integer messagesFailed;

	@NotNull
	private Integer messagesCorrupt;

	@NotNull
	private Integer successRatio;

}
