/*
 * Declares the per-task data shape the Angular client binds to, used as the element type of the
 * three task lists in TasksDataType. TaskComponent reads its percentage and status flags; only the
 * id has accessors here.
 */
package za.co.seltavia.web.partials.tasks;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
public class TaskDataType implements INgDataType<TaskDataType>
{
    private String id;
    private String friendlyName;
    private Integer serverNumber;

    private Integer percentage;

    private Integer comPort;

    private Integer assignedDelay;

    private Integer assignedRetry;

    private Integer assignedTimeout;
    private Integer remainingTries;
    private Integer sendOrder;
    private Boolean inProgress;
    private Boolean received;
    private Boolean completed;
    private Boolean errored;
    private Boolean waitingForTimeout;
    private Boolean responseAsExpected;

    public String getId()
    {
        return id;
    }

    /**
     * Returns this so setter calls can be chained.
     */
    public TaskDataType setId(String id)
    {
        this.id = id;
        return this;
    }
}
