package za.co.pelbeto.client.session.totals;

import java.io.Serial;

/**
 * Totals kept for a period, such as one hour of a session.
 */
public class TotalsType extends Totals<TotalsType>
{
    @Serial
    private static final long serialVersionUID = 1L;
}
