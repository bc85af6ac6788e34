/*
 * Defines the tasks child route of PackInstructionsScreen as a component that wraps a TasksModal
 * and opens it once its view is initialised. It joins the TaskWebUpdates websocket group. Its
 * generated open() passes the tasksModal view child to modalService with options rendered from a
 * TasksModal built on the same path.
 */
package za.co.seltavia.web.partials.packinstructions;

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

@NgComponent(value = "tasks-set-pack-instructions-modal", providedIn = "any")
@NgRoutable(path = "tasks", parent = PackInstructionsScreen.class)
@NgFields({
        @NgField("@ViewChild('tasksModal')\n" +
                "    public content: any;"),
        @NgField("data:any = {};"),
})
@NgImportReference(reference = "@angular/core", value = "ViewChild")
@NgComponentReference(TasksProvider.class)
public class TasksSetPackInstructionsModal
        extends DivSimple<TasksSetPackInstructionsModal>
        implements INgComponent<TasksSetPackInstructionsModal>
{
    public TasksSetPackInstructionsModal()
    {
        add(new TasksModal("/instructions"));
        WebSocketGroupsDirective.addGroup(this, "TaskWebUpdates");
    }

    @Override
    public List<String> afterViewInit()
    {
        var out = INgComponent.super.afterViewInit();
        // Calls open() from afterViewInit, by which point the tasksModal view child is resolved,
        // so navigating to the route shows the modal with no further action.
        out.add("this.open();");
        return out;
    }

    @Override
    public List<String> methods()
    {
        var list = INgComponent.super.methods();
        // Guards against a null list from the interface default before appending.
        if (list == null)
        {
            list = new ArrayList<>();
        }
        // The options come from a second TasksModal instance. They match the one added in the
        // constructor only while both are built with /instructions.
        list.add("open() {\n" +
                "        this.modalService.open(this.content, " + new TasksModal("/instructions").renderOptions() + ");\n" +
                "    }");
        return list;
    }

}
