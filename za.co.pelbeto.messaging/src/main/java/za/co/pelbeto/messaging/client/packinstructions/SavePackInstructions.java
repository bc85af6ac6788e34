/*
 * Sends the SAV command that tells a grader to save pack instructions under a product. Instead of
 * overriding generateMessage, it supplies the product as the option, and the product index and
 * checksum as the two content strings, each formatted with contentNumberFormat. All three values
 * start at 0. Bean validation annotations bound them to 0 to 4 and non-null, but these take effect
 * only when a validator checks the object.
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
import za.co.pelbeto.messaging.client.responses.SavePackInstructionsAcknowledge;

/**
 * Save Pack instructions.
 */
@SendMessageDefinition(
  name = "Save Pack Instruction",
  command = ServerCommands.SAV,
  option = 0,
  ackCommand = ServerCommands.ACK1,
  firmware = { GraderFirmwareVersions.V1_1_09 })
public class SavePackInstructions extends TxMessage<SavePackInstructions, SavePackInstructionsAcknowledge> {
    // Returned from getOption, so it sets the option of the message rather than a content field.
    @NotNull
    @Min(0)
    @Max(4)
    private Integer product = 0;
    /**
     * The product (picker instruction) to save to.
     */
    @Min(0)
    @Max(4)
    @NotNull
    private Integer productIndex = 0;
    /**
     * The checksum of the pack instructions being saved.
     */
    @Min(0)
    @Max(4)
    @NotNull
    private Integer packInstructionChecksum = 0;


    public SavePackInstructions() {
    }

    public SavePackInstructions(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    public SavePackInstructions setProduct(Integer product) {
        this.product = product;
        return this;
    }

    public SavePackInstructions setProductIndex(Integer productIndex) {
        this.productIndex = productIndex;
        return this;
    }

    public SavePackInstructions setPackInstructionChecksum(Integer packInstructionChecksum) {
        this.packInstructionChecksum = packInstructionChecksum;
        return this;
    }

    // The product index suffix keeps ids of saves to different products on the same grader apart.
    @Override
    public String generateId() {
        return super.generateId() + "_" + productIndex;
    }

    @Override
    public Integer getOption() {
        return product;
    }

    @Override
    public String getContent1() {
        return MessageFormats.contentNumberFormat.format(productIndex);
    }

    @Override
    public String getContent2() {
        return MessageFormats.contentNumberFormat.format(packInstructionChecksum);
    }


    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SAV;
    }

    // A fresh set on each call, holding only ACK1.
    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK1));
    }

    // The simulated acknowledgement copies only the grader number from this message.
    @Override
    public SavePackInstructionsAcknowledge simulateResponse() {
        return new SavePackInstructionsAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
    }

}
