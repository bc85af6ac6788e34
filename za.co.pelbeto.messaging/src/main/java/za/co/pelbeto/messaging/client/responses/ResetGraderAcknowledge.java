package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.ResetGrader;

@ReceiveMessageDefinition(ServerCommands.ACK15)
public class ResetGraderAcknowledge extends AckMessage<ResetGraderAcknowledge>
{
    ResetGraderAcknowledge()
    {
        //Default constructor
    }

    public ResetGraderAcknowledge(String message, ResetGrader txMessage)
    {
        super(message, txMessage);
        setOption(15);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK15;
    }
}
