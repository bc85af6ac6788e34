/*
 * Classification keys for a grader's identity, status times, settings, device details and
 * checksums. Each constant carries a description and an EnterpriseClassificationDataConcepts
 * value. Most use ResourceItemXClassification. The team link uses InvolvedPartyXResourceItem, and
 * the checksums use ProductXResourceItem or RulesXResourceItem, so callers must read concept() per
 * constant instead of assuming one value. The constant's name is its key.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

import static com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts.*;

public enum GraderClassifications {
    Grader("for grader", ResourceItemXClassification),
    /**
     * The team link is the only constant filed under InvolvedPartyXResourceItem.
     */
    GraderTeam("part of a grader team", InvolvedPartyXResourceItem),
    GraderStationNumber("The assigned station number of a grader, the unique ID", ResourceItemXClassification),
    GraderStatus("The current status of a grader", ResourceItemXClassification),
    /**
     * Timestamps for the grader's last statistics clear, statistics receipt and acknowledgement,
     * and for when it went idle.
     */
    GraderLastClearedTime("The last cleared statistics time of a grader", ResourceItemXClassification),
    GraderLastStatsTime("The last GST statistics receipt time of a grader", ResourceItemXClassification),
    GraderLastAckTime("The last acknowledge/statistics receipt time of a grader", ResourceItemXClassification),
    GraderIdleSinceTime("The time when a grader was marked as idle", ResourceItemXClassification),
    /**
     * Seven configured standard weights, numbered 1 to 7, followed by display and tare settings.
     */
    GraderStandardWeight1("The grader's configured standard weight 1", ResourceItemXClassification),
    GraderStandardWeight2("The grader's configured standard weight 2", ResourceItemXClassification),
    GraderStandardWeight3("The grader's configured standard weight 3", ResourceItemXClassification),
    GraderStandardWeight4("The grader's configured standard weight 4", ResourceItemXClassification),
    GraderStandardWeight5("The grader's configured standard weight 5", ResourceItemXClassification),
    GraderStandardWeight6("The grader's configured standard weight 6", ResourceItemXClassification),
    GraderStandardWeight7("The grader's configured standard weight 7", ResourceItemXClassification),
    GraderFilter("The grader's configured filter setting", ResourceItemXClassification),
    GraderStatsDisplay("The grader's configured stats display mode", ResourceItemXClassification),
    GraderStyleDisplay("The grader's configured style display mode", ResourceItemXClassification),
    GraderWasteTare("The grader's configured waste tare", ResourceItemXClassification),
    /**
     * Values last reported by the grader itself: signal strength, serial, module and firmware.
     */
    GraderSignalStrength("The grader's last measured signal strength", ResourceItemXClassification),
    GraderSerial("The grader's last received serial number", ResourceItemXClassification),
    GraderModule("The grader's last received module number", ResourceItemXClassification),
    GraderFirmware("The grader's last received firmware identifier", ResourceItemXClassification),

    /**
     * The material checksum uses ProductXResourceItem, and the two pack checksums below use
     * RulesXResourceItem.
     */
    GraderMaterialChecksum("The grader's registered checksum of the material iamge", ProductXResourceItem),
    GraderPackInstructionChecksum("The grader's checksum of the pack instruction", RulesXResourceItem),
    GraderPackGroupChecksum("The grader's checksum of the pack group currently displayed on the screen", RulesXResourceItem),

    GraderEnabled("If the grader is enabled to receive transmissions", ResourceItemXClassification);

    private final String description;
    /**
     * Set only by the two-argument constructor; it stays null when the one-argument form is used.
     */
    private EnterpriseClassificationDataConcepts concept;

    GraderClassifications(String description, EnterpriseClassificationDataConcepts concept) {
        this.description = description;
        this.concept = concept;
    }

    /**
     * Leaves concept null, so concept() returns null for a constant declared with only a
     * description.
     */
    GraderClassifications(String description) {
        this.description = description;
    }

    public String classificationDescription() {
        return description;
    }

    public EnterpriseClassificationDataConcepts concept() {
        return concept;
    }


}
