/*
 * Parses the ACK8 reply to a file transfer request into a grader number, an option and two content
 * strings. It is built either from raw text alone or together with the SetFileTransfer it answers,
 * and that second form sets option 8 at once. acknowledge passes the work to AckMessage and then
 * reports success.
 */
package za.co.pelbeto.messaging.client.images;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.BufferedReader;
import java.io.StringReader;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

/**
 * A file transfer acknowledge message
 */
@ReceiveMessageDefinition(ServerCommands.ACK8)
public class SetFileTransferAcknowledge
        extends AckMessage<SetFileTransferAcknowledge>
{

    /**
     * Injected under the name SetGraderStatus and left out of JSON serialisation.
     */
    @Inject
    @Named("SetGraderStatus")
    @JsonIgnore
    private QueuePublisher setGraderStatusPublisher;

    public SetFileTransferAcknowledge(String message, TxMessage<?, SetFileTransferAcknowledge> mainEvent)
    {
        super(message, mainEvent);
    }

    public SetFileTransferAcknowledge(String message, SetFileTransfer mainEvent)
    {
        super(message, mainEvent);
        // Option 8 is set as soon as the acknowledge is tied to a SetFileTransfer, before any text
        // is parsed.
        setOption(8);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK8;
    }

    /**
     * Deconstructs a new response
     *
     * @param message the received message
     * @throws Exception
     */
    @Override
    public void deconstructMessage(String message) throws Exception
    {
        // The argument is stored only when no text is held yet, so text already set through the
        // constructor takes precedence.
        if (getMessage() == null && !Strings.isNullOrEmpty(message))
        {
            setMessage(message);
        }
        if (!Strings.isNullOrEmpty(getMessage()))
        {
            try (StringReader sr = new StringReader(getMessage());
                 BufferedReader br = new BufferedReader(sr))
            {
                char[] read;
                // The layout has fixed widths: 3 skipped characters, a 3-digit grader number, a
                // 2-digit option, then 8 characters each for content 1 and content 2, which is 24
                // characters in all. Non-digit number fields throw NumberFormatException.
                br.read(read = new char[3]);
                br.read(read = new char[3]);
                setGraderNumber(Integer.valueOf(new String(read)));
                br.read(read = new char[2]);
                setOption(Integer.valueOf(new String(read)));
                br.read(read = new char[8]);
                setContentString1(new String(read));
                br.read(read = new char[8]);
                setContentString2(new String(read));
            }
        }
    }

    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String result) throws Exception
    {
        // Any exception from the base propagates. Otherwise the result is always true.
        super.acknowledge(txMessage, result);

        return true;
    }

}
