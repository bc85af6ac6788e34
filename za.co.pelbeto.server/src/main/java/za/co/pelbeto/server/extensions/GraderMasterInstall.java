/*
 * Registers the grader application's reference data for one enterprise as a sorted system update.
 * update() first resolves the grader system and its identity token from GraderSystem. It then runs
 * a fixed script: a classification tree hung from a farm root, then event, identification,
 * arrangement, resource item, rules and product types, and finally the staff and timesheet branch
 * of the same tree. Every classification names a parent created earlier, so the script's order
 * doubles as its dependency order. The only instance state is the injected product service; every
 * other collaborator is looked up through IGuiceContext each time update() runs.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IEventService;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IProductService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.server.dbfields.BlockClassifications;
import za.co.pelbeto.server.dbfields.FarmClassifications;
import za.co.pelbeto.server.dbfields.GraderArrangementTypes;
import za.co.pelbeto.server.dbfields.GraderClassifications;
import za.co.pelbeto.server.dbfields.GraderEventTypes;
import za.co.pelbeto.server.dbfields.GraderIdentificationTypes;
import za.co.pelbeto.server.dbfields.GraderMasterResourceItemTypes;
import za.co.pelbeto.server.dbfields.MaterialClassifications;
import za.co.pelbeto.server.dbfields.PackRulesTypes;
import za.co.pelbeto.server.dbfields.PackingInstructionsClassifications;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.dbfields.PackshedClassifications;
import za.co.pelbeto.server.dbfields.StaffClassifications;

/**
 * sortOrder places this update relative to the other ISystemUpdate implementations.
 */
@SortedUpdate(sortOrder = 700, taskCount = 34
)
public class GraderMasterInstall
        implements ISystemUpdate {

    /**
     * Field-injected, so this update only gets a product service when the injector builds the
     * instance. Every other service is fetched from IGuiceContext inside update().
     */
    @Inject
    private IProductService<?> productService;

    /**
     * Runs in one transaction, so a runtime exception from any create call rolls back everything
     * this method registered before it. The classification tree is built parent-first: every
     * parent passed to create() is itself created on an earlier line. Keep that order when adding
     * entries.
     */
    @Override
    @Transactional
    public void update(IEnterprise<?,?> enterprise) {
        // Fetched before anything else because the whole classification tree goes through this one
        // instance, from the farm root down to the staff timesheet fields that close the method.
        // Each typed service is fetched later, just before its first call.
        IClassificationService<?> classificationService = IGuiceContext.get(IClassificationService.class);

        // GraderSystem supplies both the system everything here is attached to and the identity
        // token used by the event, party, arrangement, resource item, rules and product calls.
        GraderSystem gs = IGuiceContext.get(GraderSystem.class);
        // Resolved once per run and passed unchanged to every create call in the method,
        // classification and typed alike. Every registration made here therefore attaches to this
        // enterprise's grader system.
        ISystems<?,?> system = gs.getSystem(enterprise);
        // Held for the whole method and read by no classification create. A change in how the
        // token is derived affects only the registrations from the event types onward. The
        // classification tree built first does not use it.
        UUID identityToken = gs.getSystemToken(enterprise);

        // Progress messages only. Each marks the start of a stage under the same heading and
        // creates nothing.
        logProgress("Graders System", "Loading Farm Information");

        // Root of the tree and the only create() call with no parent. Every classification create
        // passes an empty UUID array. The typed services further down pass identityToken instead.
        classificationService.create(FarmClassifications.FarmClassifications, system, new UUID[]{});
        // Children of the farm root start here. The branch mixes entries named for message
        // duration, script number, report server and printers with creation and last-update
        // fields, and it ends with four action names. Twelve entries hang directly from the root,
        // and none of them is named as a parent later on.
        classificationService.create(FarmClassifications.ProjectorMessageDuration, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.DatabaseScriptNumber, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.ReportServerURL, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.PrinterName, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.PrinterPPLB, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.FarmAutoOpen, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.FarmCreatedOn, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.FarmLastUpdated, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.CreatedTheFarm, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.CopiedTheFarm, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.DeletedTheFarm, system, FarmClassifications.FarmClassifications, new UUID[]{});
        classificationService.create(FarmClassifications.UpdatedTheFarm, system, FarmClassifications.FarmClassifications, new UUID[]{});

        logProgress("Graders System", "Loading Block Information");
        // First of the branches attached straight to the farm root. Packshed, materials,
        // instruction groups and staff are attached there too.
        classificationService.create(BlockClassifications.BlockClassifications, system, FarmClassifications.FarmClassifications, new UUID[]{});
        // Ten block fields follow, each a direct child of the block root on the line above, so
        // they sit two levels below the farm root. No later call names any of them as a parent, so
        // their order among themselves carries no dependency in this method.
        classificationService.create(BlockClassifications.BlockNumber, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockYear, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockVariety, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockRootStock, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockBetweenRow, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockInRow, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockTotalStock, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockArea, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockWateringSystem, system, BlockClassifications.BlockClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.BlockShade, system, BlockClassifications.BlockClassifications, new UUID[]{});

        logProgress("Graders System", "Loading Packshed Information");
        // The packshed root is attached to the farm root and later becomes parent to two more
        // roots, SessionMeasurements and PackingSessionClassifications. Lines, stations and
        // graders reach the packshed only through the session root, so this create must precede
        // all of them.
        classificationService.create(PackshedClassifications.PackShedClassifications, system, FarmClassifications.FarmClassifications, new UUID[]{});
        // Eleven fields follow, all direct children of the packshed root. None of them is later
        // named as a parent.
        classificationService.create(PackshedClassifications.PackShedCreatedOn, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.PackShedLastUpdated, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.MaximumPackingKilogrammes, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.MaximumWasteKilogrammes, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.CalibrationGrams, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.CalibrationGramValue, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.WasteWarningDefault, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.WasteSevereDefault, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.PackingWarningDefault, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.PackingSevereDefault, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        classificationService.create(PackshedClassifications.BonusPerPackInstructionDefault, system, PackshedClassifications.PackShedClassifications, new UUID[]{});

        logProgress("Graders System", "Loading BI Measurement Information");
        // The measurement branch is a sibling of PackingSessionClassifications under the packshed
        // root, not a child of it. It only needs the packshed root to exist above.
        classificationService.create(PackingSessionClassifications.SessionMeasurements, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        // Every entry in this block, from these two dates to the EKW values that close it, names
        // SessionMeasurements as its parent. The branch is therefore flat: thirty-nine fields one
        // level below its root. Worked count: two dates, six value-and-ID pairs (twelve entries),
        // six id and flag fields, twelve bucket entries, three lockout and waste entries and four
        // EKW entries.
        classificationService.create(PackingSessionClassifications.SessionMeasurementCreatedDate, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementLastUpdatedDate, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        // Each measurement comes as a value entry plus a matching ...ID entry. The value names
        // reappear as resource item types further down, so the two lists match one for one.
        classificationService.create(PackingSessionClassifications.SessionMeasurementScaleMeasurements, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementScaleMeasurementsID, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementBarcodeMeasurements, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementBarcodeMeasurementsID, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackInstructionScalePackedKg, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackInstructionScalePackedKgID, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackInstructionBarcodePackedKg, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackInstructionBarcodePackedKgID, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackInstructionScaleCount, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackInstructionScaleCountID, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackInstructionBarcodeCount, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackInstructionBarcodeCountID, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        // The farm, packshed and session ids, together with GeneratedByString and IsBarcode here
        // and StationId just below, all have same-named counterparts under MeasurementUnit further
        // down. Those are separate constants with a different parent, so changing one set leaves
        // the other untouched.
        classificationService.create(PackingSessionClassifications.SessionMeasurementFarmId, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementPackshedId, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementSessionId, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementGeneratedByString, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementIsBarcode, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});

        // StationId is set apart from the block above only by spacing. It shares the
        // SessionMeasurements parent and completes the six fields mirrored under MeasurementUnit.
        classificationService.create(PackingSessionClassifications.SessionMeasurementStationId, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});

        // Buckets P1 to P4 each get the same three entries: the bucket itself, a Count and a Kgs.
        // A further bucket would need all three.
        classificationService.create(PackingSessionClassifications.SessionMeasurementP1, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementP1Count, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementP1Kgs, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});

        classificationService.create(PackingSessionClassifications.SessionMeasurementP2, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementP2Count, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementP2Kgs, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});

        classificationService.create(PackingSessionClassifications.SessionMeasurementP3, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementP3Count, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementP3Kgs, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});

        classificationService.create(PackingSessionClassifications.SessionMeasurementP4, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementP4Count, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        // This is the last of the twelve bucket entries: four buckets of three entries each.
        classificationService.create(PackingSessionClassifications.SessionMeasurementP4Kgs, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});

        // Lockouts are recorded as a count only. Waste gets both a Count and a Kgs entry, the same
        // count-and-weight pairing the P buckets use, but with no entry for waste itself.
        classificationService.create(PackingSessionClassifications.SessionMeasurementLockoutsCount, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementWasteCount, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementWasteKgs, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});


        // Four EKW entries close the measurement branch: current, target, bonus and a baseline.
        // They sit beside the buckets rather than under any of them. The station branch later
        // registers its own EKW-named fields as separate classifications under a different parent.
        classificationService.create(PackingSessionClassifications.SessionMeasurementCurrentEKW, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementTargetEKW, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementBonusEKW, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});
        classificationService.create(PackingSessionClassifications.SessionMeasurementEKWBaseLine, system, PackingSessionClassifications.SessionMeasurements, new UUID[]{});

        logProgress("Graders System", "Loading Packing Session");
        // The session root sits under the packshed. Lines nest under it and stations under lines,
        // so each level's root must be created before the level below it.
        classificationService.create(PackingSessionClassifications.PackingSessionClassifications, system, PackshedClassifications.PackShedClassifications, new UUID[]{});
        // Seven session-level fields follow: report name, status, the start, planning and end
        // dates, and the farm and packshed ids. These ids are distinct constants from
        // SessionMeasurementFarmId and SessionMeasurementPackshedId in the measurement branch.
        classificationService.create(PackingSessionClassifications.ReportName, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionStatus, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionStartDate, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionPlanningDate, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionEndDate, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionFarmID, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionPackshedID, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});

        logProgress("Graders System", "Loading Session Line");
        // The line root names the session root as parent and is itself the parent named by the
        // station root below. The line branch carries just two fields of its own, name and status,
        // so its depth comes from the stations nested under it.
        classificationService.create(PackingSessionClassifications.PackingSessionLineClassifications, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionLineName, system, PackingSessionClassifications.PackingSessionLineClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionLineStatus, system, PackingSessionClassifications.PackingSessionLineClassifications, new UUID[]{});

        logProgress("Graders System", "Loading Session Graders");

        // Stations nest under the session line root, not directly under the session root.
        classificationService.create(PackingSessionClassifications.PackingSessionStationClassifications, system, PackingSessionClassifications.PackingSessionLineClassifications, new UUID[]{});
        // Five station fields follow, then, after a gap, three more tied to the EKW target and to
        // pay after it. All eight name the station root as parent. These are the deepest entries
        // in the tree, five levels below the farm root: packshed, session, line, station, field.
        classificationService.create(PackingSessionClassifications.PackingSessionStationName, system, PackingSessionClassifications.PackingSessionStationClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionStationStatus, system, PackingSessionClassifications.PackingSessionStationClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionStationCreatedDate, system, PackingSessionClassifications.PackingSessionStationClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionStationTarget, system, PackingSessionClassifications.PackingSessionStationClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionStationPayPerInstruction, system, PackingSessionClassifications.PackingSessionStationClassifications, new UUID[]{});

        // TargetReachEKWKg and NumberOfUnitsReachEKW share the EKW naming of the measurement
        // branch. They are separate classifications parented to the station root, not the same
        // entries as CurrentEKW or TargetEKW.
        classificationService.create(PackingSessionClassifications.PackingSessionStationTargetReachEKWKg, system, PackingSessionClassifications.PackingSessionStationClassifications, new UUID[]{});
        classificationService.create(PackingSessionClassifications.PackingSessionStationNumberOfUnitsReachEKW, system, PackingSessionClassifications.PackingSessionStationClassifications, new UUID[]{});
        // NumberOfCentsAfterTargetReached sits on the station beside PayPerInstruction. The
        // packshed's BonusPerPackInstructionDefault and the pack instruction's
        // BonusCentsPerStaffMemberPerUnit are separate constants registered on their own branches.
        classificationService.create(PackingSessionClassifications.PackingSessionStationNumberOfCentsAfterTargetReached, system, PackingSessionClassifications.PackingSessionStationClassifications, new UUID[]{});


        // These entries go back to the session root itself, after the line and station branches.
        classificationService.create(PackingSessionClassifications.PackingSessionState, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        // PackingSessionMeasurements is a leaf here: no later create names it as parent. The next
        // entry, PackingSessionMeasurementStateId, is also parented to the session root rather
        // than to it, so the two are siblings.
        classificationService.create(PackingSessionClassifications.PackingSessionMeasurements, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});

        // Through toString() and classificationDescription(), this constant also supplies the name
        // and description of a resource item type further down. Edits to it reach both
        // registrations.
        classificationService.create(PackingSessionClassifications.PackingSessionMeasurementStateId, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});

        logProgress("Graders System", "Loading Grader Information");
        // Graders are parented to the packing session root, which is created earlier in this
        // method.
        classificationService.create(GraderClassifications.Grader, system, PackingSessionClassifications.PackingSessionClassifications, new UUID[]{});
        // Seven operational fields come first: team, station number, status, and four timestamps
        // for last clear, last stats, last acknowledgement and idle start. GraderStationNumber is
        // a separate entry from the station-number fields on the staff member branch.
        classificationService.create(GraderClassifications.GraderTeam, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStationNumber, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStatus, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderLastClearedTime, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderLastStatsTime, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderLastAckTime, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderIdleSinceTime, system, GraderClassifications.Grader, new UUID[]{});
        // Seven fixed standard-weight slots, numbered 1 to 7.
        classificationService.create(GraderClassifications.GraderStandardWeight1, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStandardWeight2, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStandardWeight3, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStandardWeight4, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStandardWeight5, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStandardWeight6, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStandardWeight7, system, GraderClassifications.Grader, new UUID[]{});

        // Filter, stats display, style display and waste tare follow as four more direct children
        // of Grader. GraderWasteTare is its own entry, distinct from MaterialTareWeight and
        // PackingMaterialTareWeight on the material branches.
        classificationService.create(GraderClassifications.GraderFilter, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStatsDisplay, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderStyleDisplay, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderWasteTare, system, GraderClassifications.Grader, new UUID[]{});

        // Eight device and sync fields close the grader branch. GraderMaterialChecksum and
        // GraderPackInstructionChecksum resemble MaterialChecksum under Materials and
        // PackInstructionChkSum under PackInstruction. Those are different constants with
        // different parents.
        classificationService.create(GraderClassifications.GraderSignalStrength, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderSerial, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderModule, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderFirmware, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderMaterialChecksum, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderPackGroupChecksum, system, GraderClassifications.Grader, new UUID[]{});
        classificationService.create(GraderClassifications.GraderPackInstructionChecksum, system, GraderClassifications.Grader, new UUID[]{});
        // With this entry the grader branch holds twenty-six direct children of Grader and no
        // deeper level: seven operational fields, seven standard weights, four display and tare
        // fields and these eight.
        classificationService.create(GraderClassifications.GraderEnabled, system, GraderClassifications.Grader, new UUID[]{});

        logProgress("Graders System", "Loading Materials Data Structure");
        // Materials is attached to the farm root, not to the packshed or session roots, so within
        // this method its only prerequisite is the farm root. All of its children are direct, with
        // no nested level.
        classificationService.create(MaterialClassifications.Materials, system, FarmClassifications.FarmClassifications, new UUID[]{});
        // Material and MaterialCategory are siblings under Materials rather than one nested in the
        // other. Seven more fields of the same parent follow them.
        classificationService.create(MaterialClassifications.Material, system, MaterialClassifications.Materials, new UUID[]{});
        classificationService.create(MaterialClassifications.MaterialCategory, system, MaterialClassifications.Materials, new UUID[]{});
        classificationService.create(MaterialClassifications.MaterialChecksum, system, MaterialClassifications.Materials, new UUID[]{});
        // MaterialImage and MaterialImageBufferText are classifications. The resource item types
        // created later under the related names MaterialImage and MaterialImageBufferImage come
        // from a different constant set, GraderMasterResourceItemTypes.
        classificationService.create(MaterialClassifications.MaterialImage, system, MaterialClassifications.Materials, new UUID[]{});
        classificationService.create(MaterialClassifications.MaterialImageNumber, system, MaterialClassifications.Materials, new UUID[]{});
        classificationService.create(MaterialClassifications.MaterialImageBufferText, system, MaterialClassifications.Materials, new UUID[]{});
        classificationService.create(MaterialClassifications.MaterialTotalStock, system, MaterialClassifications.Materials, new UUID[]{});
        classificationService.create(MaterialClassifications.MaterialChecksumTimestamp, system, MaterialClassifications.Materials, new UUID[]{});
        classificationService.create(MaterialClassifications.MaterialTareWeight, system, MaterialClassifications.Materials, new UUID[]{});


        logProgress("Graders System", "Loading Packing Groups Data Structure");
        // This group root comes from BlockClassifications but is attached to the farm root. It
        // must exist before PackInstruction names it as parent below.
        classificationService.create(BlockClassifications.PackInstructionGroupClassifications, system, FarmClassifications.FarmClassifications, new UUID[]{});
        // The group root gets just these two fields of its own. Its only other child in this
        // method is the PackInstruction root.
        classificationService.create(BlockClassifications.PackInstructionGroupDefaultBlock, system, BlockClassifications.PackInstructionGroupClassifications, new UUID[]{});
        classificationService.create(BlockClassifications.PackInstructionGroupIcon, system, BlockClassifications.PackInstructionGroupClassifications, new UUID[]{});

        logProgress("Graders System", "Loading Packing Instructions Data Structure");
        // Pack instructions nest under the instruction group. Packing materials and measurement
        // units nest under a pack instruction in turn.
        classificationService.create(PackingInstructionsClassifications.PackInstruction, system, BlockClassifications.PackInstructionGroupClassifications, new UUID[]{});
        // Fifteen fields follow, all direct children of PackInstruction. Besides them,
        // PackInstruction is parent to the packing materials root, to the Farm and PackShed
        // identification constants and to the MeasurementUnit root.
        classificationService.create(PackingInstructionsClassifications.PackInstructionBerryWeight, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        // Limits come in low and high pairs: weight, tare and lockout here, and berry size a few
        // lines down. Each pair is two separate classifications, so nothing in this method ties
        // one half to the other.
        classificationService.create(PackingInstructionsClassifications.PackInstructionLowLimit, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionHighLimit, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionTareLowLimit, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionTareHighLimit, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionLockoutLowLimit, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionLockoutHighLimit, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionUnitWeight, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionBerrySizeLow, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionBerrySizeHigh, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionUnitsPerPallet, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionUnitsPerBox, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionBonusCentsPerStaffMemberPerUnit, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionChkSum, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackInstructionFileNumber, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});

        logProgress("Graders System", "Loading Packing Materials Data Structure");

        // Packing materials hang under PackInstruction, so this block must stay after the pack
        // instruction root.
        classificationService.create(PackingInstructionsClassifications.PackingMaterialsClassification, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        // Five fields, all children of PackingMaterialsClassification, which puts them four levels
        // below the farm root: instruction group, pack instruction, packing materials, field.
        classificationService.create(PackingInstructionsClassifications.PackingMaterialsOrder, system, PackingInstructionsClassifications.PackingMaterialsClassification, new UUID[]{});
        // NumberOfUnitsPerXWeighing and XNumberOfUnitsPerWeighing are two distinct constants whose
        // names differ only in where the X sits. Each registers as its own entry.
        classificationService.create(PackingInstructionsClassifications.PackingMaterialNumberOfUnitsPerXWeighing, system, PackingInstructionsClassifications.PackingMaterialsClassification, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackingMaterialXNumberOfUnitsPerWeighing, system, PackingInstructionsClassifications.PackingMaterialsClassification, new UUID[]{});
        classificationService.create(PackingInstructionsClassifications.PackingMaterialIncludePerWeighCalculation, system, PackingInstructionsClassifications.PackingMaterialsClassification, new UUID[]{});
        // PackingMaterialTareWeight is separate from MaterialTareWeight under Materials, so a
        // packing material and a material each have their own tare entry.
        classificationService.create(PackingInstructionsClassifications.PackingMaterialTareWeight, system, PackingInstructionsClassifications.PackingMaterialsClassification, new UUID[]{});

        // Farm and PackShed from GraderIdentificationTypes are registered here as classifications
        // under PackInstruction. The same constants are passed again to createIdentificationType
        // further down.
        classificationService.create(GraderIdentificationTypes.Farm, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        classificationService.create(GraderIdentificationTypes.PackShed, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        // Measurement units hang under PackInstruction. Each unit records Kgs and Count alongside
        // running totals of both.
        classificationService.create(PackingSessionClassifications.MeasurementUnit, system, PackingInstructionsClassifications.PackInstruction, new UUID[]{});
        // Thirteen fields follow, all direct children of MeasurementUnit, which is the second
        // nested root under PackInstruction after the packing materials root. IsWaste and
        // PackInstructionId have no same-named entry in the session measurement branch; the
        // creation date, flag and other id fields do.
        classificationService.create(PackingSessionClassifications.MeasurementUnitCreatedDate, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitIsBarcode, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitIsWaste, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitGeneratedByString, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitStationId, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitPackInstructionId, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitFarmId, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitPackshedId, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitSessionId, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitKgs, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitRunningKgs, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitCount, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});
        classificationService.create(PackingSessionClassifications.MeasurementUnitRunningCount, system, PackingSessionClassifications.MeasurementUnit, new UUID[]{});

        logProgress("Graders System", "Loading Farm Event Types");

        // Fetched only after the last classification create above the staff branch. Event types
        // take a constant, the system and the token but no parent, so their order among themselves
        // carries no parent dependency in these calls.
        IEventService<?> eventsService = IGuiceContext.get(IEventService.class);
        // These four event types reuse the farm constants that were already created as
        // classifications under FarmClassifications.
        eventsService.createEventType(FarmClassifications.CreatedTheFarm, system, identityToken);
        eventsService.createEventType(FarmClassifications.UpdatedTheFarm, system, identityToken);
        eventsService.createEventType(FarmClassifications.DeletedTheFarm, system, identityToken);
        eventsService.createEventType(FarmClassifications.CopiedTheFarm, system, identityToken);
        // Server, grader, line, packshed and farm each get an added, updated and deleted type,
        // fifteen in all. AddedAFarm, UpdatedAFarm and DeletedAFarm are GraderEventTypes
        // constants, separate from the four FarmClassifications event types just above.
        eventsService.createEventType(GraderEventTypes.AddedAServer, system, identityToken);
        eventsService.createEventType(GraderEventTypes.UpdatedAServer, system, identityToken);
        eventsService.createEventType(GraderEventTypes.DeletedAServer, system, identityToken);
        eventsService.createEventType(GraderEventTypes.AddedAGrader, system, identityToken);
        eventsService.createEventType(GraderEventTypes.UpdatedAGrader, system, identityToken);
        eventsService.createEventType(GraderEventTypes.DeletedAGrader, system, identityToken);
        eventsService.createEventType(GraderEventTypes.AddedALine, system, identityToken);
        eventsService.createEventType(GraderEventTypes.UpdatedALine, system, identityToken);
        eventsService.createEventType(GraderEventTypes.DeletedALine, system, identityToken);
        eventsService.createEventType(GraderEventTypes.AddedAPackShed, system, identityToken);
        eventsService.createEventType(GraderEventTypes.UpdatedAPackShed, system, identityToken);
        eventsService.createEventType(GraderEventTypes.DeletedAPackShed, system, identityToken);
        eventsService.createEventType(GraderEventTypes.AddedAFarm, system, identityToken);
        eventsService.createEventType(GraderEventTypes.UpdatedAFarm, system, identityToken);
        eventsService.createEventType(GraderEventTypes.DeletedAFarm, system, identityToken);

        // Staff gets the same added, updated and deleted trio. With the four farm types and the
        // fifteen above, that makes twenty-two; the last three belong to no trio and bring the
        // total to twenty-five event types.
        eventsService.createEventType(GraderEventTypes.AddedStaff, system, identityToken);
        eventsService.createEventType(GraderEventTypes.UpdatedStaff, system, identityToken);
        eventsService.createEventType(GraderEventTypes.DeletedStaff, system, identityToken);
        eventsService.createEventType(GraderEventTypes.XSTReceived, system, identityToken);
        eventsService.createEventType(GraderEventTypes.BarcodeReceived, system, identityToken);
        eventsService.createEventType(GraderEventTypes.UnitWeighed, system, identityToken);


        logProgress("Graders System", "Loading Farm Involved Parties");
        // Fetched here and kept for the rest of the method. The same instance serves the second
        // round of identification type calls under the parties heading further down.
        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
        // Identification types for farm, packshed and block. Each takes its description from the
        // constant itself.
        involvedPartyService.createIdentificationType(system, GraderIdentificationTypes.Farm, GraderIdentificationTypes.Farm.classificationDescription(), identityToken);
        involvedPartyService.createIdentificationType(system, GraderIdentificationTypes.PackShed, GraderIdentificationTypes.PackShed.classificationDescription(), identityToken);
        involvedPartyService.createIdentificationType(system, GraderIdentificationTypes.Block, GraderIdentificationTypes.Block.classificationDescription(), identityToken);


        // Arrangement types for a session, its lines, the graders in a session and staff
        // timesheets.
        IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);
        // Each arrangement type is created from its constant, the system and the token alone, with
        // no parent or description. None of the four calls refers to another, so their order
        // carries no dependency.
        arrangementsService.createArrangementType(GraderArrangementTypes.PackingSession, system, identityToken);
        arrangementsService.createArrangementType(GraderArrangementTypes.PackingSessionLine, system, identityToken);
        arrangementsService.createArrangementType(GraderArrangementTypes.PackingStaffTimesheet, system, identityToken);
        arrangementsService.createArrangementType(GraderArrangementTypes.PackingSessionGrader, system, identityToken);

        // The first three resource item types use the constant form of createType, taking only the
        // constant, the system and the token. Grader here is a GraderMasterResourceItemTypes
        // constant, distinct from the GraderClassifications.Grader root in the tree.
        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
        resourceItemService.createType(GraderMasterResourceItemTypes.Grader, system, identityToken);
        resourceItemService.createType(GraderMasterResourceItemTypes.MaterialImage, system, identityToken);
        resourceItemService.createType(GraderMasterResourceItemTypes.MaterialImageBufferImage, system, identityToken);
        // One resource item type for each session measurement value classification that has a
        // paired ...ID entry above.
        resourceItemService.createType(GraderMasterResourceItemTypes.SessionMeasurementScaleMeasurements, system, identityToken);
        resourceItemService.createType(GraderMasterResourceItemTypes.SessionMeasurementBarcodeMeasurements, system, identityToken);
        resourceItemService.createType(GraderMasterResourceItemTypes.SessionMeasurementPackInstructionScalePackedKg, system, identityToken);
        resourceItemService.createType(GraderMasterResourceItemTypes.SessionMeasurementPackInstructionBarcodePackedKg, system, identityToken);
        resourceItemService.createType(GraderMasterResourceItemTypes.SessionMeasurementPackInstructionScaleCount, system, identityToken);
        resourceItemService.createType(GraderMasterResourceItemTypes.SessionMeasurementPackInstructionBarcodeCount, system, identityToken);
        // The only resource item type made from a plain name and description. Its name is the
        // classification constant's toString() and its description is classificationDescription(),
        // so the stored type follows that constant's string form.
        resourceItemService.createType(PackingSessionClassifications.PackingSessionMeasurementStateId.toString(), PackingSessionClassifications.PackingSessionMeasurementStateId.classificationDescription(), system, identityToken);

        // Rules types use the same constant, system and token form as the event and arrangement
        // types. This service is needed for these two calls only.
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        // Rules types for pack instructions and packing materials, the two branches whose fields
        // are created above.
        rulesService.createRulesType(PackRulesTypes.PackInstruction, system, identityToken);
        rulesService.createRulesType(PackRulesTypes.PackingMaterial, system, identityToken);

        // Product types reuse the string form of the Material and MaterialCategory classifications
        // registered under Materials. Their descriptions are fixed here rather than taken from the
        // constants.
        productService.createProductType(MaterialClassifications.MaterialCategory.toString(), "Defines a material category type", system, identityToken);
        // Uses the injected field rather than an IGuiceContext lookup, unlike every other service
        // in this method. MaterialCategory is registered first, but neither call passes the
        // other's name, so the pair carries no order dependency.
        productService.createProductType(MaterialClassifications.Material.toString(), "Defines a material", system, identityToken);


        logProgress("Graders System", "Loading Graders Parties");
        // These are the same three calls, with identical arguments and the same service instance,
        // as the identification types registered after the event types. They are the only typed
        // calls in the method issued twice.
        involvedPartyService.createIdentificationType(system, GraderIdentificationTypes.Farm, GraderIdentificationTypes.Farm.classificationDescription(), identityToken);
        involvedPartyService.createIdentificationType(system, GraderIdentificationTypes.PackShed, GraderIdentificationTypes.PackShed.classificationDescription(), identityToken);
        involvedPartyService.createIdentificationType(system, GraderIdentificationTypes.Block, GraderIdentificationTypes.Block.classificationDescription(), identityToken);

        logProgress("Graders System", "Loading Staff ");
        // Staff hangs off the farm root. Timesheet fields nest one level lower, under the staff
        // member root created here.
        classificationService.create(StaffClassifications.StaffMemberClassifications, system, FarmClassifications.FarmClassifications, new UUID[]{});
        // Eleven staff fields follow, all direct children of the staff member root. The timesheet
        // root that comes next is that root's twelfth child and the only one with children of its
        // own.
        classificationService.create(StaffClassifications.Title, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.Gender, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.RFID, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.StaffID, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.RFTagString, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.ContactNumber, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.EmergencyContactNumber, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.StaffMemberEnabled, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        // Current, starting and previous station numbers are kept on the staff member itself. They
        // are separate from GraderStationNumber on the grader branch and from
        // SessionMeasurementStationId in the measurement branch.
        classificationService.create(StaffClassifications.StaffMemberCurrentStationNumber, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.StaffMemberStartingStationNumber, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.StaffMemberPreviousStationNumber, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});

        logProgress("Graders System", "Loading Staff Timesheet Fields");
        // The timesheet root must follow the staff member root, because it names that root as
        // parent.
        classificationService.create(StaffClassifications.StaffTimeSheetsClassifications, system, StaffClassifications.StaffMemberClassifications, new UUID[]{});
        // Five timesheet fields close the method: name, description, a date, and start and end
        // dates. They sit three levels below the farm root (staff member, timesheets, field). They
        // are registered separately from the PackingStaffTimesheet arrangement type created
        // earlier.
        classificationService.create(StaffClassifications.StaffTimesheetName, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.StaffTimesheetDescription, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.StaffTimesheetDate, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.StaffTimesheetStartDate, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[]{});
        classificationService.create(StaffClassifications.StaffTimesheetEndDate, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[]{});
    }

}
