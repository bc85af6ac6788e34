/*
 * Lists the classification names used for staff members and their timesheets, each with a
 * description and the data concept it is attached under. Per-staff attributes such as tags,
 * contact numbers, station numbers and grader checksums use InvolvedPartyXClassification, as do
 * the timesheet name, dates, session, staff and station fields. The station snapshot, the scale,
 * barcode and waste results and the two resource item entries at the end use
 * ArrangementXResourceItem instead.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

import static com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts.*;

public enum StaffClassifications
{
	/**
	 * Grouping entry for the per-staff attributes that follow, up to StaffMemberGraderChecksums.
	 */
	StaffMemberClassifications("A grouping of information for a staff employee", InvolvedPartyXClassification),
	Title("The title of a staff employee", InvolvedPartyXClassification),
	StaffID("The unique staff id for an employee at a given farm", InvolvedPartyXClassification),
	RFID("The RFID Tag of a staff employee", InvolvedPartyXClassification),
	RFTagString("The RFID Tag string as on the grader", InvolvedPartyXClassification),
	Gender("The gender of a staff employee", InvolvedPartyXClassification),
	ContactNumber("The contact number of a staff employee", InvolvedPartyXClassification),
	EmergencyContactNumber("The emergency contact number of a staff employee", InvolvedPartyXClassification),
	StaffMemberEnabled("If the staff member is active", InvolvedPartyXClassification),
	/**
	 * Start, current and previous station numbers are separate entries, so a staff member can hold
	 * three different stations at once.
	 */
	StaffMemberStartingStationNumber("The starting station of a staff member", InvolvedPartyXClassification),
	StaffMemberCurrentStationNumber("The current station that the staff member is located at", InvolvedPartyXClassification),
	StaffMemberPreviousStationNumber("The previous station that the staff member is located at", InvolvedPartyXClassification),
	StaffMemberGraderChecksums("The checksums for each grader for this staff member", InvolvedPartyXClassification),

	/**
	 * Grouping entry for the timesheet fields below.
	 */
	StaffTimeSheetsClassifications("Staff Timesheets Classifications", InvolvedPartyXClassification),

	StaffTimesheetName("A name given to a staff timesheet", InvolvedPartyXClassification),
	StaffTimesheetDescription("A name given to a staff timesheet", InvolvedPartyXClassification),
	StaffTimesheetDate("The starting date of the timesheet entry", InvolvedPartyXClassification),

	StaffTimesheetStartDate("The starting date time of the timesheet entry", InvolvedPartyXClassification),
	StaffTimesheetEndDate("A ending date time of the timesheet entry", InvolvedPartyXClassification),
	StaffTimesheetPackingSessionId("The session ID of a packing session", InvolvedPartyXClassification),
	StaffTimesheetStaffMemberNumber("The staff member number for a timesheet", InvolvedPartyXClassification),
	StaffTimesheetStationNumber("The station assigned to a timesheet", InvolvedPartyXClassification),
	/**
	 * From here to the end the concept switches to ArrangementXResourceItem, so these entries hang
	 * off an arrangement-to-resource-item link rather than a party classification.
	 */
	StaffTimesheetStationSnapshot("The timesheet station snapshot for bonus calculations ", ArrangementXResourceItem),

	StaffTimesheetScaleResults("Timesheet Scale Results ", ArrangementXResourceItem),
	StaffTimesheetBarcodeResults("Timesheet Barcode Results ", ArrangementXResourceItem),
	StaffTimesheetWasteResults("Timesheet Waste Results ", ArrangementXResourceItem),
	FarmStaffResourceItem("Staff Resource Item ", ArrangementXResourceItem),
	SessionStaffTimesheetsResourceItem("Staff Timesheets Resource Item ", ArrangementXResourceItem);

	private final String description;

	/**
	 * Not final since the description-only constructor leaves it null; every constant above passes
	 * a concept, so concept() returns a value for each of them.
	 */
	private EnterpriseClassificationDataConcepts concept;

	StaffClassifications(String description, EnterpriseClassificationDataConcepts concept)
	{

		this.description = description;
		this.concept = concept;
	}

	StaffClassifications(String description)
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
