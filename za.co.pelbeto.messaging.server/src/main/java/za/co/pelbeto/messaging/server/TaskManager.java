/*
 * Tracks one group of outgoing TxMessages as they move through three lists: staged in messages,
 * sent and awaiting a reply in waitingMessages, and finished in completedMessages. Counters
 * alongside the lists give a progress percentage, and progress is published as snapshots. start
 * reads the staged list once, splits it by com port, sorts each port's messages by send order and
 * hands them to a ReactivePortSender. When every port future has finished, it closes the group
 * and, in gst mode, may publish a group-completed signal. The move methods shift a message one
 * list forward, and the started flag is shared with every port sender and with stop.
 */
package za.co.pelbeto.messaging.server;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.util.concurrent.AtomicDouble;
import com.google.inject.Key;
import com.google.inject.Singleton;
import com.google.inject.name.Names;
import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serial;
import java.io.Serializable;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.extern.log4j.Log4j2;

import org.apache.commons.math3.util.Precision;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.GraderMessage;
import za.co.pelbeto.messaging.client.abstractions.MessageStatus;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.server.implementations.GraderMessagingModule;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;
import za.co.pelbeto.messaging.server.senders.ReactivePortSender;
import za.co.pelbeto.messaging.server.senders.TimedComPortSender;
import za.co.pelbeto.server.services.IPackingSessionService;

/**
 * Jackson reads fields directly, not getters or setters, so every non-ignored private field is
 * written, including erroredCount and gst. isErrored is still written because it carries its own
 * JsonProperty, the id field is the identity property, and unknown properties are skipped on read.
 */
@Log4j2
@JsonInclude(JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class,
        property = "id")
@Singleton
public class TaskManager
        implements Serializable, IUWESystem {
    @Serial
    private static final long serialVersionUID = 1L;
    /**
     * Built with new when the class loads and returned by getInstance, so no injection fills its
     * fields here; get() resolves an instance through the injection context instead.
     */
    private static final TaskManager INSTANCE = new TaskManager();
    /**
     * Messages being Staged
     */
    private List<TxMessage<?, ?>> messages = new ArrayList<>();
    /**
     * @apiNote messages in progress, waiting for a reply or timeout
     */
    @JsonIgnore
    private List<MessageInWaiting> waitingMessages = new ArrayList<>();
    /**
     * @apiNote messages that have completed, successfully or not
     */
    @JsonIgnore
    private List<TxMessage<?, ?>> completedMessages = new ArrayList<>();
    /**
     * @apiNote the futures being sent to com ports
     */
    @JsonIgnore
    private List<Future<?>> portSendingFutures = new ArrayList<>();
    /**
     * injected
     */
    @Inject
    @Named("TaskGroupCompleted")
    @JsonIgnore
    private QueuePublisher taskGroupCompletedPublisher;
    /**
     * Publisher for the progress snapshots sent by broadcast and broadcastEmpty.
     */
    @Inject
    @Named("TaskUpdates")
    @JsonIgnore
    private QueuePublisher taskUpdatesPublisher;
    /**
     * Used by start to create one worker executor per port, and passed into each port sender.
     */
    @Inject
    private Vertx vertx;
    /**
     * Overwritten by clear and broadcastEmpty; getTitle turns null into an empty string.
     */
    private String title;

    /**
     * Keeps start from running twice and is handed to every port sender. stop and the completion
     * handler reset it, and the handler reads false as a manual cancel.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * A random value per instance that setId can replace; it also serves as the Jackson identity
     * property.
     */
    @Getter
    private UUID id = UUID.randomUUID();

    /**
     * While true, moveToTrying, moveToSuccess and moveToFailed ignore GST commands, and
     * isCompleted stops reporting true just because no tasks were added.
     */
    private boolean runningUserTask;
    @JsonProperty
    private int taskMessageCount;
    @JsonProperty
    private int failedMessageCount;
    @JsonProperty
    private int successMessageCount;
    /**
     * The sum of assigned retries over messages added by either addMessage overload. It is the
     * denominator of getPercentage, and at zero it lets isCompleted report true.
     */
    @JsonProperty
    private int totalPossibleTasks;
    /**
     * Delay times retry in milliseconds, summed only by addMessage(message); the priority overload
     * leaves it unchanged.
     */
    @JsonProperty
    private Duration totalPossibleTime = Duration.ZERO;
    @JsonProperty
    private Duration totalCompletedTime = Duration.ZERO;
    @JsonProperty
    private Duration totalActualTime = Duration.ZERO;
    /**
     * An AtomicDouble, so partial progress can be added. start's completion handler and stop set
     * it equal to totalPossibleTasks so the percentage reads 100.
     */
    @JsonProperty
    private AtomicDouble totalCompletedTasks = new AtomicDouble(0);

    /**
     * Raised by moveToFailed and setErrored(true), lowered by setErrored(false); clear resets it
     * to zero.
     */
    private int erroredCount = 0;

    private Boolean waitingForTimeout = false;

    /**
     * Set by stop and by start's completion handler, and reset by clear. isCompleted reads it only
     * when tasks exist or a user task is running.
     */
    private boolean completed = false;
    /**
     * When true, broadcast publishes nothing, and start's completion handler may publish the
     * group-completed signal instead.
     */
    private boolean gst = false;

    /**
     * Returns the live list. clear empties this list object and then swaps in a new one, so a
     * reference taken before clear ends up holding an empty list that is no longer used.
     */
    public List<TxMessage<?, ?>> getMessagesRaw()
    {
        return messages;
    }

    /**
     * Live list, with the same swap behavior on clear as getMessagesRaw.
     */
    public List<MessageInWaiting> getWaitingMessagesRaw()
    {
        return waitingMessages;
    }

    /**
     * Live list, with the same swap behavior on clear as getMessagesRaw.
     */
    public List<TxMessage<?, ?>> getCompletedMessagesRaw()
    {
        return completedMessages;
    }

    /**
     * A second call while already started only logs a warning and returns this. Messages added
     * after this call are not sent by this run, because the staged list is grouped only once.
     */
    public TaskManager start() {
        if (started.get()) {
            log.warn("Task Group Already Started");
            return this;
        }
        // Set before any sender is created, so every sender receives the flag already true.
        started.set(true);
        // A fresh list, so futures from an earlier run are not joined into this run's completion.
        portSendingFutures = new ArrayList<>();
        // Collectors.groupingBy throws NullPointerException on a null key, so every staged message
        // needs a com port before start.
        Map<Integer, List<TxMessage<?, ?>>> portGroups = messages.stream().collect(Collectors.groupingBy(GraderMessage::getComPort));

        // Process messages for each port sequentially
        for (Map.Entry<Integer, List<TxMessage<?, ?>>> entry : portGroups.entrySet()) {
            Integer port = entry.getKey();

            List<TxMessage<?, ?>> value = entry.getValue();

            // Sorts only this port's group list, not messages. For example, send orders 3, 1, 2
            // are queued as 1, 2, 3; a null send order makes the comparator throw.
            value.sort(Comparator.comparing(TxMessage::getSendOrder));
            // Pool size one keeps each port's sends serial. In Vert.x a shared worker executor is
            // reused by name, so later starts on the same port share this pool.
            ReactivePortSender portSender = new ReactivePortSender(vertx.createSharedWorkerExecutor("port-sender-worker-" + port, 1));
            // Process all messages for this port sequentially
            Deque<TxMessage<?, ?>> queue = new ArrayDeque<>(value);
            // The returned future stands for the whole port queue, and all of them are joined
            // below. Each sender gets the same started flag.
            portSendingFutures.add(portSender.processQueueSequentially(vertx, queue, port, started));
        }

        // Once every port has finished, mark the group completed
        Future.all(portSendingFutures)
                .onComplete(result -> {
                    // onComplete runs whether Future.all succeeded or failed, and Future.all fails
                    // as soon as any port future fails, so the group is closed in either case.
                    log.debug("Marking Tasks Completed");
                    // false here means stop ran first, and stop has already cleared the lists and
                    // broadcast.
                    if (started.get())
                    {
                        try {
                            // Makes getPercentage return 100: with 12 possible tasks, completed
                            // becomes 12.0, giving 100.0.
                            setTotalCompletedTasks((double) getTotalPossibleTasks());
                            waitingMessages.clear();
                            messages.clear();

                            // Broadcasts through the context-resolved instance from get(), not
                            // through this one directly.
                            TaskManager.get().broadcast();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // In finally, so completed and started are reset even when clearing or
                            // broadcasting throws.
                            setCompleted(true);
                            started.set(false);
                        }
                        // The signal is published only if at least one known port has an open
                        // connection and the packing session for the system id has started; each
                        // other case only logs why it was skipped.
                        if (isGst()) {
                            boolean atLeastOnePortOpen = false;
                            // Scans every port without stopping early; a port with no connection
                            // object counts as closed.
                            for (Map.Entry<Integer, CerialPortConnection<?>> entry : ComPortQueueLoader.getServers().entrySet())
                            {
                                Integer port = entry.getKey();
                                CerialPortConnection<?> comPort = entry.getValue();
                                if (comPort.getConnectionPort() != null)
                                {
                                    if(comPort.getConnectionPort().isOpen())
                                    {
                                        atLeastOnePortOpen = true;
                                    }
                                }
                            }

                            IPackingSessionService<?> packingSessionService = IGuiceContext.get(IPackingSessionService.class);
                            if (atLeastOnePortOpen && packingSessionService.isSessionStarted(getSystemPackingSessionId()).result()) {
                                log.debug("Sending Task Group Completed Signal");
                                taskGroupCompletedPublisher.publish(writeValueAsString(new UWEServerMessage()));
                            }
                            else if(!atLeastOnePortOpen)
                            {
                                log.warn("Completed Flag Skipped as no port is open");
                            }
                            else
                            {
                                log.warn("Session has not started, not doing a loop");
                            }
                        }
                    }
                    else
                    {
                        log.info("Manual cancel of the current group");
                    }
                });
        return this;
    }

    /**
     * started is cleared first, so a completion handler that fires later takes the manual-cancel
     * branch. clear() then zeroes the counters, including the completed tally set here, and
     * getPercentage reports 100 through its zero-task branch.
     */
    public TaskManager stop() {
        started.set(false);
        for (Future<?> portSendingFuture : portSendingFutures) {
            if (!portSendingFuture.isComplete()) {
                portSendingFuture.failed();
            }
        }
        setCompleted(true);
        setRunningUserTask(false);
        setTotalCompletedTasks((double) TaskManager.get()
                .getTotalPossibleTasks());
        waitingMessages.clear();
        messages.clear();

        clear();
        TaskManager.get().broadcast();
        return this;
    }

    /**
     * The status defaults to Queued only when unset. Each retry counts as one task; with retry 3
     * and delay 500, possible tasks rise by 3 and possible time by 1500 ms.
     */
    public TaskManager addMessage(TxMessage<?, ?> message) {
        if (message.getMessageStatus() == null) {
            message.setMessageStatus(MessageStatus.Queued);
        }
        messages.add(message);
        totalPossibleTasks += message.getAssignedRetry();

        totalPossibleTime = totalPossibleTime.plus(message.getAssignedDelay().longValue() * message.getAssignedRetry().longValue(), ChronoUnit.MILLIS);
        return this;
    }

    /**
     * The message never enters messages, so start does not send it. It goes straight to the
     * priority queue of the TimedComPortSender bound to that port's queue name, and counts toward
     * possible tasks but not possible time.
     */
    public TaskManager addMessage(TxMessage<?, ?> message, boolean top) {
        Integer port = message.getComPort();
        message.setPriority(true);
        // hand the message straight to the port's priority queue
        if (port != null) {
            TimedComPortSender timedComPortSender = IGuiceContext.get(Key.get(TimedComPortSender.class,
                    Names.named(GraderMessagingModule.getComPortSendingQueueName(port))));
            timedComPortSender.getPriority().add(message);
        }

        if (message.getMessageStatus() == null) {
            message.setMessageStatus(MessageStatus.Queued);
        }
        totalPossibleTasks += message.getAssignedRetry();
        return this;
    }

    /**
     * Matches on RxMessage equality first. Failing that, a message waiting on the same grader that
     * takes the reply's command as one of its answers matches (a GetStatistics is answered by XST or
     * by UID). Returns the first match, or empty.
     */
    public Optional<MessageInWaiting> findWaitingMessage(RxMessage<?> message) {
        Optional<MessageInWaiting> first = waitingMessages.stream().filter(waiting -> waiting.getRxMessage()
                .equals(message)).findFirst();
        if (first.isPresent()) {
            return first;
        }
        // Objects.equals lets two null grader numbers match each other.
        return waitingMessages.stream().filter(waiting -> Objects.equals(waiting.getTxMessage().getGraderNumber(), message.getGraderNumber())
                && waiting.getTxMessage().getAckCommand().contains(message.getCommand())).findFirst();
    }

    /**
     * Lists only the ports of staged messages, each once, in first-seen order; ports of
     * in-progress messages are left out.
     */
    public List<Integer> getTaskComPorts() {
        return messages.stream().map(GraderMessage::getComPort).distinct().toList();
    }

    /**
     * Package-private; used for INSTANCE and available to the injector.
     */
    TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Resolves through the injection context, which is where broadcast and the move methods read
     * and publish state.
     */
    public static TaskManager get() {
        return IGuiceContext.get(TaskManager.class);
    }

    /**
     * Publishes a snapshot with an empty task list without mapping any manager state, using the
     * static writer.
     */
    public void broadcastEmpty() {
        setTitle("Finishing Current Messages.....");
        UWEServerMessage message = new UWEServerMessage();
        TaskManager taskManager = TaskManager.get();
        TaskGroupDTO taskGroupDTO = new TaskGroupDTO();
        taskGroupDTO.setTasksMessages(new ArrayList<>());
        message.getData().put("tasks", taskGroupDTO);
        taskUpdatesPublisher.publish(IUWESystem.writeValueAsStringStatic(message));
    }

    /**
     * Maps the context-resolved manager through TypeMappings into a TaskGroupDTO. Any failure is
     * logged and swallowed, so callers such as moveToFailed carry on.
     */
    public void broadcast() {
        if (!isGst()) {
            try {
                UWEServerMessage message = new UWEServerMessage();
                TaskManager taskManager = TaskManager.get();
                TaskGroupDTO taskGroupDTO = TypeMappings.INSTANCE.toTaskGroupDTO(taskManager);
                message.getData()
                        .put("tasks", taskGroupDTO);
                taskUpdatesPublisher.publish(writeValueAsString(message));
            } catch (Throwable t) {
                log.warn("Unable to broadcast tasks", t);
            }
        } else {
            log.debug("Skipping broadcast of tasks");
        }
    }

    /**
     * Each list is emptied and then replaced by a CopyOnWriteArrayList, so later adds and removes
     * tolerate concurrent iteration; until the first clear the lists are plain ArrayLists.
     * portSendingFutures stays the same list and is only emptied.
     */
    public TaskManager clear() {
        setTitle("Clearing Current Messages.....");
        messages.clear();
        messages = new CopyOnWriteArrayList<>();
        waitingMessages.clear();
        waitingMessages = new CopyOnWriteArrayList<>();
        completedMessages.clear();
        completedMessages = new CopyOnWriteArrayList<>();
        for (Future<?> portSendingFuture : portSendingFutures) {
            if (!portSendingFuture.isComplete()) {
                portSendingFuture.failed();
            }
        }
        portSendingFutures.clear();

        totalCompletedTasks.set(0);
        taskMessageCount = 0;
        failedMessageCount = 0;
        successMessageCount = 0;
        totalPossibleTasks = 0;
        totalPossibleTime = Duration.ZERO;
        totalCompletedTime = Duration.ZERO;
        totalActualTime = Duration.ZERO;
        completed = false;
        erroredCount = 0;
        broadcastEmpty();
        return this;
    }

    /**
     * During a user task a GST command returns empty and stays staged. Only a message still in
     * messages moves; matching uses TxMessage equality for contains, indexOf and remove.
     */
    public Optional<MessageInWaiting> moveToTrying(TxMessage<?, ?> message) {
        if (isRunningUserTask() && EnumSet.of(ServerCommands.GST)
                .contains(message.getCommand()))
        {
            return Optional.empty();
        }
        if (messages.contains(message)) {
            Optional<TxMessage<?, ?>> found = Optional.ofNullable(messages.get(messages.indexOf(message)));
            if (found.isPresent()) {
                found.get()
                        .setInProgress(true);
                found.get()
                        .setCompleted(false);
                found.get()
                        .setErrored(false);
                found.get()
                        .setMessageStatus(MessageStatus.InProgress);
                messages.remove(message);
                // The returned wrapper is what moveToSuccess and moveToFailed expect, and those
                // methods match on it in waitingMessages.
                MessageInWaiting miw = new MessageInWaiting(message);
                waitingMessages.add(miw);
                message.setMessageStatus(MessageStatus.InProgress);
                return Optional.of(miw);
            } else {
                log.warn("Message not found in loading queue - " + message);
            }
        }
        return Optional.empty();
    }

    /**
     * Acts only on an entry still waiting; during a user task a GST entry is left waiting. The
     * final flags are completed, received, not errored, not waiting and Success, with inProgress
     * left true. Unlike moveToFailed, it does not broadcast.
     */
    public TaskManager moveToSuccess(MessageInWaiting miw) {
        if (waitingMessages.contains(miw)) {
            if (isRunningUserTask() && EnumSet.of(ServerCommands.GST)
                    .contains(miw.getTxMessage().getCommand()))
            {
                return this;
            }
            Optional<MessageInWaiting> message = Optional.ofNullable(miw);
            if(message.isPresent()){
                message.get().getTxMessage()
                        .setInProgress(true);
                message.get().getTxMessage()
                        .setCompleted(false);
                message.get().getTxMessage()
                        .setErrored(false);
                message.get().getTxMessage()
                        .setMessageStatus(MessageStatus.Success);
                message.get().getTxMessage()
                        .setCompleted(true);
                message.get().getTxMessage()
                        .setReceived(true);
                message.get().getTxMessage()
                        .setWaitingForTimeout(false);
                message.get().getTxMessage()
                        .setErrored(false);
                successMessageCount++;
                message.get().getTxMessage().setMessageStatus(MessageStatus.Success);
                waitingMessages.remove(message.get());
                completedMessages.add(message.get().getTxMessage());
            }
        }
        return this;
    }

    /**
     * Acts only on an entry still waiting, with the same GST rule as moveToSuccess. The final
     * flags are completed, errored, not received, not in progress and Failure. It bumps both
     * failedMessageCount and erroredCount, then broadcasts.
     */
    public TaskManager moveToFailed(MessageInWaiting miw) {
        if (waitingMessages.contains(miw)) {
            if (isRunningUserTask() && EnumSet.of(ServerCommands.GST)
                    .contains(miw.getTxMessage().getCommand()))
            {
                return this;
            }
            Optional<MessageInWaiting> message = Optional.ofNullable(miw);
            if(message.isPresent()){
                message.get().getTxMessage()
                        .setInProgress(true);
                message.get().getTxMessage()
                        .setCompleted(false);
                message.get().getTxMessage()
                        .setErrored(false);
                message.get().getTxMessage()
                        .setMessageStatus(MessageStatus.Failure);
                message.get().getTxMessage()
                        .setWaitingForTimeout(false);
                message.get().getTxMessage()
                        .setCompleted(true);
                message.get().getTxMessage()
                        .setReceived(false);
                message.get().getTxMessage()
                        .setErrored(true);
                message.get().getTxMessage()
                        .setInProgress(false);
                message.get().getTxMessage()
                        .setErrored(true);
                failedMessageCount++;
                erroredCount++;
                waitingMessages.remove(message.get());
                completedMessages.add(message.get().getTxMessage());
                message.get().getTxMessage().setMessageStatus(MessageStatus.Failure);
                TaskManager.get().broadcast();
            }
        }
        return this;
    }

    /**
     * Fractional amounts are allowed: with 4 possible tasks, adding 1 and then 0.5 makes
     * getPercentage return 37.5.
     */
    public TaskManager increaseCompletedCount(TxMessage<?, ?> message, double amount) {
        totalCompletedTasks.addAndGet(amount);
        return this;
    }

    public TaskManager increaseCompletedCount(TxMessage<?, ?> message) {
        return increaseCompletedCount(message, 1);
    }

    /**
     * Moves the counter by one on each call regardless of the message's previous flag, so two
     * calls with true add two.
     */
    public TaskManager setErrored(TxMessage<?, ?> message, boolean errored) {
        if (errored) {
            erroredCount++;
        } else {
            erroredCount--;
        }
        message.setErrored(errored);
        return this;
    }

    /**
     * Errored messages from the completed list, deduplicated by equals and kept in completion
     * order.
     */
    public List<TxMessage<?, ?>> getFailedMessages() {
        return completedMessages.stream().filter(TxMessage::isErrored).distinct().toList();
    }

    public TaskManager setId(UUID id) {
        this.id = id;
        return this;
    }

    /**
     * Written to JSON through JsonProperty; true once failedMessageCount is above zero.
     */
    @JsonProperty
    public boolean isErrored() {
        return failedMessageCount > 0;
    }

    /**
     * The first 50 staged messages in insertion order; start's sorting does not reorder this list.
     */
    public List<TxMessage<?, ?>> getTasksMessages() {
        return this.messages.stream()
                .limit(50)
                .toList();
    }

    /**
     * A copy, so iterating it is unaffected by later moves.
     */
    public List<MessageInWaiting> getInProgressMessages() {
        return this.waitingMessages.stream()
                .toList();
    }

    /**
     * Errored messages come first, then each part in descending send order, capped at 50. For
     * example, errored order 2, ok 5 and ok 7 give 2, 7, 5.
     */
    public List<TxMessage<?, ?>> getCompletedMessages() {
        List<TxMessage<?, ?>> list = this.completedMessages.stream()
                .sorted((o1, o2) -> {
                    int failedFirst = Boolean.compare(o1.isErrored(), o2.isErrored());
                    if (failedFirst == 0) {
                        return o1.getSendOrder().compareTo(o2.getSendOrder()) * -1;
                    }
                    return failedFirst * -1;
                })
                .limit(50)
                .toList();
        return list;
    }

    /**
     * Rounded to two decimals: 3 completed of 8 possible gives 37.5, and 1 of 3 gives 33.33.
     */
    public double getPercentage() {
        // Returns 100 when nothing was counted, which also avoids dividing by zero.
        if (totalPossibleTasks == 0) {
            return 100d;
        }
        return Precision.round(((totalCompletedTasks.get() / 1.0d) / totalPossibleTasks) * 100.0d, 2, RoundingMode.HALF_DOWN.ordinal());
    }

    public int getTaskMessageCount() {
        return taskMessageCount;
    }

    public TaskManager setTaskMessageCount(int taskMessageCount) {
        this.taskMessageCount = taskMessageCount;
        return this;
    }

    public int getFailedMessageCount() {
        return failedMessageCount;
    }

    public TaskManager setFailedMessageCount(int failedMessageCount) {
        this.failedMessageCount = failedMessageCount;
        return this;
    }

    public int getSuccessMessageCount() {
        return successMessageCount;
    }

    public TaskManager setSuccessMessageCount(int successMessageCount) {
        this.successMessageCount = successMessageCount;
        return this;
    }

    public int getTotalPossibleTasks() {
        return totalPossibleTasks;
    }

    public TaskManager setTotalPossibleTasks(int totalPossibleTasks) {
        this.totalPossibleTasks = totalPossibleTasks;
        return this;
    }

    public Duration getTotalPossibleTime() {
        return totalPossibleTime;
    }

    public TaskManager setTotalPossibleTime(Duration totalPossibleTime) {
        this.totalPossibleTime = totalPossibleTime;
        return this;
    }

    public Duration getTotalCompletedTime() {
        return totalCompletedTime;
    }

    public TaskManager setTotalCompletedTime(Duration totalCompletedTime) {
        this.totalCompletedTime = totalCompletedTime;
        return this;
    }

    public Duration getTotalActualTime() {
        return totalActualTime;
    }

    public TaskManager setTotalActualTime(Duration totalActualTime) {
        this.totalActualTime = totalActualTime;
        return this;
    }

    public Double getTotalCompletedTasks() {
        return totalCompletedTasks.get();
    }

    public TaskManager setTotalCompletedTasks(Double totalCompletedTasks) {
        this.totalCompletedTasks.set(totalCompletedTasks);
        return this;
    }

    public int getErroredCount() {
        return erroredCount;
    }

    public TaskManager setErroredCount(int erroredCount) {
        this.erroredCount = erroredCount;
        return this;
    }

    public Boolean getWaitingForTimeout() {
        return waitingForTimeout;
    }

    public TaskManager setWaitingForTimeout(boolean waitingForTimeout) {
        this.waitingForTimeout = waitingForTimeout;
        return this;
    }

    /**
     * Beside the primitive overload; a primitive argument selects that one, a Boolean argument
     * selects this one.
     */
    public TaskManager setWaitingForTimeout(Boolean waitingForTimeout) {
        this.waitingForTimeout = waitingForTimeout;
        return this;
    }

    /**
     * With no tasks added and no user task running, this reports true even before start; otherwise
     * it returns the explicit flag.
     */
    public boolean isCompleted() {
        if (totalPossibleTasks == 0 && !runningUserTask) {
            return true;
        }
        return completed;
    }

    public TaskManager setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    public boolean isRunningUserTask() {
        return runningUserTask;
    }

    public TaskManager setRunningUserTask(boolean runningUserTask) {
        this.runningUserTask = runningUserTask;
        return this;
    }

    public boolean isGst() {
        return gst;
    }

    public TaskManager setGst(boolean gst) {
        this.gst = gst;
        return this;
    }

    public String getTitle() {
        if(title == null){
            return "";
        }
        return title;
    }

    public TaskManager setTitle(String title) {
        this.title = title;
        return this;
    }
}
