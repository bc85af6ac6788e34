/*
 * Converts between client task group requests, internal task groups, task managers, message types
 * and their DTOs using MapStruct, whose generated implementation is obtained through INSTANCE.
 * Mapping a TaskManager to a TaskGroupDTO first copies its message lists. The after-mapping hook
 * then adds one child DTO per server number, grouping running, completed and waiting messages. It
 * sums their assigned retries and tries into progress counts. The hook holds a lock on one shared
 * flag for its whole run, so these mappings run one at a time.
 */
package za.co.pelbeto.messaging.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.mapstruct.AfterMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

@Mapper
public interface TypeMappings {

    /**
     * Interface fields are implicitly static and final, so every caller shares this one generated
     * mapper.
     */
    TypeMappings INSTANCE = Mappers.getMapper(TypeMappings.class);


    // Guards afterTaskGroupMapping against re-entrant calls
    AtomicBoolean atm = new AtomicBoolean(false);
    /**
     * Both clone methods copy the other properties but leave taskMessages and ports out of the
     * copy.
     */
    @Mappings(
            value = {@Mapping(ignore = true, target="taskMessages"), @Mapping(ignore = true, target="ports")}
    )
    TaskGroupRequest cloneRequest(TaskGroupRequest group);
    @Mappings(
            value = {@Mapping(ignore = true, target="taskMessages"), @Mapping(ignore = true, target="ports")}
    )
    za.co.pelbeto.messaging.server.internal.TaskGroup cloneGroup(za.co.pelbeto.messaging.server.internal.TaskGroup group);


    za.co.pelbeto.messaging.server.internal.TaskGroup toTaskGroup(TaskGroupRequest group);
    /**
     * MapStruct invokes afterTaskGroupMapping at the end of the generated body, after these three
     * lists are copied.
     */
    @Mappings(
            value={
                    @Mapping(target = "completedMessages", source = "completedMessages"),
                    @Mapping(target = "inProgressMessages", source = "inProgressMessages"),
                    @Mapping(target = "tasksMessages", source = "tasksMessages")
            }
    )
    TaskGroupDTO toTaskGroupDTO(TaskManager taskManager);

    @AfterMapping
    default void afterTaskGroupMapping(@MappingTarget TaskGroupDTO taskGroupDTO, TaskManager taskManager){
        synchronized (atm) {
        if(atm.get()) return;
        atm.set(true);
        try {
        taskGroupDTO.setTitle(taskManager.getTitle());
        taskGroupDTO.setServers(new ArrayList<>());
        // Messages are bucketed by server number. A server with no messages in one source simply
        // has no key in that map, hence the null checks below.
        final Map<Integer, List<TxMessage<?, ?>>> resultsFromServers = taskManager.getMessagesRaw()
                .stream()
                .collect(Collectors.groupingBy(x -> x.getServerNumber()));
        final Map<Integer, List<TxMessage<?, ?>>> completedFromServers = taskManager.getCompletedMessagesRaw()
                .stream()
                .collect(Collectors.groupingBy(x -> x.getServerNumber()));
        final Map<Integer, List<MessageInWaiting>> waitingFromServers = taskManager.getWaitingMessagesRaw()
                .stream()
                .collect(Collectors.groupingBy(x -> x.getTxMessage().getServerNumber()));
        // The TreeSet merges server numbers from all three sources and orders them, so child DTOs
        // are added in ascending server order.
        Set<Integer> serverNumbers = new TreeSet<>();
        serverNumbers.addAll(resultsFromServers.keySet());
        serverNumbers.addAll(completedFromServers.keySet());
        serverNumbers.addAll(waitingFromServers.keySet());
        for (Integer serverNumber : serverNumbers) {
            TaskGroupDTO server = new TaskGroupDTO();
            // A server is flagged errored if any running, completed or waiting message on it is
            // errored.
            boolean errored = false;
            if(resultsFromServers.get(serverNumber) != null)
                errored |= resultsFromServers.get(serverNumber).stream().anyMatch(x -> x.isErrored());
            if(completedFromServers.get(serverNumber) != null)
                errored |= completedFromServers.get(serverNumber).stream().anyMatch(x -> x.isErrored());
            if(waitingFromServers.get(serverNumber) != null)
                errored |= waitingFromServers.get(serverNumber).stream().map(x -> x.getTxMessage()).anyMatch(x -> x.isErrored());
            server.setErrored(errored);
            double totalTasks = 0;
            if(resultsFromServers.get(serverNumber) != null)
                totalTasks += resultsFromServers.get(serverNumber).stream().mapToDouble(x -> x.getAssignedRetry()).sum();
            if(completedFromServers.get(serverNumber) != null)
                totalTasks += completedFromServers.get(serverNumber).stream().mapToDouble(x -> x.getAssignedRetry()).sum();
            if(waitingFromServers.get(serverNumber) != null)
                totalTasks += waitingFromServers.get(serverNumber).stream().map(x -> x.getTxMessage()).mapToDouble(x -> x.getAssignedRetry()).sum();
            // Progress counts tries of waiting messages plus the full assigned retries of
            // completed ones. For example, completed messages with retries 3 (errored) and 2, plus
            // a waiting message with 1 try of 3, give total 8 and completed 6. That yields failed
            // 3, success 2 and 75 percent.
            double completedTasks = 0;
            if(waitingFromServers.get(serverNumber) != null)
                completedTasks += waitingFromServers.get(serverNumber).stream().map(x -> x.getTxMessage()).mapToDouble(x -> x.getTries()).sum();
            if(completedFromServers.get(serverNumber) != null){
                completedTasks += completedFromServers.get(serverNumber).stream().mapToDouble(x -> x.getAssignedRetry()).sum();
                server.setTotalCompletedTasks((int) completedTasks);
                double hasErrors = completedFromServers.get(serverNumber).stream().filter(x -> x.isErrored()).mapToDouble(x -> x.getAssignedRetry()).sum();
                double noErrors = completedFromServers.get(serverNumber).stream().filter(x -> !x.isErrored()).mapToDouble(x -> x.getAssignedRetry()).sum();
                server.setFailedMessageCount((int) hasErrors);
                server.setSuccessMessageCount((int) noErrors);
            }



            server.setTotalCompletedTasks((int) completedTasks);
            server.setTotalPossibleTasks((int) totalTasks);
            // The operands are cast to double before dividing. A total of zero therefore gives NaN
            // or infinity instead of an exception.
            server.setPercentage((double) server.getTotalCompletedTasks() / server.getTotalPossibleTasks() * 100);
            // A server with zero possible tasks is reported as not completed, even though zero
            // equals zero.
            server.setCompleted(server.getTotalPossibleTasks() == 0 ? false : server.getTotalCompletedTasks() == server.getTotalPossibleTasks());
            server.setTitle("Server " + serverNumber);

            // Only completed messages are turned into message DTOs. A server with none gets an
            // empty list rather than null.
            if (completedFromServers.get(serverNumber) != null)
                server.setCompletedMessages(completedFromServers.get(serverNumber).stream().map(this::toMessageDTO).collect(Collectors.toList()));
            else
                server.setCompletedMessages(new ArrayList<>());


            taskGroupDTO.getServers().add(server);
        }
        if(taskGroupDTO.getServers().size() == 0){
            System.out.println("No Servers on Group");
        }

        } finally {
            // Resetting in finally lets a later call run even if this one threw.
            atm.set(false);
        }
        }
    }

    TxMessageDTO toMessageDTO(TxMessage<?, ?> txMessage);
    List<TxMessageDTO> toMessageDTOs(List<TxMessage<?, ?>> txMessages);

    List<TxMessageDTO> toMessagesWaitingDTOs(List<MessageInWaiting> txMessages);
    /**
     * The target "." maps the nested txMessage's properties straight onto the DTO. The list
     * overload above maps each element through this method.
     */
    @Mapping(target = ".", source = "txMessage")
    TxMessageDTO toMessagesWaitingDTOs(MessageInWaiting messageInWaitings);


    /**
     * Copies the properties of message onto the existing target in place rather than building a
     * new object.
     */
    void update(@MappingTarget TxMessage<?, ?> target, TxMessage<?, ?> message);

}
