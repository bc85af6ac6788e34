/*
 * Names the classification keys for barcode records. Each constant pairs a human-readable
 * description with the EnterpriseClassificationDataConcepts value it sits under, and every
 * constant listed uses ResourceItemXClassification. The constants fall into groups by name: the
 * barcode collection and printers, template layout settings, batches, single barcodes, and links
 * from a generated barcode to its template, batch, station, pack instruction and scan session. The
 * constant's name is the key itself. classificationDescription() and concept() hand back the two
 * constructor arguments unchanged.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

import static com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts.*;

public enum BarcodeClassifications {
    Barcodes("A Collection of Barcode Classifications", ResourceItemXClassification),

    BarcodesPrinter("Where to place the barcode printers", ResourceItemXClassification),
    /**
     * Template settings: name, timestamps, column count, print and barcode area sizes and
     * position, and spacing. For each pack-instruction item (name, weight, station, barcode
     * number) there is a Show flag plus Top and Left offsets.
     */
    BarcodeTemplate("A Barcode Template", ResourceItemXClassification),
    BarcodeTemplateName("The Template Name", ResourceItemXClassification),
    BarcodeTemplateCreatedDateTime("The Template Name", ResourceItemXClassification),
    BarcodeTemplateLastUpdatedDateTime("The Template Name", ResourceItemXClassification),
    BarcodeTemplateNumberOfColumns("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplatePrintAreaWidth("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplatePrintAreaHeight("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateBarcodeAreaWidth("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateBarcodeAreaHeight("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateBarcodeAreaTop("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateBarcodeAreaLeft("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateSpaceInBetween("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateSpaceBottom("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionName("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionNameTop("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionNameLeft("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionWeight("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionWeightTop("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionWeightLeft("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionStation("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionStationTop("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionStationLeft("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionBarcodeNumber("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionBarcodeNumberTop("A Templates Number of Columns", ResourceItemXClassification),
    BarcodeTemplateShowPackInstructionBarcodeNumberLeft("A Templates Number of Columns", ResourceItemXClassification),

    /**
     * Batch-level values: when the batch was generated, its counts of barcodes, generated and
     * scanned, the generating session, colour, pack instruction, and state.
     */
    BarcodeBatch("A Barcode Batch", ResourceItemXClassification),
    BarcodeBatchGeneratedDateTime("A Barcode Batch", ResourceItemXClassification),
    BarcodeBatchBarcodeCount("A Barcode Batch", ResourceItemXClassification),
    BarcodeBatchGeneratedCount("Total generated count", ResourceItemXClassification),
    BarcodeBatchScannedCount("Total Scanned Count", ResourceItemXClassification),
    BarcodeBatchGeneratedSessionID("A Barcode Batch Generated Session ID", ResourceItemXClassification),
    BarcodeBatchGeneratedColour("A Barcode Batch Generated Colour", ResourceItemXClassification),
    BarcodeBatchPackInstructionID("A Barcode Batch Generated Colour", ResourceItemXClassification),
    BarcodeBatchStateID("A Barcode Batch Generated Colour", ResourceItemXClassification),
    BarcodeBatchState("A Barcode Batch Generated Colour", ResourceItemXClassification),

    /**
     * Values held on a single barcode: the barcode's own record, its generated string, and whether
     * it has been scanned.
     */
    Barcode("A Barcode Batch", ResourceItemXClassification),
    BarcodeString("A Barcode Generated String", ResourceItemXClassification),
    BarcodeIsScanned("A Barcode Generated String", ResourceItemXClassification),

    /**
     * Links recorded for a generated barcode back to the batch number, template, batch, station,
     * the station's pack instruction and the session that scanned it.
     */
    BarcodeBatchNumber("A Barcode Batch", ResourceItemXClassification),
    BarcodeGeneratedTemplateID("A Barcode Generated Template", ResourceItemXClassification),
    BarcodeGeneratedDateTime("A Barcode Generated Template", ResourceItemXClassification),
    BarcodeGeneratedBatchID("A Barcode Generated Template", ResourceItemXClassification),
    BarcodeGeneratedStationID("A Barcode Generated Template", ResourceItemXClassification),
    BarcodeGeneratedStationPackInstructionID("A Barcode Generated Template", ResourceItemXClassification),
    BarcodeGeneratedStationScannedSessionID("A Barcode Generated Template", ResourceItemXClassification);

    /**
     * Free text fixed at construction by either constructor.
     */
    private final String description;
    /**
     * Not final, unlike description. Only the two-argument constructor sets it, so it stays null
     * for any constant built with the one-argument form.
     */
    private EnterpriseClassificationDataConcepts concept;

    BarcodeClassifications(String description, EnterpriseClassificationDataConcepts concept) {
        this.description = description;
        this.concept = concept;
    }

    /**
     * Leaves concept unset, so concept() returns null for a constant declared with a description
     * alone.
     */
    BarcodeClassifications(String description) {
        this.description = description;
    }



    /**
     * Returns the description text exactly as declared, including any spacing.
     */
    public String classificationDescription() {
        return description;
    }

    /**
     * Returns the data concept passed to the constructor, or null as described above.
     */
    public EnterpriseClassificationDataConcepts concept() {
        return concept;
    }
}
