/*
 * Holds one staff member's shift at a packing station and totals what that shift produced. Totals
 * per pack instruction are kept in three maps keyed by pack instruction id: barcode scans, scale
 * weighings and waste. Each map is created on first use by its getter, and most total methods sum
 * one property across one map's entries. The waste map starts with one entry under a fixed key,
 * and the waste, target and percentage figures read only that entry. Jackson writes this object
 * from its fields, plus the few getters marked @JsonProperty, and tells instances apart by id.
 */
package za.co.pelbeto.client.staff;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.exceptions.ArrangementException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serial;
import java.io.Serializable;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.PackInstructionResults;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.StaffResults;
import za.co.pelbeto.client.session.totals.StationResults;
import za.co.pelbeto.client.session.totals.WasteTotalsType;

import static za.co.pelbeto.constants.MessageFormats.eventTimeDateTimeFormatter;
import static za.co.pelbeto.constants.MessageFormats.numbersDecimalsFormat;
import static za.co.pelbeto.constants.MessageFormats.stationNumberFormat;

/**
 * Staff at a station
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(
        ignoreUnknown = true,
        value = {"inspection"}
)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIdentityInfo(
        generator = ObjectIdGenerators.PropertyGenerator.class,
        property = "id"
)
public class PackingStaffTimesheet
        extends FarmDTO<PackingStaffTimesheet>
        implements Comparable<PackingStaffTimesheet>, IJsonRepresentation<PackingStaffTimesheet>, Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;

    // Serves as the identity for equals, hashCode and Jackson object identity, and as the lookup
    // key that getDb passes to the arrangements service.
    private UUID id;
    private String name;
    private String packingStaffName;
    private OffsetDateTime startDateTime;
    private OffsetDateTime endDateTime;
    // Cached key built once by toArrangementTypeValue; a value already set through the setter
    // stops that method from rebuilding it.
    private String arrangementTypeValue;
    private Integer staffMemberNumber;
    private Integer stationNumber;
    private UUID packingSessionId;

    @Deprecated
    private StaffResults staffResults;

    @Deprecated
    private Map<Integer, StationResults<?>> stationResultsMap;

    @Deprecated
    private Map<UUID, PackInstructionResults> packInstructionResults;
    // Keyed by pack instruction id; stays null until its getter or setter runs, so code reading
    // the field directly must allow for null.
    private Map<UUID, BarcodeTotalsType> barcodeResults;
    private Map<UUID, ScaleTotalsType> scaleResults;
    private Map<UUID, WasteTotalsType> wasteResults;
    private UUID stateId;

    // Marked transient and @JsonIgnore, so Java serialization and JSON both leave it out; getDb
    // reloads it on demand from id.
    @JsonIgnore
    private transient IArrangement<?, ?> db;

    @JsonIgnore
    private String changeType;

    // These two flags choose which text getDescription, and so getName, returns.
    private boolean renderValues;
    private boolean renderForBarcode;
    // LinkedHashSet keeps class names in insertion order and drops duplicates.
    private Set<String> appliedClasses = new LinkedHashSet<>();

    // Pushes the multiplier into every entry of each map that already exists. It reads the fields
    // directly, so a map that is still null is skipped and never created; this also means the
    // seeded waste entry is not added here.
    public PackingStaffTimesheet setStaffMultiplier(int staffMultiplier)
    {
        if (scaleResults != null)
        {
            scaleResults.forEach((key, value) -> value.setStaffMultiplier(staffMultiplier));
        }
        if (barcodeResults != null)
        {
            barcodeResults.forEach((key, value) -> value.setStaffMultiplier(staffMultiplier));
        }
        if (wasteResults != null)
        {
            wasteResults.forEach((key, value) -> value.setStaffMultiplier(staffMultiplier));
        }
        return this;
    }

    public IArrangement<?, ?> getDb()
    {
        // Looks up only when nothing is cached and an id exists. If find throws either exception,
        // db stays null, this returns null, and the next call tries the lookup again.
        if (db == null && id != null)
        {
            try
            {
                db = IGuiceContext.get(IArrangementsService.class).find(id.toString());
            }
            catch (ArrangementException ignore)
            {
            }
            catch (NoSuchElementException ignore)
            {

            }
        }
        return db;
    }

    public PackingStaffTimesheet setDb(IArrangement<?, ?> db)
    {
        this.db = db;
        return this;
    }

    public String toArrangementTypeValue(PackingSession session)
    {
        if (arrangementTypeValue == null)
        {
            // Builds "<session id>||<station>||<staff member>||<ISO start>"; for example, station
            // 3 and staff member 12 give "<session id>||3||12||<start>". A null start is formatted
            // as OffsetDateTime.MIN through the getter.
            arrangementTypeValue = session.getId() +
                                           "||" +
                                           getStationNumber() +
                                           "||" +
                                           getStaffMemberNumber() +
                                           "||" +
                                           getStartDateTime()
                                                   .format(
                                                           DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        }
        return arrangementTypeValue;
    }

    public OffsetDateTime startTimeAtSecond()
    {
        // Reads the field rather than getStartDateTime, so startDateTime must be set before
        // calling; endTimeAtSecond likewise needs endDateTime.
        return startDateTime.truncatedTo(ChronoUnit.SECONDS);
    }

    public OffsetDateTime endTimeAtSecond()
    {
        return endDateTime.truncatedTo(ChronoUnit.SECONDS);
    }

    @Override
    public int compareTo(PackingStaffTimesheet o)
    {
        // Sorts by station, then staff member, then start. Comparator.comparing throws
        // NullPointerException on a null key, so both numbers must be set; the start never
        // compares as null because its getter substitutes MIN.
        return Comparator.comparing(PackingStaffTimesheet::getStationNumber)
                         .thenComparing(PackingStaffTimesheet::getStaffMemberNumber)
                         .thenComparing(PackingStaffTimesheet::getStartDateTime)
                         .compare(this, o);
    }

    @Override
    public UUID getId()
    {
        return id;
    }

    public PackingStaffTimesheet setId(UUID id)
    {
        this.id = id;
        return this;
    }

    public String getName()
    {
        // The name field is ignored; the shown name is always the computed description.
        return getDescription();
    }

    public PackingStaffTimesheet setName(String name)
    {
        this.name = name;
        return this;
    }

    public String getDescription()
    {
        // The plain text is built first and returned unchanged unless renderValues is true. Only
        // then does renderForBarcode choose between the scanned and weighed EKW variants.
        String description = "Station " + stationNumberFormat.format(getStationNumber()) + " - " +
                                     this.getPackingStaffName() +
                                     " (" +
                                     eventTimeDateTimeFormatter.format(getStartDateTime()) +
                                     " to " +
                                     eventTimeDateTimeFormatter.format(getEndDateTime()) +
                                     ")";
        if (!renderValues)
        {
            return description;
        }
        if (renderForBarcode)
        {
            return getDescriptionBarcode();
        }
        return getDescriptionScale();
    }


    // @JsonProperty puts this computed text into the JSON even though getter detection is off. It
    // is the plain description with the summed weighed EKW count appended in brackets.
    @JsonProperty
    public String getDescriptionScale()
    {
        return "Station " + stationNumberFormat.format(getStationNumber()) + " - " +
                       this.getPackingStaffName() +
                       " (" +
                       eventTimeDateTimeFormatter.format(getStartDateTime()) +
                       " to " +
                       eventTimeDateTimeFormatter.format(getEndDateTime())
                       + ") [" +
                       numbersDecimalsFormat.format(getWeighedEkwCount()) + "] EKW";
    }

    @JsonProperty
    public String getDescriptionBarcode()
    {
        // Same as the scale variant, but the bracketed figure is the summed scanned EKW count from
        // the barcode entries.
        return "Station " + stationNumberFormat.format(getStationNumber()) + " - " +
                       this.getPackingStaffName() +
                       " (" +
                       eventTimeDateTimeFormatter.format(getStartDateTime()) +
                       " to " +
                       eventTimeDateTimeFormatter.format(getEndDateTime())
                       + ") [" +
                       numbersDecimalsFormat.format(getScannedEkwCount()) + "] EKW";
    }

    public OffsetDateTime getStartDateTime()
    {
        if (startDateTime == null)
        {
            // MIN stands in for a missing start, so sorting and formatting get a non-null value.
            return OffsetDateTime.MIN;
        }
        return startDateTime;
    }

    public PackingStaffTimesheet setStartDateTime(OffsetDateTime startDateTime)
    {
        this.startDateTime = startDateTime;
        return this;
    }

    public OffsetDateTime getEndDateTime()
    {
        // A missing end defaults to start plus one day; for example, a start at 08:00 yields 08:00
        // the next day. When neither time is set, the result is null.
        if (endDateTime == null)
        {
            if (startDateTime == null)
            {
                return null;
            }
            return getStartDateTime().plusDays(1);
        }
        return endDateTime;
    }

    public PackingStaffTimesheet setEndDateTime(OffsetDateTime endDateTime)
    {
        // A null argument is logged and ignored, so the existing end is kept and the end cannot be
        // cleared through this setter.
        if (endDateTime == null)
        {
            System.out.println("Invalid set to end date time");
            return this;
        }
        this.endDateTime = endDateTime;
        return this;
    }

    public String getArrangementTypeValue()
    {
        return arrangementTypeValue;
    }

    public PackingStaffTimesheet setArrangementTypeValue(String arrangementTypeValue)
    {
        this.arrangementTypeValue = arrangementTypeValue;
        return this;
    }

    public Integer getStaffMemberNumber()
    {
        return staffMemberNumber;
    }

    public PackingStaffTimesheet setStaffMemberNumber(Integer staffMemberNumber)
    {
        this.staffMemberNumber = staffMemberNumber;
        return this;
    }

    public Integer getStationNumber()
    {
        return stationNumber;
    }

    public PackingStaffTimesheet setStationNumber(Integer stationNumber)
    {
        this.stationNumber = stationNumber;
        return this;
    }

    public String getChangeType()
    {
        return changeType;
    }

    public PackingStaffTimesheet setChangeType(String changeType)
    {
        this.changeType = changeType;
        return this;
    }

    public UUID getPackingSessionId()
    {
        return packingSessionId;
    }

    public PackingStaffTimesheet setPackingSessionId(UUID packingSessionId)
    {
        this.packingSessionId = packingSessionId;
        return this;
    }

    public List<String> getClassName()
    {
        // Returns a copy, so callers cannot change the applied set through the returned list.
        return new ArrayList<>(appliedClasses);
    }

    public PackingStaffTimesheet addAppliedClassName(String className)
    {
        appliedClasses.add(className);
        return this;
    }

    public PackingStaffTimesheet clearAppliedClasses()
    {
        appliedClasses.clear();
        return this;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof PackingStaffTimesheet))
        {
            return false;
        }
        PackingStaffTimesheet timesheet = (PackingStaffTimesheet) o;
        // Equality rests only on id. Two distinct instances with null ids are never equal, and
        // hashCode uses the same id, so the two stay consistent.
        return getId() != null && getId().equals(timesheet.getId());
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(getId());
    }

    public String getPackingStaffName()
    {
        return packingStaffName;
    }

    public PackingStaffTimesheet setPackingStaffName(String packingStaffName)
    {
        this.packingStaffName = packingStaffName;
        return this;
    }

    public UUID getStateIdRaw()
    {
        return stateId;
    }

    public double getScaleWastePercentage()
    {
        // The percentage is waste over scale kg plus waste kg. For example, 90 kg weighed and 10
        // kg waste give 10 / 100 * 100 = 10. When scale kg is 0 the result is 0, even if waste
        // exists.
        double totalWeighedWeight = getScaleTotalKg() + getWasteTotalKg();
        double totalKg = getScaleTotalKg();
        if (totalKg == 0f)
        {
            return 0;
        }
        return getWasteTotalKg() / totalWeighedWeight * 100.0;
    }

    public double getBarcodeWastePercentage()
    {
        // Barcode counterpart of the scale percentage: 45 kg scanned and 5 kg waste give 5 / 50 *
        // 100 = 10; 0 scanned kg gives 0.
        double totalWeighedWeight = getBarcodeTotalKg() + getWasteTotalKg();
        double totalKg = getBarcodeTotalKg();
        if (totalKg == 0f)
        {
            return 0;
        }
        return getWasteTotalKg() / totalWeighedWeight * 100.0;
    }

    public double getBarcodeTotalKg()
    {
        double unitWeight = 0f;
        // Sums unit weighed kg across every barcode entry; an empty map yields 0.
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitWeight += value.getUnitWeighedKg();
        }
        return unitWeight;
    }

    // Reads the barcode map for this pack instruction id; the farm argument is not used. Returns 0
    // when no entry exists.
    public double getBarcodeTotalKg(Farm<?> farm, UUID packInstructionId)
    {
        if (getBarcodeResults().containsKey(packInstructionId))
        {
            return getBarcodeResults().get(packInstructionId).getUnitWeighedKg();
        }
        return 0;
    }


    public Map<UUID, BarcodeTotalsType> getBarcodeResults()
    {
        if (barcodeResults == null)
        {
            // Created on first access, so every total method can iterate without a null check.
            barcodeResults = new HashMap<>();
        }
        return barcodeResults;
    }

    public PackingStaffTimesheet setBarcodeResults(Map<UUID, BarcodeTotalsType> barcodeResults)
    {
        this.barcodeResults = barcodeResults;
        return this;
    }

    public Map<UUID, ScaleTotalsType> getScaleResults()
    {
        if (scaleResults == null)
        {
            scaleResults = new HashMap<>();
        }
        return scaleResults;
    }

    public PackingStaffTimesheet setScaleResults(Map<UUID, ScaleTotalsType> scaleResults)
    {
        this.scaleResults = scaleResults;
        return this;
    }

    public PackingStaffTimesheet setWasteResults(Map<UUID, WasteTotalsType> wasteResults)
    {
        this.wasteResults = wasteResults;
        return this;
    }

    public Map<UUID, WasteTotalsType> getWasteResults()
    {
        if (wasteResults == null)
        {
            wasteResults = new HashMap<>();
            // Seeds one waste entry under a fixed key. getWasteResult and the waste, target and
            // percentage figures all read that entry.
            wasteResults.put(UUID.fromString("00000000-0000-0000-0000-000000000000"),
                             new WasteTotalsType());
        }
        return wasteResults;
    }

    public WasteTotalsType getWasteResult()
    {

        // Reads the seeded entry. A map passed to setWasteResults that lacks this key makes this
        // return null.
        return getWasteResults().get(UUID.fromString("00000000-0000-0000-0000-000000000000"));
    }

    public double getTotalWeighedWeight()
    {
        double output = 0;
        for (Map.Entry<UUID, ScaleTotalsType> entry : getScaleResults().entrySet())
        {
            UUID key = entry.getKey();
            ScaleTotalsType value = entry.getValue();
            output += value.getTotalWeighedWeight();
        }
        return output;
    }

    public double getTotalWeighedCount()

    {
        double output = 0;
        for (Map.Entry<UUID, ScaleTotalsType> entry : getScaleResults().entrySet())
        {
            UUID key = entry.getKey();
            ScaleTotalsType value = entry.getValue();
            output += value.getTotalWeighedCount();
        }
        return output;
    }

    public double getTotalScannedWeight()

    {
        double output = 0;
        for (Map.Entry<UUID, BarcodeTotalsType> entry : getBarcodeResults().entrySet())
        {
            UUID key = entry.getKey();
            BarcodeTotalsType value = entry.getValue();
            output += value.getTotalScannedWeight();
        }
        return output;
    }

    // Sums in a double and truncates to int only at the end.
    public int getTotalScannedCount()
    {
        double output = 0;
        for (Map.Entry<UUID, BarcodeTotalsType> entry : getBarcodeResults().entrySet())
        {
            UUID key = entry.getKey();
            BarcodeTotalsType value = entry.getValue();
            output += value.getTotalScannedCount();
        }
        return (int) output;
    }

    // Sums every waste entry, whereas getWasteTotalKg reads only the seeded entry.
    public double getTotalWasteWeight()
    {
        double output = 0;
        for (Map.Entry<UUID, WasteTotalsType> entry : getWasteResults().entrySet())
        {
            UUID key = entry.getKey();
            WasteTotalsType value = entry.getValue();
            output += value.getTotalWasteWeight();
        }
        return output;
    }

    public double getTotalWasteCount()

    {
        double output = 0;
        for (Map.Entry<UUID, WasteTotalsType> entry : getWasteResults().entrySet())
        {
            UUID key = entry.getKey();
            WasteTotalsType value = entry.getValue();
            output += value.getTotalWasteCount();
        }
        return output;
    }

    public double getTargetKg()
    {
        double output = 0;
        // Multiplies the waste entry's target by its bonus structure's target reach EKW; for
        // example, a target of 5 with 12 gives 60.
        output += getWasteResult().getTarget() * getWasteResult().getBonusStructure()
                                                                 .getTargetReachEKW();
        return output;
    }

    public double getTargetEkw()
    {
        double output = 0;
        // Returns the waste entry's target unchanged, without the bonus structure factor that
        // getTargetKg applies.
        output += getWasteResult().getTarget();
        return output;
    }

    public double getWeighedEkwCount()
    {
        double output = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            output += value.getWeighedEkwCount();
        }
        return output;
    }

    public double getScannedEkwCount()
    {

        double output = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            output += value.getScannedEkwCount();
        }
        return output;
    }

    public double getWeighedBonusCents()

    {
        double output = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            output += value.getWeighedBonusCents();
        }
        return output;
    }

    public double getScannedBonusCents()
    {
        double output = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            output += value.getScannedBonusCents();
        }
        return output;
    }

    public double getWeighedEkwEquivalent()
    {
        double output = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            output += value.getWeighedEkwEquivalent();
        }
        return output;
    }

    public double getScannedEkwEquivalent()
    {
        double output = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            output += value.getScannedEkwEquivalent();
        }
        return output;
    }

    public double getWeighedBonusEkw()
    {
        double output = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            output += value.getWeighedBonusEkw();
        }
        return output;
    }

    public double getScannedBonusEkw()
    {
        double output = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            output += value.getScannedBonusEkw();
        }
        return output;
    }


    // Adds integer unit counts, so the result is a whole number of units across all barcode
    // entries.
    public int getBarcodeTotalCount()
    {
        int unitCount = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getUnitCount();
        }
        return unitCount;
    }

    public double getBarcodeTotalBoxes()
    {
        double unitCount = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getScannedBoxes();
        }
        return unitCount;
    }

    public double getBarcodeTotalPallets()
    {
        double unitCount = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getScannedPallets();
        }
        return unitCount;
    }

    public double getBarcodeTotalEkwCount()
    {
        double unitCount = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            // Sums the same property as getScannedEkwCount, so the two return equal values.
            unitCount += value.getScannedEkwCount();
        }
        return unitCount;
    }

    public double getBarcodeTotalEkwEquivalent()
    {
        double unitCount = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            // Sums unit weighed kg EKW equivalent, a different property from the one
            // getScannedEkwEquivalent reads.
            unitCount += value.getUnitWeighedKgEkwEquivalent();
        }
        return unitCount;
    }

    public double getBarcodeTotalBonusCents()
    {
        double unitCount = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getScannedBonusCents();
        }
        return unitCount;
    }

    public double getBarcodeTotalBonusEkw()
    {
        double unitCount = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getScannedBonusEkw();
        }
        return unitCount;
    }

    public double getScaleTotalBoxes()

    {
        double unitCount = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            unitCount += value.getWeighedBoxes();
        }
        return unitCount;
    }

    public double getScaleTotalPallets()
    {
        double unitCount = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            unitCount += value.getWeighedPallets();
        }
        return unitCount;
    }

    public double getScaleTotalEkwCount()
    {
        double unitCount = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            unitCount += value.getWeighedEkwCount();
        }
        return unitCount;
    }

    public double getScaleTotalEkwEquivalent()
    {
        double unitCount = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            // Sums unit weighed kg EKW equivalent, a different property from the one
            // getWeighedEkwEquivalent reads.
            unitCount += value.getUnitWeighedKgEkwEquivalent();
        }
        return unitCount;
    }

    public double getScaleTotalKg()
    {
        double unitWeight = 0f;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            unitWeight += value.getUnitWeighedKg();
        }
        return unitWeight;
    }

    public double getScaleTotalKg(UUID packInstructionId)
    {
        // Returns 0 when the scale map has no entry for this pack instruction.
        if (getScaleResults().containsKey(packInstructionId))
        {
            return getScaleResults().get(packInstructionId).getUnitWeighedKg();
        }
        return 0;
    }

    public int getScaleTotalCount()
    {
        int unitCount = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            unitCount += value.getUnitCount();
        }
        return unitCount;
    }

    public int getScaleTotalCount(UUID packInstructionId)
    {
        // Returns 0 when the scale map has no entry for this pack instruction.
        if (getScaleResults().containsKey(packInstructionId))
        {
            return getScaleResults().get(packInstructionId).getUnitCount();
        }
        return 0;
    }

    public double getScaleTotalBonusCents()
    {
        double unitCount = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            unitCount += value.getWeighedBonusCents();
        }
        return unitCount;
    }

    public double getScaleTotalBonusEkw()
    {
        double unitCount = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            unitCount += value.getWeighedBonusEkw();
        }
        return unitCount;
    }

    public double getWasteTotalKg()
    {
        // Reads only the seeded waste entry; any other waste entries do not count here.
        return getWasteResult().getUnitWeighedKg();
    }

    public double getWasteTotalCount()
    {
        return getWasteResult().getUnitCount();
    }


    public StaffResults getStationResultsRaw()
    {
        if (staffResults == null)
        {
            // Created on first access with this timesheet's id as the station id and its station
            // number copied in. Later changes to the station number do not reach an instance that
            // already exists.
            staffResults = new StaffResults();
            staffResults.setStationId(getId());
            staffResults.setStationNumber(getStationNumber());
        }
        return staffResults;
    }

    public Map<UUID, PackInstructionResults> getPackInstructionResultsRaw()
    {
        if (packInstructionResults == null)
        {
            packInstructionResults = new HashMap<>();
        }
        return packInstructionResults;
    }


    @JsonProperty
    public OffsetDateTime getTimeOfLastWeighedTransaction()
    {
        // Finds the latest time across scale entries, skipping null times, and then takes the
        // waste entry's time if it is later. If no scale entry has a time, the waste entry's time
        // alone is returned, or null.
        OffsetDateTime time = null;
        for (Map.Entry<UUID, ScaleTotalsType> entry : getScaleResults().entrySet())
        {
            UUID key = entry.getKey();
            ScaleTotalsType value = entry.getValue();
            if (value.getTimeOfLastWeighedTransaction() != null && (time == null || time.isBefore(
                    value.getTimeOfLastWeighedTransaction())))
            {
                time = value.getTimeOfLastWeighedTransaction();
            }
        }
        if (time != null)
        {
            if (getWasteResult().getTimeOfLastWeighedTransaction() != null && getWasteResult()
                                                                              .getTimeOfLastWeighedTransaction()
                                                                              .isAfter(time))
            {
                time = getWasteResult().getTimeOfLastWeighedTransaction();
            }
        }
        else if (getWasteResult().getTimeOfLastWeighedTransaction() != null)
        {
            time = getWasteResult().getTimeOfLastWeighedTransaction();
        }
        return time;
    }

    public OffsetDateTime getTimeOfLateScannedTransaction()
    {
        OffsetDateTime time = null;
        for (Map.Entry<UUID, BarcodeTotalsType> entry : getBarcodeResults().entrySet())
        {
            UUID key = entry.getKey();
            BarcodeTotalsType value = entry.getValue();
            // Barcode entries report their time through getTimeOfLastWeighedTransaction. Only
            // barcode entries are checked here, not waste.
            if (value.getTimeOfLastWeighedTransaction() != null && (time == null || time.isBefore(
                    value.getTimeOfLastWeighedTransaction())))
            {
                time = value.getTimeOfLastWeighedTransaction();
            }
        }
        return time;
    }

    public BarcodeTotalsType getBarcodeResult(PackInstruction packInstruction)
    {
        // Get-or-create: a missing entry is made, tied to the pack instruction, and stored under
        // the instruction's id, so later calls return the same object.
        BarcodeTotalsType barcodeTotalsType = getBarcodeResults().get(packInstruction.getId());
        if (barcodeTotalsType == null)
        {
            barcodeTotalsType = new BarcodeTotalsType();
            barcodeTotalsType.setPackInstruction(packInstruction);
            getBarcodeResults().put(packInstruction.getId(), barcodeTotalsType);
        }
        // An existing entry whose file number is 0 gets the pack instruction set again.
        if (barcodeTotalsType.getPackInstructionFileNumber() == 0)
        {
            barcodeTotalsType.setPackInstruction(packInstruction);
        }
        return barcodeTotalsType;
    }

    public ScaleTotalsType getScaleResult(PackInstruction packInstruction)
    {
        // Get-or-create as for barcode results: a new entry is stored under the instruction's id
        // and returned on later calls.
        ScaleTotalsType scaleTotalsType = getScaleResults().get(packInstruction.getId());
        if (scaleTotalsType == null)
        {
            scaleTotalsType = new ScaleTotalsType();
            scaleTotalsType.setPackInstruction(packInstruction);
            getScaleResults().put(packInstruction.getId(), scaleTotalsType);
        }
        // An existing entry whose file number is 0 gets the pack instruction set again.
        if (scaleTotalsType.getPackInstructionFileNumber() == 0)
        {
            scaleTotalsType.setPackInstruction(packInstruction);
        }
        return scaleTotalsType;
    }


    public boolean isRenderValues()
    {
        return renderValues;
    }

    // Takes effect on the next getDescription or getName call; nothing is cached.
    public PackingStaffTimesheet setRenderValues(boolean renderValues)
    {
        this.renderValues = renderValues;
        return this;
    }

    public boolean isRenderForBarcode()
    {
        return renderForBarcode;
    }

    public PackingStaffTimesheet setRenderForBarcode(boolean renderForBarcode)
    {
        this.renderForBarcode = renderForBarcode;
        return this;
    }
}
