/*
 * Arrangement types for packing sessions and their lines, graders and staff timesheets. All four
 * constants use the ArrangementType concept. Both fields are final and the only constructor sets
 * both, so concept() never returns null here.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

import static com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts.*;

public enum GraderArrangementTypes {
    PackingSession("A Packing Session", ArrangementType),
    PackingSessionLine("A Packing Line for this Session", ArrangementType),
    PackingSessionGrader("A Registered Packing Grader for this Session", ArrangementType),
    PackingStaffTimesheet("A timesheet entry for a staff member associated with a station", ArrangementType);

    private final String description;
    private final EnterpriseClassificationDataConcepts dataConceptValue;

    GraderArrangementTypes(String description, EnterpriseClassificationDataConcepts dataConceptValue) {
        this.description = description;
        this.dataConceptValue = dataConceptValue;
    }


    /**
     * Returns the constant's name, for example "PackingSessionLine".
     */
    public String classificationValue() {
        return name();
    }

    public String classificationDescription() {
        return description;
    }

    public EnterpriseClassificationDataConcepts concept() {
        return dataConceptValue;
    }
}
