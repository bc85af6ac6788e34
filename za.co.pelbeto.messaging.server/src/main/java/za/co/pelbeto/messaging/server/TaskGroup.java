/*
 * A task group request that also carries a com port number and makes each message moved to trying
 * simulate its response. Clearing the group is followed by a broadcast through TaskManager.
 */
package za.co.pelbeto.messaging.server;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import java.io.Serializable;
import java.util.Optional;

import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Jackson reads and writes the fields directly, ignoring getters and setters. It skips unknown
 * JSON properties, writes null values too, and writes a repeated TaskGroup as its id property
 * after the first time.
 */
@JsonInclude(value = JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
class TaskGroup
        extends TaskGroupRequest<TaskGroup>
        implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer comPort;

    public Integer getComPort() {
        return comPort;
    }

    public TaskGroup setComPort(Integer comPort) {
        this.comPort = comPort;
        return this;
    }

    @Override
    public Optional<TxMessage<?, ?>> moveToTrying(String messageId)
    {
        // Only a message the base class actually moved is simulated; an empty Optional is returned
        // untouched.
        Optional<TxMessage<?, ?>> txMessage = super.moveToTrying(messageId);
        if (txMessage.isPresent()) {
            TxMessage<?, ?> message = txMessage.get();
            message.simulateResponse();
        }
        return txMessage;
    }

    public TxMessage<?,?> moveToTrying(TxMessage<?,?> message)
    {
        // The response is simulated on the given message only if something with its id was moved.
        if (super.moveToTrying(message.getId()).isPresent()) {
            message.simulateResponse();
        }
        return message;
    }

    @Override
    public void clear() {
        super.clear();
        // The broadcast is sent only after super.clear() has returned, so it follows the clearing.
        TaskManager.get()
                   .broadcast();
    }
}
