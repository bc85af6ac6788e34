/*
 * Carries one staff member's bonus figures: weighed and scanned counts and equivalents, both in
 * total and for the staff member, bonus amounts, a target, scanned unit, box and pallet counts,
 * and two what-if values. Fields are primitives while most accessors take and return boxed Integer
 * or Double, so values autobox on the way in and out. Setters return this for chaining. equals and
 * hashCode cover the same twenty fields and leave out both names and the what-if values.
 */
package za.co.pelbeto.web.dto;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

public class StaffBonusResultsDTO {

    private String staffLastName;
    private String staffFirstName;

    private String staffId;
    private String staffNumber;
    private String packInstructionName;
    private Integer stationNumber;

    /**
     * Primitive doubles default to 0.0 and ints to 0, so a figure that was never set reads back as
     * zero rather than null.
     */
    private double totalWeighedCount;
    private double totalWeighedEkwEquivalent;

    private double staffWeighedCount;
    private double staffWeighedEkwEquivalent;
    private double staffWeighedBonusEKW;
    private double staffWeighedBonusCents;

    private int totalScannedCount;
    private double totalScannedEkwEquivalent;

    /**
     * Unlike the int total scanned count, the staff member's scanned count is a double, so it can
     * hold non-whole values.
     */
    private double staffScannedCount;
    private double staffScannedEkwEquivalent;
    private double staffScannedBonusEKW;
    private double staffScannedBonusCents;

    private double targetEKW;

    private int scannedUnits;
    private double scannedBoxes;
    private double scannedPallets;

    /**
     * The what-if values are plain ints with primitive accessors, unlike the boxed accessors
     * above, and take no part in equals or hashCode.
     */
    @NotNull
    private int whatIfNumberOfStaffMembers;

    private int whatIfEarnedxTimesMore;

    public String getStaffLastName() {
        // Replaces a null name with "" and stores it, so the getter itself writes the field and
        // callers never see null; a setStaffLastName(null) is undone by the next read.
        if (staffLastName == null) {
            staffLastName = "";
        }

        return staffLastName;
    }

    public StaffBonusResultsDTO setStaffLastName(String staffLastName) {
        this.staffLastName = staffLastName;
        return this;
    }

    public String getStaffFirstName() {
        // Applies the same replacement of null with an empty string as the last-name getter.
        if (staffFirstName == null) {
            staffFirstName = "";
        }
        return staffFirstName;
    }

    public StaffBonusResultsDTO setStaffFirstName(String staffFirstName) {
        this.staffFirstName = staffFirstName;
        return this;
    }

    public String getStaffId() {
        return staffId;
    }

    public StaffBonusResultsDTO setStaffId(String staffId) {
        this.staffId = staffId;
        return this;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public StaffBonusResultsDTO setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
        return this;
    }

    public String getPackInstructionName() {
        return packInstructionName;
    }

    public StaffBonusResultsDTO setPackInstructionName(String packInstructionName) {
        this.packInstructionName = packInstructionName;
        return this;
    }

    /**
     * stationNumber stays boxed from field to getter, so unlike the numeric figures it can be
     * null; equals handles that with Objects.equals.
     */
    public Integer getStationNumber() {
        return stationNumber;
    }

    public StaffBonusResultsDTO setStationNumber(Integer stationNumber) {
        this.stationNumber = stationNumber;
        return this;
    }

    /**
     * Boxes the primitive field as a Double, so this getter never returns null.
     */
    public Double getTotalWeighedCount() {
        return totalWeighedCount;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException
     * instead of clearing the value.
     */
    public StaffBonusResultsDTO setTotalWeighedCount(Double totalWeighedCount) {
        this.totalWeighedCount = totalWeighedCount;
        return this;
    }

    public Double getTotalWeighedEkwEquivalent() {
        return totalWeighedEkwEquivalent;
    }

    public StaffBonusResultsDTO setTotalWeighedEkwEquivalent(Double totalWeighedEkwEquivalent) {
        this.totalWeighedEkwEquivalent = totalWeighedEkwEquivalent;
        return this;
    }

    public Double getStaffWeighedEkwEquivalent() {
        return staffWeighedEkwEquivalent;
    }

    public StaffBonusResultsDTO setStaffWeighedEkwEquivalent(Double staffWeighedEkwEquivalent) {
        this.staffWeighedEkwEquivalent = staffWeighedEkwEquivalent;
        return this;
    }

    /**
     * Boxes the int field; equals compares it with Objects.equals, while the double figures go
     * through Double.compare.
     */
    public Integer getTotalScannedCount() {
        return totalScannedCount;
    }

    /**
     * Follows the same unboxing rule as the Double setters: a null Integer throws
     * NullPointerException.
     */
    public StaffBonusResultsDTO setTotalScannedCount(Integer totalScannedCount) {
        this.totalScannedCount = totalScannedCount;
        return this;
    }

    public Double getTotalScannedEkwEquivalent() {
        return totalScannedEkwEquivalent;
    }

    public StaffBonusResultsDTO setTotalScannedEkwEquivalent(Double totalScannedEkwEquivalent) {
        this.totalScannedEkwEquivalent = totalScannedEkwEquivalent;
        return this;
    }

    public Double getStaffScannedEkwEquivalent() {
        return staffScannedEkwEquivalent;
    }

    public StaffBonusResultsDTO setStaffScannedEkwEquivalent(Double staffScannedEkwEquivalent) {
        this.staffScannedEkwEquivalent = staffScannedEkwEquivalent;
        return this;
    }

    public Double getTargetEKW() {
        return targetEKW;
    }

    public StaffBonusResultsDTO setTargetEKW(Double targetEKW) {
        this.targetEKW = targetEKW;
        return this;
    }

    public Double getStaffWeighedBonusEKW() {
        return staffWeighedBonusEKW;
    }

    public StaffBonusResultsDTO setStaffWeighedBonusEKW(Double staffWeighedBonusEKW) {
        this.staffWeighedBonusEKW = staffWeighedBonusEKW;
        return this;
    }

    public Double getStaffWeighedBonusCents() {
        return staffWeighedBonusCents;
    }

    public StaffBonusResultsDTO setStaffWeighedBonusCents(Double staffWeighedBonusCents) {
        this.staffWeighedBonusCents = staffWeighedBonusCents;
        return this;
    }

    public Double getStaffScannedBonusEKW() {
        return staffScannedBonusEKW;
    }

    public StaffBonusResultsDTO setStaffScannedBonusEKW(Double staffScannedBonusEKW) {
        this.staffScannedBonusEKW = staffScannedBonusEKW;
        return this;
    }

    public Double getStaffScannedBonusCents() {
        return staffScannedBonusCents;
    }

    public StaffBonusResultsDTO setStaffScannedBonusCents(Double staffScannedBonusCents) {
        this.staffScannedBonusCents = staffScannedBonusCents;
        return this;
    }

    public Double getStaffWeighedCount() {
        return staffWeighedCount;
    }

    public StaffBonusResultsDTO setStaffWeighedCount(Double staffWeighedCount) {
        this.staffWeighedCount = staffWeighedCount;
        return this;
    }

    public Double getStaffScannedCount() {
        return staffScannedCount;
    }

    public StaffBonusResultsDTO setStaffScannedCount(Double staffScannedCount) {
        this.staffScannedCount = staffScannedCount;
        return this;
    }


    /**
     * Units are held as an int while boxes and pallets are doubles, so of these three only units
     * are compared through Objects.equals.
     */
    public Integer getScannedUnits() {
        return scannedUnits;
    }

    public StaffBonusResultsDTO setScannedUnits(Integer scannedUnits) {
        this.scannedUnits = scannedUnits;
        return this;
    }

    public Double getScannedBoxes() {
        return scannedBoxes;
    }

    public StaffBonusResultsDTO setScannedBoxes(Double scannedBoxes) {
        this.scannedBoxes = scannedBoxes;
        return this;
    }

    public Double getScannedPallets() {
        return scannedPallets;
    }

    public StaffBonusResultsDTO setScannedPallets(Double scannedPallets) {
        this.scannedPallets = scannedPallets;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity first, then compares getClass rather than using instanceof, so an
        // instance of a subclass never equals a plain StaffBonusResultsDTO.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StaffBonusResultsDTO that = (StaffBonusResultsDTO) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in line with
        // how boxed Double values hash. For example, two results that differ only by
        // staffWeighedBonusCents 0.0 versus -0.0 are unequal. Names and what-if fields are not
        // compared, so two results with the same figures but different staff names are equal.
        return Double.compare(that.getTotalWeighedCount(), getTotalWeighedCount()) == 0 && Double.compare(that.getTotalWeighedEkwEquivalent(), getTotalWeighedEkwEquivalent()) == 0 && Double.compare(that.getStaffWeighedCount(), getStaffWeighedCount()) == 0 && Double.compare(that.getStaffWeighedEkwEquivalent(), getStaffWeighedEkwEquivalent()) == 0 && Double.compare(that.getStaffWeighedBonusEKW(), getStaffWeighedBonusEKW()) == 0 && Double.compare(that.getStaffWeighedBonusCents(), getStaffWeighedBonusCents()) == 0 && Objects.equals(getTotalScannedCount(), that.getTotalScannedCount()) && Double.compare(that.getTotalScannedEkwEquivalent(), getTotalScannedEkwEquivalent()) == 0 && Double.compare(that.getStaffScannedCount(), getStaffScannedCount()) == 0 && Double.compare(that.getStaffScannedEkwEquivalent(), getStaffScannedEkwEquivalent()) == 0 && Double.compare(that.getStaffScannedBonusEKW(), getStaffScannedBonusEKW()) == 0 && Double.compare(that.getStaffScannedBonusCents(), getStaffScannedBonusCents()) == 0 && Double.compare(that.getTargetEKW(), getTargetEKW()) == 0 && Objects.equals(getScannedUnits(), that.getScannedUnits()) && Double.compare(that.getScannedBoxes(), getScannedBoxes()) == 0 && Double.compare(that.getScannedPallets(), getScannedPallets()) == 0 && Objects.equals(getStaffId(), that.getStaffId()) && Objects.equals(getStaffNumber(), that.getStaffNumber()) && Objects.equals(getPackInstructionName(), that.getPackInstructionName()) && Objects.equals(getStationNumber(), that.getStationNumber());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the twenty fields that equals compares, boxed by Objects.hash; a field
        // added to one method must also be added to the other, so that equal objects still hash
        // alike.
        return Objects.hash(getStaffId(), getStaffNumber(), getPackInstructionName(), getStationNumber(), getTotalWeighedCount(), getTotalWeighedEkwEquivalent(), getStaffWeighedCount(), getStaffWeighedEkwEquivalent(), getStaffWeighedBonusEKW(), getStaffWeighedBonusCents(), getTotalScannedCount(), getTotalScannedEkwEquivalent(), getStaffScannedCount(), getStaffScannedEkwEquivalent(), getStaffScannedBonusEKW(), getStaffScannedBonusCents(), getTargetEKW(), getScannedUnits(), getScannedBoxes(), getScannedPallets());
    }

    public int getWhatIfNumberOfStaffMembers() {
        return whatIfNumberOfStaffMembers;
    }

    /**
     * Takes a primitive parameter, so unlike the boxed setters this one cannot receive null.
     */
    public StaffBonusResultsDTO setWhatIfNumberOfStaffMembers(int whatIfNumberOfStaffMembers) {
        this.whatIfNumberOfStaffMembers = whatIfNumberOfStaffMembers;
        return this;
    }

    public int getWhatIfEarnedxTimesMore() {
        return whatIfEarnedxTimesMore;
    }

    /**
     * Plain int setter; the value is only stored for reads and plays no part in equality or
     * hashing.
     */
    public StaffBonusResultsDTO setWhatIfEarnedxTimesMore(int whatIfEarnedxTimesMore) {
        this.whatIfEarnedxTimesMore = whatIfEarnedxTimesMore;
        return this;
    }
}
