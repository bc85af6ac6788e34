/*
 * Answers a checksum check for the staff list in two stages. perform only routes the message to
 * the StaffListWebUpdates group. performAfter loads the farm, saves every enabled staff member in
 * parallel transactions, waits for all of them, and then publishes the message to the
 * LoadStaffToWeb queue. The base performAfter runs last.
 */
package za.co.pelbeto.staff.server.actions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.guicedpersistence.lambda.TransactionalRunnable;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import lombok.NoArgsConstructor;
import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.CheckStaffChecksum)
@Log
@NoArgsConstructor
public class CheckStaffChecksumAction extends DefaultStaffAction<CheckStaffChecksumAction>
{
    @Inject
    @Named("LoadStaffToWeb")
    private QueuePublisher loadStaffToWebPublisher;

    public CheckStaffChecksumAction(UWEServerMessage message)
    {
        super(message);
    }

    @Override
    public void perform(UWEServerMessage serverMessage) throws JsonProcessingException
    {
        // No data is changed here; the saving and publishing happen in performAfter.
        getServerMessage().setSendToGroup(true);
        getServerMessage().setGroupName(UWEWebSocketGroups.StaffListWebUpdates.toString());
    }

    @Override
    public void performAfter()
    {
        var serverMessage = getServerMessage();
        Farm<?> farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
        farm.getPackingShed(serverMessage.getPackshedId());
        var graderNumberObject = getServerMessage().getData()
                .get("graderNumber");
        Integer graderNumber = graderNumberObject == null ? null : (Integer) graderNumberObject;
        Set<PackingStaff> staffEnabled = staffService.getStaffEnabled();
        // Starting from a completed future gives allOf a base to build on; with no enabled staff,
        // the join below returns at once.
        CompletableFuture<Void> saves = CompletableFuture.completedFuture(null);
        for (PackingStaff packingStaff : staffEnabled)
        {
            // Each enabled staff member is saved in its own asynchronous transaction. These are
            // awaited before the publish below, and any failure is rethrown.
            saves = CompletableFuture.allOf(saves, CompletableFuture.runAsync(TransactionalRunnable.of(() -> {
                staffService.updateStaffMember(farm.getName(), farm, packingStaff.getUserName(), packingStaff, system, identityToken);
            })));
        }
        saves.join();
        // Publishing comes after the join, so the web update is sent only once every save has
        // finished.
        loadStaffToWebPublisher.publish(writeValueAsString(getServerMessage()));

        super.performAfter();
    }
}
