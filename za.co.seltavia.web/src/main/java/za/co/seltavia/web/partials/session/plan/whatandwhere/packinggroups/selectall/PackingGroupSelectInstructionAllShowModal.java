/*
 * A routable component at `selectall` under the packing flyout route that hosts the
 * all-instructions modal, opens it on arrival and sends the choice back to `sessions/packing`. The
 * constructor fills ids from query params only where navigation state lacks them. After view init,
 * the ids are copied from `history.state`, the instruction list is checked, and `open()` shows the
 * modal using its template reference. `selectInstruction` writes the pick into `packingGroup`,
 * emits it, navigates back with the full context in state, and dismisses every open modal.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.selectall;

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

@NgComponent(
		"packing-group-instruction-select-all-show-modal")
@NgRoutable(path = "selectall",
            parent = SessionLinePackingFlyout.class)
@NgFields(
		{
				// `content` resolves the hosted modal's template by name.
				// `packingGroupInstructionIndex` defaults to 1 when neither state nor query params
				// supply it.
				@NgField(
						"@ViewChild('packingGroupInstructionSelectorModal')\n" +
						"    public content: any;"),
				@NgField(
						"data:any = {};"),

				@NgField(
						"farmId? : string = '';"),
				@NgField(
						"packingShedId? : string = '';"),
				@NgField(
						"packingSessionId? : string = '';"),
				@NgField(
						"sessionLineId? : string = '';"),

				@NgField(
						"packingGroup? : any = {};"),

				@NgField(
						"packingGroupInstructionIndex : number = 1"),

				@NgField(
						" @Output() public chosen = new EventEmitter<PackInstructionListDataType>();")
		})
@NgOutput("instructionSelected")
@NgComponentReferences(
		{
				@NgComponentReference(PackInstructionListDataType.class),
				@NgComponentReference(PackInstructionDataType.class),
				@NgComponentReference(AppProvider.class)
		})
@NgImportReferences(
		{
				// `EventEmitter` and `Output` back `chosen`. For example, `selectInstruction(x,
				// 2)` sets `packingGroup.instruction2 = x`, emits `x`, and navigates with
				// `packingGroupInstructionIndex` 2 and `selected: true`.
				@NgImportReference(
						value = "EventEmitter, Output, ViewChild",
						reference = "@angular/core"),
				@NgImportReference(
						value = "ActivatedRoute",
						reference = "@angular/router"),

				@NgImportReference(
						value = "Router",
						reference = "@angular/router")
		})
@NgConstructorParameters(
		{
				// `router` is used by `selectInstruction` for navigation and below for the route
				// reuse override.
				@NgConstructorParameter(
						"private route: ActivatedRoute"),
				@NgConstructorParameter(
						"private router: Router"),
				@NgConstructorParameter(
						"private route: ActivatedRoute")
		})
@NgAfterViewInit(
		"if(history.state.farmId)\n" +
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
		"\t\t}" +
		"\t\tif (history.state.packingGroupInstructionIndex) {\n" +
		"            this.packingGroupInstructionIndex = history.state.packingGroupInstructionIndex;\n" +
		"        }" +
		"\t\tif (history.state.sessionLineId) {\n" +
		"            this.sessionLineId = history.state.sessionLineId;\n" +
		"        }if(history.state.packingGroup)\n" +
		"\t\t{\n" +
		"\t\t\tthis.packingGroup = history.state.packingGroup;\n" +
		"\t\t}\telse {\n" +
		"\t}")
@NgConstructorBodys(
		{
				// Query params are used only as a fallback: if the state has farmId "A" and the
				// query has "B", farmId stays "A". Returning false from `shouldReuseRoute` makes
				// the router rebuild the component on every navigation, so the constructor and
				// view-init logic run again.
				@NgConstructorBody("route.queryParams.subscribe(params => {\n" +
				                   "            if(!history.state.farmId)this.farmId = params['farmId'];\n" +
				                   "            if(!history.state.packingShedId)this.packingShedId = params['packingShedId'];\n" +
				                   "            if(!history.state.packingSessionId)this.packingSessionId = params['packingSessionId'];\n" +
				                   "            if(!history.state.sessionLineId)this.sessionLineId = params['sessionLineId'];\n" +
				                   "              if (!history.state.packingGroupInstructionIndex) this.packingGroupInstructionIndex = params['packingGroupInstructionIndex'];" +
				                   "        })\n"),
				@NgConstructorBody("router.routeReuseStrategy.shouldReuseRoute = function(){\n" +
				                   "\treturn false;\n" +
				                   "};")
		})
@NgMethod("selectInstruction(instruction : PackInstructionListDataType, position : number ) {\n" +
          "this.packingGroup['instruction' + position] = instruction;\n" +
          "\t\tthis.chosen.emit(instruction);\n" +
          "\t\tthis.router.navigateByUrl('sessions/packing',{state:{packingGroup : this.packingGroup, packingGroupInstructionIndex : position, farmId : this.farmId, packingSessionId: this.packingSessionId,packingShedId:this.packingShedId,selected : true,packInstruction : instruction,sessionLineId : this.sessionLineId}});\n" +
          "\t\tthis.modalService.dismissAll();\n" +
          "\n" +
          "\t}")
public class PackingGroupSelectInstructionAllShowModal
		extends DivSimple<PackingGroupSelectInstructionAllShowModal>
		implements INgComponent<PackingGroupSelectInstructionAllShowModal>
{
	/**
	 * Sets up the modal
	 */
	public PackingGroupSelectInstructionAllShowModal()
	{
		// The hosted modal's template becomes a child of this component, which lets the `content`
		// ViewChild find it.
		add(new PackingGroupInstructionAllSelectModal());
	}

	@Override
	public List<String> afterViewInit()
	{
		// Extends the inherited after-view-init lines rather than replacing them.
		var out = INgComponent.super.afterViewInit();
		out.add("this.packInstructions.checkData();");
		// Opening happens here because a non-static ViewChild such as `content` is only resolved
		// once the view has initialised.
		out.add("this.open();");
		return out;
	}

	@Override
	public List<String> methods()
	{
		var list = INgComponent.super.methods();
		// The inherited list may be null, so a fresh list is created before adding to it.
		if (list == null)
		{
			list = new ArrayList<>();
		}
		// A new modal instance is built only to read its render options. This keeps the state
		// passed to `modalService.open` identical to what that modal's constructor sets.
		list.add("open() {\n" +
		         "        this.modalService.open(this.content, " +
		         new PackingGroupInstructionAllSelectModal().renderOptions() +
		         ");\n" +
		         "    }");
		// Returns the inherited methods plus `open()`.
		return list;
	}
}
