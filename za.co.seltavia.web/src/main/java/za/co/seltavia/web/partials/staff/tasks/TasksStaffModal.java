/*
 * Routed Angular component at tasks under the staff screen that hosts a tasks modal for /staff and
 * joins the TaskWebUpdates web socket group. Once the view is initialised, the generated code
 * calls open(). That passes the content field, bound by @ViewChild to the tasksModal template
 * reference, to this.modalService.open with the modal's rendered options, so visiting the route
 * shows the modal straight away.
 */
package za.co.seltavia.web.partials.staff.tasks;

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

import za.co.seltavia.web.partials.staff.StaffScreen;
import za.co.seltavia.web.partials.tasks.TasksModal;
import za.co.seltavia.web.partials.tasks.TasksProvider;

@NgComponent(value = "tasks-staff-modal", providedIn = "any")
@NgRoutable(
		path = "tasks",
		parent = StaffScreen.class
)
@NgFields({
		          @NgField("""
				          @ViewChild('tasksModal')
				              public content: any;"""),
		          @NgField("data:any = {};")
          })
@NgImportReference(value = "ViewChild", reference = "@angular/core")
@NgComponentReference(TasksProvider.class)
public class TasksStaffModal extends DivSimple<TasksStaffModal>
		implements INgComponent<TasksStaffModal>
{
	public TasksStaffModal()
	{
		add(new TasksModal("/staff"));
		WebSocketGroupsDirective.addGroup(this, "TaskWebUpdates");
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();
		out.add("this.open();");
		return out;
	}

	@Override
	public List<String> methods()
	{
		List<String> list = INgComponent.super.methods();
		if (list == null)
		{
			list = new ArrayList<>();
		}
		// The options come from a second TasksModal built with the same /staff argument, so they
		// match the modal added in the constructor only while both arguments stay equal.
		list.add("open() {\n" +
		         "        this.modalService.open(this.content, " + new TasksModal(
				"/staff").renderOptions() + ");\n" +
		         "    }");


		return list;
	}

}
