/*
 * Adds a grader checksum entry to every enabled staff member for every grader in a packing shed,
 * saves each member, then publishes one refresh message. The outer loop walks the staff and the
 * inner loop walks the shed's graders. Each member's save is joined before the next member starts,
 * and the single publish comes only after all of them.
 */
package za.co.pelbeto.staff.server.actions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.guicedpersistence.lambda.TransactionalRunnable;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.concurrent.CompletableFuture;

import lombok.extern.java.Log;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.SetStaffChecksumBatch)
@Log
public class SetStaffChecksumBatchAction
        extends DefaultStaffAction<SetStaffChecksumBatchAction> {
    @Inject
    @Named("LoadStaffToWeb")
    private QueuePublisher loadStaffToWebPublisher;

    public SetStaffChecksumBatchAction() {
    }

    public SetStaffChecksumBatchAction(UWEServerMessage serverMessage) {
        super(serverMessage);
    }

    @Override
    @Transactional
    public void perform(UWEServerMessage serverMessage) throws JsonProcessingException {
        var farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
        var packingShed = farm.getPackingShed(serverMessage.getPackshedId());

        // For example, 10 enabled staff and 3 graders give 30 addGraderChecksum calls and 10
        // saves, one after another.
        var staff = staffService.getStaffEnabled();
        for (var staffMember : staff) {
            for (Grader grader : packingShed.getAllGraders()) {
                staffMember.addGraderChecksum(grader.getGraderNumber(), 100);
            }
            staffMember.getMissingGraderDetails(packingShed);
            // Each update runs asynchronously in its own transaction. perform waits for each one,
            // so it is persisted before the refresh is published and its exceptions reach this
            // method.
            CompletableFuture.runAsync(TransactionalRunnable.of(() -> {
                staffService.updateStaffMember(farm.getName(), farm, staffMember.getUserName(), staffMember, system, identityToken);
            })).join();
        }
        // Reached only after every member's save has completed; a failed save surfaces from join
        // as a CompletionException, which ends the loop, leaves later members unsaved and skips
        // the publish.
        log.fine("Added staff member batch checksum register to " + packingShed.getName());
        // As in the single-member action, the message itself is flagged for the
        // StaffListWebUpdates group and sent on the LoadStaffToWeb queue.
        getServerMessage().setSendToGroup(true);
        getServerMessage().setGroupName(UWEWebSocketGroups.StaffListWebUpdates.toString());
        loadStaffToWebPublisher.publish(writeValueAsString(getServerMessage()));
    }
}
