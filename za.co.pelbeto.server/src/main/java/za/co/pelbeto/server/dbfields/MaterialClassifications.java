/*
 * Names the classifications attached to materials, from the collection and category down to
 * checksum, image, stock and tare weight entries, each with a description and a data concept. Most
 * use ProductXClassification, while MaterialImageNumber and MaterialImageBufferText use
 * ResourceItemXClassification. No classificationValue() is offered, so name() is the only key the
 * enum itself provides.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum MaterialClassifications
{
	Materials("A Collection of Material Classifications", EnterpriseClassificationDataConcepts.ProductXClassification),
	MaterialCategory("A Material Category", EnterpriseClassificationDataConcepts.ProductXClassification),
	Material("A Material", EnterpriseClassificationDataConcepts.ProductXClassification),
	MaterialChecksum("A calculated checksum for the material", EnterpriseClassificationDataConcepts.ProductXClassification),
	MaterialImage("An added image for a given product (PxRI)", EnterpriseClassificationDataConcepts.ProductXClassification),
	MaterialImageNumber("An added image for a given product (PxRI)", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
	MaterialImageBufferText("The buffer text file for an image", EnterpriseClassificationDataConcepts.ResourceItemXClassification),
	MaterialTotalStock("The total stock for a material", EnterpriseClassificationDataConcepts.ProductXClassification),
	MaterialChecksumTimestamp("The timestamp calculated for the checksum", EnterpriseClassificationDataConcepts.ProductXClassification),
	MaterialTareWeight("A given tare weight for a material", EnterpriseClassificationDataConcepts.ProductXClassification);
	private final String description;
	/**
	 * Not final, unlike description, but no method here reassigns it after construction.
	 */
	private EnterpriseClassificationDataConcepts concept;

	MaterialClassifications(String description, EnterpriseClassificationDataConcepts concept)
	{
		this.description = description;
		this.concept = concept;
	}

	/**
	 * Leaves concept null, so concept() would return null for a constant built this way; every
	 * listed constant uses the two-argument form.
	 */
	MaterialClassifications(String description)
	{
		this.description = description;
	}


    public String classificationDescription() {
        return description;
    }


    public EnterpriseClassificationDataConcepts concept() {
        return concept;
    }
}
