/*
 * Tracks a group of outgoing TxMessages keyed by id, with running counters used to report
 * progress. Messages enter through addMessage, which gives them a send order, queues them and adds
 * their retries and time budget to the totals. moveToTrying then marks a single message as in
 * progress. Progress compares totalCompletedTasks, which callers advance through
 * increaseTasksCompleted and decreaseTasksCompleted, against totalPossibleTasks; getPercentage and
 * isCompleted are both derived from that pair. Jackson reads fields directly, and the
 * @JsonProperty getters add lists of queued, in-progress, success and failed messages. Through
 * @JsonIdentityInfo, the id field serves as the group's object identity.
 */
package za.co.pelbeto.messaging.client;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import za.co.pelbeto.messaging.client.abstractions.MessageStatus;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

@JsonInclude(value = JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE,
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(
        generator = ObjectIdGenerators.PropertyGenerator.class,
        property = "id")
public class TaskGroupRequest<J extends TaskGroupRequest<J>> implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Each instance gets a new random id, which also serves as the Jackson object identity; setId
     * replaces it.
     */
    private UUID id = UUID.randomUUID();
    private String title;
    /**
     * Keyed by message id, so a later message with an id already present replaces the stored one.
     */
    private Map<String, TxMessage<?, ?>> taskMessages = new ConcurrentHashMap<>();
    /**
     * A TreeSet orders its elements by comparison, so elements that compare equal are kept only
     * once.
     */
    private TreeSet<TxMessage<?, ?>> failedMessages = new TreeSet<>();
    private TreeSet<TxMessage<?, ?>> successMessages = new TreeSet<>();

    @JsonProperty
    private int taskMessageCount;

    @JsonProperty
    private int failedMessageCount;

    @JsonProperty
    private int successMessageCount;

    @JsonProperty
    private int totalPossibleTasks;

    @JsonProperty
    private Duration totalPossibleTime = Duration.ZERO;

    /**
     * Neither this nor totalActualTime changes here except through its setter, and clear leaves
     * both untouched.
     */
    @JsonProperty
    private Duration totalCompletedTime = Duration.ZERO;


    @JsonProperty
    private Duration totalActualTime = Duration.ZERO;


    @JsonProperty
    private double totalCompletedTasks;
    private boolean startSweepOnComplete = false;
    private boolean pauseGST = true;

    private boolean waitingForTimeout;

    private boolean errored;
    private boolean gstSweep;
    /**
     * Holds the distinct com ports of the added messages in ascending order.
     */
    private Set<Integer> ports = new TreeSet<>();

    // messages neither completed nor in progress
    @JsonProperty
    List<TxMessage<?, ?>> getMessages(){
        // Builds a new list on each call, so callers can change it without touching the map.
        List<TxMessage<?, ?>> messages = new ArrayList<>();

        List<TxMessage<?, ?>> graderMessages = taskMessages.values().stream().filter(message -> !message.isCompleted()
                && !message.isInProgress()).toList();


        messages.addAll(graderMessages);
        return messages;
    }

    @JsonProperty
    List<TxMessage<?, ?>> getInProgress(){
        List<TxMessage<?, ?>> messages = new ArrayList<>();

        // Uses the same filter as getMessages but keeps in-progress messages; a completed message
        // is left out even if it is still flagged in progress.
        List<TxMessage<?, ?>> graderMessages = taskMessages.values().stream().filter(message -> !message.isCompleted()
                && message.isInProgress()).toList();


        messages.addAll(graderMessages);
        return messages;
    }

    @JsonProperty
    List<TxMessage<?, ?>> getSuccess(){
        List<TxMessage<?, ?>> messages = new ArrayList<>();

        // Copies the set into a new list in its sorted order.
        messages.addAll(successMessages);
        return messages;
    }

    @JsonProperty
    List<TxMessage<?, ?>> getFailed(){
        List<TxMessage<?, ?>> messages = new ArrayList<>();

        messages.addAll(failedMessages);
        return messages;
    }

    public boolean hasTaskMessage(String uniqueId){
        return taskMessages.containsKey(uniqueId);
    }

    public boolean isEmpty() {
        // True only when all three collections are empty; the counters are not consulted.
        return  taskMessages.isEmpty() && successMessages.isEmpty() && failedMessages.isEmpty();
    }

    public Optional<TxMessage<?, ?>> moveToTrying(String messageId) {
        TxMessage<?, ?> message = taskMessages.get(messageId);

        // An unknown id yields empty and changes nothing.
        if (message == null) return Optional.empty();

        // The simulated response gets the message's grader number; this method does not keep the
        // response.
        RxMessage<?> response = message.simulateResponse();
        response.setGraderNumber(message.getGraderNumber());

        message.setInProgress(true);
        // Clearing completed and errored returns a message that had finished or failed to the
        // in-progress state.
        message.setCompleted(false);
        message.setErrored(false);
        message.setMessageStatus(MessageStatus.InProgress);

        return Optional.of(message);
    }

    public TaskGroupRequest addMessage(TxMessage<?, ?> message) {

        return addMessage(message, true);
    }

    public TaskGroupRequest addMessage(TxMessage<?, ?> message, boolean setSendOrder) {

        // set the message sendOrder
        if (setSendOrder) {
            // The send order is the map size before insertion, so messages added one by one get 0,
            // 1, 2 and so on; the one-argument overload always passes true.
            message.setSendOrder(taskMessages.size());
        }

        // A message without an id gets a generated one before it is used as the map key.
        if (Strings.isNullOrEmpty(message.getId())) {
            message.setId(message.generateId());
        }

        // Add the message to tx list
        taskMessages.put(message.getId(), message);

        taskMessageCount ++;
        // Add up total retries
        totalPossibleTasks += message.getAssignedRetry();

        // add up total time this will take
        // total max delay and max timeout
        // remove max delay from timeout - double counting the timeout
        totalPossibleTime = totalPossibleTime.plus(message.getAssignedDelay().intValue(), ChronoUnit.MILLIS)
                .plus(message.getAssignedTimeout().intValue() - message.getAssignedDelay().intValue(), ChronoUnit.MILLIS);

        message.setMessageStatus(MessageStatus.Queued);

        ports.add(message.getComPort());

        // Create a simulated response object
        message.simulateResponse();

        // Returns this so that calls can be chained.
        return this;
    }

    public Map<String, TxMessage<?, ?>> getTaskMessages() {
        return taskMessages;
    }

    public TaskGroupRequest setTaskMessages(Map<String, TxMessage<?, ?>> taskMessages) {
        // Replaces the map as a whole; the counters, totals and ports are not recomputed.
        this.taskMessages = taskMessages;
        return this;
    }

    public TxMessage<?, ?> getMessage(TxMessage<?, ?> message) {

        TxMessage<?, ?> existingMessage = null;

        if (taskMessages.containsKey(message.getId())) {
            existingMessage = taskMessages.get(message.getId());
        }

        // Returns the stored instance with the same id, which may be a different object from the
        // argument, or null when none is stored.
        return existingMessage;
    }


    /**
     * Resets the collections, the counts and both task totals; ports, durations and flags are
     * kept.
     */
    public void clear() {
        failedMessages.clear();
        taskMessages.clear();
        successMessages.clear();

        taskMessageCount = 0;
        successMessageCount = 0;
        failedMessageCount = 0;

        totalPossibleTasks = 0;
        totalCompletedTasks = 0;
    }

    @JsonProperty
    public int getTotalTasks() {
        return taskMessageCount;
    }

    @JsonProperty
    public int getSuccessTasks() {
        return successMessageCount;
    }

    @JsonProperty
    public int getFailedTasks() {
        return failedMessageCount;
    }
    @JsonProperty
    int totalPossibleTasks() {
        // Reads the same value as getTotalPossibleTasks; isCompleted calls this one.
        return totalPossibleTasks;
    }

    @JsonProperty
    double totalCompletedTasks() {
        return totalCompletedTasks;
    }

    public String getTitle() {
        return title;
    }

    public TaskGroupRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public UUID getId() {
        return id;
    }

    public TaskGroupRequest setId(UUID id) {
        this.id = id;
        return this;
    }

    public boolean isStartSweepOnComplete() {
        return startSweepOnComplete;
    }

    public TaskGroupRequest setStartSweepOnComplete(boolean startSweepOnComplete) {
        this.startSweepOnComplete = startSweepOnComplete;
        return this;
    }

    @JsonProperty
    public double getPercentage() {

        // With no possible tasks this returns 100, which also avoids dividing by zero.
        if(totalPossibleTasks==0) return 100d;

        // With retry fixed at 1, the result is completed divided by possible times 100: for
        // example, 3 of 12 gives 25.0. Nothing clamps it, so it can go above 100 or below 0.
        double retry = 1d;
        return totalCompletedTasks / retry / totalPossibleTasks * 100.0;
    }

    public boolean isPauseGST() {
        return pauseGST;
    }

    public TaskGroupRequest setPauseGST(boolean pauseGST) {
        this.pauseGST = pauseGST;
        return this;
    }


    public TaskGroupRequest increaseTasksCompleted(double byAmount) {
        // Because the counter is a double, partial progress such as 0.5 can be added.
        totalCompletedTasks += byAmount;
        return this;
    }

    public TaskGroupRequest increaseTasksCompleted() {
        this.totalCompletedTasks += 1;
        return this;
    }

    public TaskGroupRequest decreaseTasksCompleted() {
        // Has no lower bound.
        this.totalCompletedTasks -= 1;
        return this;
    }

    public boolean isErrored() {
        return errored;
    }

    public TaskGroupRequest setErrored(boolean errored) {
        this.errored = errored;
        return this;
    }

    @JsonProperty
    public boolean isCompleted() {
        // Compares a double exactly against the int total: 2.0 of 2 is complete, while 1.5 or 2.5
        // of 2 is not. An empty group at 0 of 0 counts as complete.
        return this.totalCompletedTasks == this.totalPossibleTasks();
    }

    public boolean isWaitingForTimeout() {
        return waitingForTimeout;
    }

    public TaskGroupRequest setWaitingForTimeout(boolean waitingForTimeout) {
        this.waitingForTimeout = waitingForTimeout;
        return this;
    }

    public boolean isGstSweep() {
        return gstSweep;
    }

    public J setGstSweep(boolean gstSweep) {
        this.gstSweep = gstSweep;
        // The cast is unchecked; chaining keeps the subclass type when J names the runtime class.
        return (J)this;
    }

    public Set<Integer> getPorts() {
        // Recreates the set when it is null, for example after setPorts(null).
        if (this.ports == null)
            this.ports = new TreeSet<Integer>();

        return ports;
    }

    public TaskGroupRequest setPorts(TreeSet<Integer> ports) {
        this.ports = ports;
        return this;
    }

    public TaskGroupRequest setPorts(Set<Integer> ports) {
        this.ports = ports;
        return this;
    }

    public int getTaskMessageCount() {
        return taskMessageCount;
    }

    public TaskGroupRequest setTaskMessageCount(int taskMessageCount) {
        // This and the other count setters write the counter directly; it is not tied to the map's
        // contents.
        this.taskMessageCount = taskMessageCount;
        return this;
    }

    public int getFailedMessageCount() {
        return failedMessageCount;
    }

    public TaskGroupRequest setFailedMessageCount(int failedMessageCount) {
        this.failedMessageCount = failedMessageCount;
        return this;
    }

    public int getSuccessMessageCount() {
        return successMessageCount;
    }

    public TaskGroupRequest setSuccessMessageCount(int successMessageCount) {
        this.successMessageCount = successMessageCount;
        return this;
    }

    public int getTotalPossibleTasks() {
        return totalPossibleTasks;
    }

    public TaskGroupRequest setTotalPossibleTasks(int totalPossibleTasks) {
        this.totalPossibleTasks = totalPossibleTasks;
        return this;
    }

    public Duration getTotalPossibleTime() {
        return totalPossibleTime;
    }

    public TaskGroupRequest setTotalPossibleTime(Duration totalPossibleTime) {
        this.totalPossibleTime = totalPossibleTime;
        return this;
    }

    public Duration getTotalCompletedTime() {
        return totalCompletedTime;
    }

    public TaskGroupRequest setTotalCompletedTime(Duration totalCompletedTime) {
        this.totalCompletedTime = totalCompletedTime;
        return this;
    }

    public Duration getTotalActualTime() {
        return totalActualTime;
    }

    public TaskGroupRequest setTotalActualTime(Duration totalActualTime) {
        this.totalActualTime = totalActualTime;
        return this;
    }

    public double getTotalCompletedTasks() {
        return totalCompletedTasks;
    }

    public TaskGroupRequest setTotalCompletedTasks(double totalCompletedTasks) {
        this.totalCompletedTasks = totalCompletedTasks;
        return this;
    }

    public TreeSet<TxMessage<?, ?>> getFailedMessages() {
        // Returns the live set, so changes made by callers affect this group.
        return failedMessages;
    }

    public TaskGroupRequest<J> setFailedMessages(TreeSet<TxMessage<?, ?>> failedMessages) {
        this.failedMessages = failedMessages;
        return this;
    }

    public TreeSet<TxMessage<?, ?>> getSuccessMessages() {
        return successMessages;
    }

    public TaskGroupRequest<J> setSuccessMessages(TreeSet<TxMessage<?, ?>> successMessages) {
        this.successMessages = successMessages;
        return this;
    }
}
