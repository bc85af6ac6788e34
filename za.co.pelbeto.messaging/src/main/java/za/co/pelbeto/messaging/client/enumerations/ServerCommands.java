/*
 * Lists the command codes of the grader messaging protocol, each paired with a readable
 * description. Jackson turns incoming strings into constants through from, which accepts either
 * the constant name or its description, ignoring case. toString gives only the name, so a value
 * written out by name reads back as the same constant. A main method prints the acknowledgement
 * codes with their descriptions as quoted pairs.
 */
package za.co.pelbeto.messaging.client.enumerations;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.base.Strings;

public enum ServerCommands {
    $NO("No Response For Command"),
    ACK("Grader Acknowledge a command"),
    ACK1("Save Pack Instructions Acknowledge"),
    ACK2("Recall Pack Pack Instructions Acknowledge"),
    ACK4("Clear Statistics Acknowledge"),
    ACK5("TAR Set Weight Limits Acknowledge"),
    ACK6("GST Error Occurred"),
    ACK7("Get File Information Acknowledge"),
    ACK8("Set File Transfer Mode Acknowledge"),
    ACK9("Set Indicator Display Mode Acknowledge"),
    ACK10("Set Staff / Station Group Name Acknowledge"),
    ACK12("Set Passwords Acknowledge"),
    ACK13("Set Product Title Acknowledge"),
    ACK14("Set Weight Filters Acknowledge"),
    ACK15("Reset Acknowledge"),
    ACK16("Stats Display Acknowledge"),
    ACK17("Set Standard Weights Acknowledge"),
    ACK18("Set To Defaults Acknowledge"),
    ACK19("Save Pack Instructions Single Command Acknowledge"),
    ACK20("Set Serial Number Acknowledge"),
    ACK22("SID Grader Acknowledge"),
    ACK23("User Set Name Acknowledge"),
    ACK24("Log In/Out Event Acknowledge"),
    ACK26("Set Weighting Transmission Acknowledge"),
    ACK27("Set Device Mode Acknowledge"),
    ACK28("Set RF Power Acknowledge"),
    ACK29("Grader Weight Capacity and Division Acknowledge"),
    ACK32("Set Menu Mode Acknowledge"),
    ACK34("SDM Acknowledge"),
    ACK35("Set New RF Setting Acknowledge"),
    ACK36("Set Simulation Mode Acknowledge- Lora 1276 Modules"),
    ACK41("Set UID Simulation Mode Acknowledge- Lora 1276 Modules"),
    ACK43("Set Tag Swipe Acknowledge"),
    /**
     * ACK38 is declared after ACK43, not in numeric order. values() and ordinal() follow
     * declaration order, so from and main reach it there, and moving any constant shifts the
     * ordinal of every constant after it.
     */
    ACK38("Set LED Status Acknowledge"),
    AZT("Auto Zero Tracking FW 1-4-12"),
    CAP("Set Capacity and Division"),
    CAL("Calibration Mode"),
    CLS("Clear Stats on grader"),
    DLF("Send delete log file after data base server is certain that no unique keys are missing"),
    DPI("Send delete Pack instruction, will delete photos from the SD card"),
    ERR("Get an error code from grade"),
    FIL("Send File packets to server or to grader"),
    FTR("Send Filter Setting"),
    FLT("Send Weigh Filter Setting"),
    GAP("Get all parameters (expect SAP)"),
    GFI("Get Image file info, (expect SFI from grader with check sum of file)"),
    GLK("Get last Key"),
    GRS("Get RSSI (expect SIG or RRS return with signal strength 0 to 255, good signal is 90 -150)"),
    GST("Get Stats info (Expect STA return with stats)"),
    GUK("Send Get Unique Key record from log file"),
    IND("Signal Indicator"),
    LIM("Send Lo and Hi Limit to grader xxxx.xxx"),
    SUI("Set UID Configuration"),
    LOR("Set Lock out Range on grader"),
    LED("Switch LEDs ON or OFF"),
    MNU("Menu Mode"),
    NRF("Set New RF Setting"),
    NRR("Null refresh rate"),
    ONL("Send check online status (expect UOL command in return) on time-out, assume grader is not present"),
    @Deprecated
    OUT("Send get out of operational mode (used for file transfer or events where no interference from normal operation is required)"),
    POW("Ser LoRa RF1276 output power between 1(2.5mW) and 7(100mW)"),
    PRT("Sets the product title"),
    PSW("Send 4 digit, Tech and Supervisor password to grader 0000xxxx"),
    REL("Reload File to default value (product and content1 must match)"),
    RST("Send reset command to grader after xxxxxxxx micro seconds"),
    SAP("Send all parameters"),
    SAV("Save Pack instruction"),
    SBI("Send Buffer Indicator"),
    SCC("Server Check Comms tell the server at what rate to refresh 25000 = 32sec"),
    SDM("Stats Display Mode"),
    SFI("Send File info"),
    SFT("send Start transfer, this will prepare the grader and server for the file that will be transfered, must be sent before FIL (File transfer) is starting"),
    SID("Send set server channel, Local_ID and network_ID"),
    SIG("Get Signal Strength 0000xxxx"),
    SPI("send Set pack instruction three instruction for each product selection, send 0000 if pact instruction is not used, requires product selection ID xx ,Pack Inst.-A code xxxx, Pack Inst.-B code xxxx,Pack Inst.-C code xxxx"),
    SNS("Set the device Serial Number"),
    SNG("Serial Number Get (expect a SNR in return)"),
    SNR("Serial Number Return (Server to PC)"),
    SRF("Server reset function"),
    SRR("Set RF Reset (auto reset interval default 2000) FW 1.5.9 27"),
    SSD("Server Set Destination"),
    SSU("Server Set Update frame rate"),
    SSM("Set Simulation Mode - Set current Weighing mode to simulation state"),
    STA("Statistics sent from grader"),
    STD("Standardized Weights for Relative EKW, clear stats after updating this string!! FW1-4-12"),
    STY("Sets Style SYND Server synchronize frame server will send a global SYN command the graders will use to update signal strength"),
    SUS("Set UID Simulation Mode"),
    SUK("Send Last key"),
    TAR("Send Tare and berry weight to grader xxxx.xxx"),
    TEL("Get data of the current grading record from buffer, not in ascending order of unique IDs, but in LIFO order of the buffer. mass = xxxx.xxx UniqKey = xxxxxxxx"),
    TBL("Table group message"),
    /**
     * TAG and MON have the same description, "Tag Swipe". from("Tag Swipe") returns TAG because it
     * is declared first, so MON can only be looked up by its name.
     */
    TAG("Tag Swipe"),
    MON("Tag Swipe"),
    UOL("Get Unit Online from grader it only means that the grader is online."),
    WTM("Weighing Transmission mode send individual weights or stats"),
    XST("FW5.2 Enhanced encrypted stats string with lockout(returned by GRS product 7)"),
    XSV("FW5.2 Enhanced encrypted Save of pack instructions"),
    /**
     * $ and $NO are legal Java identifiers, so from("$") finds this constant by its name.
     */
    $("A single packet for file transfer or image transfer"),
    RPI("Recall Pack instructions from file"),
    RRS("Return RSSI"),
    PAU10("Pause 10 Seconds"),
    PAU20("Pause 20 Seconds"),
    PAU30("Pause 30 Seconds"),
    PAU5("Pause 5 Seconds"),
    PAU7("Pause 7 Seconds"),
    LIO("Log In/Out Event"),
    USS("Save Staff to Register"),
    UID("User Device Login Update");

    private ServerCommands(String description) {
        this.description = description;
    }

    /**
     * Read only inside this enum, by main and from; there is no getter, and toString does not
     * return it.
     */
    private String description;

    /**
     * Prints one line for each constant whose name starts with ACK, in declaration order, e.g.
     * 'ACK1','Save Pack Instructions Acknowledge', with the trailing comma. ACK itself also
     * matches the prefix.
     */
    public static void main(String[] args) {
        for (ServerCommands my : ServerCommands.values()) {
            if (my.name().startsWith("ACK")) {
                System.out.println("'"+my.name() + "','" + my.description+"',");
            }
        }
    }

    /**
     * Jackson uses this to map a JSON string to a constant. The scan follows declaration order and
     * returns the first constant whose description or name matches the input, ignoring case;
     * "ack4" and "clear statistics acknowledge" both give ACK4.
     */
    @JsonCreator
    public static ServerCommands from(String serverCommands){
        // Null or empty input returns null rather than throwing, so callers must handle a missing
        // command.
        if (Strings.isNullOrEmpty(serverCommands)){
            return null;
        }
        for(ServerCommands my : ServerCommands.values()) {
            // For each constant the description is tested before the name, but any match on either
            // returns that constant at once.
            if (my.description.equalsIgnoreCase(serverCommands) || my.name().equalsIgnoreCase(serverCommands) || (my.description+"").equals(serverCommands)){
                return my;
            }
        }
        // Unknown text also returns null, where valueOf would throw IllegalArgumentException.
        return null;
    }

    /**
     * Returns the bare name, e.g. "CLS", so string conversion and logs carry the code and never
     * the description.
     */
    public String toString() {
        return name();
    }

}
