package za.co.pelbeto.client.session.totals;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serial;
import java.io.Serializable;
import java.time.OffsetDateTime;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSessionBonusStructure;

/**
 * Running totals of the measurements for one pack instruction, with the EKW and bonus they earn
 * under the session's bonus structure.
 * <p>
 * EKW counts are kilograms divided by the structure's target reach (4.5 kg by default), and EKW
 * equivalents are in kilograms. Outside pay-per-instruction mode the bonus EKW is what exceeds the
 * target, paid at the structure's cents per EKW: 1200 kg at 10 kg per EKW is 120 EKW, against a
 * target of 100 that is 20 bonus EKW, and at 50 cents per EKW 1000 cents. In pay-per-instruction
 * mode every unit pays the instruction's cents per staff member (or its tokens at the token value).
 * <p>
 * The pack instruction values needed here are copied in and kept in the JSON; the bonus structure
 * is not written and is pushed in again by the session (a default one stands in until then).
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public abstract class Totals<J extends Totals<J>> implements Serializable, IJsonRepresentation<J>
{
    @Serial
    private static final long serialVersionUID = 1L;

    private int packInstructionFileNumber;
    private double packInstructionUnitWeight;
    private int unitsPerBox;
    private int unitsPerPallet;
    private double centsBonusPerStaffMember;
    private double tokenRating;

    private int unitCount;
    private double unitWeighedKg;
    private int measurementCount;
    private OffsetDateTime timeOfLastWeighedTransaction;
    private int staffMultiplier = 1;

    @JsonIgnore
    private transient PackingSessionBonusStructure bonusStructure;

    @SuppressWarnings("unchecked")
    public J setPackInstruction(PackInstruction packInstruction)
    {
        if (packInstruction != null)
        {
            packInstructionFileNumber = packInstruction.getFileNumber() == null ? 0 : packInstruction.getFileNumber();
            packInstructionUnitWeight = packInstruction.getUnitWeight();
            unitsPerBox = packInstruction.getUnitsPerBox();
            unitsPerPallet = packInstruction.getUnitsPerPallet();
            centsBonusPerStaffMember = packInstruction.getCentsBonusPerStaffMember();
            tokenRating = packInstruction.getTokenRating();
        }
        return (J) this;
    }

    public int getPackInstructionFileNumber()
    {
        return packInstructionFileNumber;
    }

    public PackingSessionBonusStructure getBonusStructure()
    {
        if (bonusStructure == null)
        {
            bonusStructure = new PackingSessionBonusStructure();
        }
        return bonusStructure;
    }

    @SuppressWarnings("unchecked")
    public J setBonusStructure(PackingSessionBonusStructure bonusStructure)
    {
        this.bonusStructure = bonusStructure;
        return (J) this;
    }

    /**
     * The number of staff sharing these totals; it multiplies the target when the structure says
     * the target multiplies per staff member.
     */
    @SuppressWarnings("unchecked")
    public J setStaffMultiplier(int staffMultiplier)
    {
        this.staffMultiplier = staffMultiplier;
        return (J) this;
    }

    /**
     * Adds one measurement: its units and kilograms, and its time if it is the latest.
     */
    @SuppressWarnings("unchecked")
    public J addMeasurementUnit(PackingMeasurementUnit measurementUnit)
    {
        unitCount += measurementUnit.getCount();
        unitWeighedKg += measurementUnit.getKgs();
        measurementCount++;
        OffsetDateTime created = measurementUnit.getCreatedDate();
        if (timeOfLastWeighedTransaction == null || created.isAfter(timeOfLastWeighedTransaction))
        {
            timeOfLastWeighedTransaction = created;
        }
        return (J) this;
    }

    /**
     * Adds another set of totals into this one. The pack instruction values are taken from it when
     * these totals have none.
     */
    @SuppressWarnings("unchecked")
    public J merge(Totals<?> other)
    {
        unitCount += other.unitCount;
        unitWeighedKg += other.unitWeighedKg;
        measurementCount += other.measurementCount;
        if (other.timeOfLastWeighedTransaction != null && (timeOfLastWeighedTransaction == null || other.timeOfLastWeighedTransaction.isAfter(timeOfLastWeighedTransaction)))
        {
            timeOfLastWeighedTransaction = other.timeOfLastWeighedTransaction;
        }
        if (packInstructionFileNumber == 0)
        {
            packInstructionFileNumber = other.packInstructionFileNumber;
            packInstructionUnitWeight = other.packInstructionUnitWeight;
            unitsPerBox = other.unitsPerBox;
            unitsPerPallet = other.unitsPerPallet;
            centsBonusPerStaffMember = other.centsBonusPerStaffMember;
            tokenRating = other.tokenRating;
        }
        return (J) this;
    }

    /**
     * Takes another set of totals out of this one.
     */
    @SuppressWarnings("unchecked")
    public J remove(Totals<?> other)
    {
        unitCount -= other.unitCount;
        unitWeighedKg -= other.unitWeighedKg;
        measurementCount -= other.measurementCount;
        return (J) this;
    }

    /**
     * Empties the measured values; the pack instruction and bonus structure stay.
     */
    public void clear()
    {
        unitCount = 0;
        unitWeighedKg = 0;
        measurementCount = 0;
        timeOfLastWeighedTransaction = null;
    }

    public int getUnitCount()
    {
        return unitCount;
    }

    @SuppressWarnings("unchecked")
    public J setUnitCount(int unitCount)
    {
        this.unitCount = unitCount;
        return (J) this;
    }

    public double getUnitWeighedKg()
    {
        return unitWeighedKg;
    }

    @SuppressWarnings("unchecked")
    public J setUnitWeighedKg(double unitWeighedKg)
    {
        this.unitWeighedKg = unitWeighedKg;
        return (J) this;
    }

    /**
     * How many measurements were added.
     */
    protected int getMeasurementCount()
    {
        return measurementCount;
    }

    public OffsetDateTime getTimeOfLastWeighedTransaction()
    {
        return timeOfLastWeighedTransaction;
    }

    /**
     * The units at the instruction's unit weight, in kilograms.
     */
    public double getUnitWeighedKgEkwEquivalent()
    {
        return unitCount * packInstructionUnitWeight;
    }

    public double getEkwCount()
    {
        return unitWeighedKg / getBonusStructure().getTargetReachEKW();
    }

    /**
     * The EKW count back in kilograms.
     */
    public double getEkwWeighed()
    {
        return getEkwCount() * getBonusStructure().getTargetReachEKW();
    }

    /**
     * The EKW to reach before a bonus is earned.
     */
    public double getTarget()
    {
        PackingSessionBonusStructure structure = getBonusStructure();
        double target = structure.getNumberOfUnitsOfTargetReachEKW();
        if (structure.isStationTotalTargetMustBeReached() && !structure.isTargetDoesNotAccumulatePerStaff())
        {
            target = target * Math.max(1, staffMultiplier);
        }
        return target;
    }

    public double getBonusEkw()
    {
        if (getBonusStructure().isPayPerInstructionUnit())
        {
            return getEkwCount();
        }
        return Math.max(0.0, getEkwCount() - getTarget());
    }

    public double getBonusCents()
    {
        PackingSessionBonusStructure structure = getBonusStructure();
        if (structure.isPayPerInstructionUnit())
        {
            if (structure.isPayPerToken())
            {
                return unitCount * tokenRating * structure.getTokenValue();
            }
            return unitCount * centsBonusPerStaffMember;
        }
        return getBonusEkw() * structure.getPayTheStaffMemberCentsPerEKWThereafter();
    }

    protected double getBoxes()
    {
        return unitsPerBox > 0 ? (double) unitCount / unitsPerBox : 0;
    }

    protected double getPallets()
    {
        return unitsPerPallet > 0 ? (double) unitCount / unitsPerPallet : 0;
    }
}
