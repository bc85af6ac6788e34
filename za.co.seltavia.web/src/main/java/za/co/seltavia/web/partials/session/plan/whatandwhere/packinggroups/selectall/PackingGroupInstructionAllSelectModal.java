/*
 * Builds a large modal that shows every pack instruction as a card, repeated across a grid, so the
 * user can pick one for a packing group instruction slot. The title shows the slot number and
 * links to `/sessions/packing`, carrying an object with the slot index and farm, session and shed
 * ids. The render options pass an object with the same keys as modal state. The modal body joins
 * the `PackInstructionsListWebUpdates` websocket group, and each card receives the current
 * instruction and the slot index as inputs.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.selectall;

import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.plugins.bootstrap.BSSizes;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEModal;
import za.co.seltavia.web.partials.packinstructions.PackInstructionsListProvider;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select.PackingGroupInstructionCard;

@NgComponentReference(PackInstructionsListProvider.class)
public class PackingGroupInstructionAllSelectModal
		extends UWEModal<PackingGroupInstructionAllSelectModal>
{
	/**
	 * Sets up the modal
	 */
	public PackingGroupInstructionAllSelectModal()
	{
		// The title text interpolates `packingGroupInstructionIndex`. The last argument lists the
		// same four keys as the render options below, so the two should change together.
		addTitle("Select Instruction {{packingGroupInstructionIndex}}", FontAwesome.icon(FontAwesome5ProIcons.images, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone), "/sessions/packing",
		         null,
		         "{ packingGroupInstructionIndex : this.packingGroupInstructionIndex, farmId : this.farmId, packingSessionId : this.packingSessionId,packingShedId : this.packingShedId}"
		);

		setSize(BSSizes.ExtraLarge);
		// This state object is read back through `renderOptions()` when the host component builds
		// its `open()` call.
		setRenderOptions("{state:{packingGroupInstructionIndex : this.packingGroupInstructionIndex, farmId : this.farmId, packingSessionId : this.packingSessionId,packingShedId : this.packingShedId}}");


		BSRow<?> instructionsRow = new BSRow<>();

		// The body itself is registered with the websocket group, so the cards inside it fall
		// under that group.
		WebSocketGroupsDirective.addGroup((IComponentHierarchyBase) getModalBody(), "PackInstructionsListWebUpdates");

		// With `col-4` in a 12-column row, the repeated cards wrap three per line. For example, 7
		// instructions give rows of 3, 3 and 1.
		instructionsRow.add(new DivSimple<>().addClass("col-4 hvr-shadow-radial hvr-grow-shadow")
		                                     .addAttribute("*ngFor",
		                                                   "let packInstruction of packInstructions.packInstruction")
		                                     .add((GlobalChildren) new PackingGroupInstructionCard().addAttribute("[packingGroupInstructionIndex]", "packingGroupInstructionIndex")
		                                                                      .addAttribute("[packInstruction]", "packInstruction"))
		                   );

		getModalBody().add(instructionsRow);
	}

	@Override
	public String getTemplateName()
	{
		// This name must equal the `ViewChild('packingGroupInstructionSelectorModal')` in the show
		// modal, because `open()` hands that reference to the modal service.
		return "packingGroupInstructionSelectorModal";
	}
}
