/*
 * Holds one farm's configuration and the things attached to it: packing sheds, blocks, material
 * categories, barcode templates, staff lookup maps and pack instructions. It is serialised to JSON
 * by Jackson through its fields, plus a few computed counts. Pack instructions live in two maps
 * that the add methods write together: one keyed by file number holding the instruction, and one
 * mapping instruction UUID to that file number. Lookups by UUID or name scan the backing
 * collections and return null on no match, except the barcode template lookup, which throws.
 * Equality, hashing, ordering and toString all rest on the farm name, while the UUID and state id
 * are generated lazily on first read.
 */
package za.co.pelbeto.client.farms;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.barcodes.BarcodeTemplate;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialCategory;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.client.packinstruction.Block;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.staff.PackingStaff;

/**
 * NON_EMPTY leaves null, empty-string and empty-collection values out of the JSON, and unknown
 * properties are ignored on read. With getter and setter detection off, only fields and explicitly
 * annotated getters are written. The id property is the Jackson object identity, so a farm reached
 * twice in one graph is written in full once and as its id after that.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@Log
@SuppressWarnings({"unchecked","unused", "rawtypes","unused",
        "UnusedReturnValue"})
public class Farm<J extends Farm<J>> extends FarmDTO<J> implements Comparable<J>
{
    private static final long serialVersionUID = 1L;

    // Written under the JSON name packsheds. A HashSet has no fixed iteration order, so
    // getPackingSheds() sorts a copy wherever order matters.
    @JsonProperty("packsheds")
    private final Set<PackingShed<?>> packingSheds = new HashSet<>();

    // A list, so the same block can be added more than once; lookups return the first match.
    private final ArrayList<Block> blocks = new ArrayList<>();
    private final Set<MaterialCategory> materialCategories = new HashSet<>();
    private final ArrayList<BarcodeTemplate> barcodeTemplates = new ArrayList<>();
    // Staff keyed by an integer; only setStaffMap and getStaffCount touch it here.
    private Map<Integer, PackingStaff> staffMap = new HashMap<>();
    // The ID, hex and tag maps hold Integer values of the same type as staffMap's keys; they are
    // only replaced through their setters.
    private Map<UUID, Integer> staffIDMap = new HashMap<>();
    private Map<String, Integer> staffHexMap = new HashMap<>();
    private Map<String, Integer> staffTagsMap = new HashMap<>();

    // Groups keyed by their own UUID; this and the two instruction maps are rebuilt empty by their
    // getters if a setter stored null.
    private Map<UUID, PackInstructionGroup> packInstructionGroupMap = new HashMap<>();
    // Pack instructions keyed by file number; soft-deleted instructions stay in here.
    private Map<Integer, PackInstruction> packInstructionMap = new HashMap<>();
    // Instruction UUID to file number, written alongside packInstructionMap by both add methods.
    private Map<UUID, Integer> packInstructionIDMap = new HashMap<>();

    private UUID id;
    private String name;
    private String displayName;
    private LocalDateTime createdOn;
    private LocalDateTime lastUpdated;
    private int projectorMessageDuration;
    private int databaseScriptNumber;
    private String reportServerURL;
    private String printerName;
    private boolean printerPPLB;
    private boolean autoOpen;
    private boolean importedPackshed;
    private boolean system;
    // Defaults to true unless setCompressed changes it.
    private boolean compressed = true;

    // Excluded from JSON and from Java serialisation; it is fetched again from the service when
    // needed.
    @JsonIgnore
    private transient IInvolvedParty<?,?> involvedParty;
    @JsonIgnore
    private transient IResourceItem<?,?> stateResourceItem;

    // Key used by getStateResourceItem to load the state resource item when none is cached.
    private UUID stateId;
    private UUID staffResourceItemId;

    // Two farms are equal when their names are equal, whatever their ids or contents. hashCode and
    // compareTo use the same field, so hash-based and sorted collections agree with this.
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof Farm<?> farm)) return false;
        return getName().equals(farm.getName());
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(getName());
    }

    // Keyed by the group's id, so adding a group whose id is already present replaces the earlier
    // one.
    public Farm addPackInstructionGroup(PackInstructionGroup group)
    {
        getPackInstructionGroupMap().put(group.getId(), group);
        return this;
    }

    public PackInstructionGroup getPackInstructionGroup(UUID id)
    {
        return getPackInstructionGroupMap().get(id);
    }

    // Recreates the map on demand, so callers never get null even after
    // setPackInstructionGroupMap(null).
    public Map<UUID, PackInstructionGroup> getPackInstructionGroupMap()
    {
        if (packInstructionGroupMap == null)
        {
            packInstructionGroupMap = new HashMap<>();
        }
        return packInstructionGroupMap;
    }

    // Stores the caller's map itself, so later changes made through either reference affect this
    // farm.
    public Farm setPackInstructionGroupMap(Map<UUID, PackInstructionGroup> packInstructionGroupMap)
    {
        this.packInstructionGroupMap = packInstructionGroupMap;
        return this;
    }

    // Keeps groups that are neither deleted nor holding disabled instructions, then sorts them by
    // name. The LinkedHashSet keeps that sorted order: enabled groups named B and A come back as
    // A, B.
    public Set<PackInstructionGroup> getPackInstructionGroupsEnabled()
    {
        List<PackInstructionGroup> enabled = new ArrayList<>();
        for (PackInstructionGroup packInstructionGroup : getPackInstructionGroupMap().values())
        {
            if (!packInstructionGroup.isDeleted() && !packInstructionGroup.hasDisabledPackInstructions())
            {
                enabled.add(packInstructionGroup);
            }
        }
        enabled.sort(Comparator.comparing(PackInstructionGroup::getName));
        return new LinkedHashSet<>(enabled);
    }

    public Map<Integer, PackInstruction> getPackInstructionMap()
    {
        if (packInstructionMap == null)
        {
            packInstructionMap = new HashMap<>();
        }
        return packInstructionMap;
    }

    public Farm setPackInstructionMap(Map<Integer, PackInstruction> packInstructionMap)
    {
        this.packInstructionMap = packInstructionMap;
        return this;
    }

    public Map<UUID, Integer> getPackInstructionIDMap()
    {
        if (packInstructionIDMap == null)
        {
            packInstructionIDMap = new HashMap<>();
        }
        return packInstructionIDMap;
    }

    public Farm setPackInstructionIDMap(Map<UUID, Integer> packInstructionIDMap)
    {
        this.packInstructionIDMap = packInstructionIDMap;
        return this;
    }

    // An instruction counts as enabled only if it is not deleted and its file number is 1 or more,
    // so file number 0 is excluded. Order follows the HashMap's iteration, not file number.
    public Set<PackInstruction> getPackInstructionsEnabled()
    {
        Set<PackInstruction> enabled = new LinkedHashSet<>();
        for (PackInstruction packInstruction : getPackInstructionMap().values())
        {
            if (!packInstruction.isDeleted() && packInstruction.getFileNumber() >= 1)
            {
                enabled.add(packInstruction);
            }
        }
        return enabled;
    }

    // The deleted flag is derived from the description on every add. A description containing
    // "(DEL)" marks the instruction deleted, stamped with the current time; any other description
    // clears both the flag and the date. Both maps are then written, and an instruction with an
    // existing file number replaces the one stored under it.
    public Farm addPackInstruction(PackInstruction packInstruction)
    {
        if (packInstruction.getDescription().contains("(DEL)"))
        {
            packInstruction.setDeleted(true);
            packInstruction.setDeletedDate(LocalDateTime.now());
        }
        else
        {
            packInstruction.setDeleted(false);
            packInstruction.setDeletedDate(null);
        }
        getPackInstructionMap().put(packInstruction.getFileNumber(), packInstruction);
        getPackInstructionIDMap().put(packInstruction.getId(), packInstruction.getFileNumber());
        return this;
    }

    // Same double write as addPackInstruction, but the instruction's own deleted flag and date are
    // left as they are.
    public Farm addPackInstructionKeepDelete(PackInstruction packInstruction)
    {
        getPackInstructionMap().put(packInstruction.getFileNumber(), packInstruction);
        getPackInstructionIDMap().put(packInstruction.getId(), packInstruction.getFileNumber());
        return this;
    }

    // Soft removal: nothing leaves either map, the instruction is only flagged deleted and stamped
    // with the current time. The stored instance with a matching UUID is preferred so the flag
    // lands on the object the farm holds; -1 marks that none matched, and then the passed instance
    // is flagged instead. Afterwards getInstructionsCount and getPackInstructionsEnabled skip it.
    public Farm removePackInstruction(PackInstruction packInstruction)
    {
        int fileNumber = -1;
        PackInstruction pi = null;
        for (Map.Entry<Integer, PackInstruction> entry : getPackInstructionMap().entrySet())
        {
            Integer key = entry.getKey();
            PackInstruction value = entry.getValue();
            if (value.getId().equals(packInstruction.getId()))
            {
                fileNumber = value.getFileNumber();
                pi = value;
                break;
            }
        }
        if (fileNumber == -1)
        {
            fileNumber = packInstruction.getFileNumber();
            pi = packInstruction;
        }
        pi.setDeleted(true);
        pi.setDeletedDate(LocalDateTime.now());
        return this;
    }

    // Scans every stored instruction, deleted ones included, comparing UUIDs; returns null when
    // none matches.
    public PackInstruction getPackInstruction(UUID uuid)
    {
        for (PackInstruction packInstruction : getPackInstructions())
        {
            if (packInstruction.getId()
                               .equals(uuid))
            {
                return packInstruction;
            }
        }
        return null;
    }

    // Direct map lookup by file number; null when nothing is stored under it.
    public PackInstruction getPackInstruction(int fileNumber)
    {
        return getPackInstructionMap()
                .get(fileNumber);
    }

    // Returns the map's live values view, so it reflects later adds, and removing from it removes
    // from the map.
    public Collection<PackInstruction> getPackInstructions()
    {
        return getPackInstructionMap().values();
    }

    // A snapshot copy; changing the returned list does not touch the farm.
    public List<PackInstruction> getAllPackInstructions()
    {
        return new ArrayList<>(getPackInstructionMap().values());
    }

    // The next file number is the highest stored one plus 1, or 1 when there are none. For stored
    // numbers 3, 7 and 5 it returns 8. Soft-deleted instructions stay in the map, so their numbers
    // are still counted and not handed out again.
    public int getNextInstructionFileNumber()
    {
        List<PackInstruction> packInstructions = new ArrayList<>(getPackInstructions());
        packInstructions.sort(Comparator.comparing(PackInstruction::getFileNumber));
        int lastNumber = 0;
        Optional<PackInstruction> max = packInstructions.stream()
                .max(Comparator.comparing(PackInstruction::getFileNumber));
        lastNumber =
                max.map(packInstruction -> 1 + packInstruction
                        .getFileNumber()
                        .intValue())
                        .orElse(1);
        return lastNumber;
    }

    /**
     * {@link Material} images for search
     */
    @JsonIgnore
    public Set<MaterialImage> getAllImages()
    {
        // Walks every category's materials and keeps each image that is present and not deleted.
        // The LinkedHashSet drops repeats and keeps the order first seen, which follows the
        // category set's iteration.
        Set<MaterialImage> images = new LinkedHashSet<>();
        if (!materialCategories.isEmpty())
        {
            for (MaterialCategory materialCategory : materialCategories)
            {
                if (!materialCategory.getMaterials()
                                     .isEmpty())
                {
                    for (Material material : materialCategory.getMaterials())
                    {
                        if (material.getImages() != null && !material.getImages()
                                                                     .isDeleted())
                        {
                            images.add(material.getImages());
                        }
                    }
                }
            }
        }
        return images;
    }

    // A null or empty name returns null without scanning. The match is exact and case-sensitive,
    // unlike getPackingShed(String), which ignores case.
    public PackingShed<?> getPackShed(String name)
    {
        if (!Strings.isNullOrEmpty(name))
        {
            for (PackingShed<?> packingShed : packingSheds)
            {
                if (packingShed.getName()
                               .equals(name))
                {
                    return packingShed;
                }
            }
        }
        return null;
    }

    // Scans the unsorted set; the first shed whose id equals uuid is returned, otherwise null.
    public PackingShed<?> getPackShed(UUID uuid)
    {
        for (PackingShed<?> packingShed : packingSheds)
        {
            if (packingShed.getId()
                           .equals(uuid))
            {
                return packingShed;
            }
        }
        return null;
    }

    // Set semantics: adding a shed that equals one already held leaves the set unchanged.
    public Farm addPackShed(PackingShed<?> packingShed)
    {
        packingSheds.add(packingShed);
        return this;
    }

    public Farm removePackshed(PackingShed<?> packingShed)
    {
        packingSheds.remove(packingShed);
        return this;
    }

    // Builds an id-to-display-name map in the set's iteration order; a later shed with the same id
    // overwrites the name.
    public Map<UUID, String> listPackSheds()
    {
        Map<UUID, String> map = new LinkedHashMap<>();
        for (PackingShed<?> packingShed : packingSheds)
        {
            map.put(packingShed.getId(), packingShed.getDisplayName());
        }
        return map;
    }

    // Id-to-name map in list order. A repeated id overwrites the name but keeps its first
    // position, since LinkedHashMap keeps a key's original insertion slot.
    public Map<UUID, String> listBarcodeTemplates()
    {
        Map<UUID, String> map = new LinkedHashMap<>();
        barcodeTemplates.forEach(barcodeTemplate -> {map.put(barcodeTemplate.getId(), barcodeTemplate.getName());});
        return map;
    }

    // Unlike the other lookups, an unknown id throws NoSuchElementException from orElseThrow
    // instead of returning null.
    public BarcodeTemplate getTemplate(UUID id)
    {
        return barcodeTemplates
                .stream()
                .filter(barcodeTemplate -> barcodeTemplate
                        .getId()
                        .equals(id))
                .findFirst()
                .orElseThrow();
    }

    // Appends to the list without checking ids, so with duplicates getTemplate returns the
    // earliest.
    public Farm addTemplate(BarcodeTemplate template)
    {
        barcodeTemplates.add(template);
        return this;
    }


    // Union of every category's materials; the LinkedHashSet drops repeats and keeps first-seen
    // order.
    public Set<Material<?>> getAllMaterials()
    {
        Set<Material<?>> mats = new LinkedHashSet<>();
        for (MaterialCategory materialCategory : materialCategories)
        {
            mats.addAll(materialCategory.getMaterials());
        }
        return mats;
    }

    // Same union, but built from each category's visible materials only.
    public Set<Material<?>> getAllVisibleMaterials()
    {
        Set<Material<?>> mats = new LinkedHashSet<>();
        for (MaterialCategory materialCategory : materialCategories)
        {
            mats.addAll(materialCategory.getMaterialsVisible());
        }
        return mats;
    }

    // Linear scan of the block list; null when no id matches.
    public Block getBlock(UUID uuid)
    {
        for (Block block : blocks)
        {
            if (block.getId()
                     .equals(uuid))
            {
                return block;
            }
        }
        return null;
    }

    // Block id to block number, in list order.
    public Map<UUID, String> listBlocks()
    {
        Map<UUID, String> map = new LinkedHashMap<>();
        for (Block block : blocks)
        {
            map.put(block.getId(), block.getBlockNumber());
        }
        return map;
    }

    public Farm addBlock(Block block)
    {
        blocks.add(block);
        return this;
    }

    public Farm addMaterialCategory(MaterialCategory category)
    {
        materialCategories.add(category);
        return this;
    }

    // Exact, case-sensitive name match; the first match in set iteration order wins, otherwise
    // null.
    public MaterialCategory getMaterialCategory(String categoryName)
    {
        for (MaterialCategory materialCategory : materialCategories)
        {
            if (materialCategory.getName()
                                .equals(categoryName))
            {
                return materialCategory;
            }
        }
        return null;
    }

    // Same scan keyed by category id; null when no category matches.
    public MaterialCategory getMaterialCategory(UUID categoryId)
    {
        for (MaterialCategory materialCategory : materialCategories)
        {
            if (materialCategory.getId()
                                .equals(categoryId))
            {
                return materialCategory;
            }
        }
        return null;
    }

    public Map<UUID, String> listMaterialCategories()
    {
        Map<UUID, String> map = new LinkedHashMap<>();
        for (MaterialCategory materialCategory : materialCategories)
        {
            map.put(materialCategory.getId(), materialCategory.getName());
        }
        return map;
    }

    @Override
    public String toString()
    {
        return getName();
    }

    // Loads the state item once, by stateId, through the resource item service and caches it in
    // the transient field. It reads the field directly, not the lazy getStateId, so with no state
    // id set it returns null without a lookup. setStateResourceItem can pre-seed the cache.
    public IResourceItem<?,?> getStateResourceItem()
    {
        if (stateResourceItem == null && stateId != null)
        {
            stateResourceItem = IGuiceContext.get(IResourceItemService.class)
                                             .findByUUID(stateId);
        }
        return stateResourceItem;
    }

    public Farm setStateResourceItem(IResourceItem<?,?> stateResourceItem)
    {
        this.stateResourceItem = stateResourceItem;
        return this;
    }

    // Unlike the state item, this looks the party up on every call, using the id field directly,
    // and overwrites whatever setInvolvedParty stored.
    public IInvolvedParty<?,?> getInvolvedParty()
    {
        involvedParty = IGuiceContext.get(IInvolvedPartyService.class)
                                               .findByID(id);
        return involvedParty;
    }

    public Farm setInvolvedParty(IInvolvedParty<?,?> involvedParty)
    {
        this.involvedParty = involvedParty;
        return this;
    }

    // Asks each category by image number; the first category returning a material wins, in set
    // iteration order, else null.
    public Material<?> getMaterialByNumber(Integer materialNumber)
    {
        for (MaterialCategory materialCategory : materialCategories)
        {
            Material material = materialCategory.getMaterialByImageNumber(materialNumber);
            if (material != null)
            {
                return material;
            }
        }
        return null;

    }

    // Same first-match search across categories, by file name.
    public Material<?> getMaterialByFilename(String fileName)
    {
        for (MaterialCategory materialCategory : materialCategories)
        {
            Material material = materialCategory.getMaterialByFileName(fileName);
            if (material != null)
            {
                return material;
            }
        }
        return null;
    }

    // Same first-match search across categories, by material id.
    public Material<?> getMaterialByID(UUID materialId)
    {
        for (MaterialCategory materialCategory : materialCategories)
        {
            Material material = materialCategory.getMaterialByID(materialId);
            if (material != null)
            {
                return material;
            }
        }
        return null;
    }

    // Serialises with the default ObjectMapper from the injection context. If that throws, the
    // error is logged and a second serialisation is printed to standard out, but null is still
    // returned because rendered was never set. A failure in the retry is logged as well.
    public String toJson()
    {
        String rendered = null;
        try
        {
            rendered = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                    .writeValueAsString(this);
        }
        catch (Throwable e)
        {
            try
            {
                log.log(Level.SEVERE, e.getMessage(), e);
                System.out.println(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                .writeValueAsString(this));
            }
            catch (Throwable e2)
            {
                log.log(Level.SEVERE, "Cannot save down farm state", e2);
            }
        }
        return rendered;
    }

    // Natural, case-sensitive String order of the names, consistent with equals.
    @Override
    public int compareTo(Farm o)
    {
        return getName().compareTo(o.getName());
    }


    // Falls back to the name when displayName is null or empty: a farm named North with no display
    // name shows North.
    public String getDisplayName()
    {
        if (Strings.isNullOrEmpty(displayName))
        {
            return name;
        }
        return displayName;
    }

    public Farm setDisplayName(String displayName)
    {
        this.displayName = displayName;
        return this;
    }

    // Returns the same name as getName(); the flag is not consulted.
    public String getName(boolean real)
    {
        return name;
    }

    public String getName()
    {
        return name;
    }

    public Farm setName(String name)
    {
        this.name = name;
        return this;
    }

    // Returns a sorted copy, newest createdOn first: multiplying the comparison by -1 reverses
    // ascending order. A shed created later is listed before one created earlier.
    public List<PackingShed<?>> getPackingSheds()
    {
        ArrayList<PackingShed<?>> packingSheds1 = new ArrayList<>(packingSheds);
        packingSheds1.sort((o1, o2) -> {return o1.getCreatedOn().compareTo(o2.getCreatedOn()) * -1;});
        return packingSheds1;
    }

    // Case-insensitive match over the newest-first list, so among sheds whose names differ only in
    // case the newest is returned.
    public PackingShed<?> getPackingShed(String packingShedName)
    {
        for (PackingShed<?> packingShed : getPackingSheds())
        {
            if (packingShed.getName()
                           .equalsIgnoreCase(packingShedName))
            {
                return packingShed;
            }
        }
        return null;
    }

    // UUID match over the newest-first list; null when absent.
    public PackingShed<?> getPackingShed(UUID packingShedId)
    {
        for (PackingShed<?> packingShed : getPackingSheds())
        {
            if (packingShed.getId()
                           .equals(packingShedId))
            {
                return packingShed;
            }
        }
        return null;
    }

    // Returns the live internal list, so callers' changes alter the farm directly; the next two
    // getters do the same.
    public ArrayList<Block> getBlocks()
    {
        return blocks;
    }

    public Set<MaterialCategory> getMaterialCategories()
    {
        return materialCategories;
    }

    public ArrayList<BarcodeTemplate> getBarcodeTemplates()
    {
        return barcodeTemplates;
    }

    // Generates a random UUID on first read and keeps it. Jackson reads the field, not this
    // getter, so the id appears in JSON only after this getter or setId has set it.
    @Override
    public UUID getId()
    {
        if (id == null)
        {id = UUID.randomUUID();}
        return id;
    }

    public Farm setId(UUID id)
    {
        this.id = id;
        return this;
    }

    public LocalDateTime getCreatedOn()
    {
        return createdOn;
    }

    public Farm setCreatedOn(LocalDateTime createdOn)
    {
        this.createdOn = createdOn;
        return this;
    }

    public LocalDateTime getLastUpdated()
    {
        return lastUpdated;
    }

    public Farm setLastUpdated(LocalDateTime lastUpdated)
    {
        this.lastUpdated = lastUpdated;
        return this;
    }

    public int getProjectorMessageDuration()
    {
        return projectorMessageDuration;
    }

    public Farm setProjectorMessageDuration(int projectorMessageDuration)
    {
        this.projectorMessageDuration = projectorMessageDuration;
        return this;
    }

    public int getDatabaseScriptNumber()
    {
        return databaseScriptNumber;
    }

    public Farm setDatabaseScriptNumber(int databaseScriptNumber)
    {
        this.databaseScriptNumber = databaseScriptNumber;
        return this;
    }

    public String getReportServerURL()
    {
        return reportServerURL;
    }

    public Farm setReportServerURL(String reportServerURL)
    {
        this.reportServerURL = reportServerURL;
        return this;
    }

    public String getPrinterName()
    {
        return printerName;
    }

    public Farm setPrinterName(String printerName)
    {
        this.printerName = printerName;
        return this;
    }

    public boolean isPrinterPPLB()
    {
        return printerPPLB;
    }

    public Farm setPrinterPPLB(boolean printerPPLB)
    {
        this.printerPPLB = printerPPLB;
        return this;
    }

    public boolean isAutoOpen()
    {
        return autoOpen;
    }

    public Farm setAutoOpen(boolean autoOpen)
    {
        this.autoOpen = autoOpen;
        return this;
    }

    public boolean isImportedPackshed()
    {
        return importedPackshed;
    }

    public Farm setImportedPackshed(boolean importedPackshed)
    {
        this.importedPackshed = importedPackshed;
        return this;
    }


    // Same lazy generation as getId: once read, the random state id sticks, and
    // getStateResourceItem can use it for its lookup from then on.
    public UUID getStateId()
    {
        if (stateId == null)
        {
            stateId = UUID.randomUUID();
        }
        return stateId;
    }

    public Farm setStateId(UUID stateId)
    {
        this.stateId = stateId;
        return this;
    }

    // @JsonProperty makes Jackson write these computed counts even though getter detection is off;
    // this one is the number of sheds in the set.
    @JsonProperty
    public Integer getShedCount()
    {
        return packingSheds.size();
    }

    // Sums the sizes of every category's full material set, hidden materials included.
    @JsonProperty
    public Integer getMaterialsCount()
    {
        int count = 0;
        for (MaterialCategory materialCategory : getMaterialCategories())
        {
            count += materialCategory.getMaterials()
                                     .size();
        }
        return count;
    }

    // Counts instructions not flagged deleted. toIntExact throws ArithmeticException rather than
    // wrap if the count exceeds the int range.
    @JsonProperty
    public Integer getInstructionsCount()
    {
        return Math.toIntExact(packInstructionMap
                .values()
                .stream()
                .filter(packInstruction -> !packInstruction.isDeleted())
                .count());
    }

    // Counts only staffMap entries; the side maps are not counted.
    @JsonProperty
    public Integer getStaffCount()
    {
        return staffMap.size();
    }


    public boolean isSystem()
    {
        return system;
    }

    public Farm<J> setSystem(boolean system)
    {
        this.system = system;
        return this;
    }

    // The first shed flagged as system in newest-first order, or null when none is.
    public PackingShed<?> getSystemPackingShed()
    {
        for (PackingShed<?> packingShed : getPackingSheds())
        {
            if (packingShed.isSystem())
            {
                return packingShed;
            }
        }
        return null;
    }

    // Each staff setter swaps in the caller's map itself rather than copying entries.
    public Farm<J> setStaffMap(Map<Integer, PackingStaff> staffMap)
    {
        this.staffMap = staffMap;
        return this;
    }

    public Farm<J> setStaffIDMap(Map<UUID, Integer> staffIDMap)
    {
        this.staffIDMap = staffIDMap;
        return this;
    }

    public Farm<J> setStaffHexMap(Map<String, Integer> staffHexMap)
    {
        this.staffHexMap = staffHexMap;
        return this;
    }

    public Farm<J> setStaffTagsMap(Map<String, Integer> staffTagsMap)
    {
        this.staffTagsMap = staffTagsMap;
        return this;
    }

    public boolean isCompressed()
    {
        return compressed;
    }

    public UUID getStaffResourceItemId()
    {
        return staffResourceItemId;
    }

    public Farm<J> setStaffResourceItemId(UUID staffResourceItemId)
    {
        this.staffResourceItemId = staffResourceItemId;
        return this;
    }

    public Farm<J> setCompressed(boolean compressed)
    {
        this.compressed = compressed;
        return this;
    }
}
