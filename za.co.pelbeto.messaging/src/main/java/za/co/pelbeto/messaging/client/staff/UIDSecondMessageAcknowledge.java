/*
 * Parses and rebuilds a fixed-width UID frame that carries a grader number, an option and five
 * RF/time slots, then fans the reading out to logs and queues. deconstructMessage splits the
 * frame, stamps the local receipt time and clears slots whose RF field is all zeros; any failure
 * while parsing is logged and publishes a log-out of everyone on that grader and COM port.
 * generateMessage writes the fields back in the same widths. acknowledge runs the superclass step,
 * writes the raw text to a per-grader and a shared rolling log, and publishes this object to the
 * "UIDListener" queue. expire publishes the same log-out as a failed parse.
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
import java.util.logging.Level;

import lombok.extern.java.Log;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.GetStatistics;
import za.co.pelbeto.messaging.client.packinstructions.GetProductionStatisticsAcknowledge;

/**
 * Registered as "UIDPerSecond" for the UID command on five firmware versions, one more than the
 * per-minute variant.
 */
@Log
@ReceiveMessageDefinition(name = "UIDPerSecond", value = ServerCommands.UID, firmwares = {GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17})
public class UIDSecondMessageAcknowledge
        extends GetProductionStatisticsAcknowledge<UIDSecondMessageAcknowledge>
{
    // Both publishers are excluded from JSON and are injected lazily on first use if construction
    // skipped injection.
    @Inject
    @Named("UIDListener")
    @JsonIgnore
    private QueuePublisher uidListenerPublisher;

    @Inject
    @Named("LogOutAllFromSingleGrader")
    @JsonIgnore
    private QueuePublisher logOutAllFromSingleGrader;

    // On the wire each slot is a 6-character RF field followed by a 6-character time field. A null
    // pair means the slot was empty (all-zero RF).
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

    public UIDSecondMessageAcknowledge()
    {
    }

    public UIDSecondMessageAcknowledge(String message, GetStatistics txMessage)
    {
        super(message, txMessage);
    }
    @Override
    public String generateMessage()
    {
        // Builds start character, command, grader string, option, then ten fields each left-padded
        // with '0' to six characters. A null field becomes "" and then "000000", so a cleared slot
        // is written back as twelve zeros. The frame ends with the sentinel, or with the line
        // ending when no sentinel is set.
        return (getStartChar() + getCommand() +
                getGraderString() +
                MessageFormats.optionsNumberFormat.format(getOption()) +
                StringUtils.leftPad(Strings.nullToEmpty(rfHex1), 6,'0') +
                StringUtils.leftPad(Strings.nullToEmpty(timeString1), 6,'0') +

                StringUtils.leftPad(Strings.nullToEmpty(rfHex2), 6,'0') +
                StringUtils.leftPad(Strings.nullToEmpty(timeString2), 6,'0') +

                StringUtils.leftPad(Strings.nullToEmpty(rfHex3), 6,'0') +
                StringUtils.leftPad(Strings.nullToEmpty(timeString3), 6,'0') +

                StringUtils.leftPad(Strings.nullToEmpty(rfHex4), 6,'0') +
                StringUtils.leftPad(Strings.nullToEmpty(timeString4), 6,'0') +

                StringUtils.leftPad(Strings.nullToEmpty(rfHex5), 6,'0') +
                StringUtils.leftPad(Strings.nullToEmpty(timeString5), 6,'0') +
                (getSentinel() == null ?
                        getLineEnding() :
                        getSentinel())
        );
    }

    @Override
    public void deconstructMessage(String message) throws Exception
    {
        // A stored message wins; the argument is used only when none is stored yet, otherwise it
        // is ignored.
        if (getMessage() == null && !Strings.isNullOrEmpty(message))
        {
            setMessage(message);
        }

        if (!Strings.isNullOrEmpty(getMessage()))
        {
            try (StringReader sr = new StringReader(getMessage());
                 BufferedReader br = new BufferedReader(sr);
            )
            {
                char[] read;
                br.read(read = new char[3]);//Command
                br.read(read = new char[3]);//Grader number
                // For example "003" becomes 3. Non-digit text throws NumberFormatException, which
                // is handled by the catch below.
                setGraderNumber(Integer.valueOf(new String(read)));
                br.read(read = new char[2]);//Option
                setOption(Integer.valueOf(new String(read)));
                br.read(read = new char[6]);
                rfHex1 = new String(read);
                br.read(read = new char[6]);
                timeString1 = new String(read);

                br.read(read = new char[6]);
                rfHex2 = new String(read);
                br.read(read = new char[6]);
                timeString2 = new String(read);

                br.read(read = new char[6]);
                rfHex3 = new String(read);
                br.read(read = new char[6]);
                timeString3 = new String(read);

                br.read(read = new char[6]);
                rfHex4 = new String(read);
                br.read(read = new char[6]);
                timeString4 = new String(read);

                br.read(read = new char[6]);
                rfHex5 = new String(read);
                br.read(read = new char[6]);
                timeString5 = new String(read);

                // The date and time are the local time of parsing, not values from the frame.
                setMessageDate(LocalDate.now());
                setMessageTime(LocalTime.now());

                // A slot whose RF field is exactly "000000" is treated as empty. Both its RF and
                // time are set to null, so generateMessage pads them back to zeros.
                if(!Strings.isNullOrEmpty(rfHex1)){
                    if("000000".equals(rfHex1)){
                        rfHex1 = null;
                        timeString1 = null;
                    }
                }
                if(!Strings.isNullOrEmpty(rfHex2)){
                    if("000000".equals(rfHex2)){
                        rfHex2 = null;
                        timeString2 = null;
                    }
                }
                if(!Strings.isNullOrEmpty(rfHex3)){
                    if("000000".equals(rfHex3)){
                        rfHex3 = null;
                        timeString3 = null;
                    }
                }
                if(!Strings.isNullOrEmpty(rfHex4)){
                    if("000000".equals(rfHex4)){
                        rfHex4 = null;
                        timeString4 = null;
                    }
                }
                if(!Strings.isNullOrEmpty(rfHex5)){
                    if("000000".equals(rfHex5)){
                        rfHex5 = null;
                        timeString5 = null;
                    }
                }

            } catch (Throwable t){
                // Any parse failure is logged and all users on this grader are logged out rather
                // than the exception being rethrown.
                log.log(Level.SEVERE,"Invalid UID received", t);
                publishLogOutAllFromThisGrader();
            }
        }
    }


    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String message) throws Exception
    {
        super.acknowledge(txMessage, message);
        // Marks the superclass grader update message so it carries the "lastXstTime" flag.
        getGraderUpdateServerMessage().getData().put("lastXstTime", "true");

        // The raw message goes to a rolling log named per grader, e.g. grader 3 writes to
        // "uid_grader_3", and then to the shared "uid" log.
        org.apache.logging.log4j.Logger uidGraderLogger = Log4j2Utils.createLog4j2RollingLog("uid_grader_"
                + getGraderNumber(), "uid_grader_" + getGraderNumber(), "%d{ABSOLUTE} %m%n", "%d{yy-MM-dd}", org.apache.logging.log4j.Level.INFO);
        uidGraderLogger.info(message);

        org.apache.logging.log4j.Logger uidLogger = Log4j2Utils.createLog4j2RollingLog("uid",
                "uid", "%d{ABSOLUTE} %m%n", "%d{yy-MM-dd}", org.apache.logging.log4j.Level.INFO);
        uidLogger.info(message);

        UWEServerMessage serverMessage = new UWEServerMessage();
        serverMessage.setFarmId(getSystemFarmId());
        serverMessage.setPackshedId(getSystemPackingShedId());
        serverMessage.setPackingSessionId(getSystemPackingSessionId());

        // The same object is stored under both keys, together with the grader number and COM port
        // that identify the source.
        serverMessage.getData().put("originalMessage", this);
        serverMessage.getData().put("message", this);
        serverMessage.getData().put("graderNumber", getGraderNumber());
        serverMessage.getData().put("comPort", getComPort());
        // Injects publishers through the Guice context when this instance was created without
        // injection.
        if (uidListenerPublisher == null)
        {
            IGuiceContext.instance().inject().injectMembers(this);
        }
        uidListenerPublisher.publish(writeValueAsString(serverMessage));
        return true;
    }

    @Override
    public boolean expire(TxMessage<?, ?> txMessage) throws Exception
    {
        // An expired UID exchange is handled like an invalid one: log, publish the log-out, then
        // let the superclass expire it.
        log.log(Level.SEVERE,"Invalid UID received for txMessage - {0}", txMessage);
        publishLogOutAllFromThisGrader();
        return super.expire(txMessage);
    }

    /**
     * Publishes a log-out of everyone at this grader and COM port. Replies are built by
     * reflection, not Guice, so members are injected on first use.
     */
    private void publishLogOutAllFromThisGrader()
    {
        UWEServerMessage serverMessage = new UWEServerMessage();
        serverMessage.setFarmId(getSystemFarmId());
        serverMessage.setPackshedId(getSystemPackingShedId());
        serverMessage.setPackingSessionId(getSystemPackingSessionId());

        // The log-out payload carries only the system ids, grader number and COM port, not the UID
        // data.
        serverMessage.getData().put("graderNumber", getGraderNumber());
        serverMessage.getData().put("comPort", getComPort());
        if (logOutAllFromSingleGrader == null)
        {
            IGuiceContext.instance().inject().injectMembers(this);
        }
        logOutAllFromSingleGrader.publish(writeValueAsString(serverMessage));
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.UID;
    }

    public String getRfHex1()
    {
        return rfHex1;
    }

    public UIDSecondMessageAcknowledge setRfHex1(String rfHex1)
    {
        this.rfHex1 = rfHex1;
        return this;
    }

    public String getTimeString1()
    {
        return timeString1;
    }

    public UIDSecondMessageAcknowledge setTimeString1(String timeString1)
    {
        this.timeString1 = timeString1;
        return this;
    }

    public String getRfHex2()
    {
        return rfHex2;
    }

    public UIDSecondMessageAcknowledge setRfHex2(String rfHex2)
    {
        this.rfHex2 = rfHex2;
        return this;
    }

    public String getTimeString2()
    {
        return timeString2;
    }

    public UIDSecondMessageAcknowledge setTimeString2(String timeString2)
    {
        this.timeString2 = timeString2;
        return this;
    }

    public String getRfHex3()
    {
        return rfHex3;
    }

    public UIDSecondMessageAcknowledge setRfHex3(String rfHex3)
    {
        this.rfHex3 = rfHex3;
        return this;
    }

    public String getTimeString3()
    {
        return timeString3;
    }

    public UIDSecondMessageAcknowledge setTimeString3(String timeString3)
    {
        this.timeString3 = timeString3;
        return this;
    }

    public String getRfHex4()
    {
        return rfHex4;
    }

    public UIDSecondMessageAcknowledge setRfHex4(String rfHex4)
    {
        this.rfHex4 = rfHex4;
        return this;
    }

    public String getTimeString4()
    {
        return timeString4;
    }

    public UIDSecondMessageAcknowledge setTimeString4(String timeString4)
    {
        this.timeString4 = timeString4;
        return this;
    }

    public String getRfHex5()
    {
        return rfHex5;
    }

    public UIDSecondMessageAcknowledge setRfHex5(String rfHex5)
    {
        this.rfHex5 = rfHex5;
        return this;
    }

    public String getTimeString5()
    {
        return timeString5;
    }

    public UIDSecondMessageAcknowledge setTimeString5(String timeString5)
    {
        this.timeString5 = timeString5;
        return this;
    }

    // Builds an instance from a sample frame and parses it; when a message is already stored, the
    // argument to deconstructMessage is ignored.
    public static void main(String[] args) throws Exception
    {
        UIDSecondMessageAcknowledge acknowledge = new UIDSecondMessageAcknowledge("UID0150295F52E0628129914D7062819000000000000000000000000000000000000", new GetStatistics());
        acknowledge.deconstructMessage("UID0150295F52E0628129914D7062819000000000000000000000000000000000000");
        System.out.println("Tags");
    }
}
