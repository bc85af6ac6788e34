/*
 * Hosts the instruction selector modal on the "select" child route and carries packing-session
 * context into it and back out. After the view initialises, each context field (farm, shed,
 * session, line, packing group, instruction index) is copied from history.state when present. The
 * constructor's query-parameter subscription fills only the fields that state lacks.
 * selectInstruction stores the chosen instruction on packingGroup under 'instruction' + position,
 * emits it on chosen, sets the "noReload" sessionStorage flag, and navigates to sessions/packing
 * with the whole context in navigation state. Route reuse is overridden to return false for every
 * check.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgOutput;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBodys;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.packinstructions.PackInstructionDataType;
import za.co.seltavia.web.partials.packinstructions.PackInstructionListDataType;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.SessionLinePackingFlyout;

/**
 * Routed as the "select" child of SessionLinePackingFlyout. Context arrives either through
 * navigation state or through query parameters.
 */
@NgComponent("packing-group-instruction-select-show-modal")
@NgRoutable(parent = SessionLinePackingFlyout.class,
		  path = "select")
@NgFields({
		  // The 'packingGroupInstructionSelectorModal' name must match getTemplateName in
		  // PackingGroupInstructionSelectModal, or content stays unbound. packingGroup starts as
		  // {}, so selectInstruction can assign a slot when no group arrived through state. With
		  // position 2, the instruction is stored as packingGroup.instruction2, and navigation
		  // state then carries packingGroupInstructionIndex 2. The index field starts at 1, but
		  // the query-parameter subscription overwrites it whenever history.state has no index.
		  @NgField("@ViewChild('packingGroupInstructionSelectorModal')\n" +
		           "    public content: any;"),
		  @NgField("data:any = {};"),
		  @NgField("farmId? : string = '';"),
		  @NgField("packingShedId? : string = '';"),
		  @NgField("packingSessionId? : string = '';"),
		  @NgField("sessionLineId? : string = '';"),
		  @NgField("packingGroup? : any = {};"),
		  @NgField("packingGroupInstructionIndex : number = 1"),
		  @NgField(" @Output() public chosen = new EventEmitter<PackInstructionListDataType>();")
})
@NgOutput("instructionSelected")
@NgImportReferences({
		  // These imports back the generated code. EventEmitter, Output and ViewChild serve the
		  // chosen and content fields. ActivatedRoute serves the query-parameter subscription.
		  // Router serves both the route-reuse override and the navigateByUrl call.
		  @NgImportReference(value = "EventEmitter, Output, ViewChild", reference = "@angular/core"),
		  @NgImportReference(value = "ActivatedRoute", reference = "@angular/router"),
		  @NgImportReference(value = "Router", reference = "@angular/router"),
})
@NgConstructorParameters({
		  // As TypeScript parameter properties, route and router also become instance fields. That
		  // is why selectInstruction can call this.router.navigateByUrl after construction.
		  @NgConstructorParameter("private route: ActivatedRoute"),
		  @NgConstructorParameter("private router: Router")
})
@NgAfterViewInit("if(history.state.farmId)\n" +
				 "\t\t{\n" +
				 "\t\t\tthis.farmId = history.state.farmId;\n" +
				 "\t\t}if(history.state.sessionLineId)\n" +
				 "\t\t{\n" +
				 "\t\t\tthis.sessionLineId = history.state.sessionLineId;\n" +
				 "\t\t}if(history.state.packingSessionId)\n" +
				 "\t\t{\n" +
				 "\t\t\tthis.packingSessionId = history.state.packingSessionId;\n" +
				 "\t\t}if(history.state.packingShedId)\n" +
				 "\t\t{\n" +
				 "\t\t\tthis.packingShedId = history.state.packingShedId;\n" +
				 "\t\t}\t\tif (history.state.packingGroupInstructionIndex) {\n" +
				 "            this.packingGroupInstructionIndex = history.state.packingGroupInstructionIndex;\n" +
				 "        }\t\tif (history.state.sessionLineId) {\n" +
				 "            this.sessionLineId = history.state.sessionLineId;\n" +
				 "        }if(history.state.packingGroup)\n" +
				 "\t\t{\n" +
				 "\t\t\tthis.packingGroup = history.state.packingGroup;\n" +
				 "\t\t}\telse {\n" +
				 "\t}"
)
@NgConstructorBodys({
		  // Query parameters fill in only the fields that navigation state lacks, so a plain link
		  // with parameters still works. Parameter values are strings, so an index read here is
		  // '2' rather than 2.
		  @NgConstructorBody("route.queryParams.subscribe(params => {\n" +
		                     "            if(!history.state.farmId)this.farmId = params['farmId'];\n" +
		                     "            if(!history.state.packingShedId)this.packingShedId = params['packingShedId'];\n" +
		                     "            if(!history.state.packingSessionId)this.packingSessionId = params['packingSessionId'];\n" +
		                     "            if(!history.state.sessionLineId)this.sessionLineId = params['sessionLineId'];\n" +
		                     "              if (!history.state.packingGroupInstructionIndex) this.packingGroupInstructionIndex = params['packingGroupInstructionIndex'];" +
		                     "        })\n"),
		  @NgConstructorBody("router.routeReuseStrategy.shouldReuseRoute = function(){\n" +
		                     "            return false;\n" +
		                     "        };")
})
@NgMethod(
		"       selectInstruction(instruction : PackInstructionListDataType, position : number ) {\n" +
		"       this.packingGroup['instruction' + position] = instruction;\n" +
		"             this.chosen.emit(instruction);\n" +
		"             sessionStorage.setItem(\"noReload\", \"true\");\n" +
		"             this.router.navigateByUrl('sessions/packing',{state:{packingGroup : this.packingGroup, packingGroupInstructionIndex : position, farmId : this.farmId, packingSessionId: this.packingSessionId,packingShedId:this.packingShedId,selected : true,packInstruction : instruction,sessionLineId : this.sessionLineId}});\n"
		+ "      //    this.modalService.dismissAll();\n}")
@NgComponentReferences({
		  // These data types are referenced because the chosen emitter and the selectInstruction
		  // parameter are declared as PackInstructionListDataType.
		  @NgComponentReference(PackInstructionListDataType.class),
		  @NgComponentReference(PackInstructionDataType.class),

		  @NgComponentReference(AppProvider.class)})
public class PackingGroupSelectInstructionShowModal
		extends DivSimple<PackingGroupSelectInstructionShowModal>
		implements INgComponent<PackingGroupSelectInstructionShowModal>
{

	// The selector modal is the component's only child.
	public PackingGroupSelectInstructionShowModal()
	{
		//Add the modal as a body
		add(new PackingGroupInstructionSelectModal());
	}

    // Returns the inherited afterViewInit list unchanged.
    @Override
    public List<String> afterViewInit()
    {
        List<String> out = INgComponent.super.afterViewInit();
        
        return out;
    }

    // Always returns a list, never null, so callers can append without checking.
    @Override
    public List<String> methods()
    {
        // When the inherited list is non-null, it is passed through as the same object rather than
        // a copy.
        List<String> list = INgComponent.super.methods();
        if (list == null)
        {
            // An empty ArrayList is mutable, so callers can add method bodies to it directly.
            list = new ArrayList<>();
        }
        return list;
    }
}
