/*
 * Stores barcode templates and barcode batches as activity-master resource items and rebuilds them
 * from those items. Templates are written as one string classification per layout field, and
 * batches as classifications plus a JSON copy of the whole batch in the item's data. Reading a
 * template or batch back runs a classification pivot query and reads each field from a fixed
 * column of the first row. Creating a template or batch starts an asynchronous resource item
 * create and queues further writes on its completion, several of them through Vert.x blocking
 * workers, so the methods return before those writes finish. updateCache writes the batch JSON
 * that createBarcodeBatch and getBarcodeBatch later read back with the same default ObjectMapper.
 */
package za.co.pelbeto.barcode.batch.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.guicedpersistence.lambda.TransactionalBiConsumer;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.Vertx;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.barcodes.BarcodeBatch;
import za.co.pelbeto.client.barcodes.BarcodeTemplate;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.server.dbfields.BarcodeClassifications;
import za.co.pelbeto.server.services.IBarcodeService;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;

/**
 * Lombok generates the static java.util.logging `log` field used for every SEVERE report in this
 * class.
 */
@Log
public class BarcodeService
        implements IBarcodeService<BarcodeService>
{

    /**
     * Injected service used for all creates and lookups here, except in updateCache, which fetches
     * its own instance from IGuiceContext.
     */
    @Inject
    private IResourceItemService<?> resourceItemService;
    /**
     * Used only to push classification and link writes onto blocking worker threads through
     * executeBlocking.
     */
    @Inject
    private Vertx vertx;

    /**
     * Returns the same template object at once, after adding it to the farm; the resource item and
     * its classifications are written later, when the create future completes. A failed create is
     * only logged, so the caller cannot tell from the return value whether persistence succeeded.
     */
    public BarcodeTemplate createOrUpdateBarcodeTemplate(String farmName,
                                                         Farm activeFarm,
                                                         String templateName,
                                                         BarcodeTemplate template,
                                                         ISystems<?, ?> graderSystem,
                                                         UUID... identityToken) {

        // The name is set first because the BarcodeTemplateName classification written in the
        // callback reads it back through template.getName().
        template.setName(templateName);
        // An existing id is kept and only a missing one gets a random UUID, so the id string
        // passed as the resource item value below is never null.
        if (template.getId() == null) {
            template.setId(UUID.randomUUID());
        }
        // The resource item is created with the template id string as its value and templateName
        // as the third argument; nothing else in this method waits on the returned future.
        CompletableFuture<IResourceItem<?, ?>> templateRi = resourceItemService.create(BarcodeClassifications.BarcodeTemplate.toString(), template.getId()
                                                                                                                                                .toString(), templateName,
                                                                                       graderSystem, identityToken);
        // whenCompleteAsync runs the callback on another thread once the create finishes; exactly
        // one of resourceItem and error carries the outcome.
        templateRi.whenCompleteAsync(TransactionalBiConsumer.of(( resourceItem, error) -> {
            if (error != null) {
                // On failure nothing is linked or classified, yet the template is still added to
                // the farm and returned below.
                log.log(Level.SEVERE, error.getMessage(), error);
            } else {
                // Linking with templateName as the relationship value is what lets
                // getBarcodeTemplates and toBarcodeTemplate find this template by name on the
                // farm's involved party.
                activeFarm.getInvolvedParty()
                          .addOrUpdateResourceItem(BarcodeClassifications.BarcodeTemplate.toString(), resourceItem, templateName, templateName, graderSystem, identityToken);
                // Marker classification with a null value that tags the item as a template.
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplate, null, graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateName, template.getName(), graderSystem, identityToken);
                // Both timestamps are written with ISO_DATE_TIME and must stay parseable by
                // LocalDateTime.parse in toBarcodeTemplate, which reads them from pivot columns 2
                // and 3.
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateCreatedDateTime, template.getCreateDateTime()
                                                                                                                     .format(DateTimeFormatter.ISO_DATE_TIME), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateLastUpdatedDateTime, template.getLastUpdatedDateTime()
                                                                                                                          .format(DateTimeFormatter.ISO_DATE_TIME), graderSystem, identityToken);
                // Numeric fields are stored as decimal text built with "" + value;
                // toBarcodeTemplate reads them with Integer.parseInt, so the stored text must be a
                // plain integer such as "3".
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateNumberOfColumns, "" + template.getNumberOfColumns(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplatePrintAreaWidth, "" + template.getPrintAreaWidth(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplatePrintAreaHeight, "" + template.getPrintAreaHeight(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateBarcodeAreaHeight, "" + template.getBarcodeAreaHeight(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateBarcodeAreaWidth, "" + template.getBarcodeAreaWidth(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateBarcodeAreaTop, "" + template.getBarcodeAreaTop(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateBarcodeAreaLeft, "" + template.getBarcodeAreaLeft(), graderSystem, identityToken);
                // The SpaceInBetween and SpaceBottom classifications carry the millimetre totals
                // and are read back into setTotalSpaceBetweenInMM and setTotalSpaceBottomInMM from
                // columns 9 and 10.
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateSpaceInBetween, "" + template.getTotalSpaceBetweenInMM(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateSpaceBottom, "" + template.getTotalSpaceBottomInMM(), graderSystem, identityToken);
                // Flags are stored as "true" or "false"; toBarcodeTemplate reads them with
                // Boolean.valueOf, which turns any other text into false.
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionName, "" + template.isShowPackInstructionName(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionNameTop, "" + template.getShowPackInstructionNameTop(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionNameLeft, "" + template.getShowPackInstructionNameLeft(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionWeight, "" + template.isShowPackInstructionWeight(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionWeightTop, "" + template.getShowPackInstructionWeightTop(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionWeightLeft, "" + template.getShowPackInstructionWeightLeft(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionStation, "" + template.isShowPackInstructionStation(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionStationTop, "" + template.getShowPackInstructionStationTop(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionStationLeft, "" + template.getShowPackInstructionStationLeft(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumber, "" + template.isShowPackInstructionBarcodeNumber(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumberTop, "" + template.getShowPackInstructionBarcodeNumberTop(), graderSystem, identityToken);
                resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumberLeft, "" + template.getShowPackInstructionBarcodeNumberLeft(), graderSystem, identityToken);
            }
        }));
        // This runs synchronously, before the asynchronous callback, so the farm holds the
        // template even if the store write later fails.
        activeFarm.addTemplate(template);
        return template;

    }

    /**
     * The pack instruction maps each generation time to a batch id. When no stored item exists for
     * that time, a new one is created and linked asynchronously and the passed batch is returned
     * with its id. Otherwise the stored JSON replaces the passed batch. Either way the batch is
     * written to the item's data through updateCache before returning.
     */
    @Override
    public BarcodeBatch createBarcodeBatch(String farmName,
                                           Integer packInstructionNumber,
                                           String generatedDateTime,
                                           BarcodeBatch batch,
                                           int numberOfBarcodes,
                                           BarcodeTemplate template,
                                           PackingSession activeSession,
                                           PackInstruction packInstruction,
                                           ISystems<?, ?> graderSystem,
                                           UUID... identityToken) {

        // A missing generation time defaults to now; since this time is the key registered on the
        // pack instruction, two calls that both pass a null time create two separate batches.
        if (batch.getGeneratedDateTime() == null) {
            batch.setGeneratedDateTime(OffsetDateTime.now());
        }

        // Looks up the batch id registered for this generation time by an earlier call at the
        // addBarcodeBatch step below.
        UUID found = packInstruction.getBarcodeBatch(batch.getGeneratedDateTime());
        // Captured once so that every asynchronous stage below writes and links the same time
        // string.
        String generatedTimeString = batch.getGeneratedTimeString();
        IResourceItem<?, ?> barcodeBatchRi = resourceItemService.findByUUID(found);
        // No stored item for this time: the create path builds, classifies and links a new batch
        // item.
        if (barcodeBatchRi == null) {
            IRules<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, ? extends IRulesQueryBuilder<?, ? extends IRules<?, ?>>> piRules = packInstruction.getDb();

            UUID uuid = batch.getId();
            // The caller's id is kept when present; otherwise a random one is used, and it becomes
            // both the resource item value and the batch id.
            if (uuid == null) {
                uuid = UUID.randomUUID();
            }
            // The third argument is the batch's getUniqueRIId value; the returned future is
            // consumed by the three independent stages below.
            CompletableFuture<IResourceItem<?, ?>> newBatchRI = resourceItemService.create(BarcodeClassifications.BarcodeBatch.toString(), uuid.toString(), batch.getUniqueRIId(), graderSystem,
                                                                                           identityToken);
            // batch is reassigned in the else branch, so the lambdas need this effectively final
            // reference to the same object.
            BarcodeBatch finalBatch = batch;
            // Each of the three thenAccept stages schedules its own executeBlocking task on the
            // same created item; none of them waits for another.
            newBatchRI.thenAccept(resourceItem -> {
                vertx.executeBlocking(TransactionalCallable.of(() -> {
                    activeSession.getDb();

                    resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeBatch, null, graderSystem, identityToken);
                    // toBarcodeBatch parses this value with OffsetDateTime.parse, so the time
                    // string has to include an offset.
                    resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeBatchGeneratedDateTime, generatedTimeString, graderSystem, identityToken);
                    // The session id is stored as its string form and read back as pivot column 3
                    // of toBarcodeBatch's query.
                    resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeBatchGeneratedSessionID, "" + (activeSession.getId()), graderSystem, identityToken);
                    resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeBatchGeneratedColour, finalBatch.getAssignedColour(), graderSystem, identityToken);
                    // toBarcodeBatch reads this id from column 5 as a UUID to find the pack
                    // instruction on the farm.
                    resourceItem.addOrUpdateClassification(BarcodeClassifications.BarcodeBatchPackInstructionID, packInstruction.getId()
                                                                                                                               .toString(), graderSystem, identityToken);
                    return null;
                }, true));
            });
            newBatchRI.thenAccept(resourceItem -> {
                vertx.executeBlocking(TransactionalCallable.of(() -> {
                    // Links the batch item to both the pack instruction's rules and the session's
                    // arrangement under the BarcodeBatch classification, each time with the
                    // generation time string as the value.
                    IArrangement sessionAr = activeSession.getDb();
                    piRules.addOrReuseResourceItem(BarcodeClassifications.BarcodeBatch.toString(), resourceItem, generatedTimeString, graderSystem, identityToken);
                    sessionAr.addOrReuseResourceItem(BarcodeClassifications.BarcodeBatch.toString(), resourceItem, generatedTimeString, graderSystem, identityToken);
                    return null;
                }, true));
            });
            newBatchRI.thenAccept(resourceItem -> {
                vertx.executeBlocking(TransactionalCallable.of(() -> {

                    // seed the stored data with an empty JSON placeholder
                    byte[] bytes = new byte[0];
                    try {
                        // An empty map serialises to the two bytes "{}", which the default mapper
                        // can read back as a BarcodeBatch.
                        bytes = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsBytes(Map.of());
                        resourceItem.updateData(bytes, graderSystem, identityToken);
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }

                    // Assigned on the worker thread, so the id lands on the same batch object
                    // already returned to the caller and may still be null when the caller first
                    // reads it.
                    if (finalBatch.getBarcodesStateId() == null) {
                        finalBatch.setBarcodesStateId(UUID.randomUUID());
                    }
                    resourceItem.addOrReuseClassification(BarcodeClassifications.BarcodeBatchStateID, finalBatch.getBarcodesStateId()
                                                                                                               .toString(), graderSystem, identityToken);
                    return null;
                }, true));
            });

            // The id is set synchronously, so the returned batch and the registration below carry
            // it even while the item's writes are still pending.
            batch.setId(uuid);
            // Registers the new id under the generation time so that a later call with the same
            // time finds it at the getBarcodeBatch lookup above and takes the stored path.
            packInstruction.addBarcodeBatch(batch.getGeneratedDateTime(), batch.getId(), batch.getId());


        } else {
            // The stored JSON replaces the passed batch entirely, so the caller's batch contents
            // are ignored on this path; a read or parse failure surfaces as a RuntimeException.
            byte[] data = barcodeBatchRi.getData(identityToken);
            try {
                batch = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(data, BarcodeBatch.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // barcodeBatchRi stays null on the create path, so GeneratedCount is written only for
        // batches that were already stored, from the deserialised batch's summary total.
        if (barcodeBatchRi != null) {
            barcodeBatchRi.addOrUpdateClassification(BarcodeClassifications.BarcodeBatchGeneratedCount, "" + batch.summary()
                                                                                                                   .getTotalBarcodes(), graderSystem, identityToken);
        }

        // Writes the batch JSON into the data of the item whose id matches batch.getId().
        updateCache(farmName, packInstruction.getName(), generatedTimeString, batch);

        return batch;
    }

    /**
     * Queues count updates and the pack instruction link onto a worker, then writes the batch JSON
     * at once and returns the same batch. The worker reads the batch when it runs, so its counts
     * reflect the batch's state at that moment, not at call time.
     */
    public BarcodeBatch updateBarcodeBatch(String farmName,
                                           Integer packInstructionNumber,
                                           String generatedDateTime,
                                           BarcodeBatch batch,
                                           Map<Double, Barcode> barcodes,
                                           PackInstruction packInstruction,
                                           ISystems<?, ?> graderSystem,
                                           UUID... identityToken) {
        batch.setGeneratedDateTime(batch.getGeneratedDateTime());
        // Captured before the worker runs so the link value and the updateCache argument use the
        // same text.
        String generatedTimeString = batch.getGeneratedTimeString();
        vertx.executeBlocking(TransactionalCallable.of(() -> {

            IRules<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, ? extends IRulesQueryBuilder<?, ? extends IRules<?, ?>>> piRules = packInstruction.getDb();

            IResourceItem<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItemQueryBuilder<?, ? extends IResourceItem<?, ?>>> barcodeBatchRi =
                    batch.getDb();
            // Total and scanned counts come from summary(), recomputed for each classification
            // write.
            barcodeBatchRi.addOrUpdateClassification(BarcodeClassifications.BarcodeBatchBarcodeCount, "" + batch.summary()
                                                                                                                .getTotalBarcodes(), graderSystem, identityToken);
            barcodeBatchRi.addOrUpdateClassification(BarcodeClassifications.BarcodeBatchScannedCount, "" + batch.summary()
                                                                                                                .getBarcodesScanned(), graderSystem, identityToken);
            // Re-links the batch to the pack instruction's rules with the time string as value,
            // matching the link made on creation.
            piRules.addOrReuseResourceItem(BarcodeClassifications.BarcodeBatch.toString(), barcodeBatchRi, generatedTimeString, graderSystem, identityToken);
            return batch;
        }));
        // Runs right away rather than after the worker, so the JSON write and the classification
        // writes are not ordered relative to each other.
        updateCache(farmName, packInstruction.getName(), generatedTimeString, batch);
        return batch;
    }

    /**
     * Only the BarcodeBatch type and generatedDateTime are passed to the lookup; the pack
     * instruction name plays no part in it. If several items match, the first one in the returned
     * list is converted.
     */
    public BarcodeBatch findBarcodeBatch(UUID activeFarmId,
                                         String packInstructionName,
                                         String generatedDateTime,
                                         ISystems<?, ?> graderSystem,
                                         UUID... identityToken) {

        List<IResourceItem<?, ?>> ri = resourceItemService.findByResourceItemType(BarcodeClassifications.BarcodeBatch.toString(), generatedDateTime, graderSystem, identityToken);
        // No match gives null; otherwise orElseThrow below cannot throw, because the list is
        // non-empty.
        if (ri.isEmpty()) {
            return null;
        }
        return toBarcodeBatch(activeFarmId, ri.stream()
                                              .findFirst()
                                              .orElseThrow(), graderSystem, identityToken);
    }

    /**
     * Rebuilds a batch from the item's classification pivot with only its id, generation time,
     * colour and pack instruction filled in; the other requested columns are fetched but not read.
     * Returns null when the pivot has no row.
     */
    public BarcodeBatch toBarcodeBatch(UUID activeFarmId, IResourceItem<?, ?> resourceItem, ISystems<?, ?> graderSystem, UUID... identityToken) {
        var batch = new BarcodeBatch();
        // The farm is loaded through IFarmService so the pack instruction id in column 5 can be
        // resolved into an object.
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        var activeFarm = farmService.getFarm(activeFarmId, graderSystem, identityToken);


        // Columns from 1 on follow the order of the names passed: column 1 is the generated time,
        // then BarcodeCount 2, SessionID 3, Colour 4, PackInstructionID 5, StateID 6,
        // GeneratedCount 7 and ScannedCount 8.
        List<Object[]> values = ((IResourceItemQueryBuilder<?, ?>) resourceItem.builder()).getClassificationsValuePivot(BarcodeClassifications.BarcodeBatchGeneratedDateTime.toString(),
                                                                                                                        resourceItem.getId()
                                                                                                                                    .toString(), graderSystem, identityToken,
                                                                                                                        BarcodeClassifications.BarcodeBatchBarcodeCount.toString(),
                                                                                                                        BarcodeClassifications.BarcodeBatchGeneratedSessionID.toString(),
                                                                                                                        BarcodeClassifications.BarcodeBatchGeneratedColour.toString(),
                                                                                                                        BarcodeClassifications.BarcodeBatchPackInstructionID.toString(),
                                                                                                                        BarcodeClassifications.BarcodeBatchStateID.toString(),
                                                                                                                        BarcodeClassifications.BarcodeBatchGeneratedCount.toString(),
                                                                                                                        BarcodeClassifications.BarcodeBatchScannedCount.toString());

        if (values.isEmpty()) {
            return null;
        }
        Object[] row = values.stream()
                             .findFirst()
                             .orElseThrow();

        // The id is round-tripped through its string form; an item id that is not UUID text makes
        // UUID.fromString throw IllegalArgumentException.
        batch.setId(UUID.fromString(resourceItem.getId()
                                                .toString()));
        // OffsetDateTime.parse needs text that carries an offset; a time written without one
        // throws DateTimeParseException.
        batch.setGeneratedDateTime(OffsetDateTime.parse(row[1].toString()));
        batch.setAssignedColour(row[4].toString());
        batch.setPackInstruction(activeFarm.getPackInstruction(UUID.fromString(row[5].toString())));
        return batch;
    }

    /**
     * Resolves a scanned barcode string to a Barcode with its scanned flag, batch number and pack
     * instruction file number. The farm comes from IGuiceContext, and the lookup always uses the
     * GraderSystem system and token. Returns null when no item or no pivot row is found.
     */
    public Barcode toBarcode(String farmName, String barcodeString) {
        Farm activeFarm = IGuiceContext.get(Farm.class);
        PackingShed activePackingShed = IGuiceContext.get(PackingShed.class);

        // Matches Barcode items whose lookup value equals the barcode string; if several match,
        // the first is used.
        List<IResourceItem<?, ?>> ri = resourceItemService.findByResourceItemType(BarcodeClassifications.Barcode.toString(), barcodeString, IActivityMasterService.getISystem("GraderSystem"),
                                                                                  IActivityMasterService.getISystemToken("GraderSystem"));
        if (ri.isEmpty()) {
            return null;
        }
        IResourceItem<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItemQueryBuilder<?, ? extends IResourceItem<?, ?>>> resourceItem =
                ri.stream()
                  .findFirst()
                  .orElseThrow();

        // Columns: 1 BarcodeString, 2 IsScanned, 3 BatchNumber, 4 TemplateID, 5 GeneratedDateTime,
        // 6 BatchID, 7 StationID, 8 StationPackInstructionID, 9 ScannedSessionID.
        List<Object[]> values = ((IResourceItemQueryBuilder<?, ?>) resourceItem.builder()).getClassificationsValuePivot(BarcodeClassifications.BarcodeString.toString(),
                                                                                                                        resourceItem.getId()
                                                                                                                                    .toString(),
                                                                                                                        IActivityMasterService.getISystem("GraderSystem"),
                                                                                                                        new UUID[]{IActivityMasterService.getISystemToken("GraderSystem")},
                                                                                                                        BarcodeClassifications.BarcodeIsScanned.toString(),
                                                                                                                        BarcodeClassifications.BarcodeBatchNumber.toString(),
                                                                                                                        BarcodeClassifications.BarcodeGeneratedTemplateID.toString(),
                                                                                                                        BarcodeClassifications.BarcodeGeneratedDateTime.toString(),
                                                                                                                        BarcodeClassifications.BarcodeGeneratedBatchID.toString(),
                                                                                                                        BarcodeClassifications.BarcodeGeneratedStationID.toString(),
                                                                                                                        BarcodeClassifications.BarcodeGeneratedStationPackInstructionID.toString(),
                                                                                                                        BarcodeClassifications.BarcodeGeneratedStationScannedSessionID.toString());
        if (values.isEmpty()) {
            return null;
        }
        Object[] row = values.stream()
                             .findFirst()
                             .orElseThrow();

        Barcode b = new Barcode();
        // parseBoolean gives true only for "true" in any letter case; a null column value fails
        // earlier on toString with a NullPointerException.
        b.setScanned(Boolean.parseBoolean(row[2].toString()));
        // A batch number stored as anything but integer text makes parseInt throw
        // NumberFormatException.
        b.setBarcodeBatchNumber(Integer.parseInt(row[3].toString()));
        row[5].toString();
        row[6].toString();
        String stationId = row[7].toString();
        String piId = row[8].toString();
        String sessionId = row[9].toString();

        // The pack instruction is found on the farm by the UUID in column 8, and only its file
        // number is copied onto the barcode.
        PackInstruction pi = activeFarm.getPackInstruction(UUID.fromString(piId));
        b.setPackInstructionFileNumber(pi.getFileNumber());

        // The session service is resolved from IGuiceContext on each call and used to find the
        // session by the id in column 9.
        IPackingSessionService<?> packingSessionService = (IPackingSessionService<?>) IGuiceContext.get(IPackingSessionService.class);

        PackingSession<? extends PackingSession<?>> session = packingSessionService.getSession(UUID.fromString(sessionId));
        session.getStation(Integer.parseInt(stationId));

        return b;
    }

    /**
     * Delegates to toBarcodeTemplate, so it returns null when no template by that name is linked
     * to the farm.
     */
    public BarcodeTemplate findBarcodeTemplate(String farmName,
                                               String templateName,
                                               ISystems<?, ?> graderSystem,
                                               UUID... identityToken) {

        return toBarcodeTemplate(farmName, templateName, graderSystem, identityToken);
    }

    /**
     * Lists every template linked to the farm's involved party and rebuilds each one by its link
     * value, the template name written in createOrUpdateBarcodeTemplate. Each name causes one more
     * lookup and pivot query in toBarcodeTemplate. The LinkedHashSet keeps the query's order, and
     * a template that cannot be rebuilt adds null to the set.
     */
    public Set<BarcodeTemplate> getBarcodeTemplates(String farmName,
                                                    ISystems<?, ?> graderSystem,
                                                    UUID... identityToken) {
        Set<BarcodeTemplate> templates = new LinkedHashSet<>();
        // The farm comes from IGuiceContext rather than from farmName.
        Farm activeFarm = IGuiceContext.get(Farm.class);

        List<IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?>> templateRIs = activeFarm.getInvolvedParty()
                                                                                                       .findResourceItemsAll(BarcodeClassifications.BarcodeTemplate.toString(), null, graderSystem, true, identityToken);
        for (IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?> rIs : templateRIs) {
            templates.add(toBarcodeTemplate(farmName, rIs.getValue(), graderSystem, identityToken));
        }
        return templates;
    }

    /**
     * Finds the farm's template link by name, takes the template id from the linked resource item,
     * then fills every layout field from one pivot row. Returns null when there is no link or no
     * row.
     */
    public BarcodeTemplate toBarcodeTemplate(String farmName,
                                             String barcodeTemplateName,
                                             ISystems<?, ?> graderSystem,
                                             UUID... identityToken) {

        BarcodeTemplate template = new BarcodeTemplate();

        Farm activeFarm = IGuiceContext.get(Farm.class);
        Optional<IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?>> templateRI = activeFarm.getInvolvedParty()
                                                                                                          .findResourceItem(BarcodeClassifications.BarcodeTemplate.toString(), barcodeTemplateName, graderSystem, true, true, identityToken);
        if (templateRI.isPresent()) {
            // The id is taken from the linked resource item itself, not from any stored
            // classification.
            template.setId(UUID.fromString(templateRI.get()
                                                     .getSecondary()
                                                     .getId()
                                                     .toString()));
            IResourceItem<?, ?> resourceItem = templateRI.get()
                                                         .getSecondary();

            // Columns from 1 on follow this name order, which differs from the write order in
            // createOrUpdateBarcodeTemplate, so BarcodeAreaTop is column 15 here. A new field must
            // be appended to this list and read from the next index, 25.
            List<Object[]> values = ((IResourceItemQueryBuilder<?, ?>) resourceItem.builder()).getClassificationsValuePivot(BarcodeClassifications.BarcodeTemplateName.toString(),
                                                                                                                            resourceItem.getId()
                                                                                                                                        .toString(), graderSystem,
                                                                                                                            identityToken, BarcodeClassifications.BarcodeTemplateCreatedDateTime.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateLastUpdatedDateTime.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateNumberOfColumns.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplatePrintAreaWidth.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplatePrintAreaHeight.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateBarcodeAreaWidth.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateBarcodeAreaHeight.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateSpaceInBetween.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateSpaceBottom.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionName.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionWeight.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionStation.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumber.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateBarcodeAreaTop.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateBarcodeAreaLeft.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionNameTop.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionNameLeft.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionWeightTop.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionWeightLeft.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionStationTop.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionStationLeft.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumberTop.toString(),
                                                                                                                            BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumberLeft.toString());
            if (values.isEmpty()) {
                return null;
            }
            // Only the first row is read; the pivot is keyed on this single item's id.
            Object[] row = values.stream()
                                 .findFirst()
                                 .orElseThrow();
            template.setName(row[1].toString());
            // The times are stored without an offset; one stored with an offset keeps its clock
            // time, so 10:00+02:00 comes back as 10:00 with no zone.
            template.setCreateDateTime(LocalDateTime.parse(row[2].toString(), DateTimeFormatter.ISO_DATE_TIME));
            template.setLastUpdatedDateTime(LocalDateTime.parse(row[3].toString(), DateTimeFormatter.ISO_DATE_TIME));
            // A value stored as the text "null", which is what "" + a null object produces, makes
            // parseInt throw NumberFormatException and aborts the whole rebuild.
            template.setNumberOfColumns(Integer.parseInt(row[4].toString()));
            template.setPrintAreaWidth(Integer.parseInt(row[5].toString()));
            template.setPrintAreaHeight(Integer.parseInt(row[6].toString()));
            template.setBarcodeAreaWidth(Integer.parseInt(row[7].toString()));
            template.setBarcodeAreaHeight(Integer.parseInt(row[8].toString()));
            template.setTotalSpaceBetweenInMM(Integer.parseInt(row[9].toString()));
            template.setTotalSpaceBottomInMM(Integer.parseInt(row[10].toString()));
            // Boolean.valueOf never throws; missing or odd text simply gives false.
            template.setShowPackInstructionName(Boolean.valueOf(row[11].toString()));
            template.setShowPackInstructionWeight(Boolean.valueOf(row[12].toString()));
            template.setShowPackInstructionStation(Boolean.valueOf(row[13].toString()));
            template.setShowPackInstructionBarcodeNumber(Boolean.valueOf(row[14].toString()));
            // The top and left positions come after the four flags in the column list, so columns
            // 15 to 24 are read in pairs of top then left.
            template.setBarcodeAreaTop(Integer.parseInt(row[15].toString()));
            template.setBarcodeAreaLeft(Integer.parseInt(row[16].toString()));
            template.setShowPackInstructionNameTop(Integer.parseInt(row[17].toString()));
            template.setShowPackInstructionNameLeft(Integer.parseInt(row[18].toString()));
            template.setShowPackInstructionWeightTop(Integer.parseInt(row[19].toString()));
            template.setShowPackInstructionWeightLeft(Integer.parseInt(row[20].toString()));
            template.setShowPackInstructionStationTop(Integer.parseInt(row[21].toString()));
            template.setShowPackInstructionStationLeft(Integer.parseInt(row[22].toString()));
            template.setShowPackInstructionBarcodeNumberTop(Integer.parseInt(row[23].toString()));
            template.setShowPackInstructionBarcodeNumberLeft(Integer.parseInt(row[24].toString()));
            return template;
        } else {
            return null;
        }
    }

    /**
     * Serialises the batch as pretty-printed JSON and writes it into the data of the resource item
     * found by batch id, as the GraderSystem. Any failure, including a NullPointerException when
     * no item has that id yet, is logged and swallowed, and the batch is returned unchanged either
     * way.
     */
    public BarcodeBatch updateCache(String farmName,
                                    String packInstructionName,
                                    String generatedTimeString,
                                    BarcodeBatch batch) {

        // This local variable hides the injected field and is fetched from IGuiceContext on each
        // call.
        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);

        IResourceItem<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItemQueryBuilder<?, ? extends IResourceItem<?, ?>>> ri = resourceItemService.findByUUID(batch.getId());
        byte[] bytes = new byte[0];
        try {
            // createBarcodeBatch and getBarcodeBatch read these bytes back through the same
            // default mapper, so every BarcodeBatch field written here must be readable by it.
            bytes = IGuiceContext.<ObjectMapper>get(ObjectBinderKeys.DefaultObjectMapper)
                                 .writerWithDefaultPrettyPrinter()
                                 .writeValueAsBytes(batch);
            ri.updateData(bytes, IActivityMasterService.getISystem("GraderSystem"), IActivityMasterService.getISystemToken("GraderSystem"));
        } catch (Exception e) {
            log.log(Level.SEVERE, "Cannot save barcode batch", e);
        }
        return batch;
    }

    /**
     * Returns the stored batch for an id, or null for a null id. When the data cannot be read, it
     * creates a new item under that id, stores an empty batch's JSON in it and returns that batch,
     * parsed back from the bytes just written.
     */
    @Override
    public BarcodeBatch getBarcodeBatch(UUID batchId) {
        if (batchId == null) {
            return null;
        }
        IResourceItem<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItemQueryBuilder<?, ? extends IResourceItem<?, ?>>> barcodeBatchRi =
                resourceItemService.findByUUID(batchId);
        byte[] data = null;
        try {
            // This reads the data without an identity token, unlike the read in
            // createBarcodeBatch.
            data = barcodeBatchRi.getData();
            return IGuiceContext.<ObjectMapper>get(ObjectBinderKeys.DefaultObjectMapper)
                                .readValue(data, BarcodeBatch.class);
        } catch (Exception e) {
            // no readable stored batch, create an empty one
            try {
                // This create overload takes no third name argument, and get() blocks the calling
                // thread until the item exists.
                barcodeBatchRi = resourceItemService.create(BarcodeClassifications.BarcodeBatch.toString(), batchId.toString(), IActivityMasterService.getISystem("GraderSystem"),
                                                            IActivityMasterService.getISystemToken("GraderSystem"))
                                                    .get();
            } catch (InterruptedException ex) {
                // Interruption and create failures are both rethrown unchecked, so the caller gets
                // no empty batch in those cases.
                throw new RuntimeException(ex);
            } catch (ExecutionException ex) {
                throw new RuntimeException(ex);
            }
            BarcodeBatch batch = new BarcodeBatch();
            batch.setId(batchId);
            // data is reassigned to the new JSON so that the parse below reads exactly what was
            // written; String.getBytes() here uses the platform default charset.
            barcodeBatchRi.updateData(data = batch.toJson()
                                                  .getBytes()
                    , IActivityMasterService.getISystem("GraderSystem")
                    , IActivityMasterService.getISystemToken("GraderSystem")
            );
            try {
                // Parsing the written bytes returns the batch in the same form a later stored read
                // would produce.
                return IGuiceContext.<ObjectMapper>get(ObjectBinderKeys.DefaultObjectMapper)
                                    .readValue(data, BarcodeBatch.class);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Reached only when the new JSON cannot be parsed back; the empty batch is already
            // stored at this point, and the original read failure is what gets logged.
            log.log(Level.SEVERE, "Unable to fetch barcode batch", e);
            return null;
        }
    }
}
