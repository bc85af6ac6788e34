/*
 * Declares the task-group progress shape the modal binds as allTasks.tasks: the full, in-progress
 * and completed task lists, message counts, task and time totals, an overall percentage and status
 * flags. The servers list nests further groups of this same type.
 */
package za.co.seltavia.web.partials.tasks;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

@NgDataType
public class TasksDataType implements INgDataType<TasksDataType> {
    @NotNull
    private UUID id;
    @NotNull
    private String title;
    @NotNull
    private List<TaskDataType> tasksMessages;
    @NotNull
    private List<TaskDataType> inProgressMessages;
    @NotNull
    private List<TaskDataType> completedMessages;
    @NotNull
    private Integer taskMessageCount;
    @NotNull
    private Integer failedMessageCount;
    @NotNull
    private Integer successMessageCount;
    /**
     * TasksModal derives the remaining work as totalPossibleTasks minus totalCompletedTasks, so 10
     * possible and 7 completed leave 3.
     */
    @NotNull
    private Integer totalPossibleTasks;

    /**
     * The three durations start at zero instead of null, so an unset total still meets the NotNull
     * rule.
     */
    @NotNull
    private Duration totalPossibleTime = Duration.ZERO;

    @NotNull
    private Duration totalCompletedTime = Duration.ZERO;

    @NotNull
    private Duration totalActualTime = Duration.ZERO;
    @NotNull
    private Integer totalCompletedTasks;
    @NotNull
    private Double percentage;
    @NotNull
    private Boolean errored;
    @NotNull
    private Boolean completed;
    @NotNull
    private Boolean waitingForTimeout;


    @NotNull
    List<TasksDataType> servers;
}
