/*
 * Lists the classification names a pack shed can carry: bookkeeping entries, packing and waste
 * limits, scale calibration, and the waste and packing warning and severe defaults plus a
 * per-instruction bonus default. Each constant holds a description and the data concept it sits
 * under, and every constant shown uses InvolvedPartyXClassification.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

import static com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts.*;

public enum PackshedClassifications
{
	PackShedClassifications("Classifications relating to a pack shed", InvolvedPartyXClassification),
	PackShedCreatedOn("Classifications relating to a pack shed", InvolvedPartyXClassification),
	PackShedSystem("If the packingshed is the system packing shed", InvolvedPartyXClassification),
	PackShedLastUpdated("Classifications relating to a pack shed", InvolvedPartyXClassification),

	MaximumPackingKilogrammes("The maximum kilogrammes that can be packed", InvolvedPartyXClassification),
	MaximumWasteKilogrammes("The maximum waste that can be packed", InvolvedPartyXClassification),

	CalibrationGrams("The denominator for calibration, kg etc", InvolvedPartyXClassification),
	CalibrationGramValue("The actual value for calibration", InvolvedPartyXClassification),

	WasteWarningDefault("The default for a warning on waste", InvolvedPartyXClassification),
	WasteSevereDefault("The default for a severe on waste", InvolvedPartyXClassification),
	PackingWarningDefault("The default for a warning on packing", InvolvedPartyXClassification),
	PackingSevereDefault("The default for a severe on packing", InvolvedPartyXClassification),
	BonusPerPackInstructionDefault("The default cents bonus for a pack instruction", InvolvedPartyXClassification),

	;

	private final String description;

	/**
	 * Left non-final because the description-only constructor never assigns it, so it stays null
	 * for any constant built that way.
	 */
	private EnterpriseClassificationDataConcepts concept;

	PackshedClassifications(String description, EnterpriseClassificationDataConcepts concept)
	{

		this.description = description;
		this.concept = concept;
	}

	/**
	 * No constant above uses this constructor; a constant that did would return null from
	 * concept().
	 */
	PackshedClassifications(String description)
	{

		this.description = description;
	}

	/**
	 * Returns the text given at declaration; the constant's own name is separate and comes from
	 * toString().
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
