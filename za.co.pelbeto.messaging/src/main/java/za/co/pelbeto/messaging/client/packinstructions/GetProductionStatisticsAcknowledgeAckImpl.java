/*
 * Registers the same statistics handling as GetProductionStatisticsAcknowledgeImpl under ACK6
 * instead of XST. getCommand reports ACK6 whatever command text was parsed, and both constructors
 * only delegate, so parsing and publishing are inherited unchanged.
 */
package za.co.pelbeto.messaging.client.packinstructions;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.GetStatistics;

@ReceiveMessageDefinition(ServerCommands.ACK6)
public class GetProductionStatisticsAcknowledgeAckImpl
        extends GetProductionStatisticsAcknowledgeImpl
{
    public GetProductionStatisticsAcknowledgeAckImpl(String message, GetStatistics txMessage)
    {
        super(message, txMessage);
    }

    public GetProductionStatisticsAcknowledgeAckImpl()
    {
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK6;
    }

}
