/*
 * Summarises one farm for a listing: its id and name, four counts and a system flag, each set
 * through setters that return the instance for chaining.
 */
package za.co.pelbeto.web.dto;

import java.util.UUID;

public class FarmListDTO {
    private UUID id;
    private String name;
    /**
     * Counts are primitive ints that default to 0, so an unset count cannot be told apart from a
     * real zero, and a setter cannot store null.
     */
    private int shedCount;
    private int instructionsCount;
    private int materialsCount;
    private int staffCount;
    /**
     * Defaults to false; it is read through isSystem, which bean-style tools such as Jackson
     * expose as a property named system.
     */
    private boolean system;

    public UUID getId() {
        return id;
    }

    public FarmListDTO setId(UUID id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public FarmListDTO setName(String name) {
        this.name = name;
        return this;
    }

    public int getShedCount() {
        return shedCount;
    }

    public FarmListDTO setShedCount(int shedCount) {
        this.shedCount = shedCount;
        return this;
    }

    public int getInstructionsCount() {
        return instructionsCount;
    }

    public FarmListDTO setInstructionsCount(int instructionsCount) {
        this.instructionsCount = instructionsCount;
        return this;
    }

    public int getMaterialsCount() {
        return materialsCount;
    }

    public FarmListDTO setMaterialsCount(int materialsCount) {
        this.materialsCount = materialsCount;
        return this;
    }

    public int getStaffCount() {
        return staffCount;
    }

    public FarmListDTO setStaffCount(int staffCount) {
        this.staffCount = staffCount;
        return this;
    }

    public boolean isSystem() {
        return system;
    }

    public FarmListDTO setSystem(boolean system) {
        this.system = system;
        return this;
    }
}
