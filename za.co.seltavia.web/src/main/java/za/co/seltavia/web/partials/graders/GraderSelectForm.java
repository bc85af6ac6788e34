/*
 * Renders a station picker that edits the selected flag of each entry in the shared
 * selectedGraders list. A station can be flipped four ways: typing its displayed number and
 * pressing Enter, pressing Toggle Station, clicking its checkbox, or picking it with jQuery UI
 * selectable. Select All and Unselect All set every flag at once. Checkbox clicks and selectable
 * picks write the whole list to sessionStorage under selectedGraders as JSON. The TypeScript
 * behind these actions lives in the class annotations, and the constructor builds the markup that
 * calls it.
 */
package za.co.seltavia.web.partials.graders;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInits;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Label;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.checkbox.BSCheckBoxGroup;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.UWEForm;

@NgComponent("grader-select-form")
@NgComponentReference(AppProvider.class)
@NgFields({
		          // manualGraderEntry backs the number input. sessionStorage and JSON are copied
		          // onto the component because template expressions only see component members,
		          // and the checkbox click handler uses both.
		          @NgField(value = "manualGraderEntry : number = 0;"),
		          @NgField("\treadonly sessionStorage = sessionStorage;\n" +
		                           "    readonly JSON = JSON;\n")
          })
@NgAfterViewInits({
		          // checkData runs first, then selectable is attached to the #selectable list. The
		          // handler reads gradernumber as a string, and the loose == lets it match the
		          // numeric graderNumber. detectChanges, on the ChangeDetectorRef injected by the
		          // constructor parameter below, then pushes the flipped flag to the checkboxes.
		          @NgAfterViewInit("this.selectedGraders.checkData();\n"),
		          @NgAfterViewInit("""
				$('#selectable').selectable({
				            selected: (e : any, ui : any): any => {
				                let graderNumber : number = $(ui.selected).attr('gradernumber');
				                for (const graderSelectDataType of this.selectedGraders.grader) {
				                    if(graderSelectDataType.graderNumber == graderNumber)
				                    {
				                        graderSelectDataType.selected = !graderSelectDataType.selected;
				                    }
				                }
				                sessionStorage.setItem('selectedGraders',JSON.stringify(this.selectedGraders.grader));
				\t\t\t\tthis.cdref.detectChanges();
				            }
				        })""")
          })
@NgMethods({
		           // toggle compares graderNumber with manualGraderEntry + 1 because labels show
		           // graderNumber - 1: typing 5 matches graderNumber 6, labelled Station 005. A
		           // match resets the entry to 0, while no match leaves it as typed.
		           @NgMethod(value = """
				selectAll()
				    {
				        for(let grader of this.selectedGraders.grader)
				        {
				            grader.selected = true;
				        }
				    }

				    unSelectAll()
				    {
				        for(let grader of this.selectedGraders.grader)
				        {
				            grader.selected = false;
				        }
				    }"""),
		           @NgMethod(value = """
				toggle()
				    {
				        for(let grader of this.selectedGraders.grader)
				        {
				            if(grader.graderNumber == (this.manualGraderEntry + 1))
				            {
				                grader.selected = !grader.selected;
				                this.manualGraderEntry = 0;
				            }
				        }
				    }""")
          })
@NgImportReference(value = "ChangeDetectorRef", reference = "@angular/core")
@NgConstructorParameter("private cdref : ChangeDetectorRef")
public class GraderSelectForm
		extends UWEForm<GraderSelectForm>
		implements INgComponent<GraderSelectForm>
{
	public GraderSelectForm()
	{
		super("graderSelectForm", new GraderSelectListProvider());
		BSRow<?> entryRow = new BSRow();
		entryRow.addClass("mb-2");

		DivSimple<?> stationMultiSelect = new DivSimple<>();
		stationMultiSelect.add(new Label("Select Stations"));
		DivSimple<?> col1 = new DivSimple().addClass(BSColumnOptions.Col);
		BSFormInputGroup<?, ?> manualEntry = createNumberInput("manualGraderEntry", (String) null, true);
		// With the range 1 to 254 and the +1 offset in toggle, manual entry reaches graderNumber 2
		// to 255.
		manualEntry.getInput().setMinimum(1).addAttribute("(keydown.enter)", "toggle()").setMaximum(254);
		col1.add(manualEntry);
		entryRow.add(col1);

		BSButton<?> selectGrader = new BSButtonPrimaryOutline("Toggle Station");
		selectGrader.addClass("col").addAttribute("(click)", "toggle()").addAttribute("type", "submit");
		entryRow.add(selectGrader);

		BSButton<?> selectAll = new BSButtonPrimaryOutline("Select All");
		selectAll.addClass("col").addAttribute("(click)", "selectAll()").addAttribute("type", "submit");
		entryRow.add(selectAll);

		BSButton<?> unselectAll = new BSButtonPrimaryOutline("Unselect All");
		unselectAll.addClass("col").addAttribute("(click)", "unSelectAll()").addAttribute("type", "submit");
		entryRow.add(unselectAll);
		add(entryRow);

		BSRow<?> graderSelects = new BSRow<>();
		// This becomes the ul with id selectable that the after-view-init script targets, and its
		// CSS flows the entries into seven columns.
		DivSimple<?> listHolder = new DivSimple<>();
		listHolder
				.setTag("ul")
				.setID("selectable")
				.addStyle("list-style-type:none;columns:7;-webkit-columns:7;-moz-columns:7;")
				.addClass("ui-selectable");


		// The number pipe pads to three integer digits, so graderNumber 1 shows Station 000 and 13
		// shows Station 012.
		BSCheckBoxGroup<?> o = createCheckboxInput("grader.selected", "Station {{grader.graderNumber - 1 | number : '3.0' }}");
		// One li is rendered per entry of selectedGraders.grader, and each click saves the full
		// list to sessionStorage.
		o
				.addAttribute("*ngFor", "let grader of this.selectedGraders.grader")
				.addAttribute("(click)", "sessionStorage.setItem('selectedGraders',JSON.stringify(this.selectedGraders.grader));")
				.setTag("li");
		// The id is unique per grader, so each label's for attribute targets its own checkbox.
		o.getInput().setID("g_{{grader.graderNumber}}");
		// gradernumber is the attribute the selectable handler reads to find the matching entry.
		o.addAttribute("[attr.gradernumber]", "grader.graderNumber");
		o.getLabel().setForInputComponent(o.getInput());

		graderSelects.add(listHolder);
		listHolder.add(o);

		add(graderSelects);
	}

	@Override
	public List<String> globalFields()
	{
		List<String> out = new ArrayList<>();
		// Declares jQuery's $ for the generated TypeScript, which calls $('#selectable') without a
		// typed import.
		out.add("declare var $:any;");
		return out;
	}
}
