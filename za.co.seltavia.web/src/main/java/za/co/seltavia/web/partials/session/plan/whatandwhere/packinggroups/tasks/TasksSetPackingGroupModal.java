/*
 * Builds an Angular component, routed at "tasks" under the session pages, that holds a TasksModal
 * and opens it as soon as its view is ready. The generated class gets a @ViewChild('tasksModal')
 * field named content and an empty data object. afterViewInit calls a generated open() method,
 * which hands content to modalService.open with options rendered by TasksModal. The component is
 * also added to the TaskWebUpdates websocket group.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.tasks;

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

import za.co.seltavia.web.partials.session.SessionPages;
import za.co.seltavia.web.partials.tasks.TasksModal;
import za.co.seltavia.web.partials.tasks.TasksProvider;

@NgComponent(
		value = "tasks-set-pack-instructions-group-modal",
		providedIn = "any")
@NgFields(
		{
				@NgField("@ViewChild('tasksModal')\n" +
						"    public content: any;"),
				@NgField("data:any = {};")
		})
@NgRoutable(parent = SessionPages.class, path = "tasks")
@NgImportReference(value = "ViewChild", reference = "@angular/core")
@NgComponentReference(TasksProvider.class)
public class TasksSetPackingGroupModal
		extends DivSimple<TasksSetPackingGroupModal> implements INgComponent<TasksSetPackingGroupModal>
{
	public TasksSetPackingGroupModal()
	{
		// The "/sessions" argument here should stay the same as the one in methods(), because the
		// open options are rendered from a second TasksModal built with that value.
		add(new TasksModal("/sessions"));
		WebSocketGroupsDirective.addGroup(this, "TaskWebUpdates");
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();
		// The super list is added to, so any setup from INgComponent still runs before open().
		out.add("this.open();");
		return out;
	}

	@Override
	public List<String> methods()
	{
		List<String> list = INgComponent.super.methods();
		// A null list from the default is replaced, so open() is always emitted.
		if (list == null)
		{
			list = new ArrayList<>();
		}
		list.add("open() {\n" +
		                 "        this.modalService.open(this.content, " + new TasksModal("/sessions").renderOptions() + ");\n" +
		                 "    }");
		return list;
	}
}
