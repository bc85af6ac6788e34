package za.co.pelbeto.messaging.client.abstractions;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A message sent to or received from a server over a port: the frame it generates, the characters
 * that end a frame, and where the message stands in its task group.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "@class")
public abstract class ServerMessage<J extends ServerMessage<J>>
{
	/**
	 * Empty by default, which ends a frame with CRLF. Kept in insertion order.
	 */
	private Set<Character> lineEndings = new LinkedHashSet<>();
	private MessageStatus messageStatus;

	public abstract String generateMessage();

	/**
	 * The class name the JSON carries as "@class", also where a message is a value of a plain map
	 * (the data of a UWEServerMessage), so that it reads back as its own class.
	 */
	@JsonProperty("@class")
	public String getJsonClass()
	{
		return getClass().getName();
	}

	/**
	 * The reply a server would give to this message, as if it had answered.
	 */
	public abstract RxMessage<?> simulateResponse();

	public Set<Character> getLineEndings()
	{
		return lineEndings;
	}

	public MessageStatus getMessageStatus()
	{
		return messageStatus;
	}

	public J setMessageStatus(MessageStatus messageStatus)
	{
		this.messageStatus = messageStatus;
		return (J) this;
	}

	/**
	 * Whole tries only: a count of 2.0 sets 2 through setTries(int).
	 */
	public void setTries(Double tries)
	{
		setTries(tries.intValue());
	}

	/**
	 * Messages that count their tries keep them; others have none to keep.
	 */
	public void setTries(int tries)
	{
	}
}
