/*
 * Outgoing command to a grader, with its send settings (delay, retry count, timeout, server
 * number, com port), progress flags and ordering. Its identity is an id built once from com port,
 * grader, command, option and send order the first time generateMessage or deconstructMessage
 * runs; equals and hashCode use only that id, while compareTo orders by send order. R is the reply
 * type simulateResponse returns. deconstructMessage reads the same fixed-width layout RxMessage
 * reads.
 */
package za.co.pelbeto.messaging.client.abstractions;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Strings;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Objects;
import java.util.Set;

import lombok.Setter;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
		fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
public abstract class TxMessage<J extends TxMessage<J, R>, R extends RxMessage<?>>
		extends GraderMessage<J>
		implements Comparable<J>
{
	private static final long serialVersionUID = 1L;

	protected TxMessage() {}

	/**
	 * Stays null until generateIdIfEmpty or setId fills it.
	 */
	private String id;
	private Integer assignedDelay;
	private Double assignedRetry;
	private Integer assignedTimeout;
	/**
	 * Lombok generates setTries(int); the count feeds getRemainingTries and getPercentage.
	 */
	@Setter
	private int tries;
	private Integer serverNumber;
	private boolean requiresUpdate, received, completed;
	private Integer sendOrder;
	private boolean inProgress;
	private boolean applyInterceptors = true;
	private boolean waitingForTimeout;
	private boolean errored;
	private boolean responseAsExpected = true;
	private boolean alwaysSucceed = false;
	private boolean priority = false;
	private boolean updateTimeStampsOnSend;

	@SuppressWarnings({"AccessStaticViaInstance", "unchecked"})
	public TxMessage(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
	{
		this();

		this.assignedDelay = assignedDelay;
		this.assignedRetry = assignedRetry;
		this.assignedTimeout = assignedTimeout;
		this.serverNumber = serverNumber;
		setComPort(comPort);
	}

	/**
	 * Strict deconstruction of a message that must provide a AckNumber and matches the send.
	 *
	 * @param message The message to deconstruct
	 */
	@Override
	public void deconstructMessage(String message)
			throws Exception
	{
		// Empty text leaves every field as it was, but an id is still generated at the end.
		if (!Strings.isNullOrEmpty(message))
		{
			try (StringReader sr = new StringReader(message);
			     BufferedReader br = new BufferedReader(sr);)
			{
				char[] read;
				// Same widths as RxMessage.deconstructMessage, but the command must be an exact
				// enum name, and a non-numeric grader or option throws NumberFormatException to
				// the caller.
				br.read(read = new char[3]);
				setCommand(ServerCommands.valueOf(new String(read)));
				br.read(read = new char[3]);
				setGraderNumber(Integer.valueOf(new String(read)));
				br.read(read = new char[2]);
				setOption(Integer.valueOf(new String(read)));
				br.read(read = new char[8]);
				setContentString1((new String(read)));
				br.read(read = new char[8]);
				setContentString2(new String(read));
				br.read(read = new char[6]);
				setMessageTimeString(new String(read));
				br.read(read = new char[6]);
				setMessageDateString(new String(read));
			}
		}
		generateIdIfEmpty();
	}

	@Override
	public String generateMessage()
	{
		// The id is fixed at the first send, so later changes to send order, option or com port
		// don't alter it.
		generateIdIfEmpty();
		return super.generateMessage();
	}

	/**
	 * An id already given (by a task group or the sender) is kept, so lookups by it still match.
	 */
	private void generateIdIfEmpty()
	{
		if (Strings.isNullOrEmpty(id))
		{
			id = generateId();
		}
	}

	/**
	 * Com port 3, grader 4, command X, option 1 and no send order give "3|4|X|1|0"; a null com
	 * port appears as the text null.
	 */
	public String generateId()
	{
		return getComPort() + "|" + getGraderNumber() + "|" + getCommand() + "|" + getOption() + "|" + getSendOrder();
	}

	/**
	 * Default firmware set for every command; subclasses may override it.
	 */
	public Set<GraderFirmwareVersions> applicableFirmwareVersions()
	{
		return GraderFirmwareVersions.commandsNewLora;
	}

	@Override
	@JsonProperty("simulatedResponse")
	public abstract R simulateResponse();

	/**
	 * Does nothing here; a hook subclasses may override.
	 */
	public void onRetry(double retryCount, double totalRetries)
	{

	}

	/**
	 * Serialized as a property; grader 3 gives "ST " followed by 2 in graderNumberFormat, and a
	 * null grader number throws on unboxing.
	 */
	@JsonProperty
	public String friendlyName()
	{
		return "ST " + MessageFormats.graderNumberFormat.format(getGraderNumber() - 1);
	}

	public String getFriendlyName()
	{
		return friendlyName();
	}

	public String getId()
	{
		return id;
	}

	public TxMessage<J, R> setId(String id)
	{
		this.id = id;
		return this;
	}

	public int getTries()
	{
		return tries;
	}

	public Integer getAssignedDelay()
	{
		return assignedDelay;
	}

	public TxMessage<J, R> setAssignedDelay(Integer assignedDelay)
	{
		this.assignedDelay = assignedDelay;
		return this;
	}

	/**
	 * A null retry count becomes 2.0 and is stored, so later reads, including getRemainingTries,
	 * see 2.0.
	 */
	public Double getAssignedRetry()
	{
		if (assignedRetry == null)
		{
			assignedRetry = 2.0d;
		}
		return assignedRetry;
	}

	public TxMessage<J, R> setAssignedRetry(Double assignedRetry)
	{
		this.assignedRetry = assignedRetry;
		return this;
	}

	public Integer getAssignedTimeout()
	{
		return assignedTimeout;
	}

	public TxMessage<J, R> setAssignedTimeout(Integer assignedTimeout)
	{
		this.assignedTimeout = assignedTimeout;
		return this;
	}

	/**
	 * Reads the field directly: before getAssignedRetry has defaulted a null count it returns 0,
	 * afterwards 2.0 minus tries. With 3.0 retries and 1 try it returns 2.0.
	 */
	public Double getRemainingTries()
	{
		return assignedRetry == null ? 0 : assignedRetry - tries;
	}

	public boolean isRequiresUpdate()
	{
		return requiresUpdate;
	}

	public TxMessage<J, R> setRequiresUpdate(boolean requiresUpdate)
	{
		this.requiresUpdate = requiresUpdate;
		return this;
	}

	public boolean isReceived()
	{
		return received;
	}

	public TxMessage<J, R> setReceived(boolean received)
	{
		this.received = received;
		return this;
	}

	public boolean isCompleted()
	{
		return completed;
	}

	public TxMessage<J, R> setCompleted(boolean completed)
	{
		this.completed = completed;
		return this;
	}

	/**
	 * A missing send order is stored as 0 on first read, so ids and ordering never see null.
	 */
	public Integer getSendOrder()
	{
		if (sendOrder == null)
		{
			sendOrder = 0;
		}
		return sendOrder;
	}

	public J setSendOrder(Integer sendOrder)
	{
		this.sendOrder = sendOrder;
		return (J) this;
	}

	public boolean isInProgress()
	{
		return inProgress;
	}

	public TxMessage<J, R> setInProgress(boolean inProgress)
	{
		this.inProgress = inProgress;
		return this;
	}

	public boolean isApplyInterceptors()
	{
		return applyInterceptors;
	}

	public TxMessage<J, R> setApplyInterceptors(boolean applyInterceptors)
	{
		this.applyInterceptors = applyInterceptors;
		return this;
	}

	public Integer getServerNumber()
	{
		return serverNumber;
	}

	public TxMessage<J, R> setServerNumber(Integer serverNumber)
	{
		this.serverNumber = serverNumber;
		return this;
	}

	/**
	 * currentTry reduces to tries, so the result is tries / retries * 100: 1 try of 2 gives 50. A
	 * zero retry count returns 0 rather than dividing.
	 */
	@JsonProperty
	public double getPercentage()
	{
		if (getAssignedRetry() == 0)
		{
			return 0;
		}
		double currentTry = getAssignedRetry() - getRemainingTries();
		return currentTry / 1 / getAssignedRetry() * 100;
	}

	public boolean isWaitingForTimeout()
	{
		return waitingForTimeout;
	}

	public TxMessage<J, R> setWaitingForTimeout(boolean waitingForTimeout)
	{
		this.waitingForTimeout = waitingForTimeout;
		return this;
	}

	public boolean isErrored()
	{
		return errored;
	}

	public TxMessage<J, R> setErrored(boolean errored)
	{
		this.errored = errored;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		// Any two messages whose ids are both still null compare equal, since Objects.equals
		// treats two nulls as equal.
		if (this == o) return true;
		if (!(o instanceof TxMessage<?, ?> txMessage))
		{
			return false;
		}
		return Objects.equals(getId(), txMessage.getId());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(getId());
	}

	public boolean isResponseAsExpected()
	{
		return responseAsExpected;
	}

	public TxMessage<J, R> setResponseAsExpected(boolean responseAsExpected)
	{
		this.responseAsExpected = responseAsExpected;
		return this;
	}

	@Override
	public int compareTo(J o)
	{
		// Order depends only on send order, so different messages with the same send order compare
		// as 0.
		return getSendOrder().compareTo(o.getSendOrder());
	}

	public boolean isAlwaysSucceed()
	{
		// True when the flag is set, the grader number is 255, or the subclass's ack commands
		// include $NO.
		return alwaysSucceed || getGraderNumber() == 255 || getAckCommand().contains(ServerCommands.$NO);
	}

	public TxMessage<J, R> setAlwaysSucceed(boolean alwaysSucceed)
	{
		this.alwaysSucceed = alwaysSucceed;
		return this;
	}

	public boolean isUpdateTimeStampsOnSend()
	{
		return updateTimeStampsOnSend;
	}

	public TxMessage<J, R> setUpdateTimeStampsOnSend(boolean updateTimeStampsOnSend)
	{
		this.updateTimeStampsOnSend = updateTimeStampsOnSend;
		return this;
	}

	public boolean isPriority()
	{
		return priority;
	}

	public TxMessage<J, R> setPriority(boolean priority)
	{
		this.priority = priority;
		return this;
	}
}
