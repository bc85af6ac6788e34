/*
 * Holds one @NotNull Boolean for each setup step of a packing session: lines, groups, bonus
 * structure, packshed, staff and unallocated. It is nested under the steps field of the session
 * metadata type.
 */
package za.co.seltavia.web.partials.session;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class PackingSessionMetaDataStepsDataType implements INgDataType<PackingSessionMetaDataStepsDataType>
{
	@NotNull
	private Boolean doneLines;
	@NotNull
	private Boolean doneGroups;
	@NotNull
	private Boolean doneBonusStructure;
	@NotNull
	private Boolean donePackshed;
	@NotNull
	private Boolean doneStaff;
	@NotNull
	private Boolean doneUnallocated;

}
