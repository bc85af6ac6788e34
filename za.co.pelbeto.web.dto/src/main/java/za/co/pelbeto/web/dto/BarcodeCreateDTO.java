/*
 * Carries a barcode creation request made of a count, a print flag, a pack instruction and a
 * graders selection, each marked NotNull and set through chainable setters.
 */
package za.co.pelbeto.web.dto;

import jakarta.validation.constraints.NotNull;

public class BarcodeCreateDTO {

    /**
     * NotNull is checked only when a Jakarta Validation validator runs, and it puts no bound on
     * the count, so zero or negative values pass.
     */
    @NotNull
    private Integer barcodeCount;

    @NotNull
    private Boolean printBarcodes;

    @NotNull
    private PackInstructionDTO packInstructionDataType;

    /**
     * Typed as Object, so any shape passes validation and readers must check or cast it.
     */
    @NotNull
    private Object selectedGraders;

    public Integer getBarcodeCount() {
        return barcodeCount;
    }

    public BarcodeCreateDTO setBarcodeCount(Integer barcodeCount) {
        this.barcodeCount = barcodeCount;
        return this;
    }

    public Boolean getPrintBarcodes() {
        return printBarcodes;
    }

    public BarcodeCreateDTO setPrintBarcodes(Boolean printBarcodes) {
        this.printBarcodes = printBarcodes;
        return this;
    }

    public PackInstructionDTO getPackInstructionDataType() {
        return packInstructionDataType;
    }

    public BarcodeCreateDTO setPackInstructionDataType(PackInstructionDTO packInstructionDataType) {
        this.packInstructionDataType = packInstructionDataType;
        return this;
    }

    public Object getSelectedGraders() {
        return selectedGraders;
    }

    public BarcodeCreateDTO setSelectedGraders(Object selectedGraders) {
        this.selectedGraders = selectedGraders;
        return this;
    }
}
