/*
 * Builds the IND message that sets a grader's indicator display. The mode is sent as the option,
 * and timeout and refresh are sent as the two content fields, each formatted with
 * MessageFormats.contentNumberFormat. The overridden hooks give the TxMessage base class its
 * command, option, contents and the single acknowledgement command ACK9. Setters return this, so a
 * message can be built in one chain.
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
import za.co.pelbeto.messaging.client.responses.SetIndicatorDisplayModeAcknowledge;

@SendMessageDefinition(name = "Set Indicator", command = ServerCommands.IND, option = 0, ackCommand = ServerCommands.ACK9, firmware = GraderFirmwareVersions.V1_1_09)
public class SetIndicatorDisplayMode extends TxMessage<SetIndicatorDisplayMode, SetIndicatorDisplayModeAcknowledge> {

    private Integer mode;
    private Integer timeout;
    private Integer refresh;

    public SetIndicatorDisplayMode() {
    }

    public SetIndicatorDisplayMode(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // The label shows the grader number less one, so grader 3 reads "ST 2 / Ind. Display".
        return "ST " + (this.getGraderNumber() - 1) + " / Ind. Display";
    }

    @Override
    public Integer getOption() {
        // A null mode is replaced by 2 and stored, so getMode also returns 2 after the first call.
        if (mode == null) {
            mode = 2;
        }
        return mode;
    }

    @Override
    public String getContent1() {
        // Unlike mode, timeout and refresh get no default here, so a null value is passed straight
        // to the formatter.
        return MessageFormats.contentNumberFormat.format(this.timeout);
    }

    @Override
    public String getContent2() {
        return MessageFormats.contentNumberFormat.format(this.refresh);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.IND;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // A new HashSet is built on each call, so a caller that changes the returned set cannot
        // alter later results.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK9));
    }

    @Override
    public SetIndicatorDisplayModeAcknowledge simulateResponse() {
        // The acknowledgement is linked to this request and gets the same grader number before its
        // own simulated reply is returned.
        return new SetIndicatorDisplayModeAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public Integer getMode() {
        return mode;
    }

    public SetIndicatorDisplayMode setMode(Integer mode) {
        this.mode = mode;
        return this;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public SetIndicatorDisplayMode setTimeout(Integer timeout) {
        this.timeout = timeout;
        return this;
    }

    public Integer getRefresh() {
        return refresh;
    }

    public SetIndicatorDisplayMode setRefresh(Integer refresh) {
        this.refresh = refresh;
        return this;
    }
}
