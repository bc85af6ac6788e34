/*
 * Builds the GFI command that asks a grader to verify a stored file, sending the file number and
 * an expected image checksum and expecting ACK7. The file number also tells messages apart: it is
 * appended to the generated id and takes part in equals and hashCode, so requests for different
 * files to the same grader stay separate. simulateResponse fills any unset values with defaults
 * and echoes them in the acknowledgement's content strings.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.GetFileInformationAcknowledge;

@SendMessageDefinition(name = "Verify",
        command = ServerCommands.GFI,
        option = 0,
        ackCommand = ServerCommands.ACK7,
        firmware = {
                GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15,
                GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17
        })
public class VerifyFileInformation extends TxMessage<VerifyFileInformation, GetFileInformationAcknowledge> {

    private Integer fileNumber;
    private Integer imageChecksum;

    @SuppressWarnings("unused")
    public VerifyFileInformation() {
    }

    public VerifyFileInformation(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String generateId() {
        // File 3 gives the inherited id followed by "_3", and an unset file number gives "_null".
        return super.generateId() + "_" + fileNumber;
    }

    @Override
    public String friendlyName() {
        // Grader 4 and file 2 give "Station 3 / Verify Image 2".
        return "Station " + (getGraderNumber() - 1) + " / Verify Image " + fileNumber;
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.GFI;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK7));
    }

    @Override
    public String getContent1() {
        return MessageFormats.contentNumberFormat.format(fileNumber);
    }

    @Override
    public String getContent2() {
        return MessageFormats.contentNumberFormat.format(imageChecksum);
    }

    @Override
    public GetFileInformationAcknowledge simulateResponse() {
        // The grader number and both content strings are set on the ack after its own
        // simulateResponse has run.
        GetFileInformationAcknowledge ack = new GetFileInformationAcknowledge(null, this).simulateResponse();
        ack.setGraderNumber(getGraderNumber());
        if (fileNumber == null) {
            // The defaults of file 1 and checksum 123456 are written into this message, so they
            // persist after simulation.
            fileNumber = 1;
        }
        ack.setContentString1(MessageFormats.contentNumberFormat.format(fileNumber));
        if (imageChecksum == null) {
            imageChecksum = 123456;
        }
        ack.setContentString2(MessageFormats.contentNumberFormat.format(imageChecksum));
        return ack;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VerifyFileInformation that)) return false;
        // Equal only when the file numbers match and the inherited equality also holds. The file
        // check runs first, so super.equals is skipped when the files differ.
        return getFileNumber().equals(that.getFileNumber()) && super.equals(o);
    }

    @Override
    public int hashCode() {
        // Mixes in the file number so objects that are equal under equals also share a hash code.
        return Objects.hash(super.hashCode(), getFileNumber());
    }

    public Integer getFileNumber() {
        return fileNumber;
    }

    public VerifyFileInformation setFileNumber(Integer fileNumber) {
        this.fileNumber = fileNumber;
        return this;
    }

    public Integer getImageChecksum() {
        return imageChecksum;
    }

    public VerifyFileInformation setImageChecksum(Integer imageChecksum) {
        this.imageChecksum = imageChecksum;
        return this;
    }
}
