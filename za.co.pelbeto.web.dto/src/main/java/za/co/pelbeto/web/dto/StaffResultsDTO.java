/*
 * Holds one staff member's results: name, ids, a start and end time, pack instruction and station.
 * It then carries weighed and scanned figures, each set given as total, staff count, EKW
 * equivalents and bonuses in EKW and in cents, followed by a target and scanned unit, box and
 * pallet counts. Every setter stores its argument and returns the same object, so calls chain, as
 * in new StaffResultsDTO().setStaffId(a).setStationNumber(3). Only the two name getters change
 * state; every other accessor passes the stored value through, null included.
 */
package za.co.pelbeto.web.dto;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class StaffResultsDTO {

	private String staffLastName;
	private String staffFirstName;
	private String staffId;
	private String staffNumber;
	/**
	 * Start and end are kept as plain strings; nothing here parses or checks their format, so
	 * whatever text the caller sets comes back unchanged.
	 */
	private String startDateTime;
	private String endDateTime;
	private String packInstructionName;
	private Integer stationNumber;
	/**
	 * The total counts are Integer while the staff counts beside them are Double, so code that
	 * compares or divides them must unbox and widen, and unboxing any of these wrapper fields
	 * while null throws NullPointerException.
	 */
	private Integer totalWeighedCount;
	private Double totalWeighedEkwEquivalent;
	private Double staffWeighedCount;
	private Double staffWeighedEkwEquivalent;
	/**
	 * Bonus figures come in pairs, one in EKW and one in cents; the class stores both as given and
	 * derives neither from the other or from the counts.
	 */
	private Double staffWeighedBonusEKW;
	private Double staffWeighedBonusCents;
	private Integer totalScannedCount;
	private Double totalScannedEkwEquivalent;
	private Double staffScannedCount;
	private Double staffScannedEkwEquivalent;
	private Double staffScannedBonusEKW;
	private Double staffScannedBonusCents;
	private Double targetEKW;
	private Integer scannedUnits;
	
	/**
	 * Boxes and pallets are Double while scannedUnits is Integer; none of the three is computed
	 * from another here.
	 */
	private Double scannedBoxes;
	private Double scannedPallets;


	

	/**
	 * Replaces a null last name with an empty string and writes it back, so the first call changes
	 * the object: after new StaffResultsDTO().getStaffLastName() the field holds "" rather than
	 * null. A later setStaffLastName(null) makes it null again until the next get.
	 */
	public String getStaffLastName() {
		if (staffLastName == null) staffLastName = "";
		return staffLastName;
	}

	/**
	 * Accepts null and stores it; the getter's null check is what turns it into an empty string on
	 * read.
	 */
	public StaffResultsDTO setStaffLastName(String staffLastName) {
		this.staffLastName = staffLastName;
		return this;
	}

	/**
	 * Same null-to-empty write-back as the last-name getter; the other String getters, such as
	 * getStaffId, return null when unset.
	 */
	public String getStaffFirstName() {
		if (staffFirstName == null) staffFirstName = "";
		return staffFirstName;
	}

	public StaffResultsDTO setStaffFirstName(String staffFirstName) {
		this.staffFirstName = staffFirstName;
		return this;
	}

	public String getStaffId() {
		return staffId;
	}

	public StaffResultsDTO setStaffId(String staffId) {
		this.staffId = staffId;
		return this;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public StaffResultsDTO setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
		return this;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public StaffResultsDTO setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
		return this;
	}

	public String getStaffNumber() {
		return staffNumber;
	}

	public StaffResultsDTO setStaffNumber(String staffNumber) {
		this.staffNumber = staffNumber;
		return this;
	}

	public String getPackInstructionName() {
		return packInstructionName;
	}

	public StaffResultsDTO setPackInstructionName(String packInstructionName) {
		this.packInstructionName = packInstructionName;
		return this;
	}

	public Integer getStationNumber() {
		return stationNumber;
	}

	public StaffResultsDTO setStationNumber(Integer stationNumber) {
		this.stationNumber = stationNumber;
		return this;
	}

	public Integer getTotalWeighedCount() {
		return totalWeighedCount;
	}

	public StaffResultsDTO setTotalWeighedCount(Integer totalWeighedCount) {
		this.totalWeighedCount = totalWeighedCount;
		return this;
	}

	public Double getTotalWeighedEkwEquivalent() {
		return totalWeighedEkwEquivalent;
	}

	public StaffResultsDTO setTotalWeighedEkwEquivalent(Double totalWeighedEkwEquivalent) {
		this.totalWeighedEkwEquivalent = totalWeighedEkwEquivalent;
		return this;
	}

	public Double getStaffWeighedEkwEquivalent() {
		return staffWeighedEkwEquivalent;
	}

	public StaffResultsDTO setStaffWeighedEkwEquivalent(Double staffWeighedEkwEquivalent) {
		this.staffWeighedEkwEquivalent = staffWeighedEkwEquivalent;
		return this;
	}


	

	public Integer getTotalScannedCount() {
		return totalScannedCount;
	}

	public StaffResultsDTO setTotalScannedCount(Integer totalScannedCount) {
		this.totalScannedCount = totalScannedCount;
		return this;
	}

	public Double getTotalScannedEkwEquivalent() {
		return totalScannedEkwEquivalent;
	}

	public StaffResultsDTO setTotalScannedEkwEquivalent(Double totalScannedEkwEquivalent) {
		this.totalScannedEkwEquivalent = totalScannedEkwEquivalent;
		return this;
	}

	public Double getStaffScannedEkwEquivalent() {
		return staffScannedEkwEquivalent;
	}

	public StaffResultsDTO setStaffScannedEkwEquivalent(Double staffScannedEkwEquivalent) {
		this.staffScannedEkwEquivalent = staffScannedEkwEquivalent;
		return this;
	}

	/**
	 * Returned as stored; nothing in this class compares the target with the weighed or scanned
	 * EKW values.
	 */
	public Double getTargetEKW() {
		return targetEKW;
	}

	public StaffResultsDTO setTargetEKW(Double targetEKW) {
		this.targetEKW = targetEKW;
		return this;
	}

	public Double getStaffWeighedBonusEKW() {
		return staffWeighedBonusEKW;
	}

	public StaffResultsDTO setStaffWeighedBonusEKW(Double staffWeighedBonusEKW) {
		this.staffWeighedBonusEKW = staffWeighedBonusEKW;
		return this;
	}

	public Double getStaffWeighedBonusCents() {
		return staffWeighedBonusCents;
	}

	public StaffResultsDTO setStaffWeighedBonusCents(Double staffWeighedBonusCents) {
		this.staffWeighedBonusCents = staffWeighedBonusCents;
		return this;
	}

	public Double getStaffScannedBonusEKW() {
		return staffScannedBonusEKW;
	}

	public StaffResultsDTO setStaffScannedBonusEKW(Double staffScannedBonusEKW) {
		this.staffScannedBonusEKW = staffScannedBonusEKW;
		return this;
	}

	public Double getStaffScannedBonusCents() {
		return staffScannedBonusCents;
	}

	public StaffResultsDTO setStaffScannedBonusCents(Double staffScannedBonusCents) {
		this.staffScannedBonusCents = staffScannedBonusCents;
		return this;
	}

	public Double getStaffWeighedCount() {
		return staffWeighedCount;
	}

	public StaffResultsDTO setStaffWeighedCount(Double staffWeighedCount) {
		this.staffWeighedCount = staffWeighedCount;
		return this;
	}

	public Double getStaffScannedCount() {
		return staffScannedCount;
	}

	public StaffResultsDTO setStaffScannedCount(Double staffScannedCount) {
		this.staffScannedCount = staffScannedCount;
		return this;
	}

	public Integer getScannedUnits() {
		return scannedUnits;
	}

	public StaffResultsDTO setScannedUnits(Integer scannedUnits) {
		this.scannedUnits = scannedUnits;
		return this;
	}

	public Double getScannedBoxes() {
		return scannedBoxes;
	}

	public StaffResultsDTO setScannedBoxes(Double scannedBoxes) {
		this.scannedBoxes = scannedBoxes;
		return this;
	}

	public Double getScannedPallets() {
		return scannedPallets;
	}

	public StaffResultsDTO setScannedPallets(Double scannedPallets) {
		this.scannedPallets = scannedPallets;
		return this;
	}
}
