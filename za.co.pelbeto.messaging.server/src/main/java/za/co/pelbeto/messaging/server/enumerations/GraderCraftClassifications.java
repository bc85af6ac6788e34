/*
 * Defines two classifications, a grader's assigned server ID and its server interval, each with a
 * description and data concept exposed through accessors. ServerCraftInstall places both under the
 * ComServerClassifications root.
 */
package za.co.pelbeto.messaging.server.enumerations;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum GraderCraftClassifications
{
    ServerID("The assigned Server ID on the grader", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ServerInterval("The assigned server interval", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
    ;


    private String description;
    private EnterpriseClassificationDataConcepts concept;

    GraderCraftClassifications(String description, EnterpriseClassificationDataConcepts concept)
    {
        this.description = description;
        this.concept = concept;
    }

    /**
     * Leaves concept null, so concept() yields null for a constant built this way.
     */
    GraderCraftClassifications(String description)
    {
        this.description = description;
    }

    public String classificationDescription()
    {
        return description;
    }

    public EnterpriseClassificationDataConcepts concept()
    {
        return concept;
    }

}
