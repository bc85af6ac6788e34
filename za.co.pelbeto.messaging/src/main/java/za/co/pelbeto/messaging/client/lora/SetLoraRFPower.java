/*
 * Outgoing POW message whose only payload is the power level, written into the first content field
 * with contentNumberFormat. getCommand and getAckCommand return the same command and
 * acknowledgement as the SendMessageDefinition annotation, so the two must be changed together. In
 * simulation the reply is built from this message.
 */
package za.co.pelbeto.messaging.client.lora;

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
import za.co.pelbeto.messaging.client.responses.SetRFPowerAcknowledge;

/**
 * Sets the LoRa RF power of a station, acknowledged with ACK28.
 */
@SendMessageDefinition(name = "Power",
        command = ServerCommands.POW,
        option = 0,
        ackCommand = ServerCommands.ACK28,
        firmware = {GraderFirmwareVersions.V1_1_15,
                GraderFirmwareVersions.V1_1_16,
                GraderFirmwareVersions.V1_1_17}
)
public class SetLoraRFPower
        extends TxMessage<SetLoraRFPower, SetRFPowerAcknowledge>
{
    // Power level, defaulting to 1 and limited to 1 through 7 by the validation annotations;
    // neither constructor changes it.
    @Min(1)
    @Max(7)
    @NotNull
    private Integer power = 1;

    public SetLoraRFPower()
    {
    }

    public SetLoraRFPower(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
    {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName()
    {
        // The station label is the grader number minus one, so grader 3 at power 5 reads ST 2 /
        // Power 5.
        return "ST " + (getGraderNumber() - 1) + " / Power " + power;
    }

    @Override
    public String getContent1()
    {
        return MessageFormats.contentNumberFormat.format(power);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.POW;
    }

    @Override
    public Set<ServerCommands> getAckCommand()
    {
        // Builds a new mutable set on each call, so a caller's changes never reach later calls.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK28));
    }

    @Override
    public SetRFPowerAcknowledge simulateResponse()
    {
        // The reply gets no raw text but copies this message's grader number, and the result of
        // the acknowledgement's own simulateResponse is returned.
        return new SetRFPowerAcknowledge(null, this)
                .setGraderNumber(getGraderNumber())
                .simulateResponse();
    }
}
