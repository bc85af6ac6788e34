/*
 * Holds a shorter form of a pack instruction: name, description, unit weight and counts, the three
 * MaterialListDTO images, a batch summary, and two Integer values for missing graders and file
 * number. Setters return this for chaining. Ordering is by name through both compareTo and
 * compare, in the same way as PackInstructionDTO.
 */
package za.co.pelbeto.web.dto;

import java.util.Comparator;
import java.util.UUID;

public class PackInstructionListDTO implements Comparator<PackInstructionListDTO>, Comparable<PackInstructionListDTO> {

    private UUID id;

    private String name;

    private String description;

    private Double unitWeight;

    private Integer unitsPerPallet;

    private Integer unitsPerBox;

    private MaterialListDTO image1;

    private MaterialListDTO image2;

    private MaterialListDTO image3;

    /**
     * missingGraders is stored as given, and nothing here counts graders, so the value is only as
     * current as its last setter call.
     */
    private Integer missingGraders;

    /**
     * fileNumber is an Integer here but a String in PackInstructionDTO, so mapping between the two
     * classes must convert the value.
     */
    private Integer fileNumber;

    /**
     * summary has no default and may be null.
     */
    private BarcodeBatchSummaryDTO summary;

    public UUID getId() {
        return id;
    }

    public PackInstructionListDTO setId(UUID id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public PackInstructionListDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PackInstructionListDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public Double getUnitWeight() {
        return unitWeight;
    }

    public PackInstructionListDTO setUnitWeight(Double unitWeight) {
        this.unitWeight = unitWeight;
        return this;
    }

    public Integer getUnitsPerPallet() {
        return unitsPerPallet;
    }

    public PackInstructionListDTO setUnitsPerPallet(Integer unitsPerPallet) {
        this.unitsPerPallet = unitsPerPallet;
        return this;
    }

    public Integer getUnitsPerBox() {
        return unitsPerBox;
    }

    public PackInstructionListDTO setUnitsPerBox(Integer unitsPerBox) {
        this.unitsPerBox = unitsPerBox;
        return this;
    }

    public MaterialListDTO getImage1() {
        return image1;
    }

    public PackInstructionListDTO setImage1(MaterialListDTO image1) {
        this.image1 = image1;
        return this;
    }

    public MaterialListDTO getImage2() {
        return image2;
    }

    public PackInstructionListDTO setImage2(MaterialListDTO image2) {
        this.image2 = image2;
        return this;
    }

    public MaterialListDTO getImage3() {
        return image3;
    }

    public PackInstructionListDTO setImage3(MaterialListDTO image3) {
        this.image3 = image3;
        return this;
    }

    public Integer getMissingGraders() {
        return missingGraders;
    }

    public PackInstructionListDTO setMissingGraders(Integer missingGraders) {
        this.missingGraders = missingGraders;
        return this;
    }

    public Integer getFileNumber() {
        return fileNumber;
    }

    public PackInstructionListDTO setFileNumber(Integer fileNumber) {
        this.fileNumber = fileNumber;
        return this;
    }

    /**
     * A null name on either side throws a NullPointerException. Equal names give 0, so a TreeSet
     * keeps just one of the instructions. Ordering is case-sensitive, so Banana sorts before
     * apple.
     */
    @Override
    public int compareTo(PackInstructionListDTO o) {
        return this.getName().compareTo(o.getName());
    }

    /**
     * Uses only its arguments and never this, so any instance works as a Comparator for list.sort.
     */
    @Override
    public int compare(PackInstructionListDTO o1, PackInstructionListDTO o2) {
        return o1.getName().compareTo(o2.getName());
    }

	public BarcodeBatchSummaryDTO getSummary() {
		return summary;
	}

	public PackInstructionListDTO setSummary(BarcodeBatchSummaryDTO summary) {
		this.summary = summary;
		return this;
	}
}
