/*
 * Classification keys for a farm's settings, lifecycle events and state records. Each constant
 * pairs a description with its EnterpriseClassificationDataConcepts value. Settings and state use
 * InvolvedPartyXClassification, while the four farm events use EventXInvolvedParty.
 * classificationValue() returns the constant's name as the key, and classificationDescription()
 * returns the declared text.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

import static com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts.*;

public enum FarmClassifications {
    FarmClassifications("Farm Classifications ", InvolvedPartyXClassification),
    /**
     * Farm-level settings: dashboard message duration, database script number, report server
     * address, compression, printer name and PPLB flag, auto-open, system-farm flag and
     * timestamps.
     */
    ProjectorMessageDuration("Duration for a dashboard screen", InvolvedPartyXClassification),
    DatabaseScriptNumber("The current DB Script on V4", InvolvedPartyXClassification),
    ReportServerURL("The location of the reporting server URL", InvolvedPartyXClassification),
    FarmCompressed("If the state save of the farm is compressed", InvolvedPartyXClassification),
    PrinterName("The name of the printer to assign to", InvolvedPartyXClassification),
    PrinterPPLB("If this print has PPLB enabled", InvolvedPartyXClassification),
    FarmAutoOpen("If the farm should auto open on login", InvolvedPartyXClassification),
    FarmSystem("If the farm is the farm that the system should run on", InvolvedPartyXClassification),
    FarmCreatedOn("If the farm should auto open on login", InvolvedPartyXClassification),
    FarmLastUpdated("If the farm should auto open on login", InvolvedPartyXClassification),


    /**
     * Event constants differ from the rest in both concept and text. Their descriptions keep a
     * leading and a trailing space, for example " created the farm ".
     */
    CreatedTheFarm(" created the farm ", EventXInvolvedParty),
    UpdatedTheFarm(" updated the farm ", EventXInvolvedParty),
    DeletedTheFarm(" deleted the farm ", EventXInvolvedParty),
    CopiedTheFarm(" copied the farm ", EventXInvolvedParty),

    /**
     * State records kept per farm for the farm itself, staff sessions and measurements.
     */
    FarmState("The current state of a farm ", InvolvedPartyXClassification),
    StaffSessionState("The current state of a farm ", InvolvedPartyXClassification),
    MeasurementsState("The current state of a farm ", InvolvedPartyXClassification);

    private final String description;
    private EnterpriseClassificationDataConcepts concept;

    FarmClassifications(String description, EnterpriseClassificationDataConcepts concept) {
        this.description = description;
        this.concept = concept;
    }

    /**
     * Leaves concept null, so concept() returns null for any constant made this way.
     */
    FarmClassifications(String description) {
        this.description = description;
    }

    public String classificationDescription() {
        return description;
    }

    public EnterpriseClassificationDataConcepts concept() {
        return concept;
    }

    /**
     * Returns the enum name, so FarmAutoOpen gives "FarmAutoOpen".
     */
    public String classificationValue() {
        return name();
    }


}
