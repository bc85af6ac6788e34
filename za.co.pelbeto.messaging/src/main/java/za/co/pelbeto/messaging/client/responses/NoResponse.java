/*
 * Represents a $NO reply, which carries no text of its own: generateMessage is overridden to
 * return an empty string.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@ReceiveMessageDefinition(ServerCommands.$NO)
public class NoResponse extends RxMessage<NoResponse>
{
    NoResponse()
    {
        //Default constructor
    }

    /**
     * Takes a raw TxMessage, so it can pair with a request of any type.
     */
    @SuppressWarnings("unused")
    public NoResponse(String message, TxMessage txMessage)
    {
        super(message, txMessage);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.$NO;
    }

    /**
     * Replaces the base message text entirely.
     */
    @Override
    public String generateMessage()
    {
        return "";
    }
}
