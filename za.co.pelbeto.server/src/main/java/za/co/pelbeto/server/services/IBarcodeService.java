/*
 * Declares barcode operations for a farm. It covers creating or updating named barcode templates
 * and finding them, and creating, updating and finding barcode batches tied to a pack instruction
 * and a generated date-time string. updateCache and getBarcodeBatch take no system or tokens.
 * Every other call takes a system and a variable number of UUID system tokens.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.barcodes.BarcodeBatch;
import za.co.pelbeto.client.barcodes.BarcodeTemplate;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;

public interface IBarcodeService<J extends IBarcodeService<J>>
{
    /**
     * One method covers both creating and updating a template. It takes both the farm name and the
     * Farm object, and the template is named by templateName.
     */
    BarcodeTemplate createOrUpdateBarcodeTemplate(String farmName,
                                                  Farm farm,
                                                  String templateName,
                                                  BarcodeTemplate template,
                                                  ISystems<?,?> system,
                                                  UUID ... systemToken);

    /**
     * batchSize is a primitive int and cannot be null, unlike packInstructionNumber.
     */
    BarcodeBatch createBarcodeBatch(String farmName,
                                    Integer packInstructionNumber,
                                    String generatedDateTime,
                                    BarcodeBatch batch,
                                    int batchSize,
                                    BarcodeTemplate template,
                                    PackingSession session,
                                    PackInstruction packInstruction,
                                    ISystems<?, ?> system,
                                    UUID... systemToken);

    /**
     * Takes the same farm name, pack instruction number and date-time string as
     * createBarcodeBatch. New barcodes are passed as a map keyed by Double rather than as a list
     * or a size.
     */
    BarcodeBatch updateBarcodeBatch(String farmName,
                                    Integer packInstructionNumber,
                                    String generatedDateTime,
                                    BarcodeBatch batch,
                                    Map<Double, Barcode> newBarcodes,
                                    PackInstruction packInstruction,
                                    ISystems<?, ?> system,
                                    UUID... systemToken);

    /**
     * generatedDateTime is a String here, as when creating or updating a batch.
     */
    BarcodeBatch findBarcodeBatch(UUID farmId,
                                    String packInstructionName,
                                    String generatedDateTime,
                                    ISystems<?, ?> system,
                                    UUID... systemToken);


    /**
     * Looks a template up by farm name and template name. findBarcodeBatch, by contrast, takes a
     * farm UUID and a pack instruction name.
     */
    BarcodeTemplate findBarcodeTemplate(String farmName,
                                        String templateName,
                                        ISystems<?,?> system,
                                        UUID ... systemToken);
    /**
     * Returns a Set, so the templates come back in no stated order.
     */
    Set<BarcodeTemplate> getBarcodeTemplates(String farmName,
                                        ISystems<?,?> system,
                                        UUID ... systemToken);


    /**
     * Takes the pack instruction by name, as findBarcodeBatch does, while createBarcodeBatch and
     * updateBarcodeBatch take its number.
     */
    BarcodeBatch updateCache(String farmName,
                             String packInstructionName,
                             String generatedTimeString,
                             BarcodeBatch batch);


    /**
     * Looks a batch up by its UUID alone, with no farm name, pack instruction or time string.
     */
    BarcodeBatch getBarcodeBatch(UUID batchId);
}
