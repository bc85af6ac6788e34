/*
 * Plain holder for one timesheet's result figures, filled through setters that return this so a
 * mapping can chain them. Most figures come as a scanned (barcode) and a weighed (scale) variant.
 * Only some fields have getters, and the rest are write-only in this class. Wrapper types keep an
 * unset figure as null, distinct from zero.
 */
package za.co.pelbeto.web.dto;

import java.time.LocalDateTime;

/**
 * A staff timesheet's results as the bonus graphs read them: scanned (barcode) and weighed (scale)
 * units, boxes, pallets, EKW and bonus, with the waste and the session totals. Filled by
 * TypeMappings.toResultsDTO and read into StaffResultsDTO and StaffBonusResultsDTO.
 */
public class ResultsDTO {

	/**
	 * Has a getter but no setter in this class, and its default is null.
	 */
	private String packingSessionId;
	private Double target;
	/**
	 * Unit counts are Integer, while boxes and pallets are Double and so can hold fractions.
	 */
	private Integer scannedUnits;
	private Double scannedBoxes;
	private Double scannedPallets;
	private Double scannedBonusEkw;
	private Double scannedEkwCount;
	private Double scannedEkwEquivalent;
	/**
	 * Bonus is held in cents as a Double, so fractional cents are kept.
	 */
	private Double scannedBonusCents;
	private Integer weighedUnits;
	private Double weighedBoxes;
	private Double weighedPallets;
	private Double weighedBonusEkw;
	private Double weighedEkwCount;
	private Double weighedEkwEquivalent;
	private Double weighedBonusCents;
	private Integer totalWasteCount;
	private Double totalWasteWeight;
	/**
	 * The scale and barcode percentage pairs carry no stated range, and the class does no checking
	 * on any value it stores.
	 */
	private Double wastePercentageScale;
	private Double wastePercentageBarcode;
	private Double weightPercentageScale;
	private Double weightPercentageBarcode;
	/**
	 * LocalDateTime carries no zone or offset, so these times are read in whatever local time the
	 * writer used.
	 */
	private LocalDateTime timeOfFirstWeighedTransaction;
	private LocalDateTime timeOfFirstScannedTransaction;
	private Integer totalScannedCount;
	private Integer totalWeighedCount;
	private Double totalScannedWeight;
	private Double totalWeighedWeight;

	public String getPackingSessionId() {
		return packingSessionId;
	}

	/**
	 * Target is write-only here and keeps whatever Double it is given, null included.
	 */
	public ResultsDTO setTarget(Double target) {
		this.target = target;
		return this;
	}

	/**
	 * Returns the boxed value, and unboxing a null result to int throws NullPointerException.
	 */
	public Integer getScannedUnits() {
		return scannedUnits;
	}

	public ResultsDTO setScannedUnits(Integer scannedUnits) {
		this.scannedUnits = scannedUnits;
		return this;
	}

	public Double getScannedBoxes() {
		return scannedBoxes;
	}

	public ResultsDTO setScannedBoxes(Double scannedBoxes) {
		this.scannedBoxes = scannedBoxes;
		return this;
	}

	public Double getScannedPallets() {
		return scannedPallets;
	}

	public ResultsDTO setScannedPallets(Double scannedPallets) {
		this.scannedPallets = scannedPallets;
		return this;
	}

	public Double getScannedBonusEkw() {
		return scannedBonusEkw;
	}

	public ResultsDTO setScannedBonusEkw(Double scannedBonusEkw) {
		this.scannedBonusEkw = scannedBonusEkw;
		return this;
	}

	/**
	 * No getter is shown for the EKW count, so within this class it is set but never read.
	 */
	public ResultsDTO setScannedEkwCount(Double scannedEkwCount) {
		this.scannedEkwCount = scannedEkwCount;
		return this;
	}

	public Double getScannedEkwEquivalent() {
		return scannedEkwEquivalent;
	}

	public ResultsDTO setScannedEkwEquivalent(Double scannedEkwEquivalent) {
		this.scannedEkwEquivalent = scannedEkwEquivalent;
		return this;
	}

	public Double getScannedBonusCents() {
		return scannedBonusCents;
	}

	public ResultsDTO setScannedBonusCents(Double scannedBonusCents) {
		this.scannedBonusCents = scannedBonusCents;
		return this;
	}

	/**
	 * Of the weighed unit, box and pallet figures, only the setters exist here.
	 */
	public ResultsDTO setWeighedUnits(Integer weighedUnits) {
		this.weighedUnits = weighedUnits;
		return this;
	}

	public ResultsDTO setWeighedBoxes(Double weighedBoxes) {
		this.weighedBoxes = weighedBoxes;
		return this;
	}

	public ResultsDTO setWeighedPallets(Double weighedPallets) {
		this.weighedPallets = weighedPallets;
		return this;
	}

	/**
	 * Weighed bonus EKW and EKW equivalent have getters, matching their scanned counterparts.
	 */
	public Double getWeighedBonusEkw() {
		return weighedBonusEkw;
	}

	public ResultsDTO setWeighedBonusEkw(Double weighedBonusEkw) {
		this.weighedBonusEkw = weighedBonusEkw;
		return this;
	}

	public ResultsDTO setWeighedEkwCount(Double weighedEkwCount) {
		this.weighedEkwCount = weighedEkwCount;
		return this;
	}

	public Double getWeighedEkwEquivalent() {
		return weighedEkwEquivalent;
	}

	public ResultsDTO setWeighedEkwEquivalent(Double weighedEkwEquivalent) {
		this.weighedEkwEquivalent = weighedEkwEquivalent;
		return this;
	}

	public Double getWeighedBonusCents() {
		return weighedBonusCents;
	}

	public ResultsDTO setWeighedBonusCents(Double weighedBonusCents) {
		this.weighedBonusCents = weighedBonusCents;
		return this;
	}

	/**
	 * Total waste count is an Integer and its weight a Double, mirroring the split between units
	 * and weights above.
	 */
	public ResultsDTO setTotalWasteCount(Integer totalWasteCount) {
		this.totalWasteCount = totalWasteCount;
		return this;
	}

	public ResultsDTO setTotalWasteWeight(Double totalWasteWeight) {
		this.totalWasteWeight = totalWasteWeight;
		return this;
	}

	public ResultsDTO setWastePercentageScale(Double wastePercentageScale) {
		this.wastePercentageScale = wastePercentageScale;
		return this;
	}

	public ResultsDTO setWastePercentageBarcode(Double wastePercentageBarcode) {
		this.wastePercentageBarcode = wastePercentageBarcode;
		return this;
	}

	public ResultsDTO setWeightPercentageScale(Double weightPercentageScale) {
		this.weightPercentageScale = weightPercentageScale;
		return this;
	}

	public ResultsDTO setWeightPercentageBarcode(Double weightPercentageBarcode) {
		this.weightPercentageBarcode = weightPercentageBarcode;
		return this;
	}

	public ResultsDTO setTimeOfFirstWeighedTransaction(LocalDateTime timeOfFirstWeighedTransaction) {
		this.timeOfFirstWeighedTransaction = timeOfFirstWeighedTransaction;
		return this;
	}

	public ResultsDTO setTimeOfFirstScannedTransaction(LocalDateTime timeOfFirstScannedTransaction) {
		this.timeOfFirstScannedTransaction = timeOfFirstScannedTransaction;
		return this;
	}

	/**
	 * Total scanned and weighed counts are readable, while the matching weights below are
	 * setter-only.
	 */
	public Integer getTotalScannedCount() {
		return totalScannedCount;
	}

	public ResultsDTO setTotalScannedCount(Integer totalScannedCount) {
		this.totalScannedCount = totalScannedCount;
		return this;
	}

	public Integer getTotalWeighedCount() {
		return totalWeighedCount;
	}

	public ResultsDTO setTotalWeighedCount(Integer totalWeighedCount) {
		this.totalWeighedCount = totalWeighedCount;
		return this;
	}

	public ResultsDTO setTotalScannedWeight(Double totalScannedWeight) {
		this.totalScannedWeight = totalScannedWeight;
		return this;
	}

	/**
	 * Like every setter here, it overwrites the previous value with no check on sign or null.
	 */
	public ResultsDTO setTotalWeighedWeight(Double totalWeighedWeight) {
		this.totalWeighedWeight = totalWeighedWeight;
		return this;
	}
}
