/*
 * Names the classifications attached to a pack instruction rule and to the packing materials
 * linked to it, all under RulesTypeXClassification. Constants starting with PackInstruction hold
 * the instruction's weights, limits, unit counts, bonus and grader file data. Those starting with
 * PackingMaterial hold one material's order and weighing settings within an instruction.
 * classificationValue() returns the constant name, and classificationDescription() returns the
 * text verbatim, trailing spaces included.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum PackingInstructionsClassifications
{
	/**
	 * Shares its name with PackRulesTypes.PackInstruction, so both give "PackInstruction" from
	 * classificationValue(). Their concepts tell them apart: RulesType there and
	 * RulesTypeXClassification here.
	 */
	PackInstruction("Pack Instructions Classifications ",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionBerryWeight("The desired berry weight ",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	/**
	 * Low and high limits come in pairs (weight, tare, lockout, berry size), and each pair bounds
	 * one range.
	 */
	PackInstructionLowLimit("The low limit in the range",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionHighLimit("The high limit in the range",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionTareLowLimit("The low limit for tare weight in the range",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionTareHighLimit("The high limit for tare weight in the range",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionLockoutLowLimit("The low limit for lockouts in the range",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionLockoutHighLimit("The high limit for lockout cycles in the range",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionUnitWeight("The unit weight of an item",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionBerrySizeLow("The low limit for berry size in the range",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionBerrySizeHigh("The low limit for berry size in the range",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionUnitsPerPallet("The number of individual units can be found in a pallet",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionUnitsPerBox("The number of individual units can be found in a single box",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionBonusCentsPerStaffMemberPerUnit(
			"The number of cents that a staff member gains for every unit packed",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionChkSum("The grader checksum for the pack instruction",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackInstructionFileNumber("The file number for a given pack instruction on a grader",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackingMaterialsClassification("An associated packing material to a pack instruction",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackingMaterialsOrder("The material number within the pack instruction",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	/**
	 * Paired with the next constant by their descriptions: one is the set unit count and the other
	 * is the x in "units per x to weigh".
	 */
	PackingMaterialNumberOfUnitsPerXWeighing("The set number of unit per x to weigh",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackingMaterialXNumberOfUnitsPerWeighing("The x number of units per set number to weigh",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackingMaterialIncludePerWeighCalculation("An associated packing material to a pack instruction",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification),
	PackingMaterialTareWeight("An associated packing material to a pack instruction",
			EnterpriseClassificationDataConcepts.RulesTypeXClassification);


	private final String description;
	/**
	 * Not final, unlike description, and set only by the two-argument constructor. The
	 * one-argument constructor leaves it null, though every listed constant uses two arguments.
	 */
	private EnterpriseClassificationDataConcepts concept;

	PackingInstructionsClassifications(String description, EnterpriseClassificationDataConcepts concept)
	{
		this.description = description;
		this.concept = concept;
	}

	PackingInstructionsClassifications(String description)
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

	/**
	 * Returns the constant's name rather than its description, so renaming a constant changes the
	 * value it yields.
	 */
	public String classificationValue() {
		return name();
	}

}
