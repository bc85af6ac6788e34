package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

/**
 * Same command, option and ack as ClearImageGrader, but for firmware V1_1_19. The file number goes
 * in the second content, as ClearImageGrader sends it.
 */
@SendMessageDefinition(name = "Clear Image Flash Space", command = ServerCommands.CLS, option = 15, ackCommand = ServerCommands.ACK4,
        firmware = {GraderFirmwareVersions.V1_1_19})
public class ClearImageOnFlashGrader extends ClearStatistics<ClearImageOnFlashGrader> {


    // A primitive int, so it starts at 0. The constructors never set it, so it stays 0 until
    // setFileNumber is called.
    private int fileNumber;

    public ClearImageOnFlashGrader() {
    }

    // Unlike ClearImageGrader there is no file-number argument here; set it afterwards with
    // setFileNumber.
    public ClearImageOnFlashGrader(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,Integer comPort,Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String generateId() {
        // Gives ids ending "_0" until a file number is set, so two requests sent before it is set
        // get the same suffix.
        return super.generateId() + "_" + fileNumber;
    }

    public String friendlyName() {
        // The label leaves out the file number; grader 5 shows "Station 4 / Image Flash".
        return "Station " + (getGraderNumber().intValue() - 1) + " / Image Flash";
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
    public ClearStatisticsAcknowledge simulateResponse() {
        return new ClearStatisticsAcknowledge(null, this)
                .setGraderNumber(this.getGraderNumber())
                .simulateResponse();
    }

    @Override
    public String getContent2() {
        // With no file number set, this formats 0.
        return MessageFormats.contentNumberFormat.format(fileNumber);
    }

    public int getFileNumber() {
        return fileNumber;
    }

    // Returns this, so it can be chained after construction, e.g. new
    // ClearImageOnFlashGrader(...).setFileNumber(3).
    public ClearImageOnFlashGrader setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
        return this;
    }
}
