/*
 * Builds the LOR lockout message. The product number is used as the option, range goes in the
 * first content field through the decimals format, and delay goes in the second through the number
 * format. ACK5 is the expected acknowledgement. None of the three values gets a default, so each
 * one should be set before the message fields are read.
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
import za.co.pelbeto.messaging.client.responses.SetLockoutsAcknowledge;

@SendMessageDefinition(name = "Set Lockout", command = ServerCommands.LOR, option = 0, ackCommand = ServerCommands.ACK5, firmware = {
        GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11,
        GraderFirmwareVersions.V1_1_15,
        GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17
})
public class SetLockouts extends TxMessage<SetLockouts, SetLockoutsAcknowledge> {

    private Integer product;
    private Integer range;
    private Integer delay;

    public SetLockouts() {
    }

    public SetLockouts(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.LOR;
    }

    @Override
    public Integer getOption() {
        // The option comes straight from product with no fallback; a product that was never set is
        // returned as null.
        return product;
    }

    @Override
    public String getContent1() {
        // Range uses contentDecimalsFormat, not the plain number format that delay and the other
        // content fields use.
        return MessageFormats.contentDecimalsFormat.format(this.range);
    }

    @Override
    public String getContent2() {
        return MessageFormats.contentNumberFormat.format(this.delay);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // ACK5 is also the acknowledgement command for SetProductTitle, so the command alone does
        // not tell the two replies apart.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK5));
    }

    @Override
    public SetLockoutsAcknowledge simulateResponse() {
        return new SetLockoutsAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public Integer getProduct() {
        return product;
    }

    public SetLockouts setProduct(Integer product) {
        this.product = product;
        return this;
    }

    public Integer getRange() {
        return range;
    }

    public SetLockouts setRange(Integer range) {
        this.range = range;
        return this;
    }

    public Integer getDelay() {
        return delay;
    }

    public SetLockouts setDelay(Integer delay) {
        this.delay = delay;
        return this;
    }
}
