/*
 * Outgoing message for command PAU20. It sends an empty body, expects ServerCommands.$NO back,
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

public class Pause20Seconds extends TxMessage<Pause20Seconds, NoResponse>
{
    public Pause20Seconds()
    {
    }

    /**
     * Passes delay 1000, retry 20.0, timeout 1000 and tries 20.0, in the order txFromCommand uses.
     * Only the port and server number come from the caller.
     */
    public Pause20Seconds(Integer port, Integer serverNumber)
    {
        super(1000,
                20.0,
                1000,
                20.0,
                port,
                serverNumber
        );
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.PAU20;
    }

    @Override
    public String friendlyName()
    {
        return "Server " + super.getServerNumber() + " / Pause 20";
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
        Pause20Seconds that = (Pause20Seconds) o;
        // Equality requires exactly the same class, and adds groupName to whatever
        // TxMessage.equals compares.
        return Objects.equals(groupName, that.groupName);
    }

    /**
     * No constructor sets this, so it stays null until setGroupName is called.
     */
    private String groupName;

    public String getGroupName()
    {
        return groupName;
    }

    public Pause20Seconds setGroupName(String groupName)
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
