/*
 * Hosts the tasks modal as a root-provided Angular component routed at tasks beneath the materials
 * screen and the grader flyouts. Each constructor adds a TasksModal and joins the TaskWebUpdates
 * socket group, and the TasksProvider reference supplies the allTasks data the modal binds to. The
 * field annotation declares a content view child and an empty data object; after the view
 * initialises, the generated open method hands content to the modal service, so the modal opens as
 * soon as the route is shown.
 */
package za.co.seltavia.web.partials.tasks;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.partials.graders.operations.GraderConfigureFlyout;
import za.co.seltavia.web.partials.graders.operations.display.GraderDisplayFlyout;
import za.co.seltavia.web.partials.graders.operations.filter.GraderFilterFlyout;
import za.co.seltavia.web.partials.graders.operations.style.GraderStyleFlyout;
import za.co.seltavia.web.partials.graders.operations.waste.GraderWasteFlyout;
import za.co.seltavia.web.partials.graders.operations.weights.GraderWeightsFlyout;
import za.co.seltavia.web.partials.materials.MaterialsScreen;

@NgComponent(value = "tasks-create-modal", providedIn = "root")
@NgRoutable(path = "tasks",
        parent = {
                MaterialsScreen.class,
                GraderConfigureFlyout.class,
                GraderWeightsFlyout.class,
                GraderDisplayFlyout.class,
                GraderStyleFlyout.class,
                GraderWasteFlyout.class,
                GraderFilterFlyout.class,
        }
)
@NgFields({
                  // The view child selector tasksModal is the same string
                  // TasksModal.getTemplateName returns.
                  @NgField("@ViewChild('tasksModal')\n" +
                                   "    public content: any;"),
                  @NgField("data:any = {};")
          }
)

@NgImportReference(value = "ViewChild", reference = "@angular/core")
@NgComponentReference(value = TasksProvider.class, provides = true)
public class TasksCreateModal
        extends DivSimple<TasksCreateModal>
        implements INgComponent<TasksCreateModal>
{
	// Without an argument the close redirect is ../, one route level up.
	public TasksCreateModal()
	{
		add(new TasksModal("../"));
		WebSocketGroupsDirective.addGroup(this, "TaskWebUpdates");
	}

	public TasksCreateModal(String redirectTo)
	{
		add(new TasksModal(redirectTo));
		WebSocketGroupsDirective.addGroup(this, "TaskWebUpdates");
	}

	@Override
	public List<String> afterViewInit()
	{
		// Appends to whatever the interface's default hook returns, so open runs only after the
		// view, and with it the content view child, exists.
		var out = INgComponent.super.afterViewInit();
		out.add("this.open();");

		return out;
	}


	@Override
	public List<String> methods()
	{
		var mtds = INgComponent.super.methods();
		// The default methods list may be null, so a fresh list is used before adding.
		if(mtds == null)
		{
			mtds = new ArrayList<>();
		}

		// Emits open() as TypeScript source, embedding the options rendered from a new TasksModal
		// as the second argument to the modal service.
		mtds.add("open() {\n  " +
						 "      this.modalService.open(this.content," +
						         " " + new TasksModal("../")
						         .renderOptions() + ");" +
						 "" +
						 "\n    }");
		return mtds;
	}
}
