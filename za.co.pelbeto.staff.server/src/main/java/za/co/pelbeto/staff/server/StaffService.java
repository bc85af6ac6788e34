/*
 * Keeps packing staff in a shared in-memory map and answers every lookup from that map, filling it
 * only when it is empty. On an empty cache, getAllStaff first reads a JSON snapshot from the
 * farm's staff resource item and otherwise rebuilds members from the database: loadStaffIds finds
 * the party ids and toStaff turns classification rows and party lookups into PackingStaff objects.
 * createStaffMember and updateStaffMember write a member's classifications, names, grader
 * checksums and farm link as blocking tasks on a worker executor, then call updateCache, which
 * puts the member in the map and writes the whole map back as the snapshot. exportStaff turns the
 * enabled cached members into an Excel workbook. setup must run before either write method,
 * because both schedule work on the executor it creates.
 */
package za.co.pelbeto.staff.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.IdentificationTypes;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.guicedinjection.pairing.Pair;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;
import com.dradetor.guicedpersistence.lambda.TransactionalSupplier;

import io.vertx.core.Vertx;
import io.vertx.core.WorkerExecutor;

import jakarta.persistence.EntityManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Level;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.config.UWEHazelcastCaches;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.services.IFarmService;

/**
 * The generated java.util.logging logger is used only by updateCache. getSystemFarmId, which
 * updateCache calls, is inherited rather than declared here.
 */
@Log
public class StaffService
        implements IStaffService<StaffService>,
                   IUWESystem
{
    /**
     * Shared by every instance of this service; all lookups below read only this map, never the
     * database.
     */
    private static final Map<UUID, PackingStaff> staffMap = UWEHazelcastCaches.getStaffMap();

    /**
     * Reads and rewrites the staff snapshot item, and creates the grader checksum items.
     */
    @Inject
    private IResourceItemService<?> resourceItemService;

    /**
     * Used only by updateCache, to fetch the system farm whose snapshot item is rewritten.
     */
    @Inject
    private IFarmService<?> farmService;

    /**
     * Supplies the worker executor. updateStaffMember's last step also runs directly on its
     * default worker pool.
     */
    @Inject
    private Vertx vertx;

    /**
     * Kept out of Jackson serialisation of the service.
     */
    @JsonIgnore
    private WorkerExecutor workerExecutor;

    /**
     * Guice calls this after field injection, so vertx is already set. Executors created with the
     * same name share one worker pool.
     */
    @Inject
    void setup()
    {
        // workerExecutor stays null until this runs, so createStaffMember and updateStaffMember
        // need an instance that has been through injection.
        workerExecutor = vertx.createSharedWorkerExecutor("staff-service");
    }

    /**
     * Null members are ignored. An existing entry with the same id is replaced.
     */
    private void addStaffMember(PackingStaff staff)
    {
        if (staff != null)
        {
            staffMap.put(staff.getId(), staff);
        }
    }

    /**
     * Copies the matching members into a fresh HashSet, so callers can change the result without
     * touching the cache; the iteration order is unspecified.
     */
    @Override
    public Set<PackingStaff> getStaffEnabled()
    {
        Set<PackingStaff> out = new HashSet<>();
        for (PackingStaff value : staffMap.values())
        {
            if (value.getEnabled())
            {
                out.add(value);
            }
        }
        return out;
    }

    /**
     * Keeps members that are both enabled and carry a non-empty RF tag string; the result is a new
     * set, not a view of the cache.
     */
    @Override
    public Set<PackingStaff> getStaffTagEnabled()
    {
        return staffMap
                       .values()
                       .stream()
                       .filter(PackingStaff::getEnabled)
                       .filter(a -> !Strings.isNullOrEmpty(a.getRfTagString()))
                       .collect(Collectors.toSet());
    }

    /**
     * Scans the whole cache and returns the first member whose staff number equals the argument by
     * value, so 42 matches a member with staff ID 42. Returns null when nothing matches. If
     * several members share a number, the map's iteration order decides which one is returned.
     */
    @Override
    public PackingStaff getStaff(Integer staffNumber)
    {
        for (PackingStaff value : staffMap.values())
        {
            if (value.getStaffID().equals(staffNumber))
            {
                return value;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive string comparison against each member's hex RFID; returns null when no
     * member matches.
     */
    @Override
    public PackingStaff getStaffByHex(String hexString)
    {
        for (PackingStaff value : staffMap.values())
        {
            if (value.getRFIDHex().equals(hexString))
            {
                return value;
            }
        }
        return null;
    }

    @Override
    public PackingStaff getStaff(String tagNumber)
    {
        // Members with no tag string are skipped, so a null or empty tagNumber never matches.
        for (PackingStaff value : staffMap.values())
        {
            if (!Strings.isNullOrEmpty(value.getRfTagString()) && value.getRfTagString().equals(tagNumber))
            {
                return value;
            }
        }
        return null;
    }

    /**
     * Scans the values instead of looking up the key. The result is the same because
     * addStaffMember keys every entry by the member's own id.
     */
    @Override
    public PackingStaff getStaff(UUID id)
    {
        for (PackingStaff value : staffMap.values())
        {
            if (value.getId().equals(id))
            {
                return value;
            }
        }
        return null;
    }

    /**
     * Returns the staff, loading them from the staff resource item or the farm's party details when the cache is empty
     */
    @Override
    public Set<PackingStaff> getAllStaff(Farm farm,
                                         ISystems<?, ?> system,
                                         UUID... identityToken)
    {
        //Not cached yet
        if (staffMap.isEmpty())
        {
            // The staff resource item is tried first. Any failure there, including a farm with no
            // item id or unreadable JSON, falls through to the database query below.
            try
            {
                if (farm.getStaffResourceItemId() == null)
                {
                    // Thrown only to route control into the database fallback.
                    throw new Exception("Staff are not loaded into a resource yet");
                }
                System.out.println("Loading staff from resource item");
                // Snapshot path: the item's bytes hold the JSON that updateCache writes.
                IResourceItem<?, ?> byUUID = resourceItemService
                                               .findByUUID(farm.getStaffResourceItemId());
                byte[] data = byUUID.getData();
                // Parses the bytes with the shared ObjectMapper into a set of PackingStaff, the
                // same shape updateCache serialises.
                Set<PackingStaff> staffs = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                   .readValue(data, new TypeReference<Set<PackingStaff>>()
                                                   {
                                                   });
                // Only enabled members are cached, on both load paths.
                for (PackingStaff staff : staffs)
                {
                    if (staff.getEnabled())
                    {
                        addStaffMember(staff);
                    }
                }
                // If every member in the snapshot is disabled, the cache stays empty and the next
                // call tries loading again.
                System.out.println("Loaded " + staffMap.size() + " Staff");
            }
            catch (Exception e)
            {
                // A null farm also lands here, because farm.getStaffResourceItemId() throws. The
                // null check below then skips the database path and an empty set is returned.
                System.out.println("Loading staff directly from DB");
                if (farm != null)
                {
                    IInvolvedParty<?,?> farmIp = farm.getInvolvedParty();

                    // Party ids come from the farm-to-staff relationship query, and toStaff then
                    // builds one member per party.
                    Set<String> strings = loadStaffIds(farm.getId());
                    // toStaff already returns only enabled members that have a staff number, so
                    // every member reaching the check below is normally added.
                    List<PackingStaff> staff = toStaff(farm, strings, system, identityToken);
                    for (PackingStaff packingStaff : staff)
                    {
                        if (packingStaff.getEnabled())
                        {
                            addStaffMember(packingStaff);
                        }
                    }
                }
            }
        }

        // Returned as a TreeSet, so PackingStaff must be comparable and callers see it in that
        // natural order. A TreeSet also drops members that compare as equal.
        return new TreeSet<>(staffMap.values());
    }

    /**
     * Returns the ids as text, in no particular order. Duplicates from the query are collapsed by
     * the set, and an empty set makes toStaff return without querying.
     */
    private Set<String> loadStaffIds(UUID farmId)
    {
        // The arrangement is fetched only to reach an EntityManager for the native query.
        IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);
        IArrangement<?, ?> arrangement = arrangementsService.get();
        EntityManager entityManager = arrangement.builder()
                                                              .getEntityManager();

        System.out.println("Fetching the staff parties");
        // Distinct party ids that are children of the farm through the StaffMemberClassifications
        // relationship and also have a username identification. The farm id is bound as text.
        String sqlString = """
                                   select distinct ip.involvedpartyid
                                               --, ipxipt.value,c.classificationdesc ,ipt.involvedpartyidentificationdesc
                                 from party.involvedparty ip
                                          inner join party.involvedpartyxinvolvedpartyidentificationtype ipxipt
                                                     on ip.involvedpartyid = ipxipt.involvedpartyid
                                          inner join party.involvedpartyidentificationtype ipt
                                                     on ipxipt.involvedpartyidentificationtypeid  = ipt.involvedpartyidentificationtypeid
                                         inner join party.involvedpartyxinvolvedparty ipxip
                                             on ip.involvedpartyid = ipxip.childinvolvedpartyid
                                         inner join classification.classification c
                                             on ipxip.classificationid = c.classificationid
                                 where ipt.involvedpartyidentificationdesc = 'An individuals username'
                                   and ipxip.parentinvolvedpartyid = :farmId
                                 and c.classificationdesc = 'StaffMemberClassifications'
                           """;
        // Each result row is a single party id, read back as a String.
        List<String> ids = entityManager.createNativeQuery(sqlString, String.class)
                                   .setParameter("farmId", farmId.toString())
                                   .getResultList();
        System.out.println("Done staff fetch - " + ids.size());
        return new HashSet<>(ids);
    }

    @Override
    public PackingStaff getNoStaffMember()
    {
        // Searches only the cache; returns null when no cached member has this staff number.
        return getStaff(-10111);
    }

    /**
     * Ensures the member has an id, creates its party with the username identification, and then
     * attaches four independent continuations to the party future. These write classifications,
     * grader checksums, names and the farm link. The method updates the cache and returns at once
     * without waiting for any stage, so failures inside the stages don't reach the caller.
     */
    @Override
    public PackingStaff createStaffMember(String farmName,
                                          Farm farm,
                                          String username, PackingStaff staff,
                                          ISystems<?, ?> system,
                                          UUID... identityToken)
    {
        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
        // The username argument replaces whatever the member carried, so the identification value
        // read back just below is always that argument.
        staff.setUserName(username);
        Pair<String,String> usernameType = new Pair<>();
        String userName = staff.getUserName();
        usernameType.setKey(IdentificationTypes.IdentificationTypeUserName.toString());
        usernameType.setValue(userName);
        // The id must exist before the party is created and before updateCache, which keys the
        // cache by it.
        if (staff.getId() == null)
        {
            staff.setId(UUID.randomUUID());
        }

        // Generated before any stage runs so the checksum resource item created later gets a fixed
        // id.
        UUID staffChecksumsUUID = UUID.randomUUID();
        //Create the new party with username as the primary identifier
        CompletableFuture<IInvolvedParty<?,?>> ip = involvedPartyService.create(system, staff.getId()
                                                                                           .toString(), usernameType, true, identityToken);
        // The four thenAccept calls below are siblings, not a chain. Each fires once creation
        // completes, none fires if creation fails, and their relative order is not fixed.
        CompletableFuture<IInvolvedParty<?,?>> finalIp = ip;

        //Add non resource item classifications
        finalIp.thenAccept(involvedParty -> workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
            // This stage calls executeBlocking without an ordered flag. The later stages pass
            // false, so Vert.x may run them in parallel on the shared pool.
            involvedParty.addOrUpdateClassification(StaffClassifications.Title, staff.getTitle(), system, identityToken);
            involvedParty.addOrUpdateClassification(StaffClassifications.Gender, staff.getGender(), system, identityToken);
            // Numbers are stored as text with + "", so a null staff ID or RFID is written as the
            // literal "null", which toStaff treats as unset when reading back.
            involvedParty.addOrUpdateClassification(StaffClassifications.StaffID, staff.getStaffID() + "", system, identityToken);
            involvedParty.addOrUpdateClassification(StaffClassifications.RFID, staff.getRfid() + "", system, identityToken);
            involvedParty.addOrUpdateClassification(StaffClassifications.RFTagString, staff.getRfTagString(), system, identityToken);
            involvedParty.addOrUpdateClassification(StaffClassifications.ContactNumber, staff.getContactNumber(), system, identityToken);
            involvedParty.addOrUpdateClassification(StaffClassifications.EmergencyContactNumber, staff.getEmergencyContactNumber(), system, identityToken);
            // Stored as "true" or "false". toStaff reads it with Boolean.parseBoolean, so anything
            // else later counts as disabled.
            involvedParty.addOrUpdateClassification(StaffClassifications.StaffMemberEnabled, staff.getEnabled() + "", system, identityToken);
            // A new member starts at the starting station, so current and starting station are
            // written from the same value and previous station starts empty.
            involvedParty.addOrUpdateClassification(StaffClassifications.StaffMemberCurrentStationNumber, staff.getStartingStationNumber() + "", system, identityToken);
            involvedParty.addOrUpdateClassification(StaffClassifications.StaffMemberStartingStationNumber, staff.getStartingStationNumber() + "", system, identityToken);
            involvedParty.addOrUpdateClassification(StaffClassifications.StaffMemberPreviousStationNumber, "", system, identityToken);
            return null;
        }, true)));

        //Add the staff member grader checksums
        finalIp.thenAccept(involvedParty -> workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
            // Looks for an existing checksum item linked to the new party before creating one.
            Optional<? extends IRelationshipValue<?, IResourceItem<?, ?>, ?>> resourceItem =
                    involvedParty.findResourceItem(StaffClassifications.StaffMemberGraderChecksums.toString(),
                            null, system, true, true, identityToken);
            IResourceItem<?,?> staffChecksumsList = null;
            // With no existing checksum item, a new one is created from the member's checksums.
            // Otherwise the existing item's data is overwritten with the same map serialised as
            // UTF-8 JSON.
            if (resourceItem.isEmpty())
            {
                CompletableFuture<IResourceItem<?,?>> newResourceItem =
                        resourceItemService.create(StaffClassifications.StaffMemberGraderChecksums.toString(),
                                                                                                         staffChecksumsUUID.toString(),
                                                                                                         staff.getStaffID().toString(),
                                                                                                         writeValueAsBytes(staff.getGraderChecksums()),
                                                                                                         system,
                                                                                                         identityToken);
                // join blocks this worker thread until the item exists, and the created item
                // becomes the task's result for onSuccess.
                return newResourceItem.join();
            }
            else
            {
                // In the update branch the existing item is returned too, so onSuccess links it to
                // the party again via addOrUpdateResourceItem.
                staffChecksumsList = resourceItem.get()
                                             .getSecondary();
                staffChecksumsList.updateData(writeValueAsString(staff.getGraderChecksums()).getBytes(StandardCharsets.UTF_8), system, identityToken);
            }
            return staffChecksumsList;
        }, true), false)
                      .onSuccess(result -> workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
                          // Links the item to the party under the checksums classification, using
                          // the staff number text as the link value.
                          involvedParty.addOrUpdateResourceItem(StaffClassifications.StaffMemberGraderChecksums.toString(), (IResourceItem) result, "" + staff.getStaffID(),
                                                                staff.getStaffID().toString(), system, identityToken);
                          return null;
                      }))));

        //Add the names
        finalIp.thenAccept(involvedParty -> workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
            // Setting names
            involvedParty.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                    NameTypes.FirstNameType.toString(),
                    null,
                    staff.getFirstName(), system, identityToken);

            // Common, full and preferred name types all receive getFullName. Only first name and
            // surname carry separate values.
            involvedParty.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                    NameTypes.CommonNameType.toString(),
                    null,
                    staff.getFullName(), system, identityToken);

            involvedParty.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                    NameTypes.FullNameType.toString(),
                    null,
                    staff.getFullName(), system, identityToken);

            involvedParty.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                    NameTypes.PreferredNameType.toString(),
                    null,
                    staff.getFullName(), system, identityToken);

            // toStaff reads first name and surname with orElseThrow, so both must be written for
            // this member to load from the database later.
            involvedParty.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                    NameTypes.SurnameType.toString(),
                    null,
                    staff.getLastName(), system, identityToken);
            return null;
        }, true), false));


        //Link to the farm
        finalIp.thenAccept(involvedParty -> workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
            // loadStaffIds finds staff as children of the farm's party under
            // StaffMemberClassifications. Without this link, a database reload would not see the
            // member.
            IInvolvedParty<?,?> farmIp = farm.getInvolvedParty();
            farmIp.addChild((IWarehouseTable) involvedParty, StaffClassifications.StaffMemberClassifications.toString(), "StaffMember", system, identityToken);
            return null;
        }, true), false));

        //update the cache
        updateCache(farmName, farm, username, staff, system, identityToken);

        // Returns the same object that was passed in, now holding its username and id. The cache
        // and snapshot were updated before the asynchronous stages necessarily finished.
        return staff;
    }

    @Override
    public String generateUsername(PackingStaff staff)
    {
        // Lowercased first name, plus a dot and the lowercased surname when present, plus "@uwe".
        // For example "Jane" and "Smith" give "jane.smith@uwe", and "Jane" with no surname gives
        // "jane@uwe".
        String userName = staff.getFirstName().toLowerCase();
        if (!Strings.isNullOrEmpty(staff.getLastName()))
        {
            userName += "." + staff.getLastName().toLowerCase();
        }
        userName += "@uwe";
        return userName;
    }

    /**
     * Rewrites an existing member's party data in two blocking tasks and then refreshes the cache.
     * It creates no party, so staff.getDb() must already resolve to the member's involved party.
     * Like createStaffMember, it returns before either task completes.
     */
    @Override
    public PackingStaff updateStaffMember(String farmName, Farm farm, String username, PackingStaff staff,
                                          ISystems<?, ?> system,
                                          UUID... identityToken
    )
    {
        Pair<String,String> usernameType = new Pair<>();
        String userName = staff.getUserName();
        usernameType.setKey(IdentificationTypes.IdentificationTypeUserName.toString());
        usernameType.setValue(userName);

        // Both calls run on the calling thread before the blocking tasks that cast getDb() to the
        // member's party.
        staff.getDb();
        staff.getMissingGraderDetails(farm.getSystemPackingShed());

        TransactionalSupplier<Void> ts = IGuiceContext.get(TransactionalSupplier.class);
        workerExecutor.executeBlocking(TransactionalCallable.of(() ->
        {
            // The cast requires getDb to return an involved party. A different object fails this
            // task with a ClassCastException that the caller never sees.
            IInvolvedParty<?,?> staffInvolvedParty = (IInvolvedParty<?,?>) staff.getDb();
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.Title, staff.getTitle(), system, identityToken);
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.Gender, staff.getGender(), system, identityToken);
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.RFID, staff.getRfid() + "", system, identityToken);
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.ContactNumber, staff.getContactNumber(), system, identityToken);
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.EmergencyContactNumber, staff.getEmergencyContactNumber(), system, identityToken);
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.StaffMemberEnabled, staff.getEnabled() + "", system, identityToken);
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.RFTagString, staff.getRfTagString(), system, identityToken);
            // The staff number is rewritten on every update. It is the value toStaff requires for
            // loading and the key exportStaff uses for rows.
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.StaffID, staff.getStaffID() + "", system, identityToken);
            // Only the starting station is updated through addOrUpdate. The current station below
            // is set from the same starting value.
            staffInvolvedParty.addOrUpdateClassification(StaffClassifications.StaffMemberStartingStationNumber, staff.getStartingStationNumber() + "", system, identityToken);
            staffInvolvedParty.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                    NameTypes.FirstNameType.toString(),
                    null,
                    staff.getFirstName(), system, identityToken);
            staffInvolvedParty.addOrUpdateInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                    NameTypes.SurnameType.toString(),
                    null,
                    staff.getLastName(), system, identityToken);
            // Current and previous station go through addOrReuseClassification, unlike the
            // addOrUpdate calls above and the creation path.
            staffInvolvedParty.addOrReuseClassification(StaffClassifications.StaffMemberCurrentStationNumber, staff.getStartingStationNumber() + "", system, identityToken);
            staffInvolvedParty.addOrReuseClassification(StaffClassifications.StaffMemberPreviousStationNumber, "", system, identityToken);
            IInvolvedParty<?,?> farmIp = farm.getInvolvedParty();
            // The farm link is added again on every update.
            farmIp.addChild((IWarehouseTable) staffInvolvedParty, StaffClassifications.StaffMemberClassifications.toString(), "StaffMember", system, identityToken);
            return null;
        }
        , true), false);

        //add the resource item grader details
        TransactionalSupplier<Void> tsChecksums = IGuiceContext.get(TransactionalSupplier.class);
        // Runs independently of the classification task above, so either task may finish first.
        workerExecutor.executeBlocking(TransactionalCallable.of(() ->
        {
            IInvolvedParty<?,?> staffInvolvedParty = (IInvolvedParty<?,?>) staff
                                                                                   .getDb();
            Optional<? extends IRelationshipValue<?, IResourceItem<?, ?>, ?>> resourceItem =
                    staffInvolvedParty.findResourceItem(StaffClassifications.StaffMemberGraderChecksums.toString(),
                            null, system, true, true, identityToken);
            IResourceItem<?,?> staffChecksumsList = null;
            if (resourceItem.isEmpty())
            {
                // Unlike the creation path, null is passed where createStaffMember passes a
                // pre-generated UUID for the new item.
                CompletableFuture<IResourceItem<?,?>> newResourceItem =
                        resourceItemService.create(StaffClassifications.StaffMemberGraderChecksums.toString(), null, staff.getStaffID().toString(),
                                                                                                         writeValueAsBytes(staff.getGraderChecksums()), system, identityToken);
                // Blocks until the item exists so onSuccess receives it as the result.
                return newResourceItem.join();
            }
            else
            {
                staffChecksumsList = resourceItem.get()
                                             .getSecondary();
                staffChecksumsList.updateData(writeValueAsString(staff.getGraderChecksums()).getBytes(StandardCharsets.UTF_8), system, identityToken);
            }
            return staffChecksumsList;
        }
        , false), true)
        .onSuccess(result -> vertx.executeBlocking(TransactionalCallable.of(() ->
        {
            // This follow-up runs on Vert.x's default worker pool, not on the named staff-service
            // executor.
            IInvolvedParty<?,?> staffInvolvedParty = (IInvolvedParty<?,?>) staff
                                                                                   .getDb();
            staffInvolvedParty
                    .addOrUpdateResourceItem(StaffClassifications.StaffMemberGraderChecksums.toString(),
                            (IResourceItem) result,
                            "" + staff.getStaffID(),
                            staff.getStaffID()
                                    .toString(), system, identityToken);
            return null;
        }
        )));

        // The cache and snapshot are refreshed right away, so they reflect the edited object even
        // while the persistence tasks are still running.
        updateCache(farmName, farm, username, staff, system, identityToken);

        return staff;
    }

    /**
     * Finds the party whose username identification equals the given username, and returns null
     * when there is none.
     */
    @Override
    public PackingStaff findStaffMember(String farmName, Farm farm, String username, ISystems<?, ?> system, UUID... identityToken)
    {
        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
        Pair<String,String> usernameType = new Pair<>();
        usernameType.setKey(IdentificationTypes.IdentificationTypeUserName.toString());
        usernameType.setValue(username);

        IInvolvedParty<?,?> byIdentificationType = involvedPartyService.get()
                                                       .builder()
                                                       .findByIdentificationType(usernameType.getKey(), usernameType.getValue(), system, identityToken)
                                                       .get()
                                                       .orElse(null);
        if (byIdentificationType == null)
        {
            return null;
        }
        PackingStaff staff = new PackingStaff();
        // The party id is converted through its text form into the UUID the cache uses.
        staff.setId(UUID.fromString(byIdentificationType.getId().toString()));

        // A party that exists but is disabled or has no staff number makes toStaff throw here
        // instead of returning null.
        return toStaff(farmName, farm, username, staff, system, identityToken);
    }

    /**
     * Only the id of staffWithIP is used. The result is a newly built PackingStaff, not the passed
     * object filled in.
     */
    public PackingStaff toStaff(String farmName,
                                Farm farm,
                                String username, PackingStaff staffWithIP,
                                ISystems<?, ?> system,
                                UUID... identityToken)
    {
        return toStaff(farm,staffWithIP.getId(),system,identityToken);
    }

    public PackingStaff toStaff(Farm farm, UUID ip,
                                ISystems<?, ?> system,
                                UUID... identityToken)
    {
        // getFirst throws when the party was filtered out, that is, when it is disabled or has no
        // staff number.
        return toStaff(farm,Set.of(ip.toString()),system,identityToken).getFirst();
    }

    /**
     * Builds one PackingStaff per pivot row for the given party ids. An empty id set returns an
     * empty list without querying. Only enabled staff that carry a staff number are returned, so
     * the list can be shorter than the id set.
     */
    public List<PackingStaff> toStaff(Farm farm, Set<String> ips,
                                ISystems<?, ?> system,
                                UUID... identityToken)
    {
        // The result list is built in the order of the pivot rows.
        List<PackingStaff> output = new ArrayList<>();
        if (ips.isEmpty())
        {
            return output;
        }
        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
        // This party instance serves only as the entry point for the pivot query builder.
        IInvolvedParty<?, ?> involvedParty = involvedPartyService.get();
        // Column positions in each row follow this call: index 0 is parsed as the party id and the
        // following indexes must track the order of Title and the listed classification names.
        // Adding, removing or reordering a name here shifts every index read below.
        List<Object[]> values = involvedParty.builder()
                .getClassificationsValuePivot(StaffClassifications.Title.toString(),
                        ips,
                        system,
                        identityToken,
                        StaffClassifications.RFID.toString(),
                        StaffClassifications.Gender.toString(),
                        StaffClassifications.ContactNumber.toString(),
                        StaffClassifications.EmergencyContactNumber.toString(),
                        StaffClassifications.StaffMemberEnabled.toString(),
                        StaffClassifications.RFTagString.toString(),
                        StaffClassifications.StaffID.toString(),
                        StaffClassifications.StaffMemberStartingStationNumber.toString(),
                        StaffClassifications.StaffMemberCurrentStationNumber.toString(),
                        StaffClassifications.StaffMemberPreviousStationNumber.toString(),
                        StaffClassifications.StaffMemberGraderChecksums.toString()
                );
        // No pivot rows, for example when none of the ids carry a Title classification row in the
        // query's terms, yields an empty list.
        if (values.isEmpty())
        {
            return output;
        }
        System.out.println("Loading ["+values.size()+"] staff");
        for (Object[] row : values)
        {
            Object[] rowFinal = row;
            PackingStaff staff = new PackingStaff();
            staff.setId(UUID.fromString(rowFinal[0].toString()));
            // The pivot supplies only classification values. Names, username, identity number and
            // checksums come from per-party lookups, so each row costs several further queries.
            IInvolvedParty<?, ?> db = IGuiceContext.get(IInvolvedPartyService.class)
                                              .find(staff.getId());

            // A missing first name, surname or username makes orElseThrow fail, which aborts the
            // whole load rather than skipping this row.
            String firstName = db.findInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                                                               NameTypes.FirstNameType.toString(),
                                                               null,
                                                               system, false, false, identityToken)
                                       .orElseThrow()
                                       .getValue();
            String lastName = db.findInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(),
                                                              NameTypes.SurnameType.toString(),
                                                              null,
                                                              system, false, false, identityToken)
                                      .orElseThrow()
                                      .getValue();
            String username = db
                                      .findInvolvedPartyIdentificationType(DefaultClassifications.NoClassification.toString(),
                                                                              IdentificationTypes.IdentificationTypeUserName.toString(),
                                                                              null,
                                                                              system, false, false, identityToken)
                                      .orElseThrow()
                                      .getValue();

            String idNumber = null;
            Optional<? extends IRelationshipValue<? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, IInvolvedPartyIdentificationType<?, ?>, ?>> identificationType =
                    db.findInvolvedPartyIdentificationType(DefaultClassifications.NoClassification.toString(),
                            IdentificationTypes.IdentificationTypeIdentityNumber.toString(),
                            null, system, false, false, identityToken);
            if (identificationType.isPresent())
            {
                idNumber = identificationType.get().getValue();
            }

            staff.setFirstName(firstName);
            staff.setLastName(lastName);
            staff.setUserName(username);
            // Checksums are optional: a member without a checksum item keeps whatever default map
            // PackingStaff provides.
            Optional<? extends IRelationshipValue<?, IResourceItem<?, ?>, ?>> resourceItem =
                    db.findResourceItem(StaffClassifications.StaffMemberGraderChecksums.toString(),
                            null, system, true, true, identityToken);
            IResourceItem<?,?> staffChecksumsList = null;
            if (resourceItem.isPresent())
            {
                staffChecksumsList = resourceItem.get()
                                             .getSecondary();
                byte[] data = staffChecksumsList.getData();
                // An empty stored payload becomes "{}", so a member whose checksum item has no
                // data gets an empty map. Malformed JSON is rethrown unchecked and stops the load.
                String dataString = new String(data);
                if (Strings.isNullOrEmpty(dataString))
                {
                    dataString = "{}";
                }
                Map<Integer,Integer> map = null;
                try
                {
                    // JSON object keys arrive as text and Jackson converts them to Integer keys,
                    // so {"3":12} gives the key 3 mapped to 12.
                    map = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readerFor(new TypeReference<Map<Integer,Integer>>(){}).readValue(dataString);
                    staff.setGraderChecksums(map);
                }
                catch (JsonProcessingException e)
                {
                    throw new RuntimeException(e);
                }
            }

            // Called after the stored checksums are set, with the farm's packing shed, the same
            // call updateStaffMember makes before writing.
            staff.getMissingGraderDetails(farm.getSystemPackingShed());

            // Objects.toString with a null default keeps a missing value as null instead of
            // turning it into "null".
            staff.setTitle(Objects.toString(rowFinal[1], null));
            // Pivot values may come back as null, empty or the literal text "null"; all three mean
            // the classification is unset. The cast requires this column to hold a String.
            if (!Strings.isNullOrEmpty((String) rowFinal[2]) && !"null".equals(rowFinal[2]))
                staff.setRfid(Integer.valueOf(rowFinal[2].toString()));

            staff.setGender(Objects.toString(rowFinal[3], null));
            staff.setContactNumber(Objects.toString(rowFinal[4], null));
            staff.setEmergencyContactNumber(Objects.toString(rowFinal[5], null));
            // Boolean.parseBoolean returns true only for "true" in any case. Null, "" or any other
            // text gives false, and the member is dropped at the enabled check below.
            staff.setEnabled(Boolean.parseBoolean(Objects.toString(rowFinal[6], null)));
            staff.setRfTagString(Objects.toString(rowFinal[7], null));
            // Only staff with a staff number are loaded
            if (!Strings.isNullOrEmpty((String) rowFinal[8]) && !"null".equals(rowFinal[8]))
            {
                // Integer.valueOf throws NumberFormatException on non-numeric text such as "12a",
                // which aborts the whole load, not just this row.
                staff.setStaffID(Integer.valueOf(rowFinal[8].toString()));
                Object startingStation = rowFinal[9];
                Object currentStation = rowFinal[10];
                Object previousStation = rowFinal[11];
                // Station values also count as unset when blank after trimming or when they equal
                // "null" in any case. For example, "NULL" is skipped here, while the RFID and
                // staff number checks above reject only null, "" and exact "null".
                if (startingStation != null && !startingStation.toString().equalsIgnoreCase("null") && !startingStation.toString().trim().equalsIgnoreCase(""))
                    staff.setStartingStationNumber(Integer.valueOf(rowFinal[9].toString()));
                if (currentStation != null && !currentStation.toString().equalsIgnoreCase("null") && !currentStation.toString().trim().equalsIgnoreCase(""))
                    staff.setCurrentStationNumber(Integer.valueOf(rowFinal[10].toString()));
                if (previousStation != null && !previousStation.toString().equalsIgnoreCase("null") && !previousStation.toString().trim().equalsIgnoreCase(""))
                    staff.setPreviousStationNumber(Integer.valueOf(rowFinal[11].toString()));
                // Disabled members are dropped only after the whole row has been parsed, so a
                // malformed value in a disabled member's row still aborts the load.
                if (staff.getEnabled())
                {
                    output.add(staff);
                }
            }
        }

        return output;
    }


    @Override
    public void removeCache(Farm farm, PackingStaff packingStaff, ISystems<?, ?> system, UUID... identityToken)
    {
        // Only the in-memory entry goes; the persisted snapshot keeps the member until the next
        // updateCache rewrites it.
        staffMap.remove(packingStaff.getId());
    }

    /**
     * Delegates to the single-argument overload; the farm, username, system and token arguments
     * are not used.
     */
    @Override
    public PackingStaff updateCache(String farmName, Farm farm, String username, PackingStaff packingStaff, ISystems<?, ?> system, UUID... identityToken)
    {
        return updateCache(packingStaff);
    }

    @Override
    public PackingStaff updateCache(PackingStaff packingStaff)
    {
        try
        {
            // Adds the member whether or not it is enabled, unlike the load paths. The cache is
            // then non-empty, so getAllStaff below returns the cache without reloading.
            addStaffMember(packingStaff);
            // Always targets the system farm's snapshot, found through getSystemFarmId, regardless
            // of which farm the caller was working with.
            Farm<?> farm = farmService.getFarm(getSystemFarmId(), null, null);
            // The whole cache is written back as JSON to the farm's staff resource item; this
            // snapshot is what getAllStaff reads on a cold cache.
            String json = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                  .writeValueAsString(getAllStaff(farm, null, null));
            // The snapshot item must already exist; the item is only updated here, never created.
            IResourceItem<?, ?> byUUID = resourceItemService.findByUUID(farm.getStaffResourceItemId());
            byUUID.updateData(json.getBytes(StandardCharsets.UTF_8), null, null);
        }
        catch (Throwable T)
        {
            // Every failure, including Errors, is logged and swallowed. The member added to the
            // map above stays cached even when the snapshot write fails.
            log.log(Level.SEVERE, "Fatal exception processing staff timesheets state fetch", T);
        }

        // Returns the argument unchanged, so callers can't tell from the result whether the
        // snapshot was written.
        return packingStaff;
    }

    @Override
    public byte[] exportStaff()
    {
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet("Sheet1");
        // The TreeMap orders rows by key as text. The header key "-1" sorts first because '-'
        // precedes every digit, and members sharing a staff number overwrite one another, leaving
        // one row per number.
        Map<String, Object[]> data = new TreeMap<String, Object[]>();

        // Header labels follow the same order as the value array built for each member below: 11
        // columns.
        data.put("-1", new Object[]{"staffID", "lastName", "firstName", "rfid", "startingStationNumber", "contactNumber",
                "emergencyContactNumber", "title", "gender", "username", "enabled"});

        // This numeric sort does not decide the sheet order, because the TreeMap re-sorts rows by
        // key text. Staff numbers 9 and 10 come out as "10" before "9".
        List<PackingStaff> staff = new ArrayList<>(getStaffEnabled());
        // Only enabled cached members are exported.
        staff.sort(Comparator.comparing(PackingStaff::getStaffID));
        for (PackingStaff packingStaff : staff)
        {
            // The row key is the staff number as text, and the values follow the header order
            // above.
            data.put("" + packingStaff.getStaffID(), new Object[]{packingStaff.getStaffID(), packingStaff.getLastName(), packingStaff.getFirstName(),
                    packingStaff.getRfid(),
                    packingStaff.getStartingStationNumber(),
                    packingStaff.getContactNumber(),
                    packingStaff.getEmergencyContactNumber(),
                    packingStaff.getTitle(),
                    packingStaff.getGender(),
                    packingStaff.getUserName(),
                    packingStaff.getEnabled()});
        }

        byte[] output = null;
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream())
        {
            Set<String> keyset = data.keySet();
            int rownum = 0;
            // Rows are written in key order, starting at row 0 with the header.
            for (String key : keyset)
            {
                XSSFRow row = sheet.createRow(rownum++);
                Object[] objArr = data.get(key);
                int cellnum = 0;
                for (Object obj : objArr)
                {
                    Cell cell = row.createCell(cellnum++);
                    // Cells for null fields, or values of other types, are created but left blank.
                    // Integers go into numeric cells.
                    if (obj instanceof String)
                        cell.setCellValue((String) obj);
                    else if (obj instanceof Integer)
                        cell.setCellValue((Integer) obj);
                    else if (obj instanceof Boolean)
                        cell.setCellValue((Boolean) obj);
                }
            }
            // The serialised .xlsx bytes are captured only after the whole sheet has been written
            // into the stream.
            workbook.write(bos);
            output = bos.toByteArray();
        }
        catch (IOException e)
        {
            // Write failures are rethrown unchecked, so callers never receive a partial byte
            // array.
            throw new RuntimeException(e);
        }
        return output;
    }
}
