/*
 * Creates a placeholder staff member for a farm, with last name Unallocated and staff number
 * -10111. It then puts the saved member, as a JSON string, and its staff number into the message
 * data. The measurement staff-count listener in this package drops -10111 whenever another staff
 * number is also present at the station.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;

import jakarta.transaction.Transactional;

import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.IStaffService;

@QueueDefinition("CreateUnallocatedStaff")
@Log
public class CreateUnallocatedStaffListener
        extends DefaultStaffListener
{
    @Override
    @Transactional
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Farm<?> farm = farmService.getFarm(message
                        .getFarmId(),
                system,
                identityToken);

        // No id is set here, unlike the create-staff listener, which assigns a random one before
        // creation.
        PackingStaff staff = new PackingStaff()
                .setLastName("Unallocated")
                .setFirstName("")
                .setIdNumber("-10111")
                .setStaffID(-10111)
                .setUserName("unallocated@packhouse.example");
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        staff = staffService.createStaffMember(farm.getName(), farm, staff.getUserName(), staff, system, identityToken);
        // The member is stored as a JSON string rather than a nested map, so any reader of this
        // key has to parse it again.
        message.getData().put("staff", IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(staff));
        message.getData().put("staffNumber", staff.getStaffID());

    }

}
