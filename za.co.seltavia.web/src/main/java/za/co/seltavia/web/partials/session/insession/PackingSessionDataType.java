/*
 * Client-side data shape for a packing session: identifiers, names, planning, start and end dates,
 * status, bonus structure and completed steps, each marked @NotNull for bean validation.
 */
package za.co.seltavia.web.partials.session.insession;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;

import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.client.session.PackingSessionCompletedSteps;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;

@NgDataType
public class PackingSessionDataType implements INgDataType<PackingSessionDataType>
{
	@NotNull
	private String id;
	@NotNull
	private String name;
	@NotNull
	private String reportName;
	@NotNull
	private LocalDateTime startDate;
	@NotNull
	private PackingSessionStatus status;
	@NotNull
	private String packingShedId;
	@NotNull
	private String farmId;

	/**
	 * Same PackingSessionBonusStructure type that BonusService converts and publishes to the
	 * SetSessionBonus queue.
	 */
	@NotNull
	private PackingSessionBonusStructure bonusStructure;
	@NotNull
	private PackingSessionCompletedSteps steps;

	@NotNull
	private LocalDateTime planningDate;

	@NotNull
	private LocalDateTime endDate;

	public PackingSessionDataType()
	{
		//No config required
	}

}
