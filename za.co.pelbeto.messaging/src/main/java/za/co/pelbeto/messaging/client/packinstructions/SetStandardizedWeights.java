/*
 * Builds the STD message that sends seven standard weights to a grader. generateMessage appends
 * the start character, command and grader string, then the constant option 2. It then adds each
 * weight, weight1 to weight7 in order, converted by the inherited toDecimalNoPointer, followed by
 * the fixed checksum text and the sentinel. All seven weights carry @NotNull, which is checked
 * only when a validator runs. The setters return this so the message can be filled in one chained
 * expression.
 */
package za.co.pelbeto.messaging.client.packinstructions;

import jakarta.validation.constraints.NotNull;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.SetStandardWeightsAcknowledge;

@SendMessageDefinition(
  name = "Set Weights",
  command = ServerCommands.STD,
  option = 0,
  ackCommand = ServerCommands.ACK17,
  firmware = { GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17 })
public class SetStandardizedWeights extends TxMessage<SetStandardizedWeights, SetStandardWeightsAcknowledge> {
    // The weights are positional: weight1 is written first and weight7 last, so mixing up setters
    // changes what the grader receives.
    @NotNull
    private Double weight1;

    @NotNull
    private Double weight2;

    @NotNull
    private Double weight3;

    @NotNull
    private Double weight4;

    @NotNull
    private Double weight5;

    @NotNull
    private Double weight6;

    @NotNull
    private Double weight7;

    public SetStandardizedWeights() {
    }

    public SetStandardizedWeights(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }


    // The station shown is the grader number minus one, so grader 4 gives "Set Standard Weights /
    // Station 3".
    @Override
    public String friendlyName() {
        return "Set Standard Weights / Station " + (getGraderNumber() - 1);
    }


    // The option is appended as a bare Integer, so 2 becomes the single character "2" with no
    // number format applied, unlike the formatted option in SetPackInstructionImages.
    @Override
    public String generateMessage() {
        return getStartChar() + getCommand() + getGraderString() + getOption() + toDecimalNoPointer(this.weight1) + toDecimalNoPointer(this.weight2) + toDecimalNoPointer(this.weight3) + toDecimalNoPointer(this.weight4) + toDecimalNoPointer(this.weight5) + toDecimalNoPointer(this.weight6) + toDecimalNoPointer(this.weight7) + getChkSum() + getSentinel();
    }


    // A constant 2; no setter changes it.
    @Override
    public Integer getOption() {
        return 2;
    }

    // Returns the fixed text CHKSUM, which generateMessage sends as the checksum part.
    @Override
    protected String getChkSum() {
        return "CHKSUM";
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.STD;
    }

    // A new set on each call, containing only $NO.
    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.$NO));
    }

    // The simulated acknowledgement copies only the grader number.
    @Override
    public SetStandardWeightsAcknowledge simulateResponse() {
        return new SetStandardWeightsAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
    }

    public Double getWeight1() {
        return weight1;
    }

    public SetStandardizedWeights setWeight1(Double weight1) {
        this.weight1 = weight1;
        return this;
    }

    public Double getWeight2() {
        return weight2;
    }

    public SetStandardizedWeights setWeight2(Double weight2) {
        this.weight2 = weight2;
        return this;
    }

    public Double getWeight3() {
        return weight3;
    }

    public SetStandardizedWeights setWeight3(Double weight3) {
        this.weight3 = weight3;
        return this;
    }

    public Double getWeight4() {
        return weight4;
    }

    public SetStandardizedWeights setWeight4(Double weight4) {
        this.weight4 = weight4;
        return this;
    }

    public Double getWeight5() {
        return weight5;
    }

    public SetStandardizedWeights setWeight5(Double weight5) {
        this.weight5 = weight5;
        return this;
    }

    public Double getWeight6() {
        return weight6;
    }

    public SetStandardizedWeights setWeight6(Double weight6) {
        this.weight6 = weight6;
        return this;
    }

    public Double getWeight7() {
        return weight7;
    }

    public SetStandardizedWeights setWeight7(Double weight7) {
        this.weight7 = weight7;
        return this;
    }
}
