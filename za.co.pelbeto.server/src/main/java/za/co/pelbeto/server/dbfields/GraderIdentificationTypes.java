package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

import static com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts.*;

/**
 * Identification types that name the farm, packshed and block involved parties; the party's
 * identification value is the farm, packshed or block name.
 */
public enum GraderIdentificationTypes {
    Farm("The name identifying a farm", InvolvedPartyXClassification),
    PackShed("The name identifying a packshed of a farm", InvolvedPartyXClassification),
    Block("The number identifying a block of a farm", InvolvedPartyXClassification);

    private final String description;
    private final EnterpriseClassificationDataConcepts concept;

    GraderIdentificationTypes(String description, EnterpriseClassificationDataConcepts concept) {
        this.description = description;
        this.concept = concept;
    }

    public String classificationDescription() {
        return description;
    }

    public EnterpriseClassificationDataConcepts concept() {
        return concept;
    }

    /**
     * The constant name, as the type is stored under it.
     */
    public String classificationValue() {
        return name();
    }
}
