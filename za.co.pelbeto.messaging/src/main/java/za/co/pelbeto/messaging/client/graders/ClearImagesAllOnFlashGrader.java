/*
 * Builds a CLS request with option 15, acknowledged with ACK4, for firmware V1_1_19. It shares
 * command and option with ClearImageOnFlashGrader but sends a fixed second content and empty date
 * and time. The file number only changes the generated id, never the message content. Timing and
 * routing settings go unchanged to ClearStatistics.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

@SendMessageDefinition(name = "Clear All Image Flash Space", command = ServerCommands.CLS, option = 15, ackCommand = ServerCommands.ACK4,
        firmware = {GraderFirmwareVersions.V1_1_19})
public class ClearImagesAllOnFlashGrader extends ClearStatistics<ClearImagesAllOnFlashGrader> {


    // Starts at 0 and is changed only through setFileNumber. It is read only by generateId.
    private int fileNumber;

    public ClearImagesAllOnFlashGrader() {
    }

    public ClearImagesAllOnFlashGrader(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,Integer comPort,Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String generateId() {
        // The id suffix is "_0" unless setFileNumber was called, even though the file number is
        // not sent.
        return super.generateId() + "_" + fileNumber;
    }

    public String friendlyName() {
        // Grader 2 shows "Station 1 / Image All Flash".
        return "Station " + (getGraderNumber().intValue() - 1) + " / Image All Flash";
    }

    public Integer getOption() {
        return 15;
    }

    @Override
    public String getContent2() {
        // A constant, so the message content does not depend on fileNumber.
        return "00000004";
    }

    @Override
    protected String getDate() {
        return "";
    }

    @Override
    protected String getTime() {
        return "";
    }

    public ServerCommands getCommand() {
        return ServerCommands.CLS;
    }

    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
    }

    @Override
    public ClearStatisticsAcknowledge simulateResponse() {
        return new ClearStatisticsAcknowledge(null, this)
                .setGraderNumber(this.getGraderNumber())
                .simulateResponse();
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public ClearImagesAllOnFlashGrader setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
        // Returns this so the setter can be chained.
        return this;
    }
}
