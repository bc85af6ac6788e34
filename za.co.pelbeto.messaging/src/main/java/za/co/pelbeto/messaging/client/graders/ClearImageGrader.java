/*
 * Builds a CLS request with option 15, acknowledged with ACK4, that clears one image file chosen
 * by number. The file number goes into the second content field and into the message id. Timing
 * and routing settings go unchanged to ClearStatistics.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

@SendMessageDefinition(name = "Clear Image Space", command = ServerCommands.CLS, option = 15, ackCommand = ServerCommands.ACK4,
        firmware = {GraderFirmwareVersions.V1_1_16})
public class ClearImageGrader extends ClearStatistics<ClearImageGrader> {


    // Nullable; getContent2 replaces null with 1 the first time it runs.
    private Integer fileNumber;

    public ClearImageGrader() {
    }

    public ClearImageGrader(Integer fileNumber, Integer assignedDelay, Double assignedRetry,  Integer assignedTimeout, Double remainingTries,Integer comPort,Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
        // The file number is the only argument this class keeps; all the others go to the base
        // constructor.
        this.fileNumber = fileNumber;
    }

    @Override
    public String generateId() {
        // Appends the file number so requests for different files get different ids, e.g. file 2
        // adds "_2". Called before getContent2 with no file set, it appends "_null" instead of
        // "_1".
        return super.generateId() + "_" + fileNumber;
    }

    public String friendlyName() {
        // For grader 3 and file 2 the label is "Station 2 / Clear Image / 2".
        return "Station " + (getGraderNumber().intValue() - 1) + " / Clear Image / "+fileNumber;
    }

    public Integer getOption() {
        return 15;
    }

    public ServerCommands getCommand() {
        return ServerCommands.CLS;
    }

    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
    }

    @Override
    public String getContent2() {
        // Writes the default back into the field, so later generateId and friendlyName calls also
        // show 1.
        if (fileNumber == null){
            fileNumber = 1;
        }
        // Formatting is done by the shared MessageFormats.contentNumberFormat, so the width and
        // padding come from that formatter.
        return MessageFormats.contentNumberFormat.format(fileNumber);
    }

    @Override
    public ClearStatisticsAcknowledge simulateResponse() {
        return new ClearStatisticsAcknowledge(null, this)
                .setGraderNumber(this.getGraderNumber())
                .simulateResponse();
    }
}
