/*
 * Builds the AZT auto zero tracking request, whose two content fields carry a whole-number setting
 * and a decimal tracking value. Each value is filled with a default the first time its content is
 * read if it is still unset. Callers set the values through the chained setters before the content
 * is read. ACK16 is the expected acknowledgement, and simulateResponse produces a matching
 * acknowledge for the same grader.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.SetAutoZeroTrackingAcknowledge;

@SendMessageDefinition(
        name = "Auto Zero",
        command = ServerCommands.AZT,
        option = 0,
        ackCommand = ServerCommands.ACK16,
        firmware = {
                GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15,
                GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17
        }
)
public class SetAutoZeroTracking extends TxMessage<SetAutoZeroTracking, SetAutoZeroTrackingAcknowledge> {

    // Left null until set or until getContent1 runs, which then stores 2 here.
    private Integer zeroTrackingSetting;

    // Left null until set or until getContent2 runs, which then stores 0.2 here.
    private Double tracking;

    public SetAutoZeroTracking() {
        super();
    }

    public SetAutoZeroTracking(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String getContent1() {
        // The default is written back into the field, so after this call getZeroTrackingSetting
        // returns 2 rather than null.
        if (zeroTrackingSetting == null) {
            zeroTrackingSetting = 2;
        }
        return MessageFormats.contentNumberFormat.format(zeroTrackingSetting);
    }

    @Override
    public String getContent2() {
        // Same write-back as for the setting: an unset tracking becomes 0.2 and stays so for later
        // reads.
        if (tracking == null) {
            tracking = 0.2;
        }
        return MessageFormats.contentDecimalsFormat.format(tracking);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.AZT;
    }

    @Override
    protected String getChkSum() {
        return "CHKSUM";
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK16));
    }

    @Override
    public SetAutoZeroTrackingAcknowledge simulateResponse() {
        return new SetAutoZeroTrackingAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public Integer getZeroTrackingSetting() {
        return zeroTrackingSetting;
    }

    // Returns this so setters can be chained, for example
    // setZeroTrackingSetting(1).setTracking(0.5).
    public SetAutoZeroTracking setZeroTrackingSetting(Integer zeroTrackingSetting) {
        this.zeroTrackingSetting = zeroTrackingSetting;
        return this;
    }

    public Double getTracking() {
        return tracking;
    }

    public SetAutoZeroTracking setTracking(Double tracking) {
        this.tracking = tracking;
        return this;
    }
}
