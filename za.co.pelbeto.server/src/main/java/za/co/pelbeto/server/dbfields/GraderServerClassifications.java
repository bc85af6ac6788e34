/*
 * Declares an enum with no constants: the lone semicolon closes an empty constant list, so
 * values() returns an empty array. The constructors and accessors describe what any constant added
 * before that semicolon would carry.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum GraderServerClassifications
{


	;

	private final String description;
	private EnterpriseClassificationDataConcepts concept;

	GraderServerClassifications(String description, EnterpriseClassificationDataConcepts concept) {
		this.description = description;
		this.concept = concept;
	}

	GraderServerClassifications(String description) {
		this.description = description;
	}

	public String classificationDescription() {
		return description;
	}

	public EnterpriseClassificationDataConcepts concept() {
		return concept;
	}
}
