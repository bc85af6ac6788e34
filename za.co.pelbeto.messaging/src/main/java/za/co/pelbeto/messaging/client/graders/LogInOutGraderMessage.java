/*
 * Builds the outgoing LIO message, which carries up to five staff slots, and renders it in
 * generateMessage as one fixed-width string. Each slot is a tag string, a name and one entry of
 * the shared stateMask array. Slots are filled directly through the setPersonN overloads and plain
 * setters, or by addEvent, which takes the first slot with an empty name and skips tags already
 * present. merge folds another message into this one: it copies a single slot when that message
 * has a slot position, and otherwise adds that message's events.
 */
package za.co.pelbeto.messaging.client.graders;

import com.google.common.base.Strings;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.staff.LogInOutGraderMessageAcknowledge;

@SendMessageDefinition(name = "Log In/Out", command = ServerCommands.LIO, option = 0, ackCommand = ServerCommands.ACK24, firmware = {
		GraderFirmwareVersions.V1_1_11,
		GraderFirmwareVersions.V1_1_15,
		GraderFirmwareVersions.V1_1_16,
})
public class LogInOutGraderMessage extends TxMessage<LogInOutGraderMessage, LogInOutGraderMessageAcknowledge> {

    // Holds one entry per staff slot, in slot order, and generateMessage writes them through
    // toStateMask. The setters here write 1 for a log in, 2 for a log out or 3, and merge's event
    // path skips source entries equal to 5.
    private int[] stateMask = {0, 0, 0, 0, 0};

    private String staff1HexLast6Digits;
    private String staff1Name;
    private String staff2HexLast6Digits;
    private String staff2Name;
    private String staff3HexLast6Digits;
    private String staff3Name;
    private String staff4HexLast6Digits;
    private String staff4Name;
    private String staff5HexLast6Digits;
    private String staff5Name;
    // When set on the message passed to merge, only the slot at this index (0 to 4) is copied. Any
    // other value matches no case, and merge then changes nothing.
    private Integer slotPosition;
    private Integer uidPosition;

    public LogInOutGraderMessage() {
        super();
    }

    public LogInOutGraderMessage(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // Subtracts one from the grader number, so grader 3 is shown as Station 2.
        return "Log Events / Station " + (getGraderNumber() - 1);
    }

    // Only names count here, not tags or mask entries, so after setLogoutAll this is true even
    // though the mask is 22222.
    public boolean isEmpty() {
        if (Strings.isNullOrEmpty(staff1Name) && Strings.isNullOrEmpty(staff2Name) && Strings.isNullOrEmpty(staff3Name) &&
            Strings.isNullOrEmpty(staff4Name) && Strings.isNullOrEmpty(staff5Name))
            return true;
        return false;
    }

    @Override
    public String generateMessage() {
        // After the option come five mask digits, then for each slot six tag characters from
        // getLast6Hex and the name cut or right-padded with spaces to exactly 12, so the slot
        // block is 5 x 18 = 90 characters. A 15-letter name keeps its first 12, "Shift A" gets
        // five trailing spaces, and a null name becomes 12 spaces.
        return getStartChar() +
            getCommand() +
            getGraderString() +
            MessageFormats.optionsNumberFormat.format(getOption()) +
            toStateMask() +
            getLast6Hex(staff1HexLast6Digits) +
            StringUtils.rightPad(StringUtils.truncate(Strings.nullToEmpty(staff1Name), 12), 12, ' ') +
            getLast6Hex(staff2HexLast6Digits) +
            StringUtils.rightPad(StringUtils.truncate(Strings.nullToEmpty(staff2Name), 12), 12, ' ') +
            getLast6Hex(staff3HexLast6Digits) +
            StringUtils.rightPad(StringUtils.truncate(Strings.nullToEmpty(staff3Name), 12), 12, ' ') +
            getLast6Hex(staff4HexLast6Digits) +
            StringUtils.rightPad(StringUtils.truncate(Strings.nullToEmpty(staff4Name), 12), 12, ' ') +
            getLast6Hex(staff5HexLast6Digits) +
            StringUtils.rightPad(StringUtils.truncate(Strings.nullToEmpty(staff5Name), 12), 12, ' ') +
            getSentinel();
    }

    // Changes only this message and returns it for chaining; fields of from are only read.
    public LogInOutGraderMessage merge(LogInOutGraderMessage from) {

        // With a slot position, from's slot overwrites the same slot here. setPersonN is called
        // with mask false so it leaves the mask entry alone, and the next line copies the source
        // entry instead.
        if (from.getSlotPosition() != null) {
            switch (from.getSlotPosition()) {
                case 0: {
                    setPerson1(from.staff1Name, from.staff1HexLast6Digits, false);
                    stateMask[0] = from.getStateMask()[0];
                    break;
                }
                case 1: {
                    setPerson2(from.staff2Name, from.staff2HexLast6Digits, false);
                    stateMask[1] = from.getStateMask()[1];
                    break;
                }
                case 2: {
                    setPerson3(from.staff3Name, from.staff3HexLast6Digits, false);
                    stateMask[2] = from.getStateMask()[2];
                    break;
                }
                case 3: {
                    setPerson4(from.staff4Name, from.staff4HexLast6Digits, false);
                    stateMask[3] = from.getStateMask()[3];
                    break;
                }
                case 4: {
                    setPerson5(from.staff5Name, from.staff5HexLast6Digits, false);
                    stateMask[4] = from.getStateMask()[4];
                    break;
                }
            }
        } else {

            // Without a slot position, each named slot of from whose mask entry is not 5 goes
            // through addEvent. It therefore lands in the first free slot here rather than at its
            // own index, is dropped if its tag is already present, and throws once all five names
            // are set. Example: this message names only staff1, and from names staff1 with a new
            // tag and mask 1 and staff2 with mask 5; from's staff1 lands in staff2 here with mask
            // 1, and from's staff2 is skipped.
            if (!Strings.isNullOrEmpty(from.staff1Name) && from.stateMask[0] != 5)
                addEvent(from.staff1Name, from.staff1HexLast6Digits, from.stateMask[0]);
            if (!Strings.isNullOrEmpty(from.staff2Name) && from.stateMask[1] != 5)
                addEvent(from.staff2Name, from.staff2HexLast6Digits, from.stateMask[1]);
            if (!Strings.isNullOrEmpty(from.staff3Name) && from.stateMask[2] != 5)
                addEvent(from.staff3Name, from.staff3HexLast6Digits, from.stateMask[2]);
            if (!Strings.isNullOrEmpty(from.staff4Name) && from.stateMask[3] != 5)
                addEvent(from.staff4Name, from.staff4HexLast6Digits, from.stateMask[3]);
            if (!Strings.isNullOrEmpty(from.staff5Name) && from.stateMask[4] != 5)
                addEvent(from.staff5Name, from.staff5HexLast6Digits, from.stateMask[4]);

        }
        return this;
    }

    // Matches by suffix, so a stored "00AB12" matches "AB12". Null tags are read as empty strings.
    public boolean containsHex(String hex) {
        if (Strings.nullToEmpty(staff1HexLast6Digits).endsWith(hex)
            || Strings.nullToEmpty(staff2HexLast6Digits).endsWith(hex)
            || Strings.nullToEmpty(staff3HexLast6Digits).endsWith(hex)
            || Strings.nullToEmpty(staff4HexLast6Digits).endsWith(hex)
            || Strings.nullToEmpty(staff5HexLast6Digits).endsWith(hex))
            return true;
        return false;
    }

    // Fills the first slot whose name is null or empty, so a slot that holds a tag but no name
    // counts as free and is overwritten. Unlike setPersonN, the name and tag are stored exactly as
    // given, with no six-character truncation.
    public LogInOutGraderMessage addEvent(String name, String hexDigits, int mask) throws UnsupportedOperationException {

        //Don't add ones that already exist
        if (containsHex(hexDigits))
            return this;

        if (Strings.isNullOrEmpty(staff1Name)) {
            staff1Name = name;
            staff1HexLast6Digits = hexDigits;
            stateMask[0] = mask;
        } else if (Strings.isNullOrEmpty(staff2Name)) {
            staff2Name = name;
            staff2HexLast6Digits = hexDigits;
            stateMask[1] = mask;
        } else if (Strings.isNullOrEmpty(staff3Name)) {
            staff3Name = name;
            staff3HexLast6Digits = hexDigits;
            stateMask[2] = mask;
        } else if (Strings.isNullOrEmpty(staff4Name)) {
            staff4Name = name;
            staff4HexLast6Digits = hexDigits;
            stateMask[3] = mask;
        } else if (Strings.isNullOrEmpty(staff5Name)) {
            staff5Name = name;
            staff5HexLast6Digits = hexDigits;
            stateMask[4] = mask;
        } else {
            // Reached only when the tag is new and all five names are set.
            throw new UnsupportedOperationException("LIO is already full");
        }
        return this;
    }


    // Pads on the left with zeros, then keeps the last six characters. "AB" becomes "0000AB",
    // "12345678" becomes "345678", and null becomes "000000".
    public static String getLast6Hex(String rfTagString) {
        String rfTag = StringUtils.leftPad(Strings.nullToEmpty(rfTagString), 6, '0');
        return rfTag.substring(rfTag.length() - 6);
    }


    // StringUtils.truncate keeps the first six characters of the tag and leaves null as null.
    // generateMessage later left-pads any shorter tag to six with zeros.
    public LogInOutGraderMessage setPerson1(boolean logIn, String name, String rfTagString) {
        staff1Name = name;
        staff1HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        stateMask[0] = logIn ? 1 : 2;
        return this;
    }

    // Writes 3 into the mask only when mask is true and otherwise keeps the current entry. merge
    // relies on this by passing false and then copying the source entry itself.
    public LogInOutGraderMessage setPerson1(String name, String rfTagString, boolean mask) {
        staff1Name = name;
        staff1HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        if (mask) stateMask[0] = 3;
        return this;
    }

    // Works like setPerson1 but on index 1 of stateMask; the slot 3 to 5 methods below follow the
    // same pattern with indices 2 to 4.
    public LogInOutGraderMessage setPerson2(boolean logIn, String name, String rfTagString) {
        staff2Name = name;
        staff2HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        stateMask[1] = logIn ? 1 : 2;
        return this;
    }

    public LogInOutGraderMessage setPerson2(String name, String rfTagString, boolean mask) {
        staff2Name = name;
        staff2HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        if (mask) stateMask[1] = 3;
        return this;
    }

    public LogInOutGraderMessage setPerson3(boolean logIn, String name, String rfTagString) {
        staff3Name = name;
        staff3HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        stateMask[2] = logIn ? 1 : 2;
        return this;
    }

    public LogInOutGraderMessage setPerson3(String name, String rfTagString, boolean mask) {
        staff3Name = name;
        staff3HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        if (mask) stateMask[2] = 3;
        return this;
    }

    public LogInOutGraderMessage setPerson4(boolean logIn, String name, String rfTagString) {
        staff4Name = name;
        staff4HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        stateMask[3] = logIn ? 1 : 2;
        return this;
    }

    public LogInOutGraderMessage setPerson4(String name, String rfTagString, boolean mask) {
        staff4Name = name;
        staff4HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        if (mask) stateMask[3] = 3;
        return this;
    }

    public LogInOutGraderMessage setPerson5(boolean logIn, String name, String rfTagString) {
        staff5Name = name;
        staff5HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        stateMask[4] = logIn ? 1 : 2;
        return this;
    }

    public LogInOutGraderMessage setPerson5(String name, String rfTagString, boolean mask) {
        staff5Name = name;
        staff5HexLast6Digits = StringUtils.truncate(rfTagString, 6);
        if (mask) stateMask[4] = 3;
        return this;
    }

    public LogInOutGraderMessage setLogoutAll() {
        // Replaces the array instead of editing it, so an array obtained earlier from getStateMask
        // no longer follows this message. The message then sends 22222, every tag as 000000 and
        // every name as 12 spaces.
        stateMask = new int[]{2, 2, 2, 2, 2};
        staff1Name = null;
        staff1HexLast6Digits = null;
        staff2Name = null;
        staff2HexLast6Digits = null;
        staff3Name = null;
        staff3HexLast6Digits = null;
        staff4Name = null;
        staff4HexLast6Digits = null;
        staff5Name = null;
        staff5HexLast6Digits = null;
        return this;
    }

    // Appends each entry in decimal, so {1,2,0,0,3} gives "12003". The field stays five characters
    // only while every entry is a single digit.
    public String toStateMask() {
        StringBuilder sb = new StringBuilder();
        for (int i : stateMask) {
            sb.append(i);
        }
        return sb.toString();
    }


    public String getStaff1HexLast6Digits() {
        return staff1HexLast6Digits;
    }

    public void setStaff1HexLast6Digits(String staff1HexLast6Digits) {
        this.staff1HexLast6Digits = staff1HexLast6Digits;
    }

    public String getStaff1Name() {
        return staff1Name;
    }

    public void setStaff1Name(String staff1Name) {
        this.staff1Name = staff1Name;
    }

    public String getStaff2HexLast6Digits() {
        return staff2HexLast6Digits;
    }

    public void setStaff2HexLast6Digits(String staff2HexLast6Digits) {
        this.staff2HexLast6Digits = staff2HexLast6Digits;
    }

    public String getStaff2Name() {
        return staff2Name;
    }

    public void setStaff2Name(String staff2Name) {
        this.staff2Name = staff2Name;
    }

    public String getStaff3HexLast6Digits() {
        return staff3HexLast6Digits;
    }

    public void setStaff3HexLast6Digits(String staff3HexLast6Digits) {
        this.staff3HexLast6Digits = staff3HexLast6Digits;
    }

    public String getStaff3Name() {
        return staff3Name;
    }

    public void setStaff3Name(String staff3Name) {
        this.staff3Name = staff3Name;
    }

    public String getStaff4HexLast6Digits() {
        return staff4HexLast6Digits;
    }

    public void setStaff4HexLast6Digits(String staff4HexLast6Digits) {
        this.staff4HexLast6Digits = staff4HexLast6Digits;
    }

    public String getStaff4Name() {
        return staff4Name;
    }

    public void setStaff4Name(String staff4Name) {
        this.staff4Name = staff4Name;
    }

    public String getStaff5HexLast6Digits() {
        return staff5HexLast6Digits;
    }

    public void setStaff5HexLast6Digits(String staff5HexLast6Digits) {
        this.staff5HexLast6Digits = staff5HexLast6Digits;
    }

    public String getStaff5Name() {
        return staff5Name;
    }

    public void setStaff5Name(String staff5Name) {
        this.staff5Name = staff5Name;
    }

    // Returns the array itself rather than a copy, so writes through it change what
    // generateMessage sends.
    public int[] getStateMask() {
        return stateMask;
    }

    // Stores the array by reference. toStateMask emits whatever length it has, while merge and
    // addEvent index 0 to 4.
    public LogInOutGraderMessage setStateMask(int[] stateMask) {
        this.stateMask = stateMask;
        return this;
    }

    @Override
    public Integer getOption() {
        // Always 2; generateMessage formats this value with MessageFormats.optionsNumberFormat.
        return 2;
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.LIO;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // Returns a new mutable set on each call, so a caller can change it without affecting
        // later calls.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK24));
    }

    @Override
    public LogInOutGraderMessageAcknowledge simulateResponse() {
        // Builds the acknowledge with a null first argument and this message, gives it the same
        // grader number, and returns what its own simulateResponse produces.
        return new LogInOutGraderMessageAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
    }

    public void setSlotPosition(Integer slotPosition) {
        this.slotPosition = slotPosition;
    }

    public Integer getSlotPosition() {
        return slotPosition;
    }

    public Integer getUidPosition() {
        return uidPosition;
    }

    public void setUidPosition(Integer uidPosition) {
        this.uidPosition = uidPosition;
    }
}
