/*
 * Declares a client data shape that holds only a required UUID identifying a task group.
 */
package za.co.seltavia.web.partials.tasks;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

@NgDataType
public class TaskGroupDataType implements INgDataType<TaskGroupDataType>
{
    @NotNull
    private UUID id;
}
