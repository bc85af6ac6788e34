/*
 * Stores packing sheds as involved parties and rebuilds them from those parties. createPackshed
 * and updatePackshed write the shed's names, and its settings as classification strings, onto an
 * involved party that they link under the farm's party with the pack-shed classification.
 * toPackshed reads those settings back in one pivot query, parses them by column position, and
 * then fills scanners, servers and printers through this class's other methods. Printers are
 * resource items attached to the shed's party: addPrinter writes them asynchronously and
 * getAllPrinters reads them back. The shed object carries its party through setDb/getDb, and the
 * printer callback and toPackshed's follow-up calls depend on it being set first.
 */
package za.co.pelbeto.server;

import com.google.common.base.Strings;
import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialMasterClassifications;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.pairing.Pair;
import com.dradetor.guicedpersistence.lambda.TransactionalBiConsumer;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;
import za.co.pelbeto.server.dbfields.BarcodeClassifications;
import za.co.pelbeto.server.dbfields.GraderIdentificationTypes;
import za.co.pelbeto.server.dbfields.PackshedClassifications;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IGraderService;
import za.co.pelbeto.server.services.IPackingShedService;

/**
 * Lombok generates the java.util.logging logger named log, which the printer callback in
 * addPrinter uses to report failures.
 */
@Log

public class PackingShedService implements IPackingShedService<PackingShedService>
{

    /**
     * Mutates and returns the caller's shed. The party is created under the shed's current id, and
     * that party's id is then copied back, so the shed and its stored party share one UUID. The
     * shed must already have a non-null id, or getId().toString() throws before anything is
     * created.
     */
    @Override
    public PackingShed<?> createPackshed(UUID farmId, String packshedName, PackingShed<?> packingShed,
                                         ISystems<?, ?> system, UUID... identityToken)
    {

        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);

        // The name is set first because the identification pair below and all four name types read
        // getName().
        packingShed.setName(packshedName);
        Pair<String, String> pair = Pair.of(GraderIdentificationTypes.PackShed.toString(), packingShed.getName());
        // A display name is only defaulted to the shed name when it is null or empty, so a
        // caller's own display name is kept.
        if (Strings.isNullOrEmpty(packingShed.getDisplayName()))
        {
            packingShed.setDisplayName(packshedName);
        }
        // Timestamps are filled only when absent, which keeps caller-supplied values. The two
        // now() calls are separate, so createdOn and lastUpdatedOn may differ slightly.
        if (packingShed.getCreatedOn() == null)
        {
            packingShed.setCreatedOn(LocalDateTime.now());
        }
        if (packingShed.getLastUpdatedOn() == null)
        {
            packingShed.setLastUpdatedOn(LocalDateTime.now());
        }
        IInvolvedParty<?, ?> packshedIP = null;
        try
        {
            // create returns a future, and get() blocks until the party exists, because every
            // later step writes onto it.
            packshedIP = involvedPartyService.create(system, packingShed.getId()
                                                                        .toString(), pair, false, identityToken)
                                             .get();
        }
        catch (InterruptedException e)
        {
            // Both interruption and execution failure are rethrown unchecked. At this point no
            // party has been attached to the shed.
            throw new RuntimeException(e);
        }
        catch (ExecutionException e)
        {
            throw new RuntimeException(e);
        }
        packingShed.setDb(packshedIP);
        // UUID.fromString throws IllegalArgumentException if the party id is not in UUID form.
        packingShed.setId(UUID.fromString(packshedIP.getId()));

        // The name is stored under first, preferred and common name types, with an empty surname.
        // toPackshed reads the preferred name back as the shed name.
        packshedIP.addOrReuseInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                                                   NameTypes.FirstNameType.toString(), packingShed.getName(), system,
                                                   identityToken);
        packshedIP.addOrReuseInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                                                   NameTypes.SurnameType.toString(), "", system, identityToken);
        packshedIP.addOrReuseInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                                                   NameTypes.PreferredNameType.toString(), packingShed.getName(), system,
                                                   identityToken);
        packshedIP.addOrReuseInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                                                   NameTypes.CommonNameType.toString(), packingShed.getName(), system,
                                                   identityToken);
        // Settings are stored as text through string concatenation. LocalDateTime's toString gives
        // ISO text, which LocalDateTime.parse in toPackshed accepts; for example 12.5 is stored as
        // "12.5" and read back with Double.parseDouble.
        packshedIP.addOrReuseClassification(PackshedClassifications.PackShedCreatedOn.toString(),
                                            "" + packingShed.getCreatedOn(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.PackShedLastUpdated.toString(),
                                            "" + packingShed.getLastUpdatedOn(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.PackShedSystem.toString(),
                                            "" + packingShed.isSystem(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.MaximumPackingKilogrammes,
                                            "" + packingShed.getMaxPackKG(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.MaximumWasteKilogrammes,
                                            "" + packingShed.getMaxWasteKG(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.CalibrationGrams,
                                            "" + packingShed.getCalibrationGram(), system, identityToken);
        // The calibration string is passed as given, while the numeric and boolean fields above
        // and below are turned into text by concatenation.
        packshedIP.addOrReuseClassification(PackshedClassifications.CalibrationGramValue,
                                            packingShed.getCalibrationGramString(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.WasteWarningDefault,
                                            "" + packingShed.getWasteWarningDefault(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.WasteSevereDefault,
                                            "" + packingShed.getWasteSevereDefault(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.PackingWarningDefault,
                                            "" + packingShed.getPackingWarningDefault(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.PackingSevereDefault,
                                            "" + packingShed.getPackingSevereDefault(), system, identityToken);
        packshedIP.addOrReuseClassification(PackshedClassifications.BonusPerPackInstructionDefault,
                                            "" + packingShed.isBonusPerPackInstructionDefault(), system, identityToken);

        // The farm is looked up only after the party is fully written. If getFarm returns null,
        // the shed is stored but has no farm parent for findPackshed to follow.
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        Farm<?> farm = farmService.getFarm(farmId, system, identityToken);
        if (farm != null)
        {
            IInvolvedParty<?, ?> farmIp = farm.getInvolvedParty();
            // The child link uses the pack-shed classification with the shed name as its value.
            // findPackshed walks up this same classification to reach the farm.
            farmIp.addChild(packshedIP, PackshedClassifications.PackShedClassifications.toString(), packingShed.getName(),
                            system, identityToken);
        }
        return packingShed;
    }

    @Override
    public PackingShed<?> addScanner(UUID farmId, String packshedName, PackingShed<?> packingShed,
                                     int port,
                                     ISystems<?, ?> system, UUID... identityToken)
    {
        return packingShed;
    }

    @Override
    public PackingShed<?> removeScanner(UUID farmId, String packshedName, PackingShed<?> packingShed,
                                        int port,
                                        ISystems<?, ?> system, UUID... identityToken)
    {
        // Only the in-memory shed object is changed here. This method writes nothing to the stored
        // party.
        packingShed.removeScanner(port);

        return packingShed;
    }

    @Override
    public Set<UWEGraderScannerDefinition> getScanners(UUID farmId, String packshedName, PackingShed<?> packingShed,
                                                       ISystems<?, ?> system, UUID... identityToken)
    {
        IInvolvedParty<?, ?> packshedIp = packingShed.getDb();
        Set<UWEGraderScannerDefinition> servers = new LinkedHashSet<>();
        return servers;
    }

    @Override
    @Deprecated
    public PackingShed<?> addServer(UUID farmId, String packshedName, PackingShed<?> packingShed, Server server,
                                    ISystems<?, ?> system, UUID... identityToken)
    {
        IInvolvedParty<?, ?> packshedIp = packingShed.getDb();

        return packingShed;
    }

    /**
     * Reaches the shed by loading the farm by id and then the shed by name, rather than taking a
     * shed object. A null farm from getFarm fails with a NullPointerException at the
     * getPackingShed call.
     */
    @Override
    public Set<String> getAllPrinters(UUID farmId, String packshedName, ISystems<?, ?> system, UUID... identityToken)
    {
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        // The cast only narrows generics; it does no runtime conversion of the farm.
        Farm<? extends Farm<?>> farm = (Farm<? extends Farm<?>>) farmService.getFarm(farmId, system, identityToken);
        PackingShed<?> packingShed = farm.getPackingShed(packshedName);
        IInvolvedParty<?, ?> packShedIp = packingShed.getDb();
        // Collects every printer-classified resource item relationship on the shed's party, in the
        // form written by addPrinter's callback.
        List<IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?>> allPrinters = packShedIp.findResourceItemsAll(
                BarcodeClassifications.BarcodesPrinter.toString(), null,
                system, false, identityToken);
        // A TreeSet sorts and deduplicates the values; for example values "P2", "A1", "A1" produce
        // [A1, P2].
        Set<String> output = new TreeSet<>();
        for (IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?> allPrinter : allPrinters)
        {
            output.add(allPrinter.getValue());
        }
        return output;

    }

    /**
     * Returns before the store is updated. The resource item is created asynchronously and linked
     * to the shed's party in a completion callback, while the in-memory printer is added straight
     * away. As a result, a getAllPrinters call made right afterwards may not yet see the printer.
     */
    @Override
    public PackingShed<?> addPrinter(UUID farmId, String packshedName, PackingShed<?> packingShed, String printerName,
                                     ISystems<?, ?> system, UUID... identityToken)
    {
        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
        CompletableFuture<IResourceItem<?, ?>> printerResourceItem =
                resourceItemService.create(BarcodeClassifications.BarcodesPrinter.toString(), printerName, system, identityToken);
        // The callback is wrapped in a TransactionalBiConsumer taken from the Guice context and
        // runs through whenCompleteAsync, so it runs on the future's async executor, not on the
        // caller's thread.
        printerResourceItem.whenCompleteAsync(IGuiceContext.get(TransactionalBiConsumer.class)
                                                           .setConsumer((response, error) -> {
                                                               // A failed creation is only logged. The in-memory
                                                               // printer added below stays on the shed either way.
                                                               if (error != null)
                                                               {
                                                                   log.log(Level.SEVERE, "Printer failed to add", error);
                                                               }
                                                               else
                                                               {
                                                                   // getDb is read when the callback runs, not when
                                                                   // addPrinter is called, so it sees whatever party
                                                                   // the shed holds at completion time.
                                                                   IInvolvedParty<?, ?> packShedIp = packingShed.getDb();
                                                                   packShedIp.addOrUpdateResourceItem(BarcodeClassifications.BarcodesPrinter.toString(),
                                                                                                      (IResourceItem) response,
                                                                                                      printerName, printerName,
                                                                                                      system, identityToken);
                                                               }
                                                           }));

        // This runs regardless of the future's outcome and before it completes.
        packingShed.addPrinter(printerName);
        return packingShed;
    }

    @Override
    public Set<Server> getPackshedServers(PackingShed<?> packingShed, ISystems<?, ?> system, UUID... identityToken)
    {
        IGraderService<?> graderService = IGuiceContext.get(IGraderService.class);

        IInvolvedParty<?, ?> shedIp = packingShed.getDb();
        Set<Server> servers = new LinkedHashSet<>();
        List<IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?>> serverValues = shedIp.findResourceItemsAll(CerialMasterClassifications.ComPort.toString(), null, system, false, identityToken);

        return servers;

    }

    /**
     * Delegates to the party-based overload using the party held by the given shed, so that shed
     * must have its party set through setDb.
     */
    @Override
    public PackingShed<?> toPackshed(@NotNull UUID farmId, String packshedName, Farm farm, PackingShed<?> packingShedWithIp,
                                     ISystems<?, ?> system, UUID... identityToken)
    {
        System.out.println("To packshed - cache");
        return toPackshed(farmId, farm, packingShedWithIp.getDb(), system, identityToken);
    }

    /**
     * Builds a fresh shed from the stored party and returns null when the pivot query yields no
     * rows. Callers must handle that null.
     */
    @Override
    public PackingShed<?> toPackshed(@NotNull UUID farmId, Farm farm, IInvolvedParty<?, ?> packshedIp, ISystems<?, ?> system,
                                     UUID... identityToken)
    {
        System.out.println("To packshed");
        // Requests MaximumPackingKilogrammes first and then the twelve-name array in order. The
        // parsing below reads columns 1 to 12 by position in that same order, so adding or
        // reordering a name here shifts every later index and the two must change together.
        List<Object[]> values = ((IInvolvedPartyQueryBuilder) packshedIp.builder())
                .getClassificationsValuePivot(PackshedClassifications.MaximumPackingKilogrammes.toString(),
                                              packshedIp.getId().toString(), system, identityToken,
                                              new String[]{PackshedClassifications.MaximumWasteKilogrammes.toString(),
                                                      PackshedClassifications.CalibrationGrams.toString(),
                                                      PackshedClassifications.CalibrationGramValue.toString(),
                                                      PackshedClassifications.WasteWarningDefault.toString(),
                                                      PackshedClassifications.WasteSevereDefault.toString(),
                                                      PackshedClassifications.PackingWarningDefault.toString(),
                                                      PackshedClassifications.PackingSevereDefault.toString(),
                                                      PackshedClassifications.BonusPerPackInstructionDefault.toString(),
                                                      PackshedClassifications.PackShedCreatedOn.toString(),
                                                      PackshedClassifications.PackShedLastUpdated.toString(),
                                                      PackshedClassifications.PackShedSystem.toString(),
                                              }
                                             );
        if (values.isEmpty())
        {
            return null;
        }
        PackingShed<?> shed = new PackingShed<>();
        // orElseThrow throws NoSuchElementException when the party has no preferred name.
        // createPackshed and updatePackshed both write one.
        shed.setName(packshedIp.findInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                                                          NameTypes.PreferredNameType.toString(), null, system,
                                                          false, false, identityToken)
                               .orElseThrow()
                               .getValue());
        // Only the first pivot row is read; any further rows are ignored.
        Object[] row = values.get(0);

        // A null column fails on toString with a NullPointerException, and non-numeric text throws
        // NumberFormatException.
        shed.setMaxPackKG(Double.parseDouble(row[1].toString()));
        shed.setMaxWasteKG(Double.parseDouble(row[2].toString()));
        shed.setCalibrationGram(Double.parseDouble(row[3].toString()));
        shed.setCalibrationGramString(row[4].toString());
        shed.setWasteWarningDefault(Double.parseDouble(row[5].toString()));
        shed.setWasteSevereDefault(Double.parseDouble(row[6].toString()));
        shed.setPackingWarningDefault(Double.parseDouble(row[7].toString()));
        shed.setPackingSevereDefault(Double.parseDouble(row[8].toString()));
        // Boolean.parseBoolean returns true only for "true" in any letter case; anything else,
        // including "null", becomes false.
        shed.setBonusPerPackInstructionDefault(Boolean.parseBoolean(row[9].toString()));
        // The party is attached before the scanner, server and printer calls below, since
        // getScanners and getPackshedServers read it back through getDb.
        shed.setDb(packshedIp);

        shed.setId(UUID.fromString(packshedIp.getId()));
        // Parses the ISO text that createPackshed stored by concatenating LocalDateTime values.
        // Text in any other form throws DateTimeParseException.
        shed.setCreatedOn(LocalDateTime.parse(row[10].toString()));
        shed.setLastUpdatedOn(LocalDateTime.parse(row[11].toString()));
        shed.setSystem(Boolean.parseBoolean(row[12].toString()));

        // Scanners are collected for this new shed object and then added to it one by one.
        for (UWEGraderScannerDefinition scanner : getScanners(farmId, shed.getName(), shed, system, identityToken))
        {
            shed.addScanner(scanner);
        }
        for (Server server : getPackshedServers(shed, system, identityToken))
        {
            // Each server is registered on the shed under the com port of its connection.
            shed.addServer(server, server.getConnection().getComPort());
        }
        // getAllPrinters looks the shed up again by farm id and name instead of using this object,
        // so the farm must already list a shed with that name.
        for (String printer : getAllPrinters(farmId, shed.getName(), system, identityToken))
        {
            shed.addPrinter(printer);
        }
        return shed;
    }

    /**
     * Finds the party by id, follows the pack-shed relationship up to the parent farm party, loads
     * that farm, and returns the farm's own shed object whose key equals the id. Returns null when
     * the farm does not list it.
     */
    @Override
    public PackingShed<?> findPackshed(UUID packingShedId, ISystems<?, ?> system, UUID... identityToken)
    {
        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
        IInvolvedParty<?, ?> involvedParty = involvedPartyService.findByID(packingShedId);
        PackingShed<?> packingShed = new PackingShed<>();
        packingShed.setDb(involvedParty);
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        // The parent is found through the same classification that createPackshed and
        // updatePackshed use when linking the shed under the farm.
        IInvolvedParty<?, ?> parent = (IInvolvedParty<?, ?>) involvedParty.findParent(null, PackshedClassifications.PackShedClassifications.toString(), system,
                                                                                      identityToken);
        // The parent party's id is used as the farm id, which relies on farm ids and farm party
        // ids being the same UUID.
        Farm<?> farm = farmService.getFarm(UUID.fromString(parent.getId()), system, identityToken);
        for (Map.Entry<UUID, String> uuidStringEntry : farm.listPackSheds()
                                                           .entrySet())
        {
            UUID key = uuidStringEntry.getKey();
            String value = uuidStringEntry.getValue();
            // Matching is by UUID equality on the map keys; the first equal key wins.
            if (key.equals(packingShedId))
            {
                return farm.getPackShed(key);
            }
        }
        return null;
    }

    /**
     * Looks up the farm first and fails with a NullPointerException on getInvolvedParty if getFarm
     * returns null. It creates a party through the create overload that takes only the
     * identification pair, with no id string, and links it before writing names and settings.
     */
    @Override
    public PackingShed<?> updatePackshed(UUID farmId, String packshedName, PackingShed<?> packingShed, ISystems<?, ?> system,
                                         UUID... identityToken)
    {
        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        Farm<?> farm = farmService.getFarm(farmId, system, identityToken);
        IInvolvedParty<?, ?> farmIp = farm.getInvolvedParty();
        Pair<String, String> pair = Pair.of(GraderIdentificationTypes.PackShed.toString(), packingShed.getName());
        IInvolvedParty<?, ?> pack = null;
        try
        {
            // Blocks on the future as createPackshed does, so the party exists before addChild and
            // the writes that follow.
            pack = involvedPartyService.create(system, pair, false, identityToken)
                                       .get();
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
        catch (ExecutionException e)
        {
            throw new RuntimeException(e);
        }
        farmIp.addChild(pack, PackshedClassifications.PackShedClassifications.toString(), packingShed.getName(), system, identityToken);
        // The shed name is passed for both string arguments of each name-type write, and the
        // surname gets empty strings for both.
        pack.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), NameTypes.FirstNameType,
                                              packingShed.getName(), packingShed.getName(), system, identityToken);
        pack.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), NameTypes.SurnameType, "", "",
                                              system, identityToken);
        pack.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                                              NameTypes.PreferredNameType, packingShed.getName(), packingShed.getName(), system,
                                              identityToken);
        pack.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), NameTypes.CommonNameType,
                                              packingShed.getName(), packingShed.getName(), system, identityToken);

        // Settings are written as text in the same way as createPackshed, so toPackshed can parse
        // them back with Double.parseDouble and Boolean.parseBoolean.
        pack.addOrUpdateClassification(PackshedClassifications.MaximumPackingKilogrammes,
                                       "" + packingShed.getMaxPackKG(), system, identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.MaximumWasteKilogrammes, "" + packingShed.getMaxWasteKG(), system
                , identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.CalibrationGrams, "" + packingShed.getCalibrationGram(), system,
                                       identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.CalibrationGramValue, packingShed.getCalibrationGramString(),
                                       system, identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.WasteWarningDefault,
                                       "" + packingShed.getWasteWarningDefault(), system, identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.WasteSevereDefault,
                                       "" + packingShed.getWasteSevereDefault(), system, identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.PackingWarningDefault,
                                       "" + packingShed.getPackingWarningDefault(), system, identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.PackingSevereDefault,
                                       "" + packingShed.getPackingSevereDefault(), system, identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.BonusPerPackInstructionDefault,
                                       "" + packingShed.isBonusPerPackInstructionDefault(), system, identityToken);
        pack.addOrUpdateClassification(PackshedClassifications.PackShedSystem, "" + packingShed.isSystem(), system, identityToken);

        // The caller's shed is returned as is; setDb and setId are not called on it in this
        // method, unlike in createPackshed.
        return packingShed;
    }
}
