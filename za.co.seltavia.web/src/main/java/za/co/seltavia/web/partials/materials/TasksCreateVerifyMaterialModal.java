/*
 * Defines an Angular component, routed at verify under MaterialsScreen, that wraps a TasksModal
 * returning to /materials and joins the TaskWebUpdates web socket group. Two fields are declared
 * through annotations: content, bound by ViewChild to the tasksModal template reference, and an
 * empty data object. Once the view is initialised, the generated open() passes content to
 * modalService.open, so the modal appears as soon as the route loads. The options given to open
 * come from rendering a TasksModal built with the same path.
 */
package za.co.seltavia.web.partials.materials;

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

import za.co.seltavia.web.partials.tasks.TasksModal;
import za.co.seltavia.web.partials.tasks.TasksProvider;

@NgComponent(value = "tasks-create-material-verify-modal",providedIn = "any")
@NgRoutable(path = "verify",parent = MaterialsScreen.class)
@NgFields({@NgField("\t@ViewChild('tasksModal')\n    public content: any;\n"), @NgField("data:any = {};")})
@NgImportReference(value = "ViewChild", reference = "@angular/core")
@NgComponentReference(TasksProvider.class)
public class TasksCreateVerifyMaterialModal
		extends DivSimple<TasksCreateVerifyMaterialModal> implements INgComponent<TasksCreateVerifyMaterialModal>
{

	public TasksCreateVerifyMaterialModal()
	{
		add(new TasksModal("/materials"));
		// Joining the group lets updates sent to TaskWebUpdates reach this component while it is
		// shown.
		WebSocketGroupsDirective.addGroup(this, "TaskWebUpdates");
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();
		// Runs in afterViewInit because the ViewChild content is only resolved after the view
		// initialises; calling open earlier would hand an unresolved template to the modal
		// service.
		out.add("this.open();");

		return out;
	}

	@Override
	public List<String> methods()
	{
		List<String> list = INgComponent.super.methods();
		// The inherited default may return null, so a fresh list stands in before open() is
		// appended.
		if(list == null)
		{
			list = new ArrayList<>();
		}
		// A separate TasksModal instance with the same /materials path is built only to render its
		// options, so they match the modal added in the constructor.
		list.add("open() {\n" +
		         "        this.modalService.open(this.content, " + new TasksModal("/materials").renderOptions() + ");\n" +
		         "    }");
		return list;
	}
}
