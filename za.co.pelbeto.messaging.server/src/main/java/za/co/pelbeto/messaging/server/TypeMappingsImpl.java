/*
 * Copies the messaging types from one form into another. It clones a client TaskGroupRequest or an
 * internal TaskGroup into a new object, and turns a request into an internal group. It also turns
 * a TaskManager into a TaskGroupDTO, flattens TxMessage and MessageInWaiting objects into
 * TxMessageDTOs, and overwrites one TxMessage with another's fields. toTaskGroupDTO copies the
 * manager's getters first and calls the interface's default afterTaskGroupMapping last. That
 * default overwrites the title, replaces the server list and calls back into toMessageDTO for each
 * server's completed messages. Because the default locks on one shared flag, concurrent DTO
 * mappings from different threads run one after another rather than side by side.
 */
package za.co.pelbeto.messaging.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

/**
 * Implementation of every mapping declared in TypeMappings; INSTANCE resolves to this class by its
 * name.
 */
public class TypeMappingsImpl implements TypeMappings {
    /**
     * Returns a new request, never the argument itself, so a later change to a scalar field on
     * either object does not show on the other. The two result sets are separate TreeSets, so
     * adding or removing a message in one leaves the other's set as it was.
     */
    @Override
    public TaskGroupRequest cloneRequest(TaskGroupRequest group) {
        // Each mapping method returns null for a null source.
        if ( group == null )
        {
            return null;
        }

        // Only the scalar fields and the two result sets are copied. taskMessages and ports keep
        // the values from TaskGroupRequest's constructor.
        TaskGroupRequest taskGroupRequest = new TaskGroupRequest();

        taskGroupRequest.setTitle( group.getTitle() );
        taskGroupRequest.setId( group.getId() );
        taskGroupRequest.setStartSweepOnComplete( group.isStartSweepOnComplete() );
        taskGroupRequest.setPauseGST( group.isPauseGST() );
        taskGroupRequest.setErrored( group.isErrored() );
        taskGroupRequest.setWaitingForTimeout( group.isWaitingForTimeout() );
        taskGroupRequest.setGstSweep( group.isGstSweep() );
        // Counters and totals are copied as stored. Nothing here recomputes them from the message
        // sets, so the clone reports whatever figures the source held at the moment of the call,
        // even if those figures no longer match its sets.
        taskGroupRequest.setTaskMessageCount( group.getTaskMessageCount() );
        taskGroupRequest.setFailedMessageCount( group.getFailedMessageCount() );
        taskGroupRequest.setSuccessMessageCount( group.getSuccessMessageCount() );
        taskGroupRequest.setTotalPossibleTasks( group.getTotalPossibleTasks() );
        taskGroupRequest.setTotalPossibleTime( group.getTotalPossibleTime() );
        taskGroupRequest.setTotalCompletedTime( group.getTotalCompletedTime() );
        taskGroupRequest.setTotalActualTime( group.getTotalActualTime() );
        taskGroupRequest.setTotalCompletedTasks( group.getTotalCompletedTasks() );
        // A TreeSet built from a TreeSet uses the SortedSet constructor and keeps the source's
        // comparator. The copy is shallow, so both groups hold the same TxMessage objects. A null
        // source set leaves the constructor's value in place.
        TreeSet<TxMessage<?, ?>> failedMessages = group.getFailedMessages();
        if ( failedMessages != null ) {
            taskGroupRequest.setFailedMessages( new TreeSet<TxMessage<?, ?>>( failedMessages ) );
        }
        TreeSet<TxMessage<?, ?>> successMessages = group.getSuccessMessages();
        if ( successMessages != null ) {
            taskGroupRequest.setSuccessMessages( new TreeSet<TxMessage<?, ?>>( successMessages ) );
        }

        return taskGroupRequest;
    }

    /**
     * Copies the same fields as cloneRequest, plus comPort, which is shared by reference rather
     * than copied.
     */
    @Override
    public za.co.pelbeto.messaging.server.internal.TaskGroup cloneGroup(za.co.pelbeto.messaging.server.internal.TaskGroup group) {
        if ( group == null )
        {
            return null;
        }

        // Each setter copies one field and none reads back from taskGroup, so their order does not
        // matter. A field later added to the internal TaskGroup is not cloned unless a line for it
        // is added here.
        za.co.pelbeto.messaging.server.internal.TaskGroup taskGroup = new za.co.pelbeto.messaging.server.internal.TaskGroup();

        taskGroup.setTitle( group.getTitle() );
        taskGroup.setId( group.getId() );
        taskGroup.setStartSweepOnComplete( group.isStartSweepOnComplete() );
        taskGroup.setPauseGST( group.isPauseGST() );
        taskGroup.setErrored( group.isErrored() );
        taskGroup.setWaitingForTimeout( group.isWaitingForTimeout() );
        taskGroup.setGstSweep( group.isGstSweep() );
        taskGroup.setTaskMessageCount( group.getTaskMessageCount() );
        taskGroup.setFailedMessageCount( group.getFailedMessageCount() );
        taskGroup.setSuccessMessageCount( group.getSuccessMessageCount() );
        taskGroup.setTotalPossibleTasks( group.getTotalPossibleTasks() );
        taskGroup.setTotalPossibleTime( group.getTotalPossibleTime() );
        taskGroup.setTotalCompletedTime( group.getTotalCompletedTime() );
        taskGroup.setTotalActualTime( group.getTotalActualTime() );
        taskGroup.setTotalCompletedTasks( group.getTotalCompletedTasks() );
        TreeSet<TxMessage<?, ?>> failedMessages_ = group.getFailedMessages();
        if ( failedMessages_ != null ) {
            taskGroup.setFailedMessages( new TreeSet<TxMessage<?, ?>>( failedMessages_ ) );
        }
        TreeSet<TxMessage<?, ?>> successMessages_ = group.getSuccessMessages();
        if ( successMessages_ != null ) {
            taskGroup.setSuccessMessages( new TreeSet<TxMessage<?, ?>>( successMessages_ ) );
        }
        // comPort is the one field this method copies that cloneRequest has no counterpart for.
        // toTaskGroup never sets it, so a request passed through toTaskGroup and then cloneGroup
        // ends with whatever comPort the internal TaskGroup constructor gave it.
        taskGroup.setComPort( group.getComPort() );

        return taskGroup;
    }

    @Override
    public za.co.pelbeto.messaging.server.internal.TaskGroup toTaskGroup(TaskGroupRequest group) {
        if ( group == null )
        {
            return null;
        }

        // Unlike the two clone methods, this one also copies taskMessages and ports, so the new
        // internal group starts with the request's messages and port numbers. comPort is not set
        // here and keeps the constructor's value.
        za.co.pelbeto.messaging.server.internal.TaskGroup taskGroup = new za.co.pelbeto.messaging.server.internal.TaskGroup();

        // A LinkedHashMap keeps the source map's iteration order. The copied map still holds the
        // same message objects, and the port set the same port numbers.
        Map<Integer, TxMessage<?, ?>> intTxMessageMap = group.getTaskMessages();
        if ( intTxMessageMap != null ) {
            taskGroup.setTaskMessages( new LinkedHashMap<Integer, TxMessage<?, ?>>( intTxMessageMap ) );
        }
        taskGroup.setTitle( group.getTitle() );
        taskGroup.setId( group.getId() );
        taskGroup.setStartSweepOnComplete( group.isStartSweepOnComplete() );
        taskGroup.setPauseGST( group.isPauseGST() );
        taskGroup.setErrored( group.isErrored() );
        taskGroup.setWaitingForTimeout( group.isWaitingForTimeout() );
        taskGroup.setGstSweep( group.isGstSweep() );
        // A LinkedHashSet keeps the ports in the source's iteration order.
        Set<Integer> ports = group.getPorts();
        if ( ports != null ) {
            taskGroup.setPorts( new LinkedHashSet<Integer>( ports ) );
        }
        taskGroup.setTaskMessageCount( group.getTaskMessageCount() );
        taskGroup.setFailedMessageCount( group.getFailedMessageCount() );
        taskGroup.setSuccessMessageCount( group.getSuccessMessageCount() );
        taskGroup.setTotalPossibleTasks( group.getTotalPossibleTasks() );
        taskGroup.setTotalPossibleTime( group.getTotalPossibleTime() );
        taskGroup.setTotalCompletedTime( group.getTotalCompletedTime() );
        taskGroup.setTotalActualTime( group.getTotalActualTime() );
        taskGroup.setTotalCompletedTasks( group.getTotalCompletedTasks() );
        TreeSet<TxMessage<?, ?>> failedMessages = group.getFailedMessages();
        if ( failedMessages != null ) {
            taskGroup.setFailedMessages( new TreeSet<TxMessage<?, ?>>( failedMessages ) );
        }
        TreeSet<TxMessage<?, ?>> successMessages = group.getSuccessMessages();
        if ( successMessages != null ) {
            taskGroup.setSuccessMessages( new TreeSet<TxMessage<?, ?>>( successMessages ) );
        }

        return taskGroup;
    }

    @Override
    public TaskGroupDTO toTaskGroupDTO(TaskManager taskManager) {
        if ( taskManager == null )
        {
            return null;
        }

        // Scalar fields are filled first and the per-server entries are attached last. Anything
        // set here that afterTaskGroupMapping also sets, such as the title, therefore ends with
        // the value written later.
        TaskGroupDTO taskGroupDTO = new TaskGroupDTO();

        // Lists are converted element by element. A null list from the manager stays null on the
        // DTO.
        taskGroupDTO.setCompletedMessages( toMessageDTOs( taskManager.getCompletedMessages() ) );
        // In-progress messages go through the list method for MessageInWaiting, which unwraps each
        // item's TxMessage. The other two lists hold plain TxMessages and use toMessageDTOs.
        taskGroupDTO.setInProgressMessages( toMessagesWaitingDTOs( taskManager.getInProgressMessages() ) );
        taskGroupDTO.setTasksMessages( toMessageDTOs( taskManager.getTasksMessages() ) );
        taskGroupDTO.setId( taskManager.getId() );
        taskGroupDTO.setTitle( taskManager.getTitle() );
        // These group-level counts and times come straight from the manager's getters. The
        // per-server counts, percentages and completed flags are computed afterwards from the raw
        // message lists and are not derived from these values.
        taskGroupDTO.setTaskMessageCount( taskManager.getTaskMessageCount() );
        taskGroupDTO.setFailedMessageCount( taskManager.getFailedMessageCount() );
        taskGroupDTO.setSuccessMessageCount( taskManager.getSuccessMessageCount() );
        taskGroupDTO.setTotalPossibleTasks( taskManager.getTotalPossibleTasks() );
        taskGroupDTO.setTotalPossibleTime( taskManager.getTotalPossibleTime() );
        taskGroupDTO.setTotalCompletedTime( taskManager.getTotalCompletedTime() );
        taskGroupDTO.setTotalActualTime( taskManager.getTotalActualTime() );
        // A null total leaves the DTO's own default instead of unboxing and throwing.
        if ( taskManager.getTotalCompletedTasks() != null ) {
            taskGroupDTO.setTotalCompletedTasks( taskManager.getTotalCompletedTasks().intValue() );
        }
        taskGroupDTO.setErrored( taskManager.isErrored() );
        // completed is the manager's own flag. The per-server completed flags set later are
        // computed separately and are not combined back into this value.
        taskGroupDTO.setCompleted( taskManager.isCompleted() );
        // Same null guard as above: a null flag keeps the DTO's default.
        if ( taskManager.getWaitingForTimeout() != null ) {
            taskGroupDTO.setWaitingForTimeout( taskManager.getWaitingForTimeout() );
        }
        taskGroupDTO.setPercentage( taskManager.getPercentage() );

        // Sets the title again and builds the per-server entries. While the shared flag in
        // TypeMappings is set, this returns at once and no servers are attached.
        afterTaskGroupMapping( taskGroupDTO, taskManager );

        return taskGroupDTO;
    }

    @Override
    public TxMessageDTO toMessageDTO(TxMessage<?, ?> txMessage) {
        if ( txMessage == null )
        {
            return null;
        }

        // Carries display and progress fields only; command, content strings and timestamps are
        // not copied to the DTO.
        TxMessageDTO txMessageDTO = new TxMessageDTO();

        // The fields set below are the same fifteen that toMessagesWaitingDTOs sets from a wrapped
        // message. A plain message and a waiting one therefore give DTOs with the same shape, as
        // long as a field added to one method is also added to the other.
        txMessageDTO.setId( txMessage.getId() );
        txMessageDTO.setAssignedDelay( txMessage.getAssignedDelay() );
        txMessageDTO.setAssignedRetry( txMessage.getAssignedRetry() );
        txMessageDTO.setAssignedTimeout( txMessage.getAssignedTimeout() );
        txMessageDTO.setRemainingTries( txMessage.getRemainingTries() );
        txMessageDTO.setReceived( txMessage.isReceived() );
        txMessageDTO.setCompleted( txMessage.isCompleted() );
        txMessageDTO.setSendOrder( txMessage.getSendOrder() );
        txMessageDTO.setInProgress( txMessage.isInProgress() );
        txMessageDTO.setWaitingForTimeout( txMessage.isWaitingForTimeout() );
        txMessageDTO.setErrored( txMessage.isErrored() );
        txMessageDTO.setResponseAsExpected( txMessage.isResponseAsExpected() );
        txMessageDTO.setFriendlyName( txMessage.getFriendlyName() );
        txMessageDTO.setServerNumber( txMessage.getServerNumber() );
        txMessageDTO.setPercentage( txMessage.getPercentage() );

        return txMessageDTO;
    }

    @Override
    public List<TxMessageDTO> toMessageDTOs(List<TxMessage<?, ?>> list) {
        if ( list == null )
        {
            return null;
        }

        // The output has the same size and order as the input. A null element becomes a null
        // entry, because toMessageDTO returns null for it.
        List<TxMessageDTO> list1 = new ArrayList<TxMessageDTO>( list.size() );
        for ( TxMessage<?, ?> txMessage : list ) {
            list1.add( toMessageDTO( txMessage ) );
        }

        return list1;
    }

    @Override
    public List<TxMessageDTO> toMessagesWaitingDTOs(List<MessageInWaiting> list) {
        if ( list == null )
        {
            return null;
        }

        // The list is presized to the input and keeps its order. A null wrapper gives a null
        // entry, because the single-item overload returns null for it.
        List<TxMessageDTO> list1 = new ArrayList<TxMessageDTO>( list.size() );
        for ( MessageInWaiting messageInWaiting : list ) {
            // This resolves to the single-item overload by argument type, not to this list method.
            list1.add( toMessagesWaitingDTOs( messageInWaiting ) );
        }

        return list1;
    }

    @Override
    public TxMessageDTO toMessagesWaitingDTOs(MessageInWaiting messageInWaitings) {
        if ( messageInWaitings == null )
        {
            return null;
        }

        // Flattens the wrapped TxMessage onto the DTO. If the wrapper holds no message, boxed
        // fields become null and boolean fields become false.
        TxMessageDTO txMessageDTO = new TxMessageDTO();

        // Each helper fetches the wrapped message again and does its own null check, so one
        // wrapper costs fifteen getTxMessage calls. A missing message does not stop the mapping;
        // it just leaves every field at null or false.
        txMessageDTO.setFriendlyName( messageTxMessageFriendlyName( messageInWaitings ) );
        txMessageDTO.setId( messageTxMessageId( messageInWaitings ) );
        txMessageDTO.setAssignedDelay( messageTxMessageAssignedDelay( messageInWaitings ) );
        txMessageDTO.setAssignedRetry( messageTxMessageAssignedRetry( messageInWaitings ) );
        txMessageDTO.setAssignedTimeout( messageTxMessageAssignedTimeout( messageInWaitings ) );
        txMessageDTO.setRemainingTries( messageTxMessageRemainingTries( messageInWaitings ) );
        txMessageDTO.setReceived( messageTxMessageReceived( messageInWaitings ) );
        txMessageDTO.setCompleted( messageTxMessageCompleted( messageInWaitings ) );
        txMessageDTO.setSendOrder( messageTxMessageSendOrder( messageInWaitings ) );
        txMessageDTO.setInProgress( messageTxMessageInProgress( messageInWaitings ) );
        txMessageDTO.setServerNumber( messageTxMessageServerNumber( messageInWaitings ) );
        txMessageDTO.setPercentage( messageTxMessagePercentage( messageInWaitings ) );
        txMessageDTO.setWaitingForTimeout( messageTxMessageWaitingForTimeout( messageInWaitings ) );
        txMessageDTO.setErrored( messageTxMessageErrored( messageInWaitings ) );
        txMessageDTO.setResponseAsExpected( messageTxMessageResponseAsExpected( messageInWaitings ) );

        return txMessageDTO;
    }

    @Override
    public void update(TxMessage<?, ?> target, TxMessage<?, ?> message) {
        // A null source leaves target untouched. target itself must be non-null, or the first
        // setter throws.
        if ( message == null )
        {
            return;
        }

        // Unlike toMessageDTO, this copies status, command, content strings, dates and times as
        // well. Values are passed to target's setters without null checks, so a null from message
        // reaches target as it is.
        target.setMessageStatus( message.getMessageStatus() );
        target.setCommand( message.getCommand() );
        target.setGraderNumber( message.getGraderNumber() );
        target.setCreatedOn( message.getCreatedOn() );
        target.setComPort( message.getComPort() );
        target.setOption( message.getOption() );
        target.setContentString1( message.getContentString1() );
        target.setContentString2( message.getContentString2() );
        target.setMessageTimeString( message.getMessageTimeString() );
        target.setMessageDateString( message.getMessageDateString() );
        // The id is overwritten too, so target takes on the source message's identity.
        target.setId( message.getId() );
        target.setAssignedDelay( message.getAssignedDelay() );
        target.setAssignedRetry( message.getAssignedRetry() );
        target.setAssignedTimeout( message.getAssignedTimeout() );
        target.setRequiresUpdate( message.isRequiresUpdate() );
        target.setReceived( message.isReceived() );
        target.setCompleted( message.isCompleted() );
        target.setSendOrder( message.getSendOrder() );
        target.setInProgress( message.isInProgress() );
        target.setApplyInterceptors( message.isApplyInterceptors() );
        target.setServerNumber( message.getServerNumber() );
        target.setWaitingForTimeout( message.isWaitingForTimeout() );
        target.setErrored( message.isErrored() );
        target.setResponseAsExpected( message.isResponseAsExpected() );
        target.setAlwaysSucceed( message.isAlwaysSucceed() );
        target.setUpdateTimeStampsOnSend( message.isUpdateTimeStampsOnSend() );
        target.setPriority( message.isPriority() );
        target.setTries( message.getTries() );
        // Each set is refilled in place, so target keeps its own set instance. If target's set is
        // null, the source set is not copied and target's stays null.
        if ( target.getLineEndings() != null ) {
            // If target and message are the same object, this clear empties the set that is read
            // next as the source, so the line endings end up empty rather than unchanged.
            target.getLineEndings().clear();
            Set<Character> set = message.getLineEndings();
            if ( set != null ) {
                target.getLineEndings().addAll( set );
            }
        }
        if ( target.getAckCommand() != null ) {
            // Clearing before addAll makes target's set equal to message's set rather than a union
            // of the two. When message's set is null, target's set is left empty, not as it was.
            target.getAckCommand().clear();
            Set<ServerCommands> set1 = message.getAckCommand();
            if ( set1 != null ) {
                target.getAckCommand().addAll( set1 );
            }
        }
    }

    /**
     * Each helper reads one field of the wrapped message. A missing message yields null, or false
     * for boolean fields.
     */
    private String messageTxMessageFriendlyName(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        String friendlyName = txMessage.getFriendlyName();
        return friendlyName;
    }

    private String messageTxMessageId(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        String id = txMessage.getId();
        return id;
    }

    private Integer messageTxMessageAssignedDelay(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        Integer assignedDelay = txMessage.getAssignedDelay();
        return assignedDelay;
    }

    /**
     * A Double is returned boxed, so a missing message and a message whose assignedRetry is null
     * both give null, and the DTO cannot tell the two cases apart.
     */
    private Double messageTxMessageAssignedRetry(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        Double assignedRetry = txMessage.getAssignedRetry();
        return assignedRetry;
    }

    private Integer messageTxMessageAssignedTimeout(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        Integer assignedTimeout = txMessage.getAssignedTimeout();
        return assignedTimeout;
    }

    private Double messageTxMessageRemainingTries(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        Double remainingTries = txMessage.getRemainingTries();
        return remainingTries;
    }

    /**
     * The boolean helpers return false for a missing message. On the DTO that reads the same as a
     * message that reports false.
     */
    private boolean messageTxMessageReceived(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return false;
        }
        boolean received = txMessage.isReceived();
        return received;
    }

    private boolean messageTxMessageCompleted(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return false;
        }
        boolean completed = txMessage.isCompleted();
        return completed;
    }

    private Integer messageTxMessageSendOrder(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        Integer sendOrder = txMessage.getSendOrder();
        return sendOrder;
    }

    private boolean messageTxMessageInProgress(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return false;
        }
        boolean inProgress = txMessage.isInProgress();
        return inProgress;
    }

    /**
     * A wrapper with no message gives the DTO a null server number. afterTaskGroupMapping does not
     * use these DTOs for grouping; it reads server numbers from the raw waiting wrappers.
     */
    private Integer messageTxMessageServerNumber(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        Integer serverNumber = txMessage.getServerNumber();
        return serverNumber;
    }

    /**
     * The percentage is passed through boxed and unchanged. It is not recomputed from tries or
     * assignedRetry the way the per-server percentages are.
     */
    private Double messageTxMessagePercentage(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return null;
        }
        Double percentage = txMessage.getPercentage();
        return percentage;
    }

    private boolean messageTxMessageWaitingForTimeout(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return false;
        }
        boolean waitingForTimeout = txMessage.isWaitingForTimeout();
        return waitingForTimeout;
    }

    private boolean messageTxMessageErrored(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return false;
        }
        boolean errored = txMessage.isErrored();
        return errored;
    }

    /**
     * This is the last flag read for a waiting message. Like the other boolean helpers it returns
     * a primitive, so the DTO field always gets a true or false value and never null.
     */
    private boolean messageTxMessageResponseAsExpected(MessageInWaiting messageInWaiting) {
        TxMessage<?, ?> txMessage = messageInWaiting.getTxMessage();
        if ( txMessage == null ) {
            return false;
        }
        boolean responseAsExpected = txMessage.isResponseAsExpected();
        return responseAsExpected;
    }
}
