/*
 * Describes one station for display. It holds the identity, names, enabled, selected and status
 * fields that also make up StationSelectDTO, plus the line name and a staff count, followed by two
 * parallel blocks of production figures, one scanned and one weighed. Each block has a count,
 * boxes, pallets, weight, EKW values, a waste percentage and a transaction timestamp, with waste
 * totals and a locks value beside them. The class only stores values: no field is computed from
 * another, so keeping percentages consistent with counts is up to whoever fills it. Each setter
 * returns this, so a full record can be built in one chain.
 */
package za.co.pelbeto.web.dto;

import java.time.OffsetDateTime;

/**
 * No explicit constructor; the implicit one leaves the boxed fields null and staffCountAtStation
 * at 0.
 */
public class StationDetailsDTO {
	private String id;
	private Integer graderNumber;
	private Integer stationNumber;
	private String stationFullName;
	private String stationShortName;
	private Boolean enabled;
	private Boolean selected;
	private String status;
	/**
	 * Primitive int, unlike the other numeric fields: it starts at 0 and can never be null, so an
	 * unset count looks the same as a station with no staff.
	 */
	private int staffCountAtStation;
	private String lineName;
	/**
	 * The scanned figures use Double even for counts, boxes and pallets; any of them may be null
	 * until set, and unboxing a null throws NullPointerException.
	 */
	private Double totalScannedCount;
	private Double scannedBoxes;
	private Double scannedPallets;
	private Double totalScannedWeight;
	private Double scannedEkwEquivalent;
	private Double totalWasteCount;
	private Double totalWasteWeight;
	/**
	 * Stored as given; nothing here checks it against totalWasteCount, totalWasteWeight or the
	 * scanned totals.
	 */
	private Double wastePercentageBarcode;
	/**
	 * OffsetDateTime keeps the UTC offset with the moment, so isBefore and isAfter compare two
	 * stations' timestamps correctly even when their offsets differ.
	 */
	private OffsetDateTime timeOfLateScannedTransaction;
	/**
	 * The weighed block mirrors the scanned block above, field for field, with its own timestamp
	 * at the end of the list.
	 */
	private Double totalWeighedCount;
	private Double weighedBoxes;
	private Double weighedPallets;
	private Double totalWeighedWeight;
	/**
	 * weighedEkwCount and scannedEkwCount are separate from the EKW equivalent fields; both kinds
	 * are kept and neither is derived here.
	 */
	private Double weighedEkwCount;
	private Double scannedEkwCount;
	private Double weighedEkwEquivalent;
	private Double wastePercentageScale;
	/**
	 * locks is a Double like the figures around it and is passed through unchanged.
	 */
	private Double locks;
	private OffsetDateTime timeOfLastWeighedTransaction;


	public String getId() {
		return id;
	}

	public StationDetailsDTO setId(String id) {
		this.id = id;
		return this;
	}

	public Integer getGraderNumber() {
		return graderNumber;
	}

	public StationDetailsDTO setGraderNumber(Integer graderNumber) {
		this.graderNumber = graderNumber;
		return this;
	}

	public Integer getStationNumber() {
		return stationNumber;
	}

	public StationDetailsDTO setStationNumber(Integer stationNumber) {
		this.stationNumber = stationNumber;
		return this;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public StationDetailsDTO setEnabled(Boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public Boolean getSelected() {
		return selected;
	}

	public StationDetailsDTO setSelected(Boolean selected) {
		this.selected = selected;
		return this;
	}

	public String getStatus() {
		return status;
	}

	public StationDetailsDTO setStatus(String status) {
		this.status = status;
		return this;
	}
	
	public String getStationFullName() {
		return stationFullName;
	}

	public StationDetailsDTO setStationFullName(String stationFullName) {
		this.stationFullName = stationFullName;
		return this;
	}

	public String getStationShortName() {
		return stationShortName;
	}

	public StationDetailsDTO setStationShortName(String stationShortName) {
		this.stationShortName = stationShortName;
		return this;
	}

	/**
	 * Returns the primitive, so callers never receive null from this getter.
	 */
	public int getStaffCountAtStation() {
		return staffCountAtStation;
	}

	/**
	 * Takes an int, so passing a null Integer unboxes and throws NullPointerException before the
	 * assignment runs.
	 */
	public StationDetailsDTO setStaffCountAtStation(int staffCountAtStation) {
		this.staffCountAtStation = staffCountAtStation;
		return this;
	}

	public String getLineName() {
		return lineName;
	}

	public StationDetailsDTO setLineName(String lineName) {
		this.lineName = lineName;
		return this;
	}

	public Double getTotalScannedCount() {
		return totalScannedCount;
	}

	public StationDetailsDTO setTotalScannedCount(Double totalScannedCount) {
		this.totalScannedCount = totalScannedCount;
		return this;
	}

	public Double getScannedBoxes() {
		return scannedBoxes;
	}

	public StationDetailsDTO setScannedBoxes(Double scannedBoxes) {
		this.scannedBoxes = scannedBoxes;
		return this;
	}

	public Double getScannedPallets() {
		return scannedPallets;
	}

	public StationDetailsDTO setScannedPallets(Double scannedPallets) {
		this.scannedPallets = scannedPallets;
		return this;
	}

	public Double getTotalScannedWeight() {
		return totalScannedWeight;
	}

	public StationDetailsDTO setTotalScannedWeight(Double totalScannedWeight) {
		this.totalScannedWeight = totalScannedWeight;
		return this;
	}

	public Double getScannedEkwEquivalent() {
		return scannedEkwEquivalent;
	}

	public StationDetailsDTO setScannedEkwEquivalent(Double scannedEkwEquivalent) {
		this.scannedEkwEquivalent = scannedEkwEquivalent;
		return this;
	}

	public Double getTotalWasteCount() {
		return totalWasteCount;
	}

	public StationDetailsDTO setTotalWasteCount(Double totalWasteCount) {
		this.totalWasteCount = totalWasteCount;
		return this;
	}

	public Double getTotalWasteWeight() {
		return totalWasteWeight;
	}

	public StationDetailsDTO setTotalWasteWeight(Double totalWasteWeight) {
		this.totalWasteWeight = totalWasteWeight;
		return this;
	}

	public Double getWastePercentageBarcode() {
		return wastePercentageBarcode;
	}

	public StationDetailsDTO setWastePercentageBarcode(Double wastePercentageBarcode) {
		this.wastePercentageBarcode = wastePercentageBarcode;
		return this;
	}

	public OffsetDateTime getTimeOfLateScannedTransaction() {
		return timeOfLateScannedTransaction;
	}

	public StationDetailsDTO setTimeOfLateScannedTransaction(OffsetDateTime timeOfLateScannedTransaction) {
		this.timeOfLateScannedTransaction = timeOfLateScannedTransaction;
		return this;
	}

	public Double getTotalWeighedCount() {
		return totalWeighedCount;
	}

	public StationDetailsDTO setTotalWeighedCount(Double totalWeighedCount) {
		this.totalWeighedCount = totalWeighedCount;
		return this;
	}

	public Double getWeighedBoxes() {
		return weighedBoxes;
	}

	public StationDetailsDTO setWeighedBoxes(Double weighedBoxes) {
		this.weighedBoxes = weighedBoxes;
		return this;
	}

	public Double getWeighedPallets() {
		return weighedPallets;
	}

	public StationDetailsDTO setWeighedPallets(Double weighedPallets) {
		this.weighedPallets = weighedPallets;
		return this;
	}

	public Double getTotalWeighedWeight() {
		return totalWeighedWeight;
	}

	public StationDetailsDTO setTotalWeighedWeight(Double totalWeighedWeight) {
		this.totalWeighedWeight = totalWeighedWeight;
		return this;
	}

	public Double getWeighedEkwEquivalent() {
		return weighedEkwEquivalent;
	}

	public StationDetailsDTO setWeighedEkwEquivalent(Double weighedEkwEquivalent) {
		this.weighedEkwEquivalent = weighedEkwEquivalent;
		return this;
	}

	public Double getWastePercentageScale() {
		return wastePercentageScale;
	}

	public StationDetailsDTO setWastePercentageScale(Double wastePercentageScale) {
		this.wastePercentageScale = wastePercentageScale;
		return this;
	}

	public Double getLocks() {
		return locks;
	}

	public StationDetailsDTO setLocks(Double locks) {
		this.locks = locks;
		return this;
	}

	public OffsetDateTime getTimeOfLastWeighedTransaction() {
		return timeOfLastWeighedTransaction;
	}

	public StationDetailsDTO setTimeOfLastWeighedTransaction(OffsetDateTime timeOfLastWeighedTransaction) {
		this.timeOfLastWeighedTransaction = timeOfLastWeighedTransaction;
		return this;
	}

	public Double getWeighedEkwCount() {
		return weighedEkwCount;
	}

	public StationDetailsDTO setWeighedEkwCount(Double weighedEkwCount) {
		this.weighedEkwCount = weighedEkwCount;
		return this;
	}

	public Double getScannedEkwCount() {
		return scannedEkwCount;
	}

	public StationDetailsDTO setScannedEkwCount(Double scannedEkwCount) {
		this.scannedEkwCount = scannedEkwCount;
		return this;
	}
}
