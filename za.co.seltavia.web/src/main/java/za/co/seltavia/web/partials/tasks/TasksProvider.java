/*
 * Registers TasksDataService as a provider whose TasksDataType data is exposed as allTasks with
 * variable tasks, which templates read as allTasks.tasks.
 */
package za.co.seltavia.web.partials.tasks;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "tasks", referenceName = "allTasks", value = TasksDataService.class, dataType = TasksDataType.class)
public class TasksProvider
        implements INgServiceProvider<TasksProvider>
{
}
