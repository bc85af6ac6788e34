package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.H4;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.options.BSTypographyOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

@NgComponent("packing-group-select-instruction")
@NgField("@Output('selectedInstructionInstruction') selectedInstructionInstructionInstruction = new EventEmitter<any>();")
@NgImportReferences({ @NgImportReference(value = "Output", reference = "@angular/core"),
		@NgImportReference(value = "EventEmitter", reference = "@angular/core") })
public class PackingGroupSelectInstructionCard
		extends BSCard<PackingGroupSelectInstructionCard>
		implements INgComponent<PackingGroupSelectInstructionCard>
{

	public PackingGroupSelectInstructionCard()
	{
		// Sets the same renderAttributes flag as the other cards in this package.
		this.getProperties().put("renderAttributes", "true");
		// The header uses the bg-info background, and the body centres the icon and the heading.
		addCardHeader("Pack Instruction ").addClass("bg-info");
		((BSCardBody<?>) addCardBody().addClass(BSTypographyOptions.Text_Center)).add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$4x, FontAwesomeStyles.Solid))
					 .add(new H4("Select"));
	}

}
