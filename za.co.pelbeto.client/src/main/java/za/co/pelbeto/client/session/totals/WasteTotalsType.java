package za.co.pelbeto.client.session.totals;

import java.io.Serial;

/**
 * Totals of the waste weighed at a station, session or timesheet. It also carries the EKW target,
 * as there is one waste entry for each of them.
 */
public class WasteTotalsType extends Totals<WasteTotalsType>
{
    @Serial
    private static final long serialVersionUID = 1L;

    public double getTotalWasteCount()
    {
        return getUnitCount();
    }

    public double getTotalWasteWeight()
    {
        return getUnitWeighedKg();
    }
}
