/*
 * Defines the two rule types, pack instructions and packing materials, both classified under
 * RulesType. Both fields are final and the single constructor sets both, so concept() never
 * returns null. classificationValue() returns the constant's name, so renaming a constant changes
 * its stored value.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum PackRulesTypes
{



	PackInstruction("A given pack instruction", EnterpriseClassificationDataConcepts.RulesType),
	PackingMaterial("An association for packing instruction and materials", EnterpriseClassificationDataConcepts.RulesType);

	private final String description;
	private final EnterpriseClassificationDataConcepts dataConceptValue;
	
	PackRulesTypes(String description, EnterpriseClassificationDataConcepts conceptValue) {
		this.description = description;
		dataConceptValue = conceptValue;
	}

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
