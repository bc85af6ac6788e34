/*
 * Backs the TaskUpdates Angular data service: a list request publishes the current server message
 * to the TasksFetch queue and returns no data in the reply. TasksDataType is referenced as the
 * shape of the task data, and with no selection the client route falls back to /farms.
 */
package za.co.seltavia.web.partials.tasks;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.app.components.UWEListDataService;

@NgDataService("TaskUpdates")
@NgComponentReference(TasksDataType.class)
public class TasksDataService extends UWEListDataService<TasksDataService> implements INgDataService<TasksDataService> {
    @Inject
    @Named("TasksFetch")
    private QueuePublisher tasksFetchPublisher;

    @Override
    public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response) {
        // farmId and serverMessage are not declared here and come from the base class; with an
        // empty or null farm id nothing is published.
        if (!Strings.isNullOrEmpty(farmId)) {
            tasksFetchPublisher.publish(writeValueAsString(serverMessage));
        }

        // Returns null, so the AJAX reply itself carries no list.
        return null;
    }

    /**
     * Reports that the data is an array.
     */
    public boolean checkDataIsArray() {
        return true;
    }

    @Override
    public String defaultRouteNoSelection() {
        return "/farms";
    }
}
