/*
 * Gives typed tokens for seven action kinds, each wrapping fixed text. The private constructor
 * leaves these constants as the only tokens other classes can use. With no equals or hashCode
 * override, two tokens match only when they are the same instance.
 */
package za.co.pelbeto.constants;

public class SyncToken
{
    private static final String comPortActionToken  = "FARMACTION";

    public static final SyncToken FARM_SYNCTOKEN                    = new SyncToken(comPortActionToken);
    public static final SyncToken BARCODE_DUPLICATE_SYNCTOKEN       = new SyncToken("BARCODEDUPLICATEACTION");
    public static final SyncToken SESSION_SYNCTOKEN                 = new SyncToken("SESSIONACTION");
    public static final SyncToken TIMESHEET_SYNCTOKEN               = new SyncToken("TIMESHEETACTION");
    public static final SyncToken TASKBROADCAST_SYNCTOKEN           = new SyncToken("TASKBROADCAST");
    public static final SyncToken MEASUREMENTS_SYNCTOKEN            = new SyncToken("MEASUREMENTSACTION");
    public static final SyncToken STAFF_SYNCTOKEN                   = new SyncToken("STAFFACTION");

    private final String token;

    private SyncToken(String token)
    {
        this.token = token;
    }

}
