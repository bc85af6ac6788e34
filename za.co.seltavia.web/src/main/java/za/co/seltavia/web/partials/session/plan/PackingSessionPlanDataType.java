/*
 * Carries a whole packing session plan between server and Angular client: its identity and names,
 * the shed and farm it belongs to, status, bonus structure, completed steps and three timestamps.
 * Every field is marked NotNull, so an instance passes validation only with each one set.
 * SessionPlanProvider names this type as the data its service delivers.
 */
package za.co.seltavia.web.partials.session.plan;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import java.time.LocalDateTime;

import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.client.session.PackingSessionCompletedSteps;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;

@NgDataType
@Getter
@Setter
public class PackingSessionPlanDataType implements INgDataType<PackingSessionPlanDataType>
{
	@NotNull
	private String						id;
	@NotNull
	private String						name;
	@NotNull
	private String						reportName;
	@NotNull
	private LocalDateTime				startDate;
	@NotNull
	private PackingSessionStatus		status;
	@NotNull
	private String						packingShedId;
	@NotNull
	private String						farmId;
	@NotNull
	private PackingSessionBonusStructure	bonusStructure;
	@NotNull
	private PackingSessionCompletedSteps	steps;
	@NotNull
	private LocalDateTime					planningDate;
	@NotNull
	private LocalDateTime					endDate;
}
