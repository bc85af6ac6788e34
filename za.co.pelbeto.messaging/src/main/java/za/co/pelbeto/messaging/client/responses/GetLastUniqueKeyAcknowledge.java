/*
 * Binds the TEL reply to its own message type with no extra acknowledge handling.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@ReceiveMessageDefinition(ServerCommands.TEL)
public class GetLastUniqueKeyAcknowledge extends RxMessage<GetLastUniqueKeyAcknowledge>
{
    GetLastUniqueKeyAcknowledge()
    {
        //Default constructor
    }

    /**
     * Accepts any request whose expected reply type is this class, rather than one concrete
     * request class as the sibling replies do.
     */
    public GetLastUniqueKeyAcknowledge(String message, TxMessage<?, GetLastUniqueKeyAcknowledge> key)
    {
        super(message, key);
    }


    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.TEL;
    }
}
