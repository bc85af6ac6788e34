/*
 * Saves a new bonus structure on a session and fans it out to staff. The JSON in data.bonus is
 * parsed onto the session, and the session goes to the session cache. The session's timesheets
 * then give the set of staff numbers, and one staff-update message is published for each staff
 * member, with the session id filled in.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Set;
import java.util.TreeSet;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.server.services.IStaffTimesheetService;

/**
 * Stores the bonus structure (data.bonus, JSON) on the session, then has the staff server apply it
 * to the timesheets of every staff member in the session.
 */
@QueueDefinition("SetSessionBonus")
public class SetSessionBonusListener extends DefaultFarmListener
{
    /**
     * Queue to the staff server, on which each per-staff bonus update is published.
     */
    @Inject
    @Named("StaffUpdate")
    private QueuePublisher staffUpdatePublisher;

    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        Farm<?> farm = getFarm(message);
        PackingSession<?> session = farm == null ? null : getPackingSession(getPackingShed(farm, message), message);
        if (session == null)
        {
            sendToast(message, false, "Bonus Not Set", "No packing session to set the bonus on");
            return;
        }
        // A missing bonus key throws NullPointerException, and malformed JSON makes readValue
        // throw; in both cases the session is unchanged.
        String bonus = message.getData()
                              .get("bonus")
                              .toString();
        session.setBonusStructure(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                               .readValue(bonus, PackingSessionBonusStructure.class));
        packingSessionService.updateCache(session.getId(), session, system, identityToken);

        // A TreeSet drops repeats and orders ascending: timesheets for staff 7, 3 and 7, plus one
        // with no number, give messages for 3 and then 7.
        Set<Integer> staffNumbers = new TreeSet<>();
        IStaffTimesheetService<?> timesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        for (PackingStaffTimesheet timesheet : timesheetService.getSessionTimeSheetsForSession(session.getId()))
        {
            if (timesheet.getStaffMemberNumber() != null)
            {
                staffNumbers.add(timesheet.getStaffMemberNumber());
            }
        }
        // Set before copying, so every staff message names the session that was resolved here.
        message.setPackingSessionId(session.getId());
        for (Integer staffNumber : staffNumbers)
        {
            // Each staff member gets its own copy carrying its staffNumber, wrapped as an
            // UpdateTimeSheetBonusStructureAction.
            UWEServerMessage staffMessage = message.copy();
            staffMessage.getData()
                        .put("staffNumber", staffNumber);
            StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(staffMessage);
            action.setStaffAction(StaffAction.UpdateTimeSheetBonusStructureAction);
            staffUpdatePublisher.publish(writeValueAsString(action));
        }
    }
}
