/*
 * Binds the SAP reply to a GetAllParameters request to its own message type without overriding
 * acknowledge, so the reply is handled as RxMessage handles it.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.GetAllParameters;

@ReceiveMessageDefinition(ServerCommands.SAP)
public class GetAllParametersAcknowledge extends RxMessage<GetAllParametersAcknowledge>
{
    GetAllParametersAcknowledge()
    {
        //Default constructor
    }

    /**
     * No option is set here, unlike the acknowledgement replies that call setOption.
     */
    public GetAllParametersAcknowledge(String message, GetAllParameters txMessage)
    {
        super(message, txMessage);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.SAP;
    }
}
