/*
 * Builds the SPI message that prepares a grader to receive the images for a pack instruction.
 * generateMessage joins, with no separators, the start character, command, grader string, the
 * product as option, the three image indices, a zero field, time, date, checksum, sentinel and
 * line ending. The fields have no defaults. Validation annotations require them to be non-null and
 * within 0 to 4.
 */
package za.co.pelbeto.messaging.client.packinstructions;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.SetPackInstructionImagesAcknowledge;

/**
 * Set Instruction Images is used to prepare the grader to receive the images for a pack instruction.
 */
@SendMessageDefinition(
  name = "Prep Images",
  command = ServerCommands.SPI,
  option = 0,
  ackCommand = ServerCommands.ACK27,
  firmware = { GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17 })
public class SetPackInstructionImages extends TxMessage<SetPackInstructionImages, SetPackInstructionImagesAcknowledge> {
    // The product the images belong to; getOption also returns it.
    @Min(0)
    @Max(4)
    @NotNull
    private Integer product;

    @Min(0)
    @Max(4)
    @NotNull
    private Integer indexImageA;
    @Min(0)
    @Max(4)
    @NotNull
    private Integer indexImageB;
    @Min(0)
    @Max(4)
    @NotNull
    private Integer indexImageC;


    public SetPackInstructionImages() {
    }

    public SetPackInstructionImages(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }


    @Override
    public Integer getOption() {
        return product;
    }

    // The fourth index slot is always sent as 0, so only three images can be named. The option
    // goes through optionsNumberFormat, while the indices use graderLongNumberFormat.
    @Override
    public String generateMessage() {
        return getStartChar() + getCommand() + getGraderString() + MessageFormats.optionsNumberFormat.format(getOption()) + MessageFormats.graderLongNumberFormat.format(this.indexImageA) + MessageFormats.graderLongNumberFormat.format(this.indexImageB) + MessageFormats.graderLongNumberFormat.format(this.indexImageC) + MessageFormats.graderLongNumberFormat.format(0L) + getTime() + getDate() + getChkSum() + getSentinel() + getLineEnding();
    }

    // Overrides the inherited checksum with the fixed text CHKSUM, which generateMessage puts into
    // the message.
    @Override
    protected String getChkSum() {
        return "CHKSUM";
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SPI;
    }

    // A new set on each call, containing only ACK27.
    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK27));
    }

    // The simulated acknowledgement copies only the grader number.
    @Override
    public SetPackInstructionImagesAcknowledge simulateResponse() {
        return new SetPackInstructionImagesAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
    }

    public Integer getProduct() {
        return product;
    }

    public SetPackInstructionImages setProduct(Integer product) {
        this.product = product;
        return this;
    }

    public Integer getIndexImageA() {
        return indexImageA;
    }

    public SetPackInstructionImages setIndexImageA(Integer indexImageA) {
        this.indexImageA = indexImageA;
        return this;
    }

    public Integer getIndexImageB() {
        return indexImageB;
    }

    public SetPackInstructionImages setIndexImageB(Integer indexImageB) {
        this.indexImageB = indexImageB;
        return this;
    }

    public Integer getIndexImageC() {
        return indexImageC;
    }

    public SetPackInstructionImages setIndexImageC(Integer indexImageC) {
        this.indexImageC = indexImageC;
        return this;
    }
}
