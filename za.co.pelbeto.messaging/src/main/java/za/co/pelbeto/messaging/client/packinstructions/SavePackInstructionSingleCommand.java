/*
 * Builds the fixed-width XSV text that writes one pack instruction file to a grader. The fields
 * are filled through chained setters, and generateMessage then lays them out in a fixed order
 * between the start character and the sentinel. deconstructMessage reads only the leading command
 * and grader number back from a received string. The id, equals and hashCode combine the inherited
 * identity with fileIndex, so instructions for different files on the same grader stay apart.
 * simulateResponse builds an ACK19 acknowledgement that carries this message's checksum.
 */
package za.co.pelbeto.messaging.client.packinstructions;

import com.google.common.base.Strings;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.SavePackInstructionSingleCommandAcknowledge;

@SendMessageDefinition(
  name = "Set Instruction",
  command = ServerCommands.XSV,
  option = 0,
  ackCommand = ServerCommands.ACK19,
  firmware = { GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17 })
public class SavePackInstructionSingleCommand extends TxMessage<SavePackInstructionSingleCommand, SavePackInstructionSingleCommandAcknowledge> {
    // File slot on the grader that this instruction is written to. It is part of the id, of
    // equality and of the hash, and it is formatted into the message right after the grader
    // string.
    private Integer fileIndex;
    // The instruction name is always sent as exactly eight characters: rightPad then truncate turn
    // "ABC" into "ABC" plus five spaces, and "PUNNET250" into "PUNNET25".
    private String name;
    private Double highLimit;
    private Double lowLimit;
    private Double tare;
    private Double berryWeight;
    // Exactly zero is sent as the literal 0000.000 instead of going through contentDecimalsFormat.
    // Because the == 0 comparison unboxes it, it must not be null when generateMessage runs.
    private Double lockoutRange;
    private Integer lockoutDelay;
    // Image indices use -1 to mean no image, and generateMessage sends that as 0. Like
    // lockoutRange, they are unboxed for the comparison, so all three must be set before the
    // message is built.
    private Integer image1Index;
    private Integer image2Index;
    private Integer image3Index;

    private Integer expectedChecksum;


    public SavePackInstructionSingleCommand() {

    }
    public SavePackInstructionSingleCommand(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    // Display label in which the station is one less than the grader number, so grader 3, file 2,
    // name ABC reads "ABC ( File 2) / Station 2".
    @Override
    public String friendlyName() {
        return name + " ( File " + fileIndex + ") / Station " + (this.getGraderNumber() - 1);
    }

    // Appending the file index keeps ids distinct when several files go to the same grader, for
    // example the inherited id plus "_5" for file 5.
    @Override
    public String generateId() {
        return super.generateId() + "_" + this.fileIndex;
    }


    // Fields are joined with no separators, so each must keep its formatted width and this order
    // is the wire order. No checksum or line ending is added here, unlike
    // SetPackInstructionImages.
    @Override
    public String generateMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getStartChar())
                .append(this.getCommand())
                .append(this.getGraderString())
                .append(MessageFormats.graderLongNumberFormat.format(this.fileIndex))
                .append(StringUtils.truncate(StringUtils.rightPad(this.name, 8), 8))
                .append(MessageFormats.contentDecimalsFormat.format(this.highLimit))
                .append(MessageFormats.contentDecimalsFormat.format(this.lowLimit))
                .append(MessageFormats.contentDecimalsFormat.format(this.tare))
                .append(MessageFormats.contentDecimalsFormat.format(this.berryWeight))
                .append((this.lockoutRange == 0) ? "0000.000" : MessageFormats.contentDecimalsFormat.format(this.lockoutRange))
                .append(MessageFormats.contentNumberFormat.format(this.lockoutDelay))
                .append(MessageFormats.graderLongNumberFormat.format(this.image1Index == -1 ? 0 : this.image1Index))
                .append(MessageFormats.graderLongNumberFormat.format(this.image2Index == -1 ? 0 : this.image2Index))
                .append(MessageFormats.graderLongNumberFormat.format(this.image3Index == -1 ? 0 : this.image3Index))
                .append(this.getSentinel());

        return sb.toString();
    }

    // Reads only the three-character command and the three-character grader number from the front
    // of the text and stores them; a null or empty message leaves the object unchanged. A command
    // that is not a ServerCommands constant makes valueOf throw IllegalArgumentException, and
    // non-digits in the grader part make Integer.valueOf throw NumberFormatException.
    @Override
    public void deconstructMessage(String message) throws Exception {
        if (!Strings.isNullOrEmpty(message)) {
            try (StringReader sr = new StringReader(message); BufferedReader br = new BufferedReader(sr)) {
                char[] read;
                br.read(read = new char[3]);
                this.setCommand(ServerCommands.valueOf(new String(read)));

                br.read(read = new char[3]);
                this.setGraderNumber(Integer.valueOf(new String(read)));

                br.read(read = new char[9]);

            }
        }
    }

    // Two commands are equal only when the inherited fields match and fileIndex matches. hashCode
    // mixes the same two parts, so equal objects hash alike.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SavePackInstructionSingleCommand)) return false;
        if (!super.equals(o)) return false;
        SavePackInstructionSingleCommand that = (SavePackInstructionSingleCommand) o;
        return Objects.equals(getFileIndex(), that.getFileIndex());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getFileIndex());
    }

    public Integer getFileIndex() {
        return fileIndex;
    }

    public SavePackInstructionSingleCommand setFileIndex(Integer fileIndex) {
        this.fileIndex = fileIndex;
        return this;
    }

    public String getName() {
        return name;
    }

    public SavePackInstructionSingleCommand setName(String name) {
        this.name = name;
        return this;
    }

    public Double getHighLimit() {
        return highLimit;
    }

    public SavePackInstructionSingleCommand setHighLimit(Double highLimit) {
        this.highLimit = highLimit;
        return this;
    }

    public Double getLowLimit() {
        return lowLimit;
    }

    public SavePackInstructionSingleCommand setLowLimit(Double lowLimit) {
        this.lowLimit = lowLimit;
        return this;
    }

    public Double getTare() {
        return tare;
    }

    public SavePackInstructionSingleCommand setTare(Double tare) {
        this.tare = tare;
        return this;
    }

    public Double getBerryWeight() {
        return berryWeight;
    }

    public SavePackInstructionSingleCommand setBerryWeight(Double berryWeight) {
        this.berryWeight = berryWeight;
        return this;
    }

    public Double getLockoutRange() {
        return lockoutRange;
    }

    public SavePackInstructionSingleCommand setLockoutRange(Double lockoutRange) {
        this.lockoutRange = lockoutRange;
        return this;
    }

    public Integer getLockoutDelay() {
        return lockoutDelay;
    }

    public SavePackInstructionSingleCommand setLockoutDelay(Integer lockoutDelay) {
        this.lockoutDelay = lockoutDelay;
        return this;
    }

    public Integer getImage1Index() {
        return image1Index;
    }

    public SavePackInstructionSingleCommand setImage1Index(Integer image1Index) {
        this.image1Index = image1Index;
        return this;
    }

    public Integer getImage2Index() {
        return image2Index;
    }

    public SavePackInstructionSingleCommand setImage2Index(Integer image2Index) {
        this.image2Index = image2Index;
        return this;
    }

    public Integer getImage3Index() {
        return image3Index;
    }

    public SavePackInstructionSingleCommand setImage3Index(Integer image3Index) {
        this.image3Index = image3Index;
        return this;
    }

    // Always XSV, the same command as the annotation.
    @Override
    public ServerCommands getCommand() {
        return ServerCommands.XSV;
    }

    // A new mutable set is built on each call, so a caller that changes it does not affect later
    // calls.
    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK19));
    }

    public Integer getExpectedChecksum() {
        return expectedChecksum;
    }

    /**
     * The checksum that the client is expecting to receive with the response.
     *
     * @param expectedChecksum The checksum that the client is expecting to receive with the response.
     * @return this.
     */
    public SavePackInstructionSingleCommand setExpectedChecksum(Integer expectedChecksum) {
        this.expectedChecksum = expectedChecksum;
        return this;
    }

    // Copies the grader number and puts this message's checksum into content string 2, sets ACK19,
    // then lets the acknowledgement finish its own simulation.
    @Override
    public SavePackInstructionSingleCommandAcknowledge simulateResponse() {
        return new SavePackInstructionSingleCommandAcknowledge(null, this).setGraderNumber(getGraderNumber()).setContentString2(this.getChkSum()).setCommand(ServerCommands.ACK19).simulateResponse();
    }
}
