package za.co.pelbeto.messaging.server;

/**
 * Flat, serializable view of one message for task updates. Setters return this so values can be
 * chained.
 */
public class TxMessageDTO {
    private String id;
    private Integer assignedDelay;
    /**
     * Retries and remaining tries are fractional, matching the fractional progress counting.
     */
    private Double assignedRetry;
    private Integer assignedTimeout;
    private Double remainingTries;
    private boolean received;
    private boolean completed;
    private Integer sendOrder;
    private boolean inProgress;
    private boolean waitingForTimeout;
    private boolean errored;
    /**
     * Starts true, so a message with no response checked yet reads as expected.
     */
    private boolean responseAsExpected = true;

    //Our Own Stuff
    private String friendlyName;
    private Integer serverNumber;

    /**
     * Left null until set; nothing here derives it from the other fields.
     */
    private Double percentage;

    // Getter for id
    public String getId() {
        return id;
    }

    // Setter for id
    public TxMessageDTO setId(String id) {
        this.id = id;
        return this;
    }

    // Getter for assignedDelay
    public Integer getAssignedDelay() {
        return assignedDelay;
    }

    // Setter for assignedDelay
    public TxMessageDTO setAssignedDelay(Integer assignedDelay) {
        this.assignedDelay = assignedDelay;
        return this;
    }

    // Getter for assignedRetry
    public Double getAssignedRetry() {
        return assignedRetry;
    }

    // Setter for assignedRetry
    public TxMessageDTO setAssignedRetry(Double assignedRetry) {
        this.assignedRetry = assignedRetry;
        return this;
    }

    // Getter for assignedTimeout
    public Integer getAssignedTimeout() {
        return assignedTimeout;
    }

    // Setter for assignedTimeout
    public TxMessageDTO setAssignedTimeout(Integer assignedTimeout) {
        this.assignedTimeout = assignedTimeout;
        return this;
    }

    // Getter for remainingTries
    public Double getRemainingTries() {
        return remainingTries;
    }

    // Setter for remainingTries
    public TxMessageDTO setRemainingTries(Double remainingTries) {
        this.remainingTries = remainingTries;
        return this;
    }

    // Getter for received
    public boolean isReceived() {
        return received;
    }

    // Setter for received
    public TxMessageDTO setReceived(boolean received) {
        this.received = received;
        return this;
    }

    // Getter for completed
    public boolean isCompleted() {
        return completed;
    }

    // Setter for completed
    public TxMessageDTO setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    // Getter for sendOrder
    public Integer getSendOrder() {
        return sendOrder;
    }

    // Setter for sendOrder
    public TxMessageDTO setSendOrder(Integer sendOrder) {
        this.sendOrder = sendOrder;
        return this;
    }

    // Getter for inProgress
    public boolean isInProgress() {
        return inProgress;
    }

    // Setter for inProgress
    public TxMessageDTO setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        return this;
    }

    // Getter for waitingForTimeout
    public boolean isWaitingForTimeout() {
        return waitingForTimeout;
    }

    // Setter for waitingForTimeout
    public TxMessageDTO setWaitingForTimeout(boolean waitingForTimeout) {
        this.waitingForTimeout = waitingForTimeout;
        return this;
    }

    // Getter for errored
    public boolean isErrored() {
        return errored;
    }

    // Setter for errored
    public TxMessageDTO setErrored(boolean errored) {
        this.errored = errored;
        return this;
    }

    // Getter for responseAsExpected
    public boolean isResponseAsExpected() {
        return responseAsExpected;
    }

    // Setter for responseAsExpected
    public TxMessageDTO setResponseAsExpected(boolean responseAsExpected) {
        this.responseAsExpected = responseAsExpected;
        return this;
    }

    // Getter for friendlyName
    public String getFriendlyName() {
        return friendlyName;
    }

    // Setter for friendlyName
    public TxMessageDTO setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
        return this;
    }

    // Getter for serverNumber
    public Integer getServerNumber() {
        return serverNumber;
    }

    // Setter for serverNumber
    public TxMessageDTO setServerNumber(Integer serverNumber) {
        this.serverNumber = serverNumber;
        return this;
    }

    // Getter for percentage
    public Double getPercentage() {
        return percentage;
    }

    // Setter for percentage
    public TxMessageDTO setPercentage(Double percentage) {
        this.percentage = percentage;
        return this;
    }
}
