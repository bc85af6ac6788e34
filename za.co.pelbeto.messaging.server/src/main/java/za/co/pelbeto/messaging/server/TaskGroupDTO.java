/*
 * Holds a task group's state as a mutable bean: message lists by stage, counters, durations,
 * status flags and a percentage, with Lombok generating a getter and setter for each field.
 */
package za.co.pelbeto.messaging.server;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TaskGroupDTO {
    private UUID id;
    private String title;
    private List<TxMessageDTO> tasksMessages;
    private List<TxMessageDTO> inProgressMessages;
    private List<TxMessageDTO> completedMessages;

    private int taskMessageCount;
    private int failedMessageCount;
    private int successMessageCount;
    private int totalPossibleTasks;

    /**
     * These durations start at zero, not null, so callers can add to them straight away.
     */
    private Duration totalPossibleTime = Duration.ZERO;
    private Duration totalCompletedTime = Duration.ZERO;
    private Duration totalActualTime = Duration.ZERO;

    private int totalCompletedTasks;

    private boolean errored;
    private boolean completed;
    private boolean waitingForTimeout;

    private double percentage;

    /**
     * Holds nested groups of this same type.
     */
    private List<TaskGroupDTO> servers;

}
