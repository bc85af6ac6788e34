/*
 * Handles the ACK7 reply to a VerifyFileInformation request. The reply is wrapped in a server
 * message with the system farm, packshed and session ids and published to the
 * VerifyFileInformation queue. Its returned checksum is then compared with the request's image
 * checksum. Equality also takes the first content string into account.
 */
package za.co.pelbeto.messaging.client.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Objects;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.VerifyFileInformation;

@ReceiveMessageDefinition(ServerCommands.ACK7)
public class GetFileInformationAcknowledge extends RxMessage<GetFileInformationAcknowledge>
{
    @Inject
    @JsonIgnore
    @Named("VerifyFileInformation")
    private QueuePublisher verifyFileInformationPublisher;

    GetFileInformationAcknowledge()
    {
    }

    /**
     * Option 7 matches the ACK7 command.
     */
    public GetFileInformationAcknowledge(String message, VerifyFileInformation txMessage)
    {
        super(message, txMessage);
        setOption(7);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK7;
    }

    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String clientID) throws Exception
    {
        super.acknowledge(txMessage, clientID);

        UWEServerMessage serverMessage = new UWEServerMessage();
        serverMessage.setFarmId(getSystemFarmId());
        serverMessage.setPackshedId(getSystemPackingShedId());
        serverMessage.setPackingSessionId(getSystemPackingSessionId());

        // With no request to compare against, nothing is published and the method still returns
        // true.
        if (txMessage != null)
        {
            VerifyFileInformation oMessage = (VerifyFileInformation) txMessage;
            serverMessage.getData()
                    .put("message", this);

            String json = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                    .writeValueAsString(serverMessage);

            // Injects on demand when the instance was built without injection.
            if (verifyFileInformationPublisher == null)
            {
                IGuiceContext.instance()
                        .inject()
                        .injectMembers(this);
            }

            verifyFileInformationPublisher.publish(json);

            // The second content string is parsed as a decimal integer, so "0042" becomes 42 and
            // matches a checksum of 42. A mismatch only clears the request's expected-response
            // flag, and the publish has already happened by then.
            if (!Integer.valueOf(getContentString2()).equals(oMessage.getImageChecksum()))
            {
                txMessage.setResponseAsExpected(false);
            }
        }
        return true;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o)
    {
        // The cast runs only after super.equals returns true, because && stops at the first false.
        return super.equals(o) && getContentString1().equals(((RxMessage<?>) o).getContentString1());
    }

    @Override
    public int hashCode()
    {
        // Mirrors equals by folding in the first content string; Objects.hashCode yields 0 when
        // that string is null.
        return super.hashCode() + Objects.hashCode(getContentString1());
    }
}
