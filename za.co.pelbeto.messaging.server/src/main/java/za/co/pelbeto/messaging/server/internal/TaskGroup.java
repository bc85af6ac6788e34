package za.co.pelbeto.messaging.server.internal;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;

import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.server.TaskManager;

/**
 * Fields are serialized directly and getters/setters are ignored. Unknown JSON properties are
 * skipped on read, and repeated references to the same group are written once and then by their
 * "id".
 */
@JsonInclude(JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
public class TaskGroup
		extends TaskGroupRequest<TaskGroup>
		implements Serializable
{
	/**
	 * A serial version id
	 */
	private static final long serialVersionUID = 1L;

	private Integer comPort;

	/**
	 * Returns the current communication port number
	 *
	 * @return
	 */
	public Integer getComPort()
	{
		return comPort;
	}

	/**
	 * Sets the com port number
	 *
	 * @param comPort
	 * @return
	 */
	public TaskGroup setComPort(Integer comPort)
	{
		this.comPort = comPort;
		return this;
	}

	/**
	 * Takes the mapper's copy of the request's messages and keys them by message id, as the base
	 * class keeps them.
	 */
	public TaskGroup setTaskMessages(LinkedHashMap<Integer, TxMessage<?, ?>> taskMessages)
	{
		Map<String, TxMessage<?, ?>> messagesById = new LinkedHashMap<>();
		for (TxMessage<?, ?> message : taskMessages.values())
		{
			messagesById.put(message.getId(), message);
		}
		super.setTaskMessages(messagesById);
		return this;
	}

	/**
	 * Takes the mapper's copy of the request's ports, which holds the port numbers.
	 */
	public TaskGroup setPorts(LinkedHashSet<Integer> ports)
	{
		super.setPorts(new TreeSet<Integer>(ports));
		return this;
	}

	@Override
	public Optional<TxMessage<?, ?>> moveToTrying(String messageId)
	{
		// The simulated response is triggered only when the base class returns a message for this
		// id. An unknown id skips it and returns the empty Optional.
		Optional<TxMessage<?, ?>> txMessage = super.moveToTrying(messageId);
		if (txMessage.isPresent())
		{
			TxMessage<?, ?> message = txMessage.get();
			message.simulateResponse();
		}
		return txMessage;
	}

	/**
	 * Moves the message to trying status forcefully - returns the moved to Trying tx message
	 *
	 * @param message
	 * @return
	 */
	public TxMessage<?, ?> moveToTrying(TxMessage<?, ?> message)
	{
		// The response is simulated on the given message only if something with its id was moved.
		if (super.moveToTrying(message.getId()).isPresent())
		{
			message.simulateResponse();
		}
		return message;
	}

	@Override
	public void clear()
	{
		super.clear();
		// The broadcast runs after the base clear, so it always follows the emptied state.
		TaskManager.get()
				.broadcast();
	}




}
