/*
 * Models one packing session: its identity, dates and status, its lines and their stations, and
 * running totals from scales, barcode scans and waste. Session-wide kilograms, counts, EKW and
 * bonus figures are summed on demand from three totals maps. The barcode and scale maps are keyed
 * by pack instruction id, and waste sits under one fixed key. Station-based figures such as
 * targets, chart-style bounds and clearance walk the stations of every line in lineMap. One bonus
 * structure object is shared by reference with every totals object, so setBonusStructure pushes a
 * new one down to session, line and station totals. The persisted arrangement and state resource
 * item are looked up lazily through the injection context and kept out of JSON.
 */
package za.co.pelbeto.client.session;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.logging.Level;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.java.Log;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.PackInstructionResults;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.SessionResults;
import za.co.pelbeto.client.session.totals.WasteTotalsType;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;

@Log
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = "inspection")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIdentityInfo(
        generator = ObjectIdGenerators.PropertyGenerator.class,
        property = "id")
public class PackingSession<J extends PackingSession<J>> extends FarmDTO<J> implements Comparable<J>
{

    private static final long serialVersionUID = 1L;
    /**
     * Lines keyed by their own id, as addLine stores them; getLineMap recreates an empty map if
     * this is null.
     */
    @Getter
    private Map<UUID, SessionLine> lineMap = new HashMap<>();

    /**
     * Index from station number to the id of the line holding that station, sorted by number.
     * getStation resolves stations only through this index, and removeLine drops the station
     * numbers of the removed line.
     */
    @Getter
    private TreeMap<Integer, UUID> stationsToLineMap = new TreeMap<>();

    /**
     * Filled with a random UUID by getId on first read if still null. getDb reads this field
     * directly, so its lookup only runs once an id has been set or generated.
     */
    @Getter
    @Setter
    private UUID id;

    @NotNull
    @Getter
    @Setter
    private String name;

    @NotNull
    @Getter
    @Setter
    private String reportName;

    @Getter
    @Setter
    @NotNull
    private OffsetDateTime startDate;

    @Getter
    @Setter

    private OffsetDateTime planningDate;

    @Getter
    @Setter

    private OffsetDateTime endDate;

    /**
     * Starts as planned. It drives isSessionActive, isSessionNew, isSessionStarted and the report
     * title; a null status counts as inactive there.
     */
    @Getter
    @Setter

    private PackingSessionStatus status = PackingSessionStatus.PackingSessionPlanned;

    @Getter
    @Setter
    private UUID packshedId;

    @Getter
    @Setter

    private UUID farmId;

    /**
     * Looked up lazily by getDb and never written to JSON.
     */
    @Setter
    @Getter
    @JsonIgnore
    private transient IArrangement<?, ?> db;


    /**
     * Looked up lazily from stateId by getStateResourceItem and never written to JSON.
     */
    @Setter
    @JsonIgnore
    private transient IResourceItem<?, ?> stateResourceItem;

    @Getter
    @Setter
    private UUID stateId;

    /**
     * Shared by reference with totals objects. getBonusStructure creates it lazily, but
     * getBarcodeResult and getScaleResult hand new totals the field as it stands, which may still
     * be null.
     */
    private PackingSessionBonusStructure bonusStructure;

    /**
     * This and the other deprecated maps are reached only through the Raw accessors and setters
     * further down, each of which creates an empty value when null.
     */
    @Deprecated
    private SessionResults<?> sessionResults;

    @Deprecated
    private Map<UUID, PackInstructionResults> packInstructionResultsMap;

    /**
     * Keyed by pack instruction id and filled by getBarcodeResult; the scale map below works the
     * same way through getScaleResult, and either may be null until its getter creates it.
     */
    @Getter
    @Setter
    private Map<UUID, BarcodeTotalsType> barcodeResults;

    @Getter
    @Setter
    private Map<UUID, ScaleTotalsType> scaleResults;

    @Getter
    @Setter
    private Map<UUID, WasteTotalsType> wasteResults;

    @Getter
    @Setter
    private boolean sessionMigrated;

    @Getter
    @Setter
    private boolean compressed;

    /**
     * Lombok skips its own isSessionStarted because one is written below, and that method reads
     * status, so this flag is stored and serialized but not consulted there.
     */
    @Getter
    @Setter
    private boolean sessionStarted;

    @Getter
    @Setter
    private UUID timeSheetsResourceId;

    @Setter
    @Deprecated
    private Map<Integer, UUID> staffSessionsToStateMap;

    @Setter
    private boolean nameIsSet;


    /**
     * Waste as a share of scale weight plus waste. With 90 kg weighed and 10 kg waste this gives
     * 10 / 100 * 100 = 10.0. It gives 0 whenever nothing was weighed, even if waste exists, which
     * also avoids 0 / 0.
     */
    public double getScaleWastePercentage()
    {
        double totalWeighedWeight = getScaleTotalKg() + getWasteTotalKg();
        if (getScaleTotalKg() == 0)
        {
            return 0.0;
        }

        return (getWasteTotalKg() / totalWeighedWeight) * 100;
    }

    /**
     * Same share as the scale version, but against barcode-scanned kilograms; 0 when nothing was
     * scanned.
     */
    public double getBarcodeWastePercentage()
    {
        double totalWeighedWeight = getBarcodeTotalKg() + getWasteTotalKg();
        if (getBarcodeTotalKg() == 0)
        {
            return 0.0;
        }
        return (getWasteTotalKg() / totalWeighedWeight) * 100;
    }

    /**
     * The complement of the waste share: 90 kg weighed with 10 kg waste gives 90 / 100 * 100 =
     * 90.0. The same zero guard applies to whichever total the flag picks.
     */
    private double getWeightPercentage(boolean barcode)
    {
        if (!barcode)
        {
            double totalWeighedWeight = getScaleTotalKg() + getWasteTotalKg();
            if (getScaleTotalKg() == 0)
            {
                return 0.0;
            }
            return (getScaleTotalKg() / totalWeighedWeight) * 100;
        }
        else
        {
            double totalWeighedWeight = getBarcodeTotalKg() + getWasteTotalKg();
            if (getBarcodeTotalKg() == 0)
            {
                return 0.0;
            }
            return (getBarcodeTotalKg() / totalWeighedWeight) * 100;
        }
    }

    /**
     * Returns the barcode totals for a pack instruction, creating and storing an entry on first
     * use so later scans accumulate into the same object.
     */
    public BarcodeTotalsType getBarcodeResult(PackInstruction packInstruction)
    {
        BarcodeTotalsType barcodeTotalsType = getBarcodeResults().get(packInstruction.getId());
        if (barcodeTotalsType == null)
        {
            barcodeTotalsType = new BarcodeTotalsType();
            barcodeTotalsType.setBonusStructure(bonusStructure);
            barcodeTotalsType.setPackInstruction(packInstruction);
            getBarcodeResults().put(packInstruction.getId(), barcodeTotalsType);
        }
        // An entry whose pack instruction file number is 0 gets the given pack instruction set
        // again on every call, whether it was just created or loaded earlier.
        if (barcodeTotalsType.getPackInstructionFileNumber() == 0)
        {
            barcodeTotalsType.setPackInstruction(packInstruction);
        }
        return barcodeTotalsType;
    }

    /**
     * Scale counterpart of getBarcodeResult, with the same create-on-first-use and file-number
     * refresh.
     */
    public ScaleTotalsType getScaleResult(PackInstruction packInstruction)
    {
        ScaleTotalsType scaleTotalsType = getScaleResults().get(packInstruction.getId());
        if (scaleTotalsType == null)
        {
            scaleTotalsType = new ScaleTotalsType();
            scaleTotalsType.setBonusStructure(bonusStructure);
            scaleTotalsType.setPackInstruction(packInstruction);
            getScaleResults().put(packInstruction.getId(), scaleTotalsType);
        }
        if (scaleTotalsType.getPackInstructionFileNumber() == 0)
        {
            scaleTotalsType.setPackInstruction(packInstruction);
        }
        return scaleTotalsType;
    }

    /**
     * Sums each scale entry's total weighed weight, which is a separate figure from the unit
     * weighed kilograms summed by getScaleTotalKg; an empty map gives 0.
     */
    public double getTotalWeighedWeight()
    {
        double output = 0;
        for (Map.Entry<UUID, ScaleTotalsType> uuidScaleTotalsTypeEntry : getScaleResults().entrySet())
        {
            UUID key = uuidScaleTotalsTypeEntry.getKey();
            ScaleTotalsType value = uuidScaleTotalsTypeEntry.getValue();
            output += value.getTotalWeighedWeight();
        }
        return output;
    }

    public double getTotalWeighedCount()
    {
        double output = 0;
        for (Map.Entry<UUID, ScaleTotalsType> uuidScaleTotalsTypeEntry : getScaleResults().entrySet())
        {
            UUID key = uuidScaleTotalsTypeEntry.getKey();
            ScaleTotalsType value = uuidScaleTotalsTypeEntry.getValue();
            output += value.getTotalWeighedCount();
        }
        return output;
    }

    /**
     * Sums every waste entry, including the one seeded by getWasteResults.
     */
    public double getTotalWasteWeight()
    {
        double output = 0;
        for (Map.Entry<UUID, WasteTotalsType> uuidScaleTotalsTypeEntry : getWasteResults().entrySet())
        {
            UUID key = uuidScaleTotalsTypeEntry.getKey();
            WasteTotalsType value = uuidScaleTotalsTypeEntry.getValue();
            output += value.getTotalWasteWeight();
        }
        return output;
    }

    public double getTotalWasteCount()
    {
        double output = 0;
        for (Map.Entry<UUID, WasteTotalsType> uuidScaleTotalsTypeEntry : getWasteResults().entrySet())
        {
            UUID key = uuidScaleTotalsTypeEntry.getKey();
            WasteTotalsType value = uuidScaleTotalsTypeEntry.getValue();
            output += value.getTotalWasteCount();
        }
        return output;
    }

    /**
     * Sums each barcode entry's scanned weight; 0 when there are no barcode results.
     */
    public double getTotalScannedWeight()
    {
        double output = 0;
        for (Map.Entry<UUID, BarcodeTotalsType> uuidScaleTotalsTypeEntry : getBarcodeResults().entrySet())
        {
            UUID key = uuidScaleTotalsTypeEntry.getKey();
            BarcodeTotalsType value = uuidScaleTotalsTypeEntry.getValue();
            output += value.getTotalScannedWeight();
        }
        return output;
    }

    public double getTotalScannedCount()
    {
        double output = 0;
        for (Map.Entry<UUID, BarcodeTotalsType> uuidScaleTotalsTypeEntry : getBarcodeResults().entrySet())
        {
            UUID key = uuidScaleTotalsTypeEntry.getKey();
            BarcodeTotalsType value = uuidScaleTotalsTypeEntry.getValue();
            output += value.getTotalScannedCount();
        }
        return output;
    }

    /**
     * Sums over the stations of every line, enabled or not, unlike isStationsCleared, which looks
     * only at enabled lines.
     */
    public double getTargetKg()
    {
        double output = 0;
        for (Station<?> station : getStations())
        {
            output += station.getTargetKg();
        }
        return output;
    }

    public double getTargetEkw()
    {
        double output = 0;
        for (Station<?> station : getStations())
        {
            output += station.getTargetEkw();
        }
        return output;
    }

    /**
     * Creates the map on first read, so a null passed to the setter becomes an empty map on the
     * next get.
     */
    public Map<UUID, BarcodeTotalsType> getBarcodeResults()
    {
        if (barcodeResults == null)
        {
            barcodeResults = new HashMap<>();
        }
        return barcodeResults;
    }

    public PackingSession<J> setBarcodeResults(Map<UUID, BarcodeTotalsType> barcodeResults)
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

    public PackingSession<J> setScaleResults(Map<UUID, ScaleTotalsType> scaleResults)
    {
        this.scaleResults = scaleResults;
        return this;
    }

    public Map<UUID, WasteTotalsType> getWasteResults()
    {
        if (wasteResults == null)
        {
            // The session's waste totals are kept under the all-zero key, seeded before the map is set, so a
            // second thread never reads the map without its entry
            Map<UUID, WasteTotalsType> seeded = new HashMap<>();
            seeded.put(UUID.fromString("00000000-0000-0000-0000-000000000000"), new WasteTotalsType());
            wasteResults = seeded;
        }
        return wasteResults;
    }

    /**
     * Reads the entry seeded by getWasteResults. A map given to setWasteResults must hold that
     * key, because getWasteTotalKg, getWasteTotalCount and the percentages dereference this
     * result.
     */
    public WasteTotalsType getWasteResult()
    {
        return getWasteResults().get(UUID.fromString("00000000-0000-0000-0000-000000000000"));
    }

    public PackingSession<J> setWasteResults(Map<UUID, WasteTotalsType> wasteResults)
    {
        this.wasteResults = wasteResults;
        return this;
    }


    /**
     * A line with the same id replaces the stored one.
     */
    public PackingSession addLine(SessionLine line)
    {
        getLineMap().put(line.getId(), line);
        // The line's stations are not added to the stations map here

        return this;
    }

    public SessionLine getLine(UUID uuid)
    {
        return getLineMap().get(uuid);
    }


    /**
     * Scans lines in map order and returns the first whose stations include the number, or null.
     * It does not use stationsToLineMap, so it also finds stations that are missing from that
     * index.
     */
    public SessionLine getLine(int stationNumber)
    {
        for (SessionLine value : getLineMap().values())
        {
            Station<?> station = value.getStation(stationNumber);
            if (station != null)
            {
                return value;
            }
        }
        return null;
    }

    public SessionLine getLine(Station<?> station)
    {
        return getLine(station.getStationNumber().intValue());
    }

    /**
     * The map entry is removed by the argument's id, and the index entries are taken from the
     * argument's own stations map.
     */
    public PackingSession removeLine(SessionLine line)
    {
        getLineMap().remove(line.getId());

        for (Station<?> station : line.getStationsMap().values())
        {
            getStationsToLineMap().remove(station.getStationNumber());
        }

        return this;
    }

    public Map<UUID, SessionLine> getLineMap()
    {
        if (lineMap == null)
        {
            lineMap = new HashMap<>();
        }
        return lineMap;
    }

    public PackingSession<?> setLineMap(Map<UUID, SessionLine> lineMap)
    {
        this.lineMap = lineMap;
        return this;
    }

    public Map<Integer, UUID> getStationsToLineMap()
    {
        if (stationsToLineMap == null)
        {
            stationsToLineMap = new TreeMap<>();
        }
        return stationsToLineMap;
    }

    public PackingSession<?> setStationsToLineMap(TreeMap<Integer, UUID> stationsToLineMap)
    {
        this.stationsToLineMap = stationsToLineMap;
        return this;
    }

    /**
     * Created on first read with the session name at that moment; a later rename does not update
     * it.
     */
    public PackingSessionBonusStructure getBonusStructure()
    {
        if (bonusStructure == null)
        {
            bonusStructure = new PackingSessionBonusStructure();
            bonusStructure.setSessionName(getName());
        }
        return bonusStructure;
    }

    /**
     * Stores the structure and hands the same object to every session-level totals entry, then to
     * each line's totals, then to each station's totals. Reading the session maps here creates
     * them if null, including the seeded waste map, and passing null clears the structure
     * everywhere.
     */
    public PackingSession<?> setBonusStructure(PackingSessionBonusStructure bonusStructure)
    {
        this.bonusStructure = bonusStructure;
        getScaleResults().forEach((key, value) ->
        {
            value.setBonusStructure(bonusStructure);
        });
        getBarcodeResults().forEach((key, value) ->
        {
            value.setBonusStructure(bonusStructure);
        });
        getWasteResults().forEach((key, value) ->
        {
            value.setBonusStructure(bonusStructure);
        });
        getLineMap().forEach((key, value) ->
        {
            value.getScaleResults().forEach((key1, value1) ->
            {
                value1.setBonusStructure(bonusStructure);
            });
            value.getBarcodeResults().forEach((key1, value1) ->
            {
                value1.setBonusStructure(bonusStructure);
            });
            value.getWasteResults().forEach((key1, value1) ->
            {
                value1.setBonusStructure(bonusStructure);
            });
        });
        for (Station<?> station : getStations())
        {
            station.getScaleResults().forEach((key, value) ->
            {
                value.setBonusStructure(bonusStructure);
            });
            station.getBarcodeResults().forEach((key, value) ->
            {
                value.setBonusStructure(bonusStructure);
            });
            station.getWasteResults().forEach((key, value) ->
            {
                value.setBonusStructure(bonusStructure);
            });
        }
        return this;
    }

    /**
     * True when every station of every enabled, non-disabled line is cleared, and also true when
     * there are no such stations. The loop does not stop at the first uncleared station, but the
     * result is the same.
     */
    public boolean isStationsCleared()
    {
        boolean allStationsCleared = true;
        for (Station<?> station : getStationsEnabled())
        {
            if (!station.isCleared())
            {
                allStationsCleared = false;
            }
        }
        return allStationsCleared;
    }

    /**
     * Looks the state item up by stateId once and caches it in the transient field, so it is
     * fetched again after the object is rebuilt.
     */
    public IResourceItem<?, ?> getStateResourceItem()
    {
        if (stateResourceItem == null && stateId != null)
        {
            IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);

            stateResourceItem = resourceItemService.findByUUID(stateId);
        }
        else if (stateId == null)
        {
            // This message prints on every call while stateId is null, and whatever the field
            // holds is still returned, such as a value set through the setter.
            System.out.println("no state id for session");
        }
        return stateResourceItem;
    }

    public PackingSession<?> setStateResourceItem(IResourceItem<?, ?> stateResourceItem)
    {
        this.stateResourceItem = stateResourceItem;
        return this;
    }

    /**
     * A null shed is ignored and the current packshedId is kept.
     */
    public PackingSession<?> setPackshed(PackingShed<?> packingShed)
    {
        if (packingShed != null)
        {
            packshedId = packingShed.getId();
        }
        return this;
    }

    /**
     * Returns a negative floor at or below -10, derived from station waste. With wastes of 5 and
     * 23 kg and no EKW conversion, the stations give -5, then -23. Only -23 is at or below -10, so
     * the floor becomes -23 * 1.1 = -25.3.
     */
    public double getMinWasteKg()
    {
        double minWaste = -10;
        double waste = 0;
        for (Station<?> station : getStations())
        {
            waste = station.getWasteTotalKg();
            if (waste > 0)
            {
                // When waste is counted as EKW, kilograms are divided by the target reach EKW
                // before flooring, so the floor is in EKW units.
                waste = getBonusStructure().isWasteAsEKW() ? waste / getBonusStructure().getTargetReachEKW() : waste;
                waste = Math.floor(waste);
                waste = waste * -1;
            }
            // A station replaces the floor only when it is at or below the current floor, which
            // already carries the 10% margin, so the result can depend on station order. Stations
            // at -23 then -24 give -25.3, but -24 then -23 give -26.4.
            if (waste <= minWaste)
            {
                minWaste = waste * 1.1;
            }
            if (minWaste > -10)
            {
                minWaste = -10;
            }
        }
        return minWaste;
    }

    /**
     * Upper bound from station EKW counts and targets, carried across stations. One station with
     * 30 EKW and a 15 kg target gives maxEkw 33 and maxTarget 16.5, which is raised to 20. Because
     * 33 exceeds 20, the result becomes 33 + 20 = 53.
     */
    public double getMaxEKWOrTarget(boolean barcode, PackingSession packingSession)
    {
        double maxTarget = 0;
        double target = 0;
        double maxEkw = 0;
        double ekw = 0;
        for (Station<?> station : getStations())
        {
            ekw = barcode ? station.getBarcodeTotalEkwCount() : station.getScaleTotalEkwCount();
            // Targets come from the given session, which need not be this one.
            target = station.getStationTargetKg(packingSession);
            if (ekw >= maxEkw)
            {
                maxEkw = ekw * 1.1;
            }
            if (target > maxTarget)
            {
                maxTarget = target * 1.1;
            }
            // The 20 minimum is applied before the EKW check, so a larger padded EKW still
            // overrides it with its own +20 margin.
            if (maxTarget < 20)
            {
                maxTarget = 20;
            }
            if (maxEkw > maxTarget)
            {
                maxTarget = maxEkw + 20;
            }
        }
        // Rounds half up to two decimals: 53.127 becomes 5312.7, then 5313, then 53.13.
        maxTarget = Math.round(maxTarget * 100.0);
        maxTarget = maxTarget / 100.0;
        return maxTarget;
    }

    /**
     * Returns null when the number has no index entry. A mapped line id must still be present in
     * lineMap, because its line is dereferenced directly.
     */
    public Station<?> getStation(int stationNumber)
    {
        UUID lineId = getStationsToLineMap().get((Integer) stationNumber);
        if (lineId == null)
        {
            return null;
        }
        return getLine(lineId).getStation(stationNumber);
    }

    /**
     * Builds a new list on each call, in HashMap iteration order of the lines; the target sums,
     * the waste floor and setBonusStructure all walk this list.
     */
    public List<Station<?>> getStations()
    {
        List<Station<?>> out = new ArrayList<>();
        for (SessionLine value : getLineMap().values())
        {
            out.addAll(value.getStationsMap().values());
        }
        return out;
    }

    /**
     * Keeps only lines that are enabled and whose status is not Disabled, and includes all
     * stations of those lines.
     */
    public List<Station> getStationsEnabled()
    {
        List<Station> out = new ArrayList<>();
        for (SessionLine value : getLineMap().values())
        {
            if (value.getStatus() != GraderStatus.Disabled && value.isEnabled())
            {
                Collection lineStations = value.getStationsMap().values();
                for (Object lineStation : lineStations)
                {
                    out.add((Station) lineStation);
                }
            }
        }
        return out;
    }

    /**
     * Stores only the farm's id and returns the self type through an unchecked cast, so subclass
     * setters can chain.
     */
    public J setFarm(Farm<?> farm)
    {
        farmId = farm.getId();
        return (J) this;
    }

    /**
     * Sums the unit weighed kilograms of each pack instruction; this feeds the waste and weight
     * percentages.
     */
    public double getScaleTotalKg()
    {
        double unitWeight = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            unitWeight += value.getUnitWeighedKg();
        }
        return unitWeight;
    }

    public double getScaleTotalKg(UUID packInstructionId)
    {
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
        if (getScaleResults().containsKey(packInstructionId))
        {
            return getScaleResults().get(packInstructionId).getUnitCount();
        }
        return 0;
    }

    public double getWasteTotalKg()
    {
        return getWasteResult().getUnitWeighedKg();
    }

    public double getWasteTotalCount()
    {
        return getWasteResult().getUnitCount();
    }

    /**
     * Each barcode and scale aggregate from here on sums one figure over every entry of its map
     * and gives 0 when the map is empty.
     */
    public double getBarcodeTotalKg()
    {
        double unitWeight = 0;

        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitWeight += value.getUnitWeighedKg();
        }
        return unitWeight;
    }

    public double getBarcodeTotalKg(Farm<?> farm, UUID packInstructionId)
    {
        if (getBarcodeResults().containsKey(packInstructionId))
        {
            return getBarcodeResults().get(packInstructionId).getUnitWeighedKg();
        }
        return 0;
    }

    public int getBarcodeTotalCount()
    {
        int unitCount = 0;

        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getUnitCount();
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

    /**
     * Gives the same sum as getScannedEkwCount further down.
     */
    public double getBarcodeTotalEkwCount()
    {
        double unitCount = 0;

        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getScannedEkwCount();
        }
        return unitCount;
    }

    public double getBarcodeTotalEkwEquivalent()
    {
        double unitCount = 0;

        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getUnitWeighedKgEkwEquivalent();
        }
        return unitCount;
    }

    /**
     * Same sum as getScannedBonusCents, just as getBarcodeTotalBonusEkw matches
     * getScannedBonusEkw.
     */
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

    public double getBarcodeTotalBoxes()
    {
        double unitCount = 0;

        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            unitCount += value.getScannedBoxes();
        }
        return unitCount;
    }

    /**
     * Same sum as getWeighedEkwCount. getScaleTotalEkwEquivalent, by contrast, sums the unit
     * weighed kilogram EKW equivalent, which is a different figure from getWeighedEkwEquivalent.
     */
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
            unitCount += value.getUnitWeighedKgEkwEquivalent();
        }
        return unitCount;
    }

    /**
     * Same sum as getWeighedBonusCents, just as getScaleTotalBonusEkw matches getWeighedBonusEkw.
     */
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

    public double getWeighedEkwCount()
    {
        double output = 0;

        for (ScaleTotalsType value : getScaleResults().values())
        {
            output += value.getWeighedEkwCount();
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

    public double getWeighedBonusCents()
    {
        double output = 0;

        for (ScaleTotalsType value : getScaleResults().values())
        {
            output += value.getWeighedBonusCents();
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

    public double getScannedBonusCents()
    {
        double output = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            output += value.getScannedBonusCents();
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

    /**
     * Null status counts as inactive; every status other than finalized counts as active.
     */
    public boolean isSessionActive()
    {
        if (status == null)
        {
            return false;
        }
        return getStatus() != PackingSessionStatus.PackingSessionFinalized;
    }

    /**
     * New means active and still planned.
     */
    public boolean isSessionNew()
    {
        if (isSessionActive())
        {
            return getStatus() == PackingSessionStatus.PackingSessionPlanned;
        }
        return false;
    }

    /**
     * Reads status only, not the sessionStarted flag or the dates.
     */
    public boolean isSessionStarted()
    {
        return getStatus() == PackingSessionStatus.PackingSessionStarted;
    }


    /**
     * Fetches the arrangement by the id's string form on first need and caches it. With no id yet
     * it returns whatever was set, possibly null.
     */
    public IArrangement<?, ?> getDb()
    {
        if (db == null && id != null)
        {
            db = IGuiceContext.get(IArrangementsService.class).find(id.toString());
        }
        return db;
    }

    public PackingSession<?> setDb(IArrangement<?, ?> db)
    {
        this.db = db;
        return this;
    }

    /**
     * Date-based and independent of status: true only when a start date is set, lies in the past
     * and no end date is set.
     */
    public boolean isStarted()
    {
        return endDate == null && startDate != null && startDate.isBefore(OffsetDateTime.now());
    }

    /**
     * Returns the name, which is null until one is set.
     */
    @Override
    public String toString()
    {
        return name;
    }

    /**
     * Builds a title when asked, or when none is stored, and stores it, so later calls without the
     * flag return it unchanged even after the status moves on. Planned sessions use the planning
     * date, and every other status uses the start date, falling back to now. The title has the
     * form "<title> - yyyy/MM/dd HH:mm (Week N) ", with a trailing space. A null status takes the
     * In Session branch.
     */
    public String getReportName(boolean generate)
    {
        if (generate || Strings.isNullOrEmpty(reportName))
        {
            String title = "";
            boolean finalized = getStatus() == PackingSessionStatus.PackingSessionFinalized;
            OffsetDateTime sDate = null;
            if (!finalized)
            {
                if (getStatus() == PackingSessionStatus.PackingSessionPlanned)
                {
                    title = "Planning Session";
                    sDate = getPlanningDate();
                }
                else
                {
                    title = "In Session";
                    sDate = getStartDate();
                }
            }
            else
            {
                title = "Finalized Session";
                sDate = getStartDate();
            }
            if (sDate == null)
            {
                sDate = OffsetDateTime.now();
            }
            // The week number follows the default locale's week rules, so the same date can show a
            // different week on machines with other locales.
            WeekFields wfields = WeekFields.of(Locale.getDefault());
            title += " - " + DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").format(sDate) + " (Week " + sDate.get(wfields.weekOfWeekBasedYear()) + ") ";
            reportName = title;
            return title;
        }
        else
        {
            return reportName;
        }
    }

    public String getReportName()
    {
        return getReportName(false);
    }

    public PackingSession<?> setReportName(String reportName)
    {
        this.reportName = reportName;
        return this;
    }

    /**
     * Orders by planning date with the newest first, and breaks ties or two missing dates by name.
     * A null argument, or this session lacking a planning date while the other has one, sorts this
     * session first. Names are compared directly, so both must be set when that branch is reached.
     */
    @Override
    public int compareTo(PackingSession o)
    {
        if (o == null)
        {
            return -1;
        }
        if (getPlanningDate() == null || o.getPlanningDate() == null)
        {
            if (getPlanningDate() == null && o.getPlanningDate() == null)
            {
                return getName().compareTo(o.getName());
            }
            return getPlanningDate() == null ? -1 : 1;
        }

        // The argument is compared with this session rather than the reverse, which gives the
        // descending order.
        int comp = o.getPlanningDate().compareTo(getPlanningDate());
        if (comp == 0)
        {
            return getName().compareTo(o.getName());
        }
        else
        {
            return comp;
        }
    }

    /**
     * A failed write is tried once more so its result can be printed. The failure is then logged
     * and thrown to the caller as an unchecked exception.
     */
    public String toJson()
    {
        String rendered = null;
        try
        {
            // Uses the object mapper bound in the injection context under the default mapper key.
            rendered = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(this);
            return rendered;
        }
        catch (Throwable e)
        {
            try
            {

                rendered = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(this);
            }
            catch (JsonProcessingException e1)
            {
            }
            // If the second attempt also failed, rendered is still null and prints as "null"; the
            // exception thrown wraps the first failure.
            log.log(Level.SEVERE, "Cannot render json", e);
            System.out.println(rendered);
            throw new RuntimeException("Cannot render json", e);
        }
    }

    /**
     * Generates a random id on first read and keeps it, so repeated calls agree. Any code that
     * reads the id through this getter gives an unsaved session a permanent id.
     */
    @Override
    public UUID getId()
    {
        if (id == null)
        {
            id = UUID.randomUUID();
        }
        return id;
    }

    public PackingSession<?> setId(UUID id)
    {
        this.id = id;
        return this;
    }

    public String getName()
    {
        return name;
    }

    public PackingSession<?> setName(String name)
    {
        this.name = name;
        return this;
    }

    public OffsetDateTime getStartDate()
    {
        return startDate;
    }

    public PackingSession<?> setStartDate(OffsetDateTime startDate)
    {
        this.startDate = startDate;
        return this;
    }

    public OffsetDateTime getPlanningDate()
    {
        return planningDate;
    }

    public PackingSession<?> setPlanningDate(OffsetDateTime planningDate)
    {
        this.planningDate = planningDate;
        return this;
    }

    public OffsetDateTime getEndDate()
    {
        return endDate;
    }

    public PackingSession<?> setEndDate(OffsetDateTime endDate)
    {
        this.endDate = endDate;
        return this;
    }

    public PackingSessionStatus getStatus()
    {
        return status;
    }

    public PackingSession<?> setStatus(PackingSessionStatus status)
    {
        this.status = status;
        return this;
    }

    public UUID getPackshedId()
    {
        return packshedId;
    }

    public PackingSession<?> setPackshedId(UUID packshedId)
    {
        this.packshedId = packshedId;
        return this;
    }

    public UUID getFarmId()
    {
        return farmId;
    }

    public PackingSession<?> setFarmId(UUID farmId)
    {
        this.farmId = farmId;
        return this;
    }

    public UUID getStateId()
    {
        return stateId;
    }

    public PackingSession<?> setStateId(UUID stateId)
    {
        this.stateId = stateId;
        return this;
    }

    public PackingSession<J> setSessionResultsRaw(SessionResults<?> sessionTotals)
    {
        this.sessionResults = sessionTotals;
        return this;
    }

    public Map<UUID, PackInstructionResults> getPackInstructionResultsMapRaw()
    {
        if (packInstructionResultsMap == null)
        {
            packInstructionResultsMap = new HashMap<>();
        }
        return packInstructionResultsMap;
    }

    public Map<Integer, UUID> getStaffSessionsToStateMapRaw()
    {
        if (staffSessionsToStateMap == null)
        {
            staffSessionsToStateMap = new HashMap<>();
        }
        return staffSessionsToStateMap;
    }

    public PackingSession<J> setStaffSessionsToStateMap(Map<Integer, UUID> staffSessionsToStateMap)
    {
        this.staffSessionsToStateMap = staffSessionsToStateMap;
        return this;
    }

    public boolean isNameIsSet()
    {
        return nameIsSet;
    }

    public PackingSession<J> setNameIsSet(boolean nameIsSet)
    {
        this.nameIsSet = nameIsSet;
        return this;
    }

    public boolean isSessionMigrated()
    {
        return sessionMigrated;
    }

    public PackingSession<J> setSessionMigrated(boolean sessionMigrated)
    {
        this.sessionMigrated = sessionMigrated;
        return this;
    }

    /**
     * Creates an empty results object on first read.
     */
    public SessionResults<?> getSessionResultsRaw()
    {
        if (sessionResults == null)
        {
            sessionResults = new SessionResults<>();
        }
        return sessionResults;
    }

    /**
     * Returns the latest non-null last-weighed time across scale entries, or null when none has
     * one.
     */
    public OffsetDateTime getTimeOfLastWeighedTransaction()
    {
        OffsetDateTime time = null;
        for (Map.Entry<UUID, ScaleTotalsType> uuidScaleTotalsTypeEntry : getScaleResults().entrySet())
        {
            UUID uuid = uuidScaleTotalsTypeEntry.getKey();
            ScaleTotalsType scaleTotalsType = uuidScaleTotalsTypeEntry.getValue();
            if (scaleTotalsType.getTimeOfLastWeighedTransaction() != null)
            {
                if (time == null || time.isBefore(scaleTotalsType.getTimeOfLastWeighedTransaction()))
                {
                    time = scaleTotalsType.getTimeOfLastWeighedTransaction();
                }
            }
        }
        return time;
    }

    /**
     * Same latest-time search over barcode entries, using each entry's last weighed transaction
     * time.
     */
    public OffsetDateTime getTimeOfLateScannedTransaction()
    {
        OffsetDateTime time = null;
        for (Map.Entry<UUID, BarcodeTotalsType> uuidScaleTotalsTypeEntry : getBarcodeResults().entrySet())
        {
            UUID uuid = uuidScaleTotalsTypeEntry.getKey();
            BarcodeTotalsType scaleTotalsType = uuidScaleTotalsTypeEntry.getValue();
            if (scaleTotalsType.getTimeOfLastWeighedTransaction() != null)
            {
                if (time == null || time.isBefore(scaleTotalsType.getTimeOfLastWeighedTransaction()))
                {
                    time = scaleTotalsType.getTimeOfLastWeighedTransaction();
                }
            }
        }
        return time;
    }

    public PackingSession<J> setCompressed(boolean compressed)
    {
        this.compressed = compressed;
        return this;
    }

    public boolean isCompressed()
    {
        return compressed;
    }

    public PackingSession<J> setTimeSheetsResourceId(UUID timeSheetsResourceId)
    {
        this.timeSheetsResourceId = timeSheetsResourceId;
        return this;
    }

    public UUID getTimeSheetsResourceId()
    {
        return timeSheetsResourceId;
    }

    /**
     * Formats the current local date and time in the system zone, without an offset. It only
     * returns the text and does not set the name.
     */
    public String generateSessionName()
    {
        return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").format(LocalDateTime.now());
    }

}
