/*
 * Gives the scale side its own names for the totals kept in Totals. Each getter returns the
 * matching Totals value unchanged, as BarcodeTotalsType does for scans, so a station can add up
 * weighed and scanned totals in the same way.
 */
package za.co.pelbeto.client.session.totals;

import java.io.Serial;

/**
 * Totals of what the scales weighed for one pack instruction.
 */
public class ScaleTotalsType extends Totals<ScaleTotalsType>
{
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * How many weighings were added.
     */
    public double getTotalWeighedCount()
    {
        return getMeasurementCount();
    }

    public double getTotalWeighedWeight()
    {
        return getUnitWeighedKg();
    }

    /**
     * Units come back as an int, while the other counts here are doubles.
     */
    public int getWeighedUnits()
    {
        return getUnitCount();
    }

    public double getWeighedBoxes()
    {
        return getBoxes();
    }

    public double getWeighedPallets()
    {
        return getPallets();
    }

    public double getWeighedEkwCount()
    {
        return getEkwCount();
    }

    public double getWeighedEkwEquivalent()
    {
        return getEkwWeighed();
    }

    public double getWeighedBonusEkw()
    {
        return getBonusEkw();
    }

    public double getWeighedBonusCents()
    {
        return getBonusCents();
    }
}
