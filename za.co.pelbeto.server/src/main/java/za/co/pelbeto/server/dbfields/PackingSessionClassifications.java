/*
 * Names every classification used to describe packing sessions and what hangs off them: session
 * headers, lines, stations, per-session measurements and single measurement units. Each constant
 * pairs a description with a data concept. ArrangementXClassification marks attributes of a
 * session, line, station or measurement. ArrangementXResourceItem marks results and staff held as
 * resource items. EventXClassification marks the MeasurementUnit entries. classificationValue()
 * returns the constant name, which is the key that separates entries, because many descriptions
 * are shared.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

public enum PackingSessionClassifications
{

	/**
	 * This constant has the same name as the enum, so its classificationValue() is
	 * "PackingSessionClassifications". It heads the session-level entries that follow: report
	 * name, status, system and compressed flags, dates, and farm and packshed ids.
	 */
	PackingSessionClassifications("Packing Session Classifications ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	ReportName("The name to display on reports ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionStatus("The status of the session",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionSystem("If a session is a system",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),

	PackingSessionStartDate("The starting date of a session",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionCompressed("If a session is compressed",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),

	PackingSessionPlanningDate("The date the session started being planned",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionEndDate("The ending date of a session",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionFarmID("The farm id of a session",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionPackshedID("The packshed id of a session",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * The three session results entries use ArrangementXResourceItem instead of
	 * ArrangementXClassification, as do the matching line and station results entries below.
	 */
	PackingSessionScaleResults("Session Scale Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	PackingSessionBarcodeResults("Session Barcode Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	PackingSessionWasteResults("Session Waste Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),

	/**
	 * Starts the line-level entries. Its description equals that of the
	 * PackingSessionClassifications constant above, so only the name distinguishes the two.
	 */
	PackingSessionLineClassifications("Packing Session Classifications ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionLineName("Line Name ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionLineStatus("Line Status ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionLineScaleResults("Line Scale Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	PackingSessionLineBarcodeResults("Line Barcode Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	PackingSessionLineWasteResults("Line Waste Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),


	/**
	 * Starts the station-level entries: name, status and the scale, barcode and waste results for
	 * a station. These are followed by its number, grader number, running totals and running
	 * counts.
	 */
	PackingSessionStationClassifications("Station Packing Details Classifications",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionStationName("Station Name ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),

	PackingSessionStationStatus("Station Status",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	StationScaleResults("Station Scale Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	StationBarcodeResults("Station Barcode Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	StationWasteResults("Station Waste Results ",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	StationNumber("Station Number",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	StationGraderNumber("Station Grader Number",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	StationRunningTotals("Station Running Totals",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	StationRunningCounts("Station Running Counts",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * Per its description, a flag recording whether clearing the station statistics has been run.
	 */
	StationStatisticsCleared("Station Flag for if the clear statistics has been run",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * Per its description, holds an arrangement ID that links the station to its packing group
	 * arrangement.
	 */
	StationPackingGroupId("The arrangement ID for the associated Packing Group",
	                      EnterpriseClassificationDataConcepts.ArrangementXClassification),
	StationLineName("Station Line Name",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * Station results, pack instruction results and staff are ArrangementXResourceItem entries,
	 * held as resource items like the other results entries.
	 */
	StationResults("Station Packing Results",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	StationPackInstructionResults("Station Pack Instruction Results",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),
	StationStaff("Staff that are currently assigned to the station on the graders",
	                              EnterpriseClassificationDataConcepts.ArrangementXResourceItem),

	PackingSessionStationCreatedDate("Station Created Date",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),

	/**
	 * Target and pay settings for a station: target, pay per instruction, target reach in kg,
	 * units needed to reach the target, and cents paid once the target is reached.
	 */
	PackingSessionStationTarget("Session Station Name ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionStationPayPerInstruction("Station Pay per Instruction ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionStationTargetReachEKWKg("Station Target Reach EKW Kg",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionStationNumberOfUnitsReachEKW("Station Number of Units to Reach EKW",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionStationNumberOfCentsAfterTargetReached("Station Number of Cents after Target Reached ",
	                              EnterpriseClassificationDataConcepts.ArrangementXClassification),
	
	
	/**
	 * PackingSessionState, PackingSessionMeasurements and PackingSessionMeasurementStateId share
	 * one description, so their names are the only way to tell them apart.
	 */
	PackingSessionState(
            "The state of the session", EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionMeasurements(
            "The state of the session", EnterpriseClassificationDataConcepts.ArrangementXClassification),
	PackingSessionMeasurementStateId(
            "The state of the session", EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * Starts the per-session measurement entries. From SessionMeasurementCreatedDate to
	 * SessionMeasurementSessionId the description text repeats, so classificationValue() is the
	 * distinguishing key.
	 */
	SessionMeasurements("Measurements relating to the performance of a session",
						  EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementCreatedDate("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementLastUpdatedDate("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * Each measurement set appears twice, as a plain entry and an ID entry. This covers scale and
	 * barcode measurements and the pack instruction kg and count figures, each split by scale and
	 * barcode.
	 */
	SessionMeasurementScaleMeasurementsID("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * This name and the other five measurement names here without an ID suffix also occur in
	 * GraderMasterResourceItemTypes. There, classificationName() returns the same strings under
	 * the ResourceItemType concept, so only the concept tells the matching constants apart.
	 */
	SessionMeasurementScaleMeasurements("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementBarcodeMeasurements("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementBarcodeMeasurementsID("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackInstructionScalePackedKgID("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackInstructionScalePackedKg("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackInstructionBarcodePackedKgID("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackInstructionBarcodePackedKg("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackInstructionScaleCountID("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackInstructionScaleCount("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackInstructionBarcodeCountID("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackInstructionBarcodeCount("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * The farm, packshed, session and station id entries here mirror the MeasurementUnit id
	 * entries further down.
	 */
	SessionMeasurementFarmId("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementPackshedId("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementSessionId("Measurement Created Date",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementGeneratedByString("Measurement was generated by",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementStationId("Measurement applied to station",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementIsBarcode("Measurement is for barcode",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * Product slots 1 to 4 each take three entries: an identifier, a count, and the kgs packed for
	 * the session. Only P1 to P3 describe the identifier as a UUID.
	 */
	SessionMeasurementP1("Product 1 UUID",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP1Count("Product 1 count for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP1Kgs("Product 1 kgs packed for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP2("Product 2 UUID",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP2Count("Product 2 count for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP2Kgs("Product 2 kgs packed for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP3("Product 3 UUID",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP3Count("Product 3 count for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP3Kgs("Product 3 kgs packed for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP4("Product 4",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP4Count("Product 4 count for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementP4Kgs("Product 4 kgs packed for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	/**
	 * Session totals for lockouts and waste, followed by the current, target, bonus and baseline
	 * EKW figures.
	 */
	SessionMeasurementLockoutsCount("The total number of lockouts for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementWasteCount("Waste count for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementWasteKgs("Waste kgs for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementCurrentEKW("The current EKW the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementTargetEKW("The target EKW for the day for the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
	SessionMeasurementBonusEKW("The target EKW required in order to apply bonus cents to the session",
			EnterpriseClassificationDataConcepts.ArrangementXClassification),
    SessionMeasurementEKWBaseLine("The EKW specified Divisor",
            EnterpriseClassificationDataConcepts.ArrangementXClassification),

    /**
     * Starts the MeasurementUnit entries, the only group classified under EventXClassification.
     * They describe a single measurement unit: its date, barcode and waste flags, generating
     * string, ids, and both its own and running kgs and count.
     */
    MeasurementUnit("A Measurement Unit",
                             EnterpriseClassificationDataConcepts.EventXClassification
    ),
    MeasurementUnitCreatedDate("A Measurement Unit",
                    EnterpriseClassificationDataConcepts.EventXClassification
    ),
    MeasurementUnitIsBarcode("If it was a barcode",
                    EnterpriseClassificationDataConcepts.EventXClassification
    ),
    MeasurementUnitIsWaste("If it is a waste update",
                    EnterpriseClassificationDataConcepts.EventXClassification
    ),
    MeasurementUnitGeneratedByString("The original string that created this unit",
						   EnterpriseClassificationDataConcepts.EventXClassification
	),
	/**
	 * These entries share one description, so their names are what distinguish them.
	 */
	MeasurementUnitStationId("If it is a waste update",
						   EnterpriseClassificationDataConcepts.EventXClassification
	),
	MeasurementUnitPackInstructionId("If it is a waste update",
						   EnterpriseClassificationDataConcepts.EventXClassification
	),
	MeasurementUnitFarmId("If it is a waste update",
						   EnterpriseClassificationDataConcepts.EventXClassification
	),
	MeasurementUnitPackshedId("If it is a waste update",
						   EnterpriseClassificationDataConcepts.EventXClassification
	),
	MeasurementUnitSessionId("If it is a waste update",
						   EnterpriseClassificationDataConcepts.EventXClassification
	),
    /**
     * Each amount has a plain entry and a Running entry, for kgs and for count.
     */
    MeasurementUnitKgs("If it is a waste update",
                    EnterpriseClassificationDataConcepts.EventXClassification
    ),
    MeasurementUnitRunningKgs("If it is a waste update",
                    EnterpriseClassificationDataConcepts.EventXClassification
    ),
    MeasurementUnitCount("If it is a waste update",
                    EnterpriseClassificationDataConcepts.EventXClassification
    ),
    MeasurementUnitRunningCount("If it is a waste update",
                    EnterpriseClassificationDataConcepts.EventXClassification
    ),
    /**
     * The semicolon on its own line ends the constant list. Java allows the comma after the last
     * constant, so constants can be appended without editing the previous one.
     */
    ;


	private final String description;
	/**
	 * Not final, unlike description. It is set only by the two-argument constructor, which every
	 * constant here uses, so concept() is non-null for all of them.
	 */
	private EnterpriseClassificationDataConcepts concept;

	PackingSessionClassifications(String description, EnterpriseClassificationDataConcepts concept)
	{
		this.description = description;
		this.concept = concept;
	}

	/**
	 * Leaves concept null, so concept() would return null for any constant built with it.
	 */
	PackingSessionClassifications(String description)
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
	 * Returns the constant name, not the description, so stored values follow any renaming of
	 * constants.
	 */
	public String classificationValue() {
		return name();
	}

}
