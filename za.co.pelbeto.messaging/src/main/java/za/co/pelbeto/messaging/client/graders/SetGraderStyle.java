/*
 * Builds the STY style request, listed only for firmware V1_1_09 and expecting no acknowledgement
 * ($NO). The style travels in content 1, defaulting to 2 on first read if unset, and is also
 * appended to the generated id.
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
import za.co.pelbeto.messaging.client.responses.NoResponse;

@SendMessageDefinition(
        name = "Set Style",
        command = ServerCommands.STY,
        option = 0,
        ackCommand = ServerCommands.$NO,
        firmware = {
                GraderFirmwareVersions.V1_1_09
        }
)
public class SetGraderStyle extends TxMessage<SetGraderStyle, NoResponse> {

    // Null until setStyle or getContent1 runs; getContent1 stores 2 here when it is null.
    private Integer style;

    public SetGraderStyle() {
        super();
    }

    public SetGraderStyle(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String generateId() {
        // Appending the style makes ids differ for requests that differ only in style, for example
        // the base id followed by _3 for style 3; if the style is still null the suffix is _null.
        return super.generateId() + "_" + style;
    }

    @Override
    public String friendlyName() {
        // The station shown is the grader number less one, written with stationNumberFormat.
        return "Set Style / Station " + MessageFormats.stationNumberFormat.format(this.getGraderNumber() - 1);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.STY;
    }

    @Override
    public String getContent1() {
        // The default is stored, so generateId called after this ends in _2.
        if (style == null) {
            style = 2;
        }
        return MessageFormats.contentNumberFormat.format(style);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.$NO));
    }

    @Override
    public NoResponse simulateResponse() {
        // The NoResponse gets the grader number and then builds its own simulated content.
        return new NoResponse(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public Integer getStyle() {
        return style;
    }

    public SetGraderStyle setStyle(Integer style) {
        this.style = style;
        return this;
    }
}
