/*
 * Describes the shape of a packing session's metadata for the client. Every field is marked
 * @NotNull, and the step flags are nested in PackingSessionMetaDataStepsDataType.
 */
package za.co.seltavia.web.partials.session;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class PackingSessionMetaDataDataType implements INgDataType<PackingSessionMetaDataDataType>
{
	@NotNull
	private Integer packingSessionSeason;
	@NotNull
	private String packingSessionPlanningDate;
	@NotNull
	private String packingSessionEndDate;
	@NotNull
	private String packingSessionName;
	@NotNull
	private String packingSessionId;
	@NotNull
	private Boolean system;
	@NotNull
	private String reportName;
	@NotNull
	private String status;
	/**
	 * Nested object that holds the completion flag for each step.
	 */
	@NotNull
	private PackingSessionMetaDataStepsDataType steps;

}
