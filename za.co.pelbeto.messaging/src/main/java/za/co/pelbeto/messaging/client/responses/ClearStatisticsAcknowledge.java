/*
 * Handles the ACK4 reply to a ClearStatistics request. On acknowledge it builds a server message
 * carrying the system farm, packshed and packing session ids, then uses the option of the sent
 * request to pick one named queue publisher and publishes this reply's JSON to it. Option 0 also
 * wraps the server message in a packing session action that resets station running values and
 * sends it to the session update queue. The publishers are field-injected, and are injected on
 * demand if the instance was created without injection.
 */
package za.co.pelbeto.messaging.client.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.ClearStatistics;

@Log
@ReceiveMessageDefinition(ServerCommands.ACK4)
public class ClearStatisticsAcknowledge extends RxMessage<ClearStatisticsAcknowledge>
{

    /**
     * Each publisher is marked JsonIgnore so that toJson, and the session action that embeds this
     * object, serialise only the reply's own data.
     */
    @Inject
    @Named("ClearBufferSuccess")
    @JsonIgnore
    private QueuePublisher clearBufferSuccessPublisher;
    @Inject
    @Named("ClearUIDSuccess")
    @JsonIgnore
    private QueuePublisher clearUIDSuccessPublisher;
    @Inject
    @Named("ClearImagesSuccess")
    @JsonIgnore
    private QueuePublisher clearImagesSuccessPublisher;
    @Inject
    @Named("ClearStatisticsSuccess")
    @JsonIgnore
    private QueuePublisher clearStatisticsSuccessPublisher;
    @Inject
    @Named("ClearPackInstructionsSuccess")
    @JsonIgnore
    private QueuePublisher clearPackInstructionsSuccessPublisher;

    @Inject
    @Named("ClearSessionSuccess")
    @JsonIgnore
    private QueuePublisher clearSessionSuccessPublisher;

    @Inject
    @Named("SessionUpdate")
    @JsonIgnore
    private QueuePublisher sessionUpdatePublisher;

    ClearStatisticsAcknowledge()
    {
        //Default constructor
    }

    /**
     * Option 4 matches the ACK4 command this class is registered for.
     */
    public ClearStatisticsAcknowledge(String message, ClearStatistics<?> txMessage)
    {
        super(message, txMessage);
        setOption(4);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK4;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String clientID) throws Exception
    {
        super.acknowledge(txMessage, clientID);

        UWEServerMessage serverMessage = new UWEServerMessage();
        serverMessage.setFarmId(getSystemFarmId());
        serverMessage.setPackshedId(getSystemPackingShedId());
        serverMessage.setPackingSessionId(getSystemPackingSessionId());
        serverMessage.getData()
                .put("originalMessage", this);
        serverMessage.getData()
                .put("message", this);
        serverMessage.getData()
                .put("graderNumber", getGraderNumber());

        // This is built before the option is known, and only the option 0 branch uses it.
        PackingSessionIdentifiableAction<?> sia = new PackingSessionIdentifiableAction(serverMessage);


        // injectMembers fills every @Inject field on this instance at once, so a null session
        // publisher stands for all of them being unset.
        if (clearSessionSuccessPublisher == null)
        {
            IGuiceContext.instance()
                    .inject()
                    .injectMembers(this);
        }
        // This is set for every acknowledged option, including values that no branch below
        // handles.
        getGraderUpdateServerMessage().getData().put("lastClsTime", "true");

        // The branch is chosen by the sent request's option, not by the option 4 set on this
        // reply. An option other than 7, 6, 10, 0, 1 or 11 publishes nothing and still returns
        // true.
        if (txMessage.getOption().equals(7))
        {
            clearBufferSuccessPublisher.publish(toJson());
        }
        else if (txMessage.getOption().equals(6))
        {
            clearUIDSuccessPublisher.publish(toJson());
        }
        else if (txMessage.getOption().equals(10))
        {
            clearImagesSuccessPublisher.publish(toJson());
        }
        else if (txMessage.getOption().equals(0))
        {
            clearStatisticsSuccessPublisher.publish(toJson());
            getGraderUpdateServerMessage().getData().put("lastClsTime", "true");

            //Send it for a station reset
            serverMessage.getData()
                    .put("graderNumber", getGraderNumber());
            sia.setSessionAction(SessionAction.ResetStationRunningValues);
            // The printed station is one below the grader number, so grader 3 prints station 2.
            System.out.println("Resetting station XST running values to 0 for station - " + (getGraderNumber() - 1));
            sessionUpdatePublisher.publish(writeValueAsString(sia));

        }
        else if (txMessage.getOption().equals(1))
        {
            clearPackInstructionsSuccessPublisher.publish(toJson());
        }
        else if (txMessage.getOption().equals(11))
        {
            clearSessionSuccessPublisher.publish(toJson());
        }
        return true;
    }
}
