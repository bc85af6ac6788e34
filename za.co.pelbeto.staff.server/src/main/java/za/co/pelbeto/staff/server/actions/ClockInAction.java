package za.co.pelbeto.staff.server.actions;

/**
 * The outcome of a clock read at a station, as decided by DetermineClockingEventAction.
 */
public enum ClockInAction
{
    ClockIn,
    ClockInAndNotify,
    ClockOut,
    ClockOutAndNotify,
    DuplicateClockAction,
    DuplicateClockInAction
}
