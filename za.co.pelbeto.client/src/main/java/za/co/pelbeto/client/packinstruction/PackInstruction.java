/*
 * Holds one pack instruction: weight and tare limits, three packing material slots, barcode batch
 * lookups and per-grader checksum reports, serialized to JSON field by field. getChecksumString
 * packs the name, limits and the three material image numbers into one fixed-layout string, and
 * generateChecksum sums its bytes into checksum. Checksums that graders report through
 * addGraderChecksum are compared against that value by hasChecksum and getMissingGraderDetails,
 * and both of those paths also update missingGraders. Barcode batches are kept in two maps, day to
 * file id and batch id to day, so a batch id resolves through both. For barcode numbering,
 * getNextBarcodeNumber reads a day's summary and addBarcodeGenerated adds the issued count to both
 * the overall and the daily summary.
 */
package za.co.pelbeto.client.packinstruction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.client.IGuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.io.Serial;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.barcodes.BarcodeBatchSummary;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.MessageFormats;

/**
 * Jackson reads and writes the fields directly and ignores getters and setters, so the lazy
 * defaults in the getters below never take effect during serialization. Null fields and empty maps
 * are left out of the JSON, and unknown properties are skipped on read. After its first appearance
 * in one document, an instruction is written as just its id.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(
        generator = ObjectIdGenerators.PropertyGenerator.class,
        property = "id")
public class PackInstruction extends FarmDTO<PackInstruction> implements Comparable<PackInstruction>, IJsonRepresentation<PackInstruction> {
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Slots 0, 1 and 2 hold the three packing materials read by getImage1 to getImage3 and by
     * getChecksumString. The map starts empty, and the getter fills default slots only when this
     * field is null.
     */
    private Map<Integer, PackingMaterial> packingMaterialsMap = new HashMap<>();
    /**
     * Maps a day to a batch file id. The next map goes from batch id to day, so a batch id
     * resolves to a file id in two lookups. There is one entry per day: a second batch on the same
     * day replaces the file id for that day.
     */
    private Map<LocalDate, UUID> barcodeBatchesMap = new HashMap<>();
    private Map<UUID, LocalDate> barcodeBatchesMapId = new HashMap<>();
    /**
     * Maps a grader number to the checksum that grader last reported; these are compared against
     * checksum to decide which graders match.
     */
    private Map<Integer, Integer> graderChecksums = new HashMap<>();
    private UUID id;
    @NotEmpty
    private String name;
    @NotNull
    @NotEmpty
    private String description;
    private boolean barcodeOnly;
    private double berryWeight;
    private double berrySizeLow;
    private double berrySizeHigh;
    private double lowLimit;
    private double highLimit;
    private Integer fileNumber;
    private double unitWeight;
    private int unitsPerPallet;
    private int unitsPerBox;
    private double centsBonusPerStaffMember;
    /**
     * These defaults hold until a setter or deserialization replaces them.
     */
    private double tokenRating = 1;
    private double tokenEkwRate = 4.5;
    private double tareLowLimit;
    private double tareHighLimit;
    private double lockoutLowLimit;
    private double lockoutDelay;
    /**
     * Null until generateChecksum or setChecksum runs; while it is null, only graders that
     * reported null match it.
     */
    private Integer checksum;
    private boolean deleted;
    private LocalDateTime deletedDate;
    @JsonIgnore
    private transient IRules<?, ?> db;
    private boolean selected = false;

    /**
     * Written by both addGraderChecksum and getMissingGraderDetails, which count differently, so
     * its value reflects whichever of them ran last.
     */
    private int missingGraders;
    /**
     * These four counts are only stored and returned by their own getters and setters; no other
     * method here reads or changes them.
     */
    private int boxCountWarning;
    private int boxCountReached;
    private int palletCountWarning;
    private int palletCountReached;

    @JsonProperty("summary")
    private BarcodeBatchSummary summary;
    @JsonProperty("dailySummaries")
    private TreeMap<LocalDate, BarcodeBatchSummary> dailySummaries = new TreeMap<>();

    public int getTotalPrinted() {
        // Sums each day's created count rather than reading the overall summary; with no days
        // recorded the total is 0.
        int total = 0;
        for (var entry : this.dailySummaries.entrySet()) {
            LocalDate date = entry.getKey();
            BarcodeBatchSummary value = entry.getValue();
            total += value.getBarcodesCreated();
        }
        return total;
    }

    public int getTotalScanned() {
        // Walks the days the same way as getTotalPrinted, but sums the scanned counts.
        int total = 0;
        for (var entry : this.dailySummaries.entrySet()) {
            LocalDate date = entry.getKey();
            BarcodeBatchSummary value = entry.getValue();
            total += value.getBarcodesScanned();
        }
        return total;
    }

    public Map<Integer, PackingMaterial> getPackingMaterialsMap() {
        // This branch runs only when the map was set to null; an empty map is returned unchanged.
        // The Farm comes from the Guice context, and all three slots get material number 0 with no
        // material id set, unlike in the setImage methods.
        if (packingMaterialsMap == null) {
            Farm farm = IGuiceContext.get(Farm.class);
            packingMaterialsMap = new HashMap<>();
            var material = farm.getMaterialByNumber(0);
            packingMaterialsMap.put(0, new PackingMaterial()
                    .setMaterialOrder(0)
                    .setMaterial(material));
            packingMaterialsMap.put(1, new PackingMaterial()
                    .setMaterialOrder(1)
                    .setMaterial(material));
            packingMaterialsMap.put(2, new PackingMaterial()
                    .setMaterialOrder(2)
                    .setMaterial(material));
        }
        return packingMaterialsMap;
    }

    public PackInstruction setPackingMaterialsMap(Map<Integer, PackingMaterial> packingMaterialsMap) {
        this.packingMaterialsMap = packingMaterialsMap;
        return this;
    }

    public Material<?> getImage1() {
        return getPackingMaterialsMap().get(0).getMaterial();
    }

    public PackInstruction setImage1(Material<?> image1) {
        // A null image leaves the current slot as it is. Otherwise the slot's PackingMaterial is
        // replaced rather than edited, so any other values the old entry held are dropped.
        if (image1 != null) {
            getPackingMaterialsMap().put(0,
                    new PackingMaterial()
                            .setMaterial(image1)
                            .setMaterialOrder(0)
                            .setMaterialId(image1.getId()));
        }
        return this;
    }

    public Material<?> getImage2() {
        return getPackingMaterialsMap().get(1).getMaterial();
    }

    public PackInstruction setImage2(Material<?> image2) {
        // Works the same way as setImage1, for slot 1.
        if (image2 != null) {
            getPackingMaterialsMap().put(1,
                    new PackingMaterial()
                            .setMaterial(image2)
                            .setMaterialOrder(1)
                            .setMaterialId(image2.getId()));
        }
        return this;
    }

    public Material<?> getImage3() {
        return getPackingMaterialsMap().get(2).getMaterial();
    }

    public PackInstruction setImage3(Material<?> image3) {
        // Works the same way as setImage1, for slot 2.
        if (image3 != null) {
            getPackingMaterialsMap().put(2,
                    new PackingMaterial()
                            .setMaterial(image3)
                            .setMaterialOrder(2)
                            .setMaterialId(image3.getId()));
        }
        return this;
    }

    public PackInstruction setPackInstructionMaterial(int packingMaterialNumber, PackingMaterial packingMaterial) {
        // Writes to the field directly and skips the lazy fill in getPackingMaterialsMap, so the
        // map must not be null here.
        this.packingMaterialsMap.put(packingMaterialNumber, packingMaterial);
        return this;
    }

    public Map<LocalDate, UUID> getBarcodeBatchesMap() {
        if (barcodeBatchesMap == null) {
            barcodeBatchesMap = new HashMap<>();
        }
        return barcodeBatchesMap;
    }

    public PackInstruction setBarcodeBatchesMap(Map<LocalDate, UUID> batchGeneratedMap) {
        this.barcodeBatchesMap = batchGeneratedMap;
        return this;
    }


    public Map<UUID, LocalDate> getBarcodeBatchesMapId() {
        if (barcodeBatchesMapId == null) {
            barcodeBatchesMapId = new HashMap<>();
        }
        return barcodeBatchesMapId;
    }

    public PackInstruction setBarcodeBatchesMapId(Map<UUID, LocalDate> batchGeneratedMapId) {
        this.barcodeBatchesMapId = batchGeneratedMapId;
        return this;
    }

    public int batchesSize() {
        return getBarcodeBatchesMap().size();
    }

    public PackInstruction addBarcodeBatch(OffsetDateTime batchCreateDate, UUID barcodeBatchId, UUID batchFileId) {
        // The timestamp is cut to its date in its own offset. The date map stores the batch file
        // id while the id map stores the batch id, and both must be written together for
        // getBarcodeBatch(UUID) to resolve.
        getBarcodeBatchesMap().put(batchCreateDate.toLocalDate(), batchFileId);
        getBarcodeBatchesMapId().put(barcodeBatchId, batchCreateDate.toLocalDate());
        return this;
    }

    public UUID getBarcodeBatch(String generatedDateTime) {
        // ISO_DATE accepts a date with an optional offset; any other text throws
        // DateTimeParseException.
        LocalDate gen = LocalDate.parse(generatedDateTime, DateTimeFormatter.ISO_DATE);
        return getBarcodeBatch(gen);
    }

    public UUID getBarcodeBatch(LocalDate generatedDateTime) {
        return getBarcodeBatchesMap().get(generatedDateTime);
    }

    public UUID getBarcodeBatch(OffsetDateTime generatedDateTime) {
        return getBarcodeBatchesMap().get(generatedDateTime.toLocalDate());
    }

    public UUID getBarcodeBatch(UUID id) {
        // An unknown batch id gives a null date, and a HashMap lookup with a null key returns null
        // here, so the method returns null instead of throwing. A known id returns the file id
        // stored for its day, which is the latest batch recorded on that day.
        LocalDate batchTime = getBarcodeBatchesMapId().get(id);
        return getBarcodeBatch(batchTime);
    }

    public Map<Integer, Integer> getGraderChecksums() {
        if (graderChecksums == null) {
            graderChecksums = new HashMap<>();
        }
        return graderChecksums;
    }

    public PackInstruction setGraderChecksums(Map<Integer, Integer> graderChecksums) {
        this.graderChecksums = graderChecksums;
        return this;
    }


    /**
     * The count is recomputed on every report, so a grader that now reports the current checksum
     * is no longer counted. It counts only graders that have reported. Enabled graders that never
     * reported are counted by getMissingGraderDetails instead.
     */
    public PackInstruction addGraderChecksum(Integer grader, Integer checksum) {
        // A later report from the same grader replaces its earlier one, so each grader is counted
        // at most once.
        getGraderChecksums().put(grader, checksum);
        int graderCount = 0;
        for (Integer value : getGraderChecksums().values()) {
            // The comparison uses Objects.equals, so while no checksum has been generated, every
            // non-null report counts as a mismatch.
            if (!Objects.equals(getChecksum(), value)) {
                graderCount++;
            }
        }
        missingGraders = graderCount;
        return this;
    }

    public boolean hasChecksum(Integer grader) {
        // Without this check, an unreported grader would match while the instruction's checksum is
        // null, because the map returns null for an absent key.
        if (!getGraderChecksums().containsKey(grader)) {
            return false;
        }
        return Objects.equals(getGraderChecksums().get(grader), getChecksum());
    }

    public boolean clearChecksums() {
        // Always returns true; missingGraders keeps its old value until the next count.
        getGraderChecksums().clear();
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackInstruction)) return false;
        PackInstruction that = (PackInstruction) o;
        // Identity is the id alone, the same property JsonIdentityInfo uses. Two instructions
        // whose ids are both null are equal.
        return
                Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    public String getDescription() {
        // A null or empty description falls back to the name and is stored back into the field, so
        // the fallback is also written out when serialized.
        if (Strings.isNullOrEmpty(this.description)) {
            this.description = this.name;
        }
        return description;
    }

    public PackInstruction setDescription(String description) {
        this.description = description;
        return this;
    }

    public IRules<?, ?> getDb() {
        // No lookup happens without an id. Once found, the rules object is cached until setDb
        // replaces it; a null result from find is retried on the next call.
        if (this.db == null && id != null) {
            this.db = IGuiceContext.get(IRulesService.class).find(id.toString());
        }
        return db;
    }

    public PackInstruction setDb(IRules<?, ?> db) {
        this.db = db;
        return this;
    }

    public Set<Grader> getMissingGraderDetails(PackingShed<?> packingShed) {
        Set<Grader> missingGraders = new LinkedHashSet<>();
        // A deleted instruction reports no graders and leaves the stored count unchanged.
        if (packingShed == null || (isDeleted())) {
            return missingGraders;
        }

        for (Grader allGrader : packingShed.getAllGraders()) {
            // Only enabled graders are checked. A grader that never reported counts as missing,
            // because hasChecksum is false for it.
            if (allGrader.isEnabled() && !hasChecksum(allGrader.getGraderNumber())) {
                missingGraders.add(allGrader);
            }
        }
        // Overwrites whatever count addGraderChecksum last set.
        this.missingGraders = missingGraders.size();
        return missingGraders;
    }

    @Override
    public int compareTo(PackInstruction o) {
        // Orders by file number, then by name. Both file numbers must be non-null because
        // Integer.compare unboxes them, and the names must be non-null when the file numbers tie.
        int fileNumber = Integer.compare(this.getFileNumber(), o.getFileNumber());
        if (fileNumber == 0) {
            return this.getName().compareTo(o.getName());
        }
        return fileNumber;
    }

    public Integer generateChecksum() {
        return generateChecksum(getChecksumString());
    }

    // Sums the UTF-8 bytes of the message and stores the result as this instruction's checksum
    public Integer generateChecksum(String message) {
        int chkSum = 0;
        // Java bytes are signed. ASCII text adds its codes, so "AB" gives 65 + 66 = 131, while
        // each byte of a multi-byte character adds a negative value. The sum is an int and wraps
        // only on very long input.
        for (byte aByte : message.getBytes(StandardCharsets.UTF_8)) {
            chkSum += aByte;
        }
        this.checksum = chkSum;
        return chkSum;
    }

    // this method will return a valid checksumString
    public String getChecksumString() {
        // All three slots must exist and each must carry a material with images; otherwise
        // building the string throws NullPointerException.
        var material1 = getPackingMaterialsMap().get(0);
        var material2 = getPackingMaterialsMap().get(1);
        var material3 = getPackingMaterialsMap().get(2);

        // name padded to 8 characters, then the formatted limits and the three material image numbers
        String completeString = StringUtils.rightPad(StringUtils.mid(StringUtils.truncate(name, 8), 0, 8), 8, ' ')
                + MessageFormats.contentDecimalsFormat.format(highLimit)
                + MessageFormats.contentDecimalsFormat.format(lowLimit)
                + MessageFormats.contentDecimalsFormat.format(tareLowLimit)
                + MessageFormats.contentDecimalsFormat.format(berryWeight)
                + (lockoutLowLimit == 0D ? "0000.000" : MessageFormats.contentDecimalsFormat.format(lockoutLowLimit))
                + new DecimalFormat("00000000").format(lockoutDelay)
                + MessageFormats.graderNumberFormat.format(material1.getMaterial().getImages().getImageNumber())
                + MessageFormats.graderNumberFormat.format(material2.getMaterial().getImages().getImageNumber())
                + MessageFormats.graderNumberFormat.format(material3.getMaterial().getImages().getImageNumber());
        // The name part is cut to 8 characters and padded with spaces, so "Blue" becomes "Blue"
        // plus four spaces and "Blueberries" becomes "Blueberr". A lockout low limit of exactly
        // zero is written as the fixed text 0000.000 instead of going through the shared format.
        // The lockout delay is written as an 8-digit whole number using DecimalFormat's default
        // half-even rounding, so 2.5 gives 00000002 and 3.5 gives 00000004.
        return completeString;
    }

    @Override
    public String toString() {
        // A null name or null file number prints as "null".
        return getName() + " / " + getFileNumber();
    }

    public PackInstruction setIds() {
        // Returns this without changing any field.
        return this;
    }

    @Override
    public UUID getId() {
        return id;
    }

    public PackInstruction setId(UUID id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public PackInstruction setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isBarcodeOnly() {
        return barcodeOnly;
    }

    public PackInstruction setBarcodeOnly(boolean barcodeOnly) {
        this.barcodeOnly = barcodeOnly;
        return this;
    }

    public double getBerryWeight() {
        return berryWeight;
    }

    public PackInstruction setBerryWeight(double berryWeight) {
        this.berryWeight = berryWeight;
        return this;
    }

    public double getBerrySizeLow() {
        return berrySizeLow;
    }

    public PackInstruction setBerrySizeLow(double berrySizeLow) {
        this.berrySizeLow = berrySizeLow;
        return this;
    }

    public double getBerrySizeHigh() {
        return berrySizeHigh;
    }

    public PackInstruction setBerrySizeHigh(double berrySizeHigh) {
        this.berrySizeHigh = berrySizeHigh;
        return this;
    }

    public double getLowLimit() {
        return lowLimit;
    }

    public PackInstruction setLowLimit(double lowLimit) {
        this.lowLimit = lowLimit;
        return this;
    }

    public double getHighLimit() {
        return highLimit;
    }

    public PackInstruction setHighLimit(double highLimit) {
        this.highLimit = highLimit;
        return this;
    }

    public Integer getFileNumber() {
        return fileNumber;
    }

    public PackInstruction setFileNumber(Integer fileNumber) {
        this.fileNumber = fileNumber;
        return this;
    }

    public double getUnitWeight() {
        return unitWeight;
    }

    public PackInstruction setUnitWeight(double unitWeight) {
        this.unitWeight = unitWeight;
        return this;
    }

    public int getUnitsPerPallet() {
        return unitsPerPallet;
    }

    public PackInstruction setUnitsPerPallet(int unitsPerPallet) {
        this.unitsPerPallet = unitsPerPallet;
        return this;
    }

    public int getUnitsPerBox() {
        return unitsPerBox;
    }

    public PackInstruction setUnitsPerBox(int unitsPerBox) {
        this.unitsPerBox = unitsPerBox;
        return this;
    }

    public double getCentsBonusPerStaffMember() {
        return centsBonusPerStaffMember;
    }

    public PackInstruction setCentsBonusPerStaffMember(double centsBonusPerStaffMember) {
        this.centsBonusPerStaffMember = centsBonusPerStaffMember;
        return this;
    }

    public double getTokenRating() {
        return tokenRating;
    }

    public PackInstruction setTokenRating(double tokenRating) {
        this.tokenRating = tokenRating;
        return this;
    }

    public double getTokenEkwRate() {
        return tokenEkwRate;
    }

    public PackInstruction setTokenEkwRate(double tokenEkwRate) {
        this.tokenEkwRate = tokenEkwRate;
        return this;
    }

    public double getTareLowLimit() {
        return tareLowLimit;
    }

    public PackInstruction setTareLowLimit(double tareLowLimit) {
        this.tareLowLimit = tareLowLimit;
        return this;
    }

    public double getTareHighLimit() {
        return tareHighLimit;
    }

    public PackInstruction setTareHighLimit(double tareHighLimit) {
        this.tareHighLimit = tareHighLimit;
        return this;
    }

    public double getLockoutLowLimit() {
        return lockoutLowLimit;
    }

    public PackInstruction setLockoutLowLimit(double lockoutLowLimit) {
        this.lockoutLowLimit = lockoutLowLimit;
        return this;
    }

    public double getLockoutDelay() {
        return lockoutDelay;
    }

    public PackInstruction setLockoutDelay(double lockoutDelay) {
        this.lockoutDelay = lockoutDelay;
        return this;
    }

    public Integer getChecksum() {
        return checksum;
    }

    public PackInstruction setChecksum(Integer checksum) {
        this.checksum = checksum;
        return this;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public PackInstruction setDeleted(boolean deleted) {
        this.deleted = deleted;
        return this;
    }

    public LocalDateTime getDeletedDate() {
        return deletedDate;
    }

    public PackInstruction setDeletedDate(LocalDateTime deletedDate) {
        this.deletedDate = deletedDate;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public PackInstruction setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getMissingGraders() {
        return missingGraders;
    }

    public PackInstruction setMissingGraders(int missingGraders) {
        this.missingGraders = missingGraders;
        return this;
    }

    public BarcodeBatchSummary summary() {
        // Creates the overall summary on first use; getSummary below returns the raw field and can
        // return null.
        if (summary == null) {
            summary = new BarcodeBatchSummary();
        }
        return summary;
    }

    public BarcodeBatchSummary getSummary() {
        return summary;
    }

    public PackInstruction setSummary(BarcodeBatchSummary summary) {
        this.summary = summary;
        return this;
    }

    public Map<LocalDate, BarcodeBatchSummary> getDailySummaries() {
        // Returns the live map, so entries the caller adds or removes change this instruction's
        // totals.
        return dailySummaries;
    }

    public PackInstruction setDailySummaries(TreeMap<LocalDate, BarcodeBatchSummary> dailySummaries) {
        this.dailySummaries = dailySummaries;
        return this;
    }

    public PackInstruction addBarcodeGenerated(LocalDate date, Integer currentCount, Integer grader) {
        // The count goes into the overall summary first, then into that day's summary, which is
        // created if absent.
        summary().addBarcodesForGrader(grader, currentCount);
        if (!getDailySummaries().containsKey(date)) {
            getDailySummaries().put(date, new BarcodeBatchSummary());
        }
        getDailySummaries().get(date).addBarcodesForGrader(grader, currentCount);
        return this;
    }

    public Integer getNextBarcodeNumber(LocalDate date, Integer graderNumber) {
        // Reading creates an empty summary for the day as a side effect, so a new day appears in
        // dailySummaries and in the totals walk with zero counts.
        if (!getDailySummaries().containsKey(date)) {
            getDailySummaries().put(date, new BarcodeBatchSummary());
        }
        // The result is one past the grader's current count for that day, so a grader with 4
        // barcodes on that day gets 5.
        return getDailySummaries().get(date).getCurrentGraderCount(graderNumber) + 1;
    }

    public int getBoxCountWarning() {
        return boxCountWarning;
    }

    public PackInstruction setBoxCountWarning(int boxCountWarning) {
        this.boxCountWarning = boxCountWarning;
        return this;
    }

    public int getBoxCountReached() {
        return boxCountReached;
    }

    public PackInstruction setBoxCountReached(int boxCountReached) {
        this.boxCountReached = boxCountReached;
        return this;
    }

    public int getPalletCountWarning() {
        return palletCountWarning;
    }

    public PackInstruction setPalletCountWarning(int palletCountWarning) {
        this.palletCountWarning = palletCountWarning;
        return this;
    }

    public int getPalletCountReached() {
        return palletCountReached;
    }

    public PackInstruction setPalletCountReached(int palletCountReached) {
        this.palletCountReached = palletCountReached;
        return this;
    }
}
