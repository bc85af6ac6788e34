/*
 * Outgoing message for command PAU5. It sends an empty body, expects ServerCommands.$NO back,
 * simulates that answer with a NoResponse and always reports success.
 */
package za.co.pelbeto.messaging.client;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.NoResponse;

public class Pause5Seconds extends TxMessage<Pause5Seconds, NoResponse>
{
    public Pause5Seconds()
    {
    }

    /**
     * Passes delay 1000, retry 5.0, timeout 1000 and tries 5.0, in the order txFromCommand uses.
     * Only the port and server number come from the caller.
     */
    public Pause5Seconds(Integer port, Integer serverNumber)
    {
        super(1000,
                5.0,
                1000,
                5.0,
                port,
                serverNumber
        );
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.PAU5;
    }

    @Override
    public String friendlyName()
    {
        return "Server " + super.getServerNumber() + " / Pause 5";
    }

    @Override
    public String generateMessage()
    {
        return "";
    }

    @Override
    public Set<ServerCommands> getAckCommand()
    {
        // A new set is built on every call, so changing it does not affect later calls.
        return new HashSet<ServerCommands>(EnumSet.of(ServerCommands.$NO));
    }

    @Override
    public NoResponse simulateResponse()
    {
        // The simulated response has a null message and this instance as its originating message.
        return new NoResponse(
                null,
                this
        );
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        Pause5Seconds that = (Pause5Seconds) o;
        // Equality requires exactly the same class, and adds groupName to whatever
        // TxMessage.equals compares.
        return Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode()
    {
        // Combines the TxMessage hash with groupName, the same fields equals compares.
        return Objects.hash(super.hashCode(), groupName);
    }

    /**
     * No constructor sets this, so it stays null until setGroupName is called.
     */
    private String groupName;

    public String getGroupName()
    {
        return groupName;
    }

    public Pause5Seconds setGroupName(String groupName)
    {
        this.groupName = groupName;
        return this;
    }

    @Override
    public boolean isAlwaysSucceed()
    {
        return true;
    }
}
