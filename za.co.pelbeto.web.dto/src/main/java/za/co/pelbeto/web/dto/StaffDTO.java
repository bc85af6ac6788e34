/*
 * Carries one staff member's record as a mutable bean whose setters each return the same instance,
 * so values can be set in one chained expression. Jackson maps JSON properties to the fields by
 * name. Bean Validation marks every field except lastModifiedDate as required, but those checks
 * run only when a validator is invoked on the object; the setters themselves accept null.
 */
package za.co.pelbeto.web.dto;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

public class StaffDTO {

    private String lastModifiedDate;

    /**
     * A string id and the integer staffID below are held side by side, and nothing in this class
     * ties one to the other.
     */
    @NotNull
    private String id;

    /**
     * Jackson reads this value from either "staffID" or the alias "staffId", but always writes it
     * back as "staffID".
     */
    @NotNull
    @JsonProperty("staffID")
    @JsonAlias("staffId")
    private Integer staffID;

    @NotNull
    private String lastName;

    @NotNull
    private String userName;

    @NotNull
    private String title;

    @NotNull
    private String firstName;

    @NotNull
    private String gender;

    /**
     * rfid and rfTagString are set independently, so nothing here keeps the numeric and text forms
     * of the tag consistent.
     */
    @NotNull
    private Integer rfid;

    @NotNull
    private Integer startingStationNumber;

    @NotNull
    private Integer currentStationNumber;

    /**
     * Setting currentStationNumber does not shift its old value into previousStationNumber; each
     * station field must be set explicitly.
     */
    @NotNull
    private Integer previousStationNumber;

    @NotNull
    private String rfTagString;

    @NotNull
    private String idNumber;

    @NotNull
    private String contactNumber;

    @NotNull
    private String emergencyContactNumber;

    /**
     * A Boolean wrapper rather than a primitive, so it stays null until set, and unboxing
     * getEnabled() in a condition before then throws a NullPointerException.
     */
    @NotNull
    private Boolean enabled;

    /**
     * Only null is rejected; there is no range constraint, so zero or a negative count still
     * passes validation.
     */
    @NotNull
    private Integer missingGraders;

    /**
     * Stored separately from firstName and lastName and never derived from them. Changing either
     * name leaves this value as it was.
     */
    @NotNull
    private String fullName;

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Returning this lets a caller write, for example, new
     * StaffDTO().setId(a).setStaffID(7).setEnabled(true) as one expression.
     */
    public StaffDTO setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public String getId() {
        return id;
    }

    public StaffDTO setId(String id) {
        this.id = id;
        return this;
    }

    public Integer getStaffID() {
        return staffID;
    }

    public StaffDTO setStaffID(Integer staffID) {
        this.staffID = staffID;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public StaffDTO setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public StaffDTO setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public StaffDTO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public StaffDTO setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public StaffDTO setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public Integer getRfid() {
        return rfid;
    }

    public StaffDTO setRfid(Integer rfid) {
        this.rfid = rfid;
        return this;
    }

    public Integer getStartingStationNumber() {
        return startingStationNumber;
    }

    public StaffDTO setStartingStationNumber(Integer startingStationNumber) {
        this.startingStationNumber = startingStationNumber;
        return this;
    }

    public Integer getCurrentStationNumber() {
        return currentStationNumber;
    }

    public StaffDTO setCurrentStationNumber(Integer currentStationNumber) {
        this.currentStationNumber = currentStationNumber;
        return this;
    }

    public Integer getPreviousStationNumber() {
        return previousStationNumber;
    }

    public StaffDTO setPreviousStationNumber(Integer previousStationNumber) {
        this.previousStationNumber = previousStationNumber;
        return this;
    }

    public String getRfTagString() {
        return rfTagString;
    }

    public StaffDTO setRfTagString(String rfTagString) {
        this.rfTagString = rfTagString;
        return this;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public StaffDTO setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public StaffDTO setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
        return this;
    }

    public String getEmergencyContactNumber() {
        return emergencyContactNumber;
    }

    public StaffDTO setEmergencyContactNumber(String emergencyContactNumber) {
        this.emergencyContactNumber = emergencyContactNumber;
        return this;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public StaffDTO setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Integer getMissingGraders() {
        return missingGraders;
    }

    public StaffDTO setMissingGraders(Integer missingGraders) {
        this.missingGraders = missingGraders;
        return this;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Stores the value exactly as passed; setFirstName and setLastName never call this, so a
     * caller that changes a name must set fullName too.
     */
    public StaffDTO setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }
}
