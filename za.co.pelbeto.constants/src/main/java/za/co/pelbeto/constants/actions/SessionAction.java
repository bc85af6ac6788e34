/*
 * Lists the fourteen session operations a PackingSessionIdentifiableAction carries in its
 * sessionAction field; Jackson writes enums by constant name by default, so renaming one changes
 * the JSON.
 */
package za.co.pelbeto.constants.actions;

public enum SessionAction
{
    AddLineToSessionAction,
    RemoveLineFromSessionAction,
    SetLinePackingGroupAction,
    PlanNewSessionAction,
    SetSessionNameAction,
    SetSessionBonusAction,
    RemoveTotalValuesFromLastSessionAction,
    StartSessionAction,
    FinalizeSessionAction,
    AddMeasurementUnitToSessionAction,
    AddOldSessionValuesIntoNewSessionAction,
    SetStationStaffLoggedInAction,
    XstReceived,
    ResetStationRunningValues
}
