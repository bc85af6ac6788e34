/*
 * Event types for farm, pack shed, server, grader, line and staff changes and for received grader
 * data. Each constant holds only a description, and classificationValue() returns that description
 * rather than the enum name.
 */
package za.co.pelbeto.server.dbfields;

public enum GraderEventTypes {

    AddedAFarm("added a new farm"),
    UpdatedAFarm("updated a farm"),
    DeletedAFarm("deleted a farm"),

    AddedAPackShed("added a new packing shed"),
    UpdatedAPackShed("updated a new packing shed"),
    DeletedAPackShed("deleted a new packing shed"),

    AddedAServer("added a new communication server"),
    UpdatedAServer("updated a communication server"),
    DeletedAServer("deleted a new communication server"),

    AddedAGrader("added a new grader"),
    UpdatedAGrader("updated a new grader"),
    DeletedAGrader("deleted a new grader"),

    AddedALine("added a new line"),
    UpdatedALine("updated a new line"),
    DeletedALine("deleted a new line"),

    AddedStaff("added a new staff member"),
    UpdatedStaff("updated a staff member"),
    DeletedStaff("disabled a staff member"),


    /**
     * Events raised by incoming data rather than by edits: a weigh specification, a barcode scan,
     * or a unit weighed.
     */
    XSTReceived("received a weigh specification"),
    BarcodeReceived("received a barcode scan"),
    UnitWeighed("updated measurement values by");

    private final String description;

    GraderEventTypes(String description) {
        this.description = description;
    }

    /**
     * Unlike the other classification enums, this returns the description. For example, AddedAFarm
     * gives "added a new farm".
     */
    public String classificationValue() {
        return description;
    }
}
