package za.co.pelbeto.client.session.totals;

import java.io.Serial;

/**
 * Totals of the barcodes scanned for one pack instruction; each scan is a box of the instruction's
 * units.
 */
public class BarcodeTotalsType extends Totals<BarcodeTotalsType>
{
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * How many barcodes were added.
     */
    public double getTotalScannedCount()
    {
        return getMeasurementCount();
    }

    public double getTotalScannedWeight()
    {
        return getUnitWeighedKg();
    }

    public int getScannedUnits()
    {
        return getUnitCount();
    }

    public double getScannedBoxes()
    {
        return getBoxes();
    }

    public double getScannedPallets()
    {
        return getPallets();
    }

    public double getScannedEkwCount()
    {
        return getEkwCount();
    }

    public double getScannedEkwEquivalent()
    {
        return getEkwWeighed();
    }

    public double getScannedBonusEkw()
    {
        return getBonusEkw();
    }

    public double getScannedBonusCents()
    {
        return getBonusCents();
    }
}
