/*
 * Builds the RPI command that gives each of five product slots on one grader an instruction file
 * number and a checksum, and parses the indexes back from a received string. Callers fill the
 * slots with setProduct or the single setters. generateMessage then writes them at fixed widths
 * between the start character, command and grader string and the sentinel and line ending.
 * deconstructMessage reads the command, grader number and five indexes back in that same order.
 */
package za.co.pelbeto.messaging.client.graders;

import com.google.common.base.Strings;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.RecallPackInstructionsAcknowledge;

/**
 * Tells a grader which instruction file to use for each of up to five products, with a checksum
 * for each product. Acknowledged with ACK2.
 */
@SendMessageDefinition(name = "Set Instructions", command = ServerCommands.RPI, option = 0, ackCommand = ServerCommands.ACK2, firmware = {
		GraderFirmwareVersions.V1_1_09,
		GraderFirmwareVersions.V1_1_11,
		GraderFirmwareVersions.V1_1_15,
		GraderFirmwareVersions.V1_1_16,
		GraderFirmwareVersions.V1_1_17,
		GraderFirmwareVersions.V1_1_18,
		GraderFirmwareVersions.V1_1_19,
})
public class RecallPackInstructions extends TxMessage<RecallPackInstructions, RecallPackInstructionsAcknowledge> {

    // Instruction file numbers for products 0 to 4. Each is 0 until set, and each is written and
    // parsed in this slot order.
    private int product0Index;
    private int product1Index;
    private int product2Index;
    private int product3Index;
    private int product4Index;

    // Starts empty, which these constraints reject, so each product checksum must be set before
    // validation passes.
    @Size(min = 1, max = 4)
    @NotNull
    @NotEmpty
    private String product0CheckSum = "";

    // Same constraints and empty default as product0CheckSum, so products 1 to 4 each need their
    // own value too.
    @Size(min = 1, max = 4)
    @NotNull
    @NotEmpty
    private String product1CheckSum = "";

    @Size(min = 1, max = 4)
    @NotNull
    @NotEmpty
    private String product2CheckSum = "";

    @Size(min = 1, max = 4)
    @NotNull
    @NotEmpty
    private String product3CheckSum = "";

    @Size(min = 1, max = 4)
    @NotNull
    @NotEmpty
    private String product4CheckSum = "";

    // Held on the object only; generateMessage does not send it.
    private UUID packInstructionGroupId;

    // Relies on the implicit super() call, so the TxMessage settings take the defaults of that
    // constructor.
    public RecallPackInstructions() {
    }

    public RecallPackInstructions(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        // Passes the delay, retry, timeout, tries, port and server settings to TxMessage
        // unchanged.
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    // index must be 0 to 4, and any other value changes nothing. The checksum is written in
    // decimal, so it fits the four-character field only from 0 to 9999.
    public RecallPackInstructions setProduct(int index, int fileNumber, int checksum) {
        // For example, setProduct(2, 7, 45) sets product2Index to 7 and product2CheckSum to "45",
        // which generateMessage sends as "0045".
        switch (index) {
            case 0:
                setProduct0Index(fileNumber);
                setProduct0CheckSum("" + checksum);
                break;
            case 1:
                setProduct1Index(fileNumber);
                setProduct1CheckSum("" + checksum);
                break;
            case 2:
                setProduct2Index(fileNumber);
                setProduct2CheckSum("" + checksum);
                break;
            case 3:
                setProduct3Index(fileNumber);
                setProduct3CheckSum("" + checksum);
                break;
            case 4:
                setProduct4Index(fileNumber);
                setProduct4CheckSum("" + checksum);
                break;
        }
        // Returns this even when the index matched no case, so chained calls continue silently.
        return this;
    }

    @Override
    public String friendlyName() {
        // The station is shown as the grader number minus one, formatted with stationNumberFormat.
        return "Set Screen / Station " + MessageFormats.stationNumberFormat.format(getGraderNumber() - 1);
    }

    @Override
    public String generateMessage() {
        // Each product index is written with graderNumberFormat, and deconstructMessage reads it
        // back as three characters, so that format and that width must agree. Checksums are
        // left-padded with '0' to four characters and never cut: 12 goes out as "0012", and 12345
        // takes five characters.
        String message = getStartChar() +
            getCommand() +
            getGraderString() +
            MessageFormats.graderNumberFormat.format(product0Index) +
            MessageFormats.graderNumberFormat.format(product1Index) +
            MessageFormats.graderNumberFormat.format(product2Index) +
            MessageFormats.graderNumberFormat.format(product3Index) +
            MessageFormats.graderNumberFormat.format(product4Index) +
            "0" +
            StringUtils.leftPad(product0CheckSum, 4, '0') +
            StringUtils.leftPad(product1CheckSum, 4, '0') +
            StringUtils.leftPad(product2CheckSum, 4, '0') +
            StringUtils.leftPad(product3CheckSum, 4, '0') +
            StringUtils.leftPad(product4CheckSum, 4, '0') +
            getSentinel() +
            getLineEnding();
        // The literal "0" between the indexes and the checksums sits at a fixed place, so the
        // checksum fields start right after the five index fields.
        return message;
    }

    @Override
    public void deconstructMessage(String message) throws Exception {

        // Null or empty input leaves every field as it was.
        if (Strings.isNullOrEmpty(message)) return;

        // Try-with-resources closes both readers whether parsing finishes or throws. A failure
        // partway leaves the fields read before it already overwritten.
        try (StringReader sr = new StringReader(message);
             BufferedReader br = new BufferedReader(sr)) {

            // Parsing starts at the command code, so the input must begin there. Only the command,
            // the grader and the five indexes are read; the "0" and the checksums after them keep
            // their previous values.
            char[] read;
            // Each read takes the next three characters in sequence, so the order of these reads
            // must match the order in which generateMessage writes the fields. For input beginning
            // "RPI003", this read gives "RPI".
            br.read(read = new char[3]);
            // Enum.valueOf throws for any three characters that are not a ServerCommands name.
            setCommand(ServerCommands.valueOf(new String(read)));
            br.read(read = new char[3]);
            // Integer.valueOf reads the three characters as decimal, so "003" gives grader 3. A
            // non-digit, including a space, throws NumberFormatException.
            setGraderNumber(Integer.valueOf(new String(read)));

            br.read(read = new char[3]);
            // The index is parsed with the same format generateMessage used to write it, so an
            // index written as three characters reads back as the same number.
            Integer product0InstructionFileIndex = MessageFormats.graderNumberFormat.parse(new String(read)).intValue();
            product0Index = product0InstructionFileIndex;

            br.read(read = new char[3]);
            Integer product1InstructionFileIndex = MessageFormats.graderNumberFormat.parse(new String(read)).intValue();
            product1Index = product1InstructionFileIndex;

            br.read(read = new char[3]);
            Integer product2InstructionFileIndex = MessageFormats.graderNumberFormat.parse(new String(read)).intValue();
            product2Index = product2InstructionFileIndex;

            br.read(read = new char[3]);
            Integer product3InstructionFileIndex = MessageFormats.graderNumberFormat.parse(new String(read)).intValue();
            product3Index = product3InstructionFileIndex;

            br.read(read = new char[3]);
            Integer product4InstructionFileIndex = MessageFormats.graderNumberFormat.parse(new String(read)).intValue();
            product4Index = product4InstructionFileIndex;

        }

    }

    @Override
    public ServerCommands getCommand() {
        // generateMessage writes RPI through this override, whatever setCommand stored during
        // deconstructMessage.
        return ServerCommands.RPI;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // Each call returns a new set holding only ACK2, so changes a caller makes to it stay
        // local.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK2));
    }

    @Override
    public RecallPackInstructionsAcknowledge simulateResponse() {
        // Builds an acknowledge bound to this message with a null first argument and copies the
        // grader number to it. It then returns the result of that object's own simulateResponse.
        return new RecallPackInstructionsAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
    }

    public int getProduct0Index() {
        return product0Index;
    }

    // Writes the value without a range check. The width it takes on the wire depends only on
    // graderNumberFormat.
    public RecallPackInstructions setProduct0Index(int product0Index) {
        this.product0Index = product0Index;
        return this;
    }

    public int getProduct1Index() {
        return product1Index;
    }

    public RecallPackInstructions setProduct1Index(int product1Index) {
        this.product1Index = product1Index;
        return this;
    }

    public int getProduct2Index() {
        return product2Index;
    }

    public RecallPackInstructions setProduct2Index(int product2Index) {
        this.product2Index = product2Index;
        return this;
    }

    public int getProduct3Index() {
        return product3Index;
    }

    public RecallPackInstructions setProduct3Index(int product3Index) {
        this.product3Index = product3Index;
        return this;
    }

    public int getProduct4Index() {
        return product4Index;
    }

    public RecallPackInstructions setProduct4Index(int product4Index) {
        this.product4Index = product4Index;
        return this;
    }

    public String getProduct0CheckSum() {
        return product0CheckSum;
    }

    // Stores the string as given. The field constraints apply only when a validator checks the
    // object, and generateMessage pads but never shortens the value.
    public RecallPackInstructions setProduct0CheckSum(String product0CheckSum) {
        this.product0CheckSum = product0CheckSum;
        return this;
    }

    public String getProduct1CheckSum() {
        return product1CheckSum;
    }

    // Same as setProduct0CheckSum, for slot 1.
    public RecallPackInstructions setProduct1CheckSum(String product1CheckSum) {
        this.product1CheckSum = product1CheckSum;
        return this;
    }

    public String getProduct2CheckSum() {
        return product2CheckSum;
    }

    public RecallPackInstructions setProduct2CheckSum(String product2CheckSum) {
        this.product2CheckSum = product2CheckSum;
        return this;
    }

    public String getProduct3CheckSum() {
        return product3CheckSum;
    }

    public RecallPackInstructions setProduct3CheckSum(String product3CheckSum) {
        this.product3CheckSum = product3CheckSum;
        return this;
    }

    public String getProduct4CheckSum() {
        return product4CheckSum;
    }

    public RecallPackInstructions setProduct4CheckSum(String product4CheckSum) {
        this.product4CheckSum = product4CheckSum;
        return this;
    }

    public UUID getPackInstructionGroupId() {
        return packInstructionGroupId;
    }

    // Stored only on this object, for callers to read back with getPackInstructionGroupId.
    public RecallPackInstructions setPackInstructionGroupId(UUID packInstructionGroupId) {
        this.packInstructionGroupId = packInstructionGroupId;
        return this;
    }

}
