/*
 * Declares no constants, so values() is empty. It has the same description and concept fields, two
 * constructors and accessors as the other classification enums.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum GraderLineClassifications {

    /**
     * This semicolon ends the empty constant list; Java requires it before fields can be declared.
     */
    ;

    private final String description;
    private EnterpriseClassificationDataConcepts concept;

    GraderLineClassifications(String description, EnterpriseClassificationDataConcepts concept) {
        this.description = description;
        this.concept = concept;
    }

    GraderLineClassifications(String description) {
        this.description = description;
    }


    public String classificationDescription() {
        return description;
    }

    public EnterpriseClassificationDataConcepts concept() {
        return concept;
    }

}
