package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import za.co.seltavia.web.partials.packinstructions.PackInstructionCreateProvider;
import za.co.seltavia.web.partials.packinstructions.PackInstructionListDataType;

/**
 * Shows a pack instruction already chosen for a packing group, as the Angular component
 * packing-group-selected-instruction. It takes packInstruction and packingGroupInstructionIndex as
 * inputs. The component references the pack instruction create provider and the list data type,
 * and imports Subscription from rxjs for the generated TypeScript. The card sizes itself as a
 * col-4 column and shows the index in its header.
 */
@NgComponent("packing-group-selected-instruction")
@NgComponentReferences( {
		  @NgComponentReference(PackInstructionCreateProvider.class),
		  @NgComponentReference(PackInstructionListDataType.class)
})
@NgImportReference(value = "Subscription", reference = "rxjs")
@NgInputs({
		  @NgInput(value = "packInstruction", renderAttributeReference = false),
		  @NgInput(value = "packingGroupInstructionIndex", renderAttributeReference = false)
})
public class PackingGroupSelectedInstructionCard
		extends BSCard<PackingGroupSelectedInstructionCard>
		implements INgComponent<PackingGroupSelectedInstructionCard>
{
	
	public PackingGroupSelectedInstructionCard()
	{
		this.getProperties().put("renderAttributes", "true");
		
		// With col-4 on the card itself, three selected-instruction cards fit side by side in one
		// row.
		addClass(BSColumnOptions.Col_4);
		
		// The index input is interpolated into the header, so an index of 2 shows "Pack
		// Instruction 2".
		addCardHeader("Pack Instruction {{packingGroupInstructionIndex}}").addClass("bg-primary");
		
		
		BSCardBody<?> body = addCardBody();
		
		// The body holds only this fixed label. None of the packInstruction fields are
		// interpolated into it.
		body.add("Pack Instruction - ");
	}
	
	
}
