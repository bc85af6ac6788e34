/*
 * Receiver for the XST statistics reply. Once the base acknowledgement has run, it flags the
 * grader update data with lastXstTime and may publish the reply as JSON to the publisher named
 * XstReceivedGetMeasurements. The published message carries the farm, packshed and session ids
 * from the getSystem accessors, plus this object itself. Publishing is skipped when isZeroMessage
 * finds all counts and totals empty, or equal to the running values held for the station at index
 * grader number minus one.
 */
package za.co.pelbeto.messaging.client.packinstructions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Objects;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.GetStatistics;

@ReceiveMessageDefinition(ServerCommands.XST)
public class GetProductionStatisticsAcknowledgeImpl
        extends GetProductionStatisticsAcknowledge<GetProductionStatisticsAcknowledgeImpl>
        implements IUWESystem
{
    /**
     * Kept out of JSON because this object is itself written into the published message; it is
     * filled by named injection, or on demand in acknowledge.
     */
    @JsonIgnore
    @Inject
    @Named("XstReceivedGetMeasurements")
    private QueuePublisher sessionUpdatePublisher;

    public GetProductionStatisticsAcknowledgeImpl()
    {
    }

    public GetProductionStatisticsAcknowledgeImpl(String message, GetStatistics txMessage)
    {
        super(message, txMessage);
        // Only the two-argument constructor turns expiry off; the no-argument constructor keeps
        // the base default.
        setExpirable(false);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.XST;
    }

    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String message)
            throws Exception
    {
        super.acknowledge(txMessage, message);

        // The flag is set for every XST acknowledgement, including zero messages that are not
        // published.
        getGraderUpdateServerMessage().getData()
                .put("lastXstTime", "true");

        UWEServerMessage serverMessage = new UWEServerMessage();
        serverMessage.setFarmId(getSystemFarmId());
        serverMessage.setPackshedId(getSystemPackingShedId());
        serverMessage.setPackingSessionId(getSystemPackingSessionId());
        // originalMessage is set before the check, and message and graderNumber are added only on
        // the publishing path, so a published payload holds this object under both keys.
        serverMessage.getData().put("originalMessage", this);
        if (!isZeroMessage())
        {
            PackingSessionIdentifiableAction<?> stationIdentifiableAction = new PackingSessionIdentifiableAction(serverMessage);
            stationIdentifiableAction.setSessionAction(SessionAction.XstReceived);
            serverMessage.getData()
                    .put("message", this);
            serverMessage.getData()
                    .put("graderNumber", getGraderNumber());

            // A null publisher means the instance was not created through the injector, so its
            // members are injected on demand before the first publish.
            if (sessionUpdatePublisher == null)
            {
                IGuiceContext.instance()
                        .inject()
                        .injectMembers(this);
            }

            sessionUpdatePublisher.publish(writeValueAsString(serverMessage));

        }

        // Returns true whether or not a message was published.
        return true;
    }

    public boolean isZeroMessage()
    {
        // First test: if all twelve count and total fields are null or zero, the reply is a zero
        // message and the final return gives true.
        if ((getProduct0Count() != null && getProduct0Count() != 0) ||
                (getProduct0Total() != null && getProduct0Total() != 0) ||
                (getProduct1Count() != null && getProduct1Count() != 0) ||
                (getProduct1Total() != null && getProduct1Total() != 0) ||
                (getProduct2Count() != null && getProduct2Count() != 0) ||
                (getProduct2Total() != null && getProduct2Total() != 0) ||
                (getProduct3Count() != null && getProduct3Count() != 0) ||
                (getProduct3Total() != null && getProduct3Total() != 0) ||
                (getProduct4Count() != null && getProduct4Count() != 0) ||
                (getProduct4Total() != null && getProduct4Total() != 0) ||
                (getWasteCount() != null && getWasteCount() != 0) ||
                (getWasteTotal() != null && getWasteTotal() != 0)
        )
        {
            // check previous
            if (
                    !Objects.equals(getProduct0Count(), getStationIndexRunningCounts(getGraderNumber() - 1)[0]) ||
                            !Objects.equals(getProduct1Count(), getStationIndexRunningCounts(getGraderNumber() - 1)[1]) ||
                            !Objects.equals(getProduct2Count(), getStationIndexRunningCounts(getGraderNumber() - 1)[2]) ||
                            !Objects.equals(getProduct3Count(), getStationIndexRunningCounts(getGraderNumber() - 1)[3]) ||
                            !Objects.equals(getProduct4Count(), getStationIndexRunningCounts(getGraderNumber() - 1)[4]) ||
                            !Objects.equals(getWasteCount(), getStationIndexRunningCounts(getGraderNumber() - 1)[5]) ||
                            !Objects.equals(getProduct0Total(), getStationIndexRunningTotals(getGraderNumber() - 1)[0]) ||
                            !Objects.equals(getProduct1Total(), getStationIndexRunningTotals(getGraderNumber() - 1)[1]) ||
                            !Objects.equals(getProduct2Total(), getStationIndexRunningTotals(getGraderNumber() - 1)[2]) ||
                            !Objects.equals(getProduct3Total(), getStationIndexRunningTotals(getGraderNumber() - 1)[3]) ||
                            !Objects.equals(getProduct4Total(), getStationIndexRunningTotals(getGraderNumber() - 1)[4]) ||
                            !Objects.equals(getWasteTotal(), getStationIndexRunningTotals(getGraderNumber() - 1)[5])
            )
            {
                // Any difference from the stored running counts or totals (indices 0 to 4 for
                // products, 5 for waste) means new data. Example: grader 2 compares against
                // station index 1, and a product0Count of 12 against a stored 10 returns false, so
                // the reply is published.
                return false;
            }
            else
            {
                // Values equal to the stored running figures are treated like an empty reply, so a
                // repeated report is not published again.
                return true;
            }
        }
        return true;
    }
}
