/*
 * Builds an Angular form for choosing up to five pack instructions for one packing group of a
 * session line, and for saving that group. The farm, shed, session and line identifiers come from
 * router navigation state when it has them, and otherwise from query parameters. The group itself
 * comes from navigation state or from the update stream of the shared data service. Each of the
 * five slots shows either a select card or the chosen instruction card, and clicking either one
 * opens the instruction picker dialog, whose result goes through setInstruction into the matching
 * slot. A side panel lists the chosen names, clears the group, and submits the group once the
 * confirmation box is ticked and the form is valid.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBodys;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInits;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnDestroy;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H3;
import com.jwebmp.plugins.angular.material.checkbox.MatCheckbox;
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertDark;
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertInfo;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWERoutingOutlet;
import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.packinstructions.PackInstructionsListProvider;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select.PackingGroupInstructionCard;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select.PackingGroupSelectInstructionCard;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select.SelectPackInstructionForGroupModal;
import za.co.seltavia.web.partials.session.stations.StationAvailableSelectListProvider;

/**
 * Registers the generated component under the session-line-packing-form selector; the annotations
 * that follow add TypeScript fields, constructor code, lifecycle hooks and methods to it.
 */
@NgComponent(value = "session-line-packing-form")
@NgAfterViewInits({
        // After the view is created, checkData is called on the shared group service and on the
        // pack instruction list. The identifiers and packingGroup are then copied from
        // history.state, but only those keys that are truthy there, so a missing key leaves any
        // value already set from query parameters in place.
        @NgAfterViewInit("this.data.checkData();"),
        @NgAfterViewInit("this.packInstructions.checkData()"),
        @NgAfterViewInit("if(history.state.farmId)\n" +
                         "\t\t{\n" +
                         "\t\t\tthis.farmId = history.state.farmId;\n" +
                         "\t\t}" +
                         "if(history.state.sessionLineId)\n" +
                         "\t\t{\n" +
                         "\t\t\tthis.sessionLineId = history.state.sessionLineId;\n" +
                         "\t\t}" +
                         "if(history.state.packingSessionId)\n" +
                         "\t\t{\n" +
                         "\t\t\tthis.packingSessionId = history.state.packingSessionId;\n" +
                         "\t\t}" +
                         "if(history.state.packingShedId)\n" +
                         "\t\t{\n" +
                         "\t\t\tthis.packingShedId = history.state.packingShedId;\n" +
                         "\t\t} if (history.state.selected) {\n            this.packingGroup= history.state.packingGroup;\n        }" +
                         "if(history.state.packingGroup)\n" +
                         "\t\t{\n" +
                         "\t\t\tthis.packingGroup = history.state.packingGroup;\n" +
                         "\t\t}\telse {\n" +
                         "\t}"),

})
@NgFields({
        // Template-bound state: packingGroup controls the whole view through the container's
        // *ngIf, confirmed has the same name as the required checkbox, and subscription holds the
        // data service subscription so that OnDestroy can release it.
        @NgField("public farmId? : any;"),
        @NgField("public packingShedId? : any;"),
        @NgField("public packingSessionId? : any;"),
        @NgField("public sessionLineId? : any;"),
        @NgField("public packingGroup? : any;"),
        @NgField("public confirmed? : boolean;"),

        @NgField("private subscription : Subscription;")
})
@NgComponentReferences({
        // Adds the shared group provider, the pack instruction list provider, the app and station
        // providers, and the picker dialog to the generated component so that its code can refer
        // to them.
        @NgComponentReference(PackingGroupDataType.class),
        @NgComponentReference(PackInstructionsListProvider.class),
        @NgComponentReference(AppProvider.class),
        @NgComponentReference(StationAvailableSelectListProvider.class),
        @NgComponentReference(SelectPackInstructionForGroupModal.class)
})
@NgImportReferences(value = {
        @NgImportReference( reference = "rxjs", value = "Subscription"),
        @NgImportReference( reference = "@angular/router", value = "ActivatedRoute"),
        @NgImportReference( reference = "@angular/material/dialog", value = "MatDialog")
})
@NgConstructorParameters({
        // The ActivatedRoute feeds the query-parameter fallback in the constructor body, and the
        // MatDialog serves the instruction picker.
        @NgConstructorParameter(value = "private route: ActivatedRoute"),
        @NgConstructorParameter(value = "public dialog:MatDialog", onParent = true)
})
@NgConstructorBodys({
        // Query parameters are only a fallback: an id is taken from the URL only when history
        // state lacks it. For example, ?farmId=7 with history.state.farmId=3 leaves farmId at 3.
        // The line id arrives as lineId and is stored as sessionLineId. The second body replaces
        // packingGroup with the service's group each time onUpdate emits a truthy message.
        @NgConstructorBody("route.queryParams.subscribe(params => {\n" +
                           "            if(!history.state.farmId)this.farmId = params['farmId'];\n" +
                           "            if(!history.state.packingShedId)this.packingShedId = params['packingShedId'];\n" +
                           "            if(!history.state.packingSessionId)this.packingSessionId = params['packingSessionId'];\n" +
                           "            if(!history.state.sessionLineId)this.sessionLineId = params['lineId'];\n" +
                           "        })\n"),
        @NgConstructorBody("this.subscription = this.data.onUpdate.subscribe((message) => {\n" +
                           "            if (message) {\n" +
                           "                this.packingGroup = data.group;\n" +
                           "            }\n" +
                           "        });")
})
@NgOnDestroy("this.subscription.unsubscribe();")
@NgMethods({
        // clearGroup empties all five instruction slots on both the service's group and the
        // component's packingGroup. setInstruction writes to slot 1 to 5 only: setInstruction(x,
        // 3) sets instruction3, and an index such as 0 or 6 matches no case and changes nothing.
        @NgMethod("""
                clearGroup()
                \t{
                \t\tthis.data.group.instruction1 = undefined;
                \t\tthis.data.group.instruction2 = undefined;
                \t\tthis.data.group.instruction3 = undefined;
                \t\tthis.data.group.instruction4 = undefined;
                \t\tthis.data.group.instruction5 = undefined;

                \t\tthis.packingGroup.instruction1 = undefined;
                \t\tthis.packingGroup.instruction2 = undefined;
                \t\tthis.packingGroup.instruction3 = undefined;
                \t\tthis.packingGroup.instruction4 = undefined;
                \t\tthis.packingGroup.instruction5 = undefined;
                \t}""")
        ,
        @NgMethod("""
                setInstruction(packInstruction: any, index: number) {
                     \t\tswitch (index) {
                     \t\t\tcase 1:
                     \t\t\t\tthis.packingGroup.instruction1 = packInstruction;
                     \t\t\t\tbreak;

                     \t\t\tcase 2:
                     \t\t\t\tthis.packingGroup.instruction2 = packInstruction;
                     \t\t\t\tbreak;

                     \t\t\tcase 3:
                     \t\t\t\tthis.packingGroup.instruction3 = packInstruction;
                     \t\t\t\tbreak;
                     \t\t\tcase 4:
                     \t\t\t\tthis.packingGroup.instruction4 = packInstruction;
                     \t\t\t\tbreak;
                     \t\t\tcase 5:
                     \t\t\t\tthis.packingGroup.instruction5 = packInstruction;
                     \t\t\t\tbreak;

                     \t\t}
                         }
                """)
})
public class SessionLinePackingForm
		extends UWEForm<SessionLinePackingForm>
{
	// Appends the dialog-opening method to the inherited method list. The dialog receives 800px
	// and 90% as its size arguments and the current pack instruction list as its data. On close,
	// it calls setInstruction(result.packInstruction, result.index), which is how a picked
	// instruction reaches its slot.
	@Override
	public List<String> methods()
	{
		var md = super.methods();
		md.add(new SelectPackInstructionForGroupModal().renderOpenMethod(this, "800px", "90%", "{packInstructions: this.packInstructions.packInstruction}", "this.setInstruction(result.packInstruction,result.index)"));
		return md;
	}

	// Adds a packInstructions.checkData() call to the inherited after-view-init statements.
	@Override
	public List<String> afterViewInit()
	{
		var sS = super.afterViewInit();
		sS.add("this.packInstructions.checkData();");
		return sS;
	}

	// Builds the component tree: a row shown only while packingGroup is set, split into ten
	// columns of instruction cards and two columns of side panel, followed by a routing outlet for
	// child routes.
	public SessionLinePackingForm()
	{
		// The name given here is the template reference that the submit button checks in
		// sessionLinePackingForm.form.valid. The provider supplies the shared group service that
		// the annotations reach as data.
		super("sessionLinePackingForm",new SessionLinePackingGroupProvider());
		//ws hookup
		WebSocketGroupsDirective.addGroup(this,"PackInstructionsListWebUpdates");

		// The *ngIf hides the whole form until packingGroup exists, which also stops the header's
		// {{packingGroup.name}} from reading an undefined object.
		DivSimple<?> containerDiv = new DivSimple().addClass("row");
		containerDiv.addAttribute("*ngIf", "packingGroup");
		add(containerDiv);

		DivSimple<?> left = new DivSimple().addClass(BSColumnOptions.Col_Md_10);
		DivSimple<?> right = new DivSimple().addClass(BSColumnOptions.Col_Md_2);
		containerDiv.add(left);
		containerDiv.add(right);

		BSRow<?> headerRow = new BSRow<>();
		headerRow.add(new BSAlertInfo().add(new H3("{{packingGroup.name}}")));
		left.add(headerRow);

		BSRow<?> instructionsRow = new BSRow<>();

		// One slot for each index from 1 to 5; each index must match an instructionN field and a
		// case in setInstruction.
		instructionsRow.add(buildInstructionDiv(1));
		instructionsRow.add(buildInstructionDiv(2));
		instructionsRow.add(buildInstructionDiv(3));
		instructionsRow.add(buildInstructionDiv(4));
		instructionsRow.add(buildInstructionDiv(5));

		left.add(instructionsRow);

		right.add(buildDetailSide());

		// The checkbox is required, so the form, and with it the submit button, stays invalid
		// until the box is ticked.
		MatCheckbox m = (MatCheckbox) new MatCheckbox().setName("confirmed")
		                                               .setText("The instructions are correct");
		m.setRequired(true);
		right.add(m);

		// The button exposes packingGroup as JSON and the line id as element attributes, along
		// with the server-side CreatePackingGroupEvent. It stays disabled while the form is
		// invalid and calls onSubmit() when clicked.
		BSButton<?> submitButton = new BSButton<>().addClass(BSButtonOptions.Btn_Outline_Primary,BSButtonSizeOptions.Btn_Lg)
		                                           .setText("Save Group")
		                                           .addAttribute("type", "submit")
                                                   .addEvent(new CreatePackingGroupEvent())
		                                           .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                                           .setRenderTextBeforeChildren(false)
		                                           .addStyle("font-weight", "bolder")
		                                           .addClass(BSSpacingOptions.Margin_Top_2)
		                                           .addClass(BSColumnOptions.Col_12)
		                                           .addAttribute("[attr.packingGroup]", "packingGroup | json")
		                                           .addAttribute("[attr.sessionLineId]", "this.sessionLineId")
		                                           .addAttribute("[disabled]", "!sessionLinePackingForm.form.valid")
		                                           .addAttribute("(click)", "onSubmit()")
		                                           ;

		// Also navigates to the parent route when the button is clicked.
		RoutingModule.applyRoute(submitButton, "../", null);
		right.add(submitButton);

		add(new UWERoutingOutlet());
	}

	// Builds one slot's tile, in which exactly one card renders: the select card when
	// packingGroup.instructionN == null, and the instruction card otherwise. Both cards open the
	// dialog with the slot number. For example, number 2 gives *ngIf "packingGroup.instruction2 ==
	// null" and (click) "openDialog(null,2)". Because == null also matches undefined, a slot
	// emptied by clearGroup shows the select card again.
	private DivSimple<?> buildInstructionDiv(int number)
	{
		DivSimple<?> instruction1Div = new DivSimple().addClass("col-4 hvr-shadow-radial hvr-grow-shadow mx-auto")
		                                              .addStyle("cursor","pointer");

		instruction1Div.add(new PackingGroupSelectInstructionCard().addOverrideAttribute("*ngIf","packingGroup.instruction"+number+" == null")
		                                                           .addOverrideAttribute("(click)","openDialog(null,"+number+")"));
		// The filled card receives its index and instruction through property bindings, while the
		// click handler and the *ngIf sit on its wrapper div.
		instruction1Div.add(new DivSimple().add(new PackingGroupInstructionCard().addOverrideAttribute("[packingGroupInstructionIndex]", ""+number)
		                                                                         .addOverrideAttribute("[packInstruction]", "packingGroup.instruction"+number)).addAttribute("(click)","openDialog(null,"+number+")")
		                                   .addAttribute("*ngIf","packingGroup.instruction"+number+" != null"));
		return instruction1Div;
	}

	// Builds the side panel: a reset-type Clear Group button that calls clearGroup(), one dark
	// label per slot showing the chosen instruction's name, and a fixed Waste label.
	private DivSimple<?> buildDetailSide()
	{
		DivSimple<?> out = new DivSimple();
		out.add(new BSButton().addClass(BSButtonOptions.Btn_Outline_Warning,BSButtonSizeOptions.Btn_Lg)
		                      .setText("Clear Group")
		                      .addStyle("margin-top","0px !important")
		                      .addAttribute("type","reset")
		                      .add(FontAwesome.icon(FontAwesome5ProIcons.circle_trash, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                      .setRenderTextBeforeChildren(false)
		                      .addStyle("font-weight", "bolder")
		                      .addClass(BSSpacingOptions.Margin_Top_2)
		                      .addClass(BSColumnOptions.Col_12)
		                      .addAttribute("(click)","clearGroup()")
			);
		// The ?. lets an empty slot render as blank text instead of failing, and the 50px minimum
		// height keeps that empty label from collapsing.
		out.add(new BSAlertDark().addClass(BSColoursOptions.Text_Light).addClass("bg-black").addClass("font-16").addClass(BSSpacingOptions.Margin_Bottom_2)
		                         .addStyle("min-height", "50px").setText("{{packingGroup.instruction1?.name}}"));
		out.add(new BSAlertDark().addClass(BSColoursOptions.Text_Light).addClass("bg-black").addClass("font-16").addClass(BSSpacingOptions.Margin_Bottom_2)
		                         .addStyle("min-height", "50px").setText("{{packingGroup.instruction2?.name}}"));
		out.add(new BSAlertDark().addClass(BSColoursOptions.Text_Light).addClass("bg-black").addClass("font-16").addClass(BSSpacingOptions.Margin_Bottom_2)
		                         .addStyle("min-height", "50px").setText("{{packingGroup.instruction3?.name}}"));
		out.add(new BSAlertDark().addClass(BSColoursOptions.Text_Light).addClass("bg-black").addClass("font-16").addClass(BSSpacingOptions.Margin_Bottom_2)
		                         .addStyle("min-height", "50px").setText("{{packingGroup.instruction4?.name}}"));
		out.add(new BSAlertDark().addClass(BSColoursOptions.Text_Light).addClass("bg-black").addClass("font-16").addClass(BSSpacingOptions.Margin_Bottom_2)
		                         .addStyle("min-height", "50px").setText("{{packingGroup.instruction5?.name}}"));
		// The Waste label has no binding and no minimum height.
		out.add(new BSAlertDark().addClass(BSColoursOptions.Text_Light).addClass("bg-black").addClass("font-16").addClass(BSSpacingOptions.Margin_Bottom_2).setText("Waste"));
		return out;
	}
}
