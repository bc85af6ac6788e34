package za.co.pelbeto.client.graders;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.client.IGuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serial;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.WasteTotalsType;

import static za.co.pelbeto.constants.MessageFormats.stationNumberFormat;

/**
 * A packing station in a session: the place at a grader where up to five staff members pack. The
 * station number is one less than the grader number (grader 3 serves station 2).
 * <p>
 * A station keeps its results per pack instruction (scale and barcode) and its waste under the
 * all-zero key, like the session and its lines, and for each session the staff numbers in its five
 * slots, -1 marking an empty slot.
 */
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Station<J extends Station<J>> implements Serializable, Comparable<Station<?>>, IJsonRepresentation<J>
{
    @Serial
    private static final long serialVersionUID = 1L;

    private static final UUID WASTE_KEY = UUID.fromString("00000000-0000-0000-0000-000000000000");
    private static final int SLOTS = 5;

    private UUID id;
    @EqualsAndHashCode.Include
    private Integer stationNumber;
    private Integer graderNumber;
    private String lineName;
    private UUID packInstructionGroupID;
    private LocalDateTime createdDate;
    private boolean cleared;
    private Integer[] graderIndexRunningCounts;
    private Double[] graderIndexRunningTotals;

    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private Map<UUID, Integer[]> staffLoggedIn = new HashMap<>();

    private Map<UUID, BarcodeTotalsType> barcodeResults;
    private Map<UUID, ScaleTotalsType> scaleResults;
    private Map<UUID, WasteTotalsType> wasteResults;

    @JsonIgnore
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private transient Grader grader;

    @JsonIgnore
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private transient IArrangement<?, ?> db;

    public Station<?> setId(UUID id)
    {
        this.id = id;
        return this;
    }

    /**
     * Takes the grader's number, and the station number that goes with it.
     */
    public Station<?> setGrader(Grader grader)
    {
        this.grader = grader;
        if (grader != null)
        {
            graderNumber = grader.getGraderNumber();
            stationNumber = graderNumber - 1;
        }
        return this;
    }

    /**
     * The shed's grader with this station's grader number.
     */
    public Grader getGrader(PackingShed<?> packingShed)
    {
        if (graderNumber == null || packingShed == null)
        {
            return grader;
        }
        return packingShed.getGrader(graderNumber);
    }

    public IArrangement<?, ?> getDb()
    {
        if (db == null && id != null)
        {
            db = IGuiceContext.get(IArrangementsService.class)
                              .find(id.toString());
        }
        return db;
    }

    public Station<?> setDb(IArrangement<?, ?> db)
    {
        this.db = db;
        return this;
    }

    public String getStationNumberFormatted()
    {
        return stationNumberFormat.format(stationNumber);
    }

    public String getStationName()
    {
        return "Station " + getStationNumberFormatted();
    }

    /**
     * The staff numbers in the five slots for the session, or null when none were stored.
     */
    public Integer[] getStaffLoggedIn(UUID sessionId)
    {
        return getStaffLoggedIn().get(sessionId);
    }

    public Station<?> setStaffLoggedIn(UUID sessionId, Integer[] staffNumbers)
    {
        getStaffLoggedIn().put(sessionId, staffNumbers);
        return this;
    }

    /**
     * The slots for the session as a list, five empty slots (-1) when none were stored.
     */
    public List<Integer> getSessionStaffLoggedIn(UUID sessionId)
    {
        Integer[] slots = getStaffLoggedIn(sessionId);
        if (slots == null)
        {
            slots = emptySlots();
        }
        return new ArrayList<>(Arrays.asList(slots));
    }

    /**
     * Puts the staff number (-1 to empty it) into the slot for the session.
     */
    public Station<?> putStaffMemberIntoSlot(UUID sessionId, int staffNumber, int slot)
    {
        Integer[] slots = getStaffLoggedIn().computeIfAbsent(sessionId, key -> emptySlots());
        slots[slot] = staffNumber;
        return this;
    }

    private Map<UUID, Integer[]> getStaffLoggedIn()
    {
        if (staffLoggedIn == null)
        {
            staffLoggedIn = new HashMap<>();
        }
        return staffLoggedIn;
    }

    private static Integer[] emptySlots()
    {
        Integer[] slots = new Integer[SLOTS];
        Arrays.fill(slots, -1);
        return slots;
    }

    /**
     * True when the station is set to the group and its grader does not yet hold the group's
     * checksum, so the group's screen has to be sent to it.
     */
    public boolean requiresPackInstructionGroup(PackInstructionGroup packInstructionGroup)
    {
        return packInstructionGroup.getId()
                                   .equals(packInstructionGroupID) && !packInstructionGroup.hasChecksum(graderNumber);
    }

    public Map<UUID, BarcodeTotalsType> getBarcodeResults()
    {
        if (barcodeResults == null)
        {
            barcodeResults = new HashMap<>();
        }
        return barcodeResults;
    }

    public Map<UUID, ScaleTotalsType> getScaleResults()
    {
        if (scaleResults == null)
        {
            scaleResults = new HashMap<>();
        }
        return scaleResults;
    }

    /**
     * A map given through setWasteResults needs the all-zero entry as well.
     */
    public Map<UUID, WasteTotalsType> getWasteResults()
    {
        if (wasteResults == null)
        {
            wasteResults = new HashMap<>();
            wasteResults.put(WASTE_KEY, new WasteTotalsType());
        }
        return wasteResults;
    }

    private WasteTotalsType getWasteResult()
    {
        return getWasteResults().get(WASTE_KEY);
    }

    /**
     * Gets or creates the totals for the instruction, keyed by its id; an entry without a file
     * number has the instruction applied again.
     */
    public BarcodeTotalsType getBarcodeResult(PackInstruction packInstruction)
    {
        BarcodeTotalsType barcodeTotalsType = getBarcodeResults().get(packInstruction.getId());
        if (barcodeTotalsType == null)
        {
            barcodeTotalsType = new BarcodeTotalsType();
            barcodeTotalsType.setPackInstruction(packInstruction);
            getBarcodeResults().put(packInstruction.getId(), barcodeTotalsType);
        }
        if (barcodeTotalsType.getPackInstructionFileNumber() == 0)
        {
            barcodeTotalsType.setPackInstruction(packInstruction);
        }
        return barcodeTotalsType;
    }

    public ScaleTotalsType getScaleResult(PackInstruction packInstruction)
    {
        ScaleTotalsType scaleTotalsType = getScaleResults().get(packInstruction.getId());
        if (scaleTotalsType == null)
        {
            scaleTotalsType = new ScaleTotalsType();
            scaleTotalsType.setPackInstruction(packInstruction);
            getScaleResults().put(packInstruction.getId(), scaleTotalsType);
        }
        if (scaleTotalsType.getPackInstructionFileNumber() == 0)
        {
            scaleTotalsType.setPackInstruction(packInstruction);
        }
        return scaleTotalsType;
    }

    public double getWasteTotalKg()
    {
        return getWasteResult().getUnitWeighedKg();
    }

    public double getScaleTotalEkwCount()
    {
        double output = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            output += value.getWeighedEkwCount();
        }
        return output;
    }

    public double getBarcodeTotalEkwCount()
    {
        double output = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            output += value.getScannedEkwCount();
        }
        return output;
    }

    public Double getWeighedEkwCount()
    {
        return getScaleTotalEkwCount();
    }

    public Double getWeighedEkwEquivalent()
    {
        double output = 0;
        for (ScaleTotalsType value : getScaleResults().values())
        {
            output += value.getWeighedEkwEquivalent();
        }
        return output;
    }

    public Double getScannedEkwEquivalent()
    {
        double output = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            output += value.getScannedEkwEquivalent();
        }
        return output;
    }

    public Integer getTotalScannedCount()
    {
        double output = 0;
        for (BarcodeTotalsType value : getBarcodeResults().values())
        {
            output += value.getTotalScannedCount();
        }
        return (int) output;
    }

    /**
     * The EKW target, carried by the waste entry like a timesheet's.
     */
    public double getTargetEkw()
    {
        return getWasteResult().getTarget();
    }

    public double getTargetKg()
    {
        return getTargetEkw() * getWasteResult().getBonusStructure()
                                                .getTargetReachEKW();
    }

    /**
     * The station's target in kilograms under the session's bonus structure: the target EKW at the
     * target reach, times the staff logged in on the station when the target multiplies per staff
     * member.
     */
    public double getStationTargetKg(PackingSession<?> packingSession)
    {
        PackingSessionBonusStructure structure = packingSession.getBonusStructure();
        double target = structure.getNumberOfUnitsOfTargetReachEKW();
        if (structure.isStationTotalTargetMustBeReached() && !structure.isTargetDoesNotAccumulatePerStaff())
        {
            long staff = getSessionStaffLoggedIn(packingSession.getId()).stream()
                                                                        .filter(staffNumber -> staffNumber != null && staffNumber != -1)
                                                                        .count();
            target = target * Math.max(1, staff);
        }
        return target * structure.getTargetReachEKW();
    }

    /**
     * Stations order by their number, and are equal by it.
     */
    @Override
    public int compareTo(Station<?> o)
    {
        return Integer.compare(stationNumber, o.stationNumber);
    }

    @Override
    public String toString()
    {
        return getStationName();
    }
}
