package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.inputs.InputTextType;
import com.jwebmp.plugins.bootstrap.BSSizes;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.UWEModal;
import za.co.seltavia.web.partials.packinstructions.PackInstructionsListProvider;

/**
 * Shows an extra-large modal where pack instructions appear as a grid of cards that can be
 * narrowed by a search box. The client-side applyFilter field returns an empty array until
 * packInstructions is set. Otherwise it lowercases searchText and returns the whole
 * packInstruction list when the text is blank after trimming. If there is text, it keeps entries
 * whose lowercased description or name contains it, or whose fileNumber as a string contains it.
 * For example, "12" matches file number 3120. The grid's ngFor calls applyFilter, so it follows
 * what is typed into the searchText field.
 */
@NgComponent("packing-group-instructions-select-modal")
@NgFields({ @NgField("applyFilter() {\n" + "             if(this.packInstructions)\n" + "             {\n"
		+ "     \t\t\tvar value = this.searchText.toLowerCase();\n" + "                 if(value && value.trim().length > 0)\n"
		+ "                     return this.packInstructions.packInstruction.filter(a=> a.description.toLowerCase().includes(value)\n"
		+ "     \t\t\t\t\t|| a.name.toLowerCase().includes(value)\n"
		+ "     \t\t\t\t\t|| a.fileNumber.toString().includes(value))\n" + "                 else {\n"
		+ "                     return this.packInstructions.packInstruction;\n" + "                 }\n" + "             }\n"
		+ "             return [];\n" + "         }\n"), @NgField("searchText : string = '';") })
@NgComponentReference(PackInstructionsListProvider.class)
public class PackingGroupInstructionSelectModal extends UWEModal<PackingGroupInstructionSelectModal>
{

	public PackingGroupInstructionSelectModal()
	{
		setSize(BSSizes.ExtraLarge);
		super.setRenderOptions(null);
		
		var searchRow = new BSRow<>().addClass("mb-2");
		// The form is only used to create the text input, which is bound to searchText, the field
		// applyFilter reads. The input alone is added to the page.
		BSFormInputGroup<?, InputTextType<?>> searchInput = new UWEForm<>("bla", null).createTextInput("searchText", "Search", true);
		searchInput.setName("searchText")
				   .addClass("form-control");
		searchInput.addClass(BSColumnOptions.Col_12);
		searchRow.add(searchInput);

		var instructionsRow = new BSRow<>();
		// Adds the modal body to the PackInstructionsListWebUpdates web socket group, so the body
		// takes part in that group's updates.
		WebSocketGroupsDirective.addGroup(getModalBody(), "PackInstructionsListWebUpdates");
		// Each filtered instruction gets a col-4 column, so three cards fit per row. It also gets
		// hover classes and a PackingGroupInstructionCard whose inputs are bound to the loop
		// variable and to packingGroupInstructionIndex.
		instructionsRow.add(
				new DivSimple<>().addClass("col-4 hvr-shadow-radial hvr-grow-shadow")
						.addAttribute("*ngFor", "let packInstruction of applyFilter()")
						.add(new PackingGroupInstructionCard().addAttribute("[packingGroupInstructionIndex]", "packingGroupInstructionIndex")
								.addAttribute("[packInstruction]", "packInstruction")));
		// The search row is added first so it sits above the card grid.
		getModalBody().add(searchRow);
		getModalBody().add(instructionsRow);
	}

	@Override
	public boolean addTitleDismissButton()
	{
		// Returning false leaves the modal title without a dismiss button.
		return false;
	}

	public String getTemplateName()
	{
		// The name under which the modal's template is identified.
		return "packingGroupInstructionSelectorModal";
	}

}
