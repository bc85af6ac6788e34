/*
 * Lists the resource item types a grader stores, each carrying a description string and the data
 * concept it is classified under, which is ResourceItemType for every constant here.
 * classificationName() returns the constant's name, while classificationValue() and
 * classificationDescription() both return the same constructor text.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum GraderMasterResourceItemTypes
{
	Grader("A Grader", EnterpriseClassificationDataConcepts.ResourceItemType),
	MaterialImage("A Material Image", EnterpriseClassificationDataConcepts.ResourceItemType),
	MaterialImageBufferImage("A Material Image", EnterpriseClassificationDataConcepts.ResourceItemType),
	
	
	SessionMeasurementScaleMeasurements("SessionMeasurementScaleMeasurements", EnterpriseClassificationDataConcepts.ResourceItemType),
	SessionMeasurementBarcodeMeasurements("SessionMeasurementBarcodeMeasurements", EnterpriseClassificationDataConcepts.ResourceItemType),
	
	SessionMeasurementPackInstructionScalePackedKg("SessionMeasurementPackInstructionScalePackedKg", EnterpriseClassificationDataConcepts.ResourceItemType),
	SessionMeasurementPackInstructionBarcodePackedKg("SessionMeasurementPackInstructionBarcodePackedKg", EnterpriseClassificationDataConcepts.ResourceItemType),
	SessionMeasurementPackInstructionScaleCount("SessionMeasurementPackInstructionScaleCount", EnterpriseClassificationDataConcepts.ResourceItemType),
	SessionMeasurementPackInstructionBarcodeCount("SessionMeasurementPackInstructionBarcodeCount", EnterpriseClassificationDataConcepts.ResourceItemType);
	
	/**
	 * Serves as both value and description. MaterialImage and MaterialImageBufferImage are built
	 * with the same text, so they return equal values and only classificationName() separates
	 * them.
	 */
	private final String classificationValue;
	private EnterpriseClassificationDataConcepts dataConceptValue;
	
	GraderMasterResourceItemTypes(String classificationValue, EnterpriseClassificationDataConcepts concept)
	{
		this.classificationValue = classificationValue;
		dataConceptValue = concept;
	}


	/**
	 * Leaves dataConceptValue null. Every constant here goes through the two-argument constructor,
	 * so concept() is non-null for all of them.
	 */
	GraderMasterResourceItemTypes(String classificationValue)
	{
		this.classificationValue = classificationValue;
	}


	public String classificationName()
	{
		return name();
	}


	public String classificationValue()
	{
		return classificationValue;
	}


	public String classificationDescription()
	{
		return classificationValue;
	}


	public EnterpriseClassificationDataConcepts concept()
	{
		return dataConceptValue;
	}

}
