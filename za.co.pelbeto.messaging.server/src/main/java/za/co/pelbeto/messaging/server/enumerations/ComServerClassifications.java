/*
 * Enumerates the classifications used to tune each COM port's communication: one root entry plus
 * delay, timeout and retry triples for general, save, image, image-verify and gap operations. Each
 * constant carries a readable description and the data concept it classifies, and both are read
 * back through the accessors below.
 */
package za.co.pelbeto.messaging.server.enumerations;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum ComServerClassifications
{
    /**
     * Root entry. ServerCraftInstall creates it under the ComPort classification and places every
     * other entry of this enum beneath it.
     */
    ComServerClassifications("All the Com Server Classifications", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    GeneralDelay("General Delay", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    GeneralTimeout("General Timeout", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    GeneralRetry("General Retry", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    SaveDelay("Save Delay", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    SaveTimeout("Save Timeout", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    SaveRetry("Save Retry", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ImageDelay("Image Delay", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ImageTimeout("Image Timeout", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ImageRetry("Image Retry", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ImageVerifyDelay("Image Verify Delay", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ImageVerifyTimeout("Image Verify Timeout", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ImageVerifyRetry("Image Verify Retry", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    GapDelay("Gap Delay", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    GapTimeout("Gap Timeout", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    GapRetry("Gap Retry", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ;

    /**
     * Set once by a constructor and not reassigned anywhere in this enum.
     */
    private String description;
    private EnterpriseClassificationDataConcepts concept;

    ComServerClassifications(String description, EnterpriseClassificationDataConcepts concept)
    {
        this.description = description;
        this.concept = concept;
    }

    /**
     * Leaves concept null, so concept() returns null for any constant built with this form.
     */
    ComServerClassifications(String description)
    {
        this.description = description;
    }

    /**
     * Returns the description text given at construction, which differs from name(); for example
     * GeneralDelay gives "General Delay".
     */
    public String classificationDescription()
    {
        return description;
    }

    public EnterpriseClassificationDataConcepts concept()
    {
        return concept;
    }

}
