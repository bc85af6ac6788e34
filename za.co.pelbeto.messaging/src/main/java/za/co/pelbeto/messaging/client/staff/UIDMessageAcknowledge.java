/*
 * Parses a fixed-width UID reply from a grader into a grader number, an option and five pairs of
 * RF and time text fields, then republishes the whole object to the "UIDListener" queue.
 * deconstructMessage fills the fields and stamps the local receipt date and time. acknowledge then
 * runs the superclass acknowledgement, wraps this object with the system farm, packshed and
 * packing-session ids, and publishes it as JSON.
 */
package za.co.pelbeto.messaging.client.staff;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.BufferedReader;
import java.io.StringReader;
import java.time.LocalDate;
import java.time.LocalTime;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.GetStatistics;
import za.co.pelbeto.messaging.client.packinstructions.GetProductionStatisticsAcknowledge;

/**
 * Registered for the UID command on four firmware versions under the name "UIDPerMinute"; the
 * per-second variant uses the same command and adds one more firmware.
 */
@ReceiveMessageDefinition(name = "UIDPerMinute", value = ServerCommands.UID, firmwares = {GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16})
public class UIDMessageAcknowledge
        extends GetProductionStatisticsAcknowledge<UIDMessageAcknowledge>
{
    // Kept out of JSON so the publisher is not serialized when this object is placed inside the
    // server message.
    @Inject
    @Named("UIDListener")
    @JsonIgnore
    private QueuePublisher uidListenerPublisher;

    // Each of the five slots is a 6-character RF field followed by a 4-character time field on the
    // wire, stored as raw text without conversion.
    private String rfHex1;
    private String timeString1;

    private String rfHex2;
    private String timeString2;

    private String rfHex3;
    private String timeString3;

    private String rfHex4;
    private String timeString4;

    private String rfHex5;
    private String timeString5;

    public UIDMessageAcknowledge(String message, GetStatistics txMessage)
    {
        super(message, txMessage);
    }

    @Override
    public void deconstructMessage(String message) throws Exception
    {
        // An already stored message takes precedence; the argument is only used when nothing is
        // stored yet.
        if (getMessage() == null && !Strings.isNullOrEmpty(message))
        {
            setMessage(message);
        }

        if (!Strings.isNullOrEmpty(getMessage()))
        {
            // The frame is read strictly in order: 3 command, 3 grader, 2 option, then five slots
            // of 6 + 4 characters, 58 characters in all. Reordering any read shifts every later
            // field.
            try (StringReader sr = new StringReader(getMessage());
                 BufferedReader br = new BufferedReader(sr);
            )
            {
                char[] read;
                br.read(read = new char[3]);//Command
                br.read(read = new char[3]);//Grader number
                // For example "003" becomes 3; non-digit text throws NumberFormatException, which
                // nothing here catches, so it leaves the method.
                setGraderNumber(Integer.valueOf(new String(read)));
                br.read(read = new char[2]);//Option
                setOption(Integer.valueOf(new String(read)));
                br.read(read = new char[6]);
                rfHex1 = new String(read);
                br.read(read = new char[4]);
                timeString1 = new String(read);

                br.read(read = new char[6]);
                rfHex2 = new String(read);
                br.read(read = new char[4]);
                timeString2 = new String(read);

                br.read(read = new char[6]);
                rfHex3 = new String(read);
                br.read(read = new char[4]);
                timeString3 = new String(read);

                br.read(read = new char[6]);
                rfHex4 = new String(read);
                br.read(read = new char[4]);
                timeString4 = new String(read);

                br.read(read = new char[6]);
                rfHex5 = new String(read);
                br.read(read = new char[4]);
                timeString5 = new String(read);

                // The timestamp is the local time of parsing, not a value carried in the frame.
                setMessageDate(LocalDate.now());
                setMessageTime(LocalTime.now());
            }
        }
    }

    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String message) throws Exception
    {
        super.acknowledge(txMessage, message);

        UWEServerMessage serverMessage = new UWEServerMessage();
        serverMessage.setFarmId(getSystemFarmId());
        serverMessage.setPackshedId(getSystemPackingShedId());
        serverMessage.setPackingSessionId(getSystemPackingSessionId());

        // The same object is stored under both keys.
        serverMessage.getData().put("originalMessage", this);
        serverMessage.getData().put("message", this);
        serverMessage.getData().put("graderNumber", getGraderNumber());
        // Injects the publisher through the Guice context if this instance was built without
        // injection.
        if (uidListenerPublisher == null)
        {
            IGuiceContext.instance().inject().injectMembers(this);
        }
        uidListenerPublisher.publish(writeValueAsString(serverMessage));
        return true;
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.UID;
    }
}
