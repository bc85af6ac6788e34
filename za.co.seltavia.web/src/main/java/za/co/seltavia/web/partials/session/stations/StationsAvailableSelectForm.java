/*
 * Builds a form for toggling stations in the selectedStations service. A top row has a number
 * input and a "Toggle Station" submit button. Below it, a seven-column list shows one checkbox per
 * grader in selectedStations.grader. After the view loads, jQuery UI selectable is attached to
 * that list. Selecting an item flips the selected flag of every grader whose graderNumber matches
 * the item's gradernumber attribute, and then change detection runs.
 */
package za.co.seltavia.web.partials.session.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.inputs.InputCheckBoxType;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.checkbox.BSCheckBoxGroup;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.partials.UWEForm;

@NgComponent("stations-available-select-form")
@NgComponentReferences(
		{
				@NgComponentReference(UWEAppBoot.class),
				@NgComponentReference(AppProvider.class),
		})
@NgConstructorParameters(
		{
				// cdref is the ChangeDetectorRef that the selectable handler calls after it flips
				// the flags.
				@NgConstructorParameter("public uweApp : UWEAppBoot"),
				@NgConstructorParameter ("private cdref : ChangeDetectorRef")
		})
@NgField(value = "manualGraderEntry : number = 0;")
@NgConstructorBody("selectedStations.checkData();")
@NgAfterViewInit("$('#selectable').selectable({\n" +
		                 "            selected: (e : any, ui : any): any => {\n" +
		                 "                let graderNumber : number = $(ui.selected).attr('gradernumber');\n" +
		                 "                for (const graderSelectDataType of this.selectedStations.grader) {\n" +
		                 "                    if(graderSelectDataType.graderNumber == graderNumber)\n" +
		                 "                    {\n" +
		                 "                        graderSelectDataType.selected = !graderSelectDataType.selected;\n" +
		                 "                    }\n" +
		                 "                }\n\t\t\t\tthis.cdref.detectChanges();\n" +
		                 "            }\n" +
		                 "        })")
@NgImportReference(value = "ChangeDetectorRef", reference = "@angular/core")
public class StationsAvailableSelectForm extends UWEForm<StationsAvailableSelectForm> implements INgComponent<StationsAvailableSelectForm>
{

	public StationsAvailableSelectForm()
	{
		// The provider passed here is what makes selectedStations and its grader array available
		// to the template.
		super("stationsRemainingSelectForm", new StationAvailableSelectListProvider());

		BSRow<?> entryRow = new BSRow();
		DivSimple<?> col1 = (DivSimple<?>) new DivSimple().addClass(BSColumnOptions.Col_10);
		BSFormInputGroup<?, ?> manualEntry = createNumberInput("manualGraderEntry", (String) null, true);
		// The input is limited to values from 1 to 254.
		manualEntry.getInput()
		           .setMinimum(1)
		           .setMaximum(254);
		col1.add(manualEntry);
		entryRow.add(col1);
		// The type attribute makes this button submit the form.
		BSButton<?> selectGrader = new BSButtonPrimaryOutline("Toggle Station");
		((BSButton<?>) selectGrader.addClass("col-2")).addAttribute("type", "submit");
		entryRow.add(selectGrader);
		add(entryRow);

		BSRow<?> graderSelects = new BSRow();
		// The id "selectable" must match the jQuery selector in NgAfterViewInit, or selecting
		// items will stop toggling stations. The columns style, with its vendor-prefixed copies,
		// lays the items out in seven columns.
		DivSimple<?> listHolder = (DivSimple<?>) ((DivSimple<?>) ((DivSimple<?>) ((DivSimple<?>) new DivSimple().setTag("ul"))
				.setID("selectable"))
				.addStyle("list-style-type:none;columns:7;-webkit-columns:7;-moz-columns:7;"))
				.addClass("ui-selectable");
		// Each grader becomes one li. The label shows graderNumber minus one, padded to three
		// digits, so grader 5 reads "Station 004".
		BSCheckBoxGroup<?> o = (BSCheckBoxGroup<?>) ((BSCheckBoxGroup<?>) createCheckboxInput("grader.selected", "Station {{grader.graderNumber - 1 | number : '3.0' }}")
				.addAttribute("*ngFor", "let grader of selectedStations.grader")).setTag("li");
		((InputCheckBoxType<?>) o.getInput())
		 .setID("g_{{grader.graderNumber}}");
		// This binding writes graderNumber into the gradernumber attribute that the selectable
		// handler reads.
		o.addAttribute("[attr.gradernumber]", "grader.graderNumber");
		// Tying the label to the input with the g_ id lets a click on the label toggle the
		// checkbox.
		o.getLabel()
		 .setForInputComponent(o.getInput());
		graderSelects.add(listHolder);
		listHolder.add(o);
		add(graderSelects);
	}

	@Override
	public List<String> globalFields()
	{
		List<String> out = new ArrayList<>();
		// $ is declared as any so that the generated TypeScript compiles with the jQuery calls in
		// NgAfterViewInit.
		out.add("declare var $:any;");
		return out;
	}
}
