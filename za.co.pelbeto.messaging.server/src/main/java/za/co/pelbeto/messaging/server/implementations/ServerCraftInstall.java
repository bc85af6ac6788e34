/*
 * Ordered system update, sort order 600 with three tasks, that registers server configuration
 * classifications and server event types under the injected Activity Master system. It builds a
 * tree: the ComServerClassifications root sits under the CerialMaster ComPort classification, and
 * each delay, timeout and retry entry plus the two grader classifications sit under that root. It
 * then creates the create, update and delete event types with the system's identity token. It logs
 * progress before each phase and once at the end.
 */
package za.co.pelbeto.messaging.server.implementations;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialMasterClassifications;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IEventService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.messaging.server.enumerations.ComServerClassifications;
import za.co.pelbeto.messaging.server.enumerations.ComServerEventTypes;
import za.co.pelbeto.messaging.server.enumerations.GraderCraftClassifications;

@SortedUpdate(sortOrder = 600,
        taskCount = 3)
public class ServerCraftInstall implements ISystemUpdate
{

    /**
     * Both injections use the same name: one gives the system that owns the classifications, the
     * other gives the token passed when creating event types.
     */
    @Inject
    @Named("Activity Master System")
    protected ISystems<?, ?> system;

    @Inject
    @Named("Activity Master System")
    protected UUID identityToken;

    @Override
    @Transactional
    public void update(IEnterprise<?, ?> enterprise)
    {
        // Services are fetched from the static Guice context on each call rather than injected.
        IClassificationService classificationService = IGuiceContext.get(IClassificationService.class);

        ServerCraftSystem gcs = IGuiceContext.get(ServerCraftSystem.class);
        logProgress("Servers", "Loading Server Configuration Parameters");

        //Classifications

        classificationService.create(ComServerClassifications.ComServerClassifications, system, CerialMasterClassifications.ComPort);
        // Created after the root, which each of these children names as its parent.
        classificationService.create(ComServerClassifications.GeneralDelay, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.GeneralTimeout, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.GeneralRetry, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.SaveDelay, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.SaveTimeout, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.SaveRetry, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.ImageDelay, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.ImageTimeout, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.ImageRetry, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.ImageVerifyDelay, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.ImageVerifyTimeout, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.ImageVerifyRetry, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.GapDelay, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.GapTimeout, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(ComServerClassifications.GapRetry, system, ComServerClassifications.ComServerClassifications);

        // The grader entries come from a separate enum but share the same root parent as the COM
        // tuning entries.
        classificationService.create(GraderCraftClassifications.ServerID, system, ComServerClassifications.ComServerClassifications);
        classificationService.create(GraderCraftClassifications.ServerInterval, system, ComServerClassifications.ComServerClassifications);

        logProgress("Servers", "Loading Server Configuration Events");

        IEventService eventsService = IGuiceContext.get(IEventService.class);
        // Registers each event type under its constant name, such as "CreatedAServer", not under
        // its description phrase "created a communication server".
        eventsService.createEventType(ComServerEventTypes.CreatedAServer.toString(), system, identityToken);
        eventsService.createEventType(ComServerEventTypes.UpdatedAServer.toString(), system, identityToken);
        eventsService.createEventType(ComServerEventTypes.DeletedAServer.toString(), system, identityToken);

        // The three logProgress calls line up with taskCount = 3 in the annotation.
        logProgress("Servers", "Completed  Server Configuration Events");
    }
}
