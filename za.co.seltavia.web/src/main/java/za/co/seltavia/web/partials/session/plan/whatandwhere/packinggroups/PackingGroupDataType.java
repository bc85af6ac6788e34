/*
 * Data shape for one packing group, marked NgDataType so it serves as a client-side data type. It
 * holds up to five pack instructions plus an id, name, description, creation date, two deletion
 * flags and a count of missing graders.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import za.co.seltavia.web.partials.packinstructions.PackInstructionListDataType;

@NgDataType
public class PackingGroupDataType implements INgDataType<PackingGroupDataType>
{
	/**
	 * The five instruction slots carry no NotNull constraint, so any of them may be absent.
	 */
	private PackInstructionListDataType instruction1;
	private PackInstructionListDataType instruction2;
	private PackInstructionListDataType instruction3;
	private PackInstructionListDataType instruction4;
	private PackInstructionListDataType instruction5;

	@NotNull
	private String id;
	@NotNull
	private String name;
	@NotNull
	private String description;

	@NotNull
	private String createdDate;

	@NotNull
	private Boolean deleted;
	@NotNull
	private Boolean containsDeleted;
	@NotNull
	private Integer missingGraders;

}
