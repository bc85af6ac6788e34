/*
 * Activity Master system definition named "Grader Craft System", ordered at 555, that registers
 * itself with an enterprise through the systems service. registerSystem creates the system record
 * from the name and description, registers it as a new system and returns the created record.
 * createDefaults does nothing and totalTasks reports zero.
 */
package za.co.pelbeto.messaging.server.implementations;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterDefaultSystem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem;

public class ServerCraftSystem
        extends ActivityMasterDefaultSystem<ServerCraftSystem>
        implements IActivityMasterSystem<ServerCraftSystem> {
    public static final String GraderCraftSystemName = "Grader Craft System";

    /**
     * The Provider delays resolving the systems service until registerSystem runs, and each get()
     * asks Guice again.
     */
    @Inject
    private Provider<ISystemsService<?>> systemsService;

    @Override
    public ISystems<?, ?> registerSystem(IEnterprise<?, ?> enterprise) {
        ISystems<?, ?> iSystems = systemsService.get().create(enterprise, getSystemName(), getSystemDescription());
        // Registers the system returned by the base class's getSystem(enterprise), not the
        // iSystems record just created.
        systemsService.get().registerNewSystem(enterprise, getSystem(enterprise));
        return iSystems;
    }

    @Override
    public void createDefaults(IEnterprise<?, ?> enterprise) {

    }

    @Override
    public int totalTasks() {
        return 0;
    }

    @Override
    public Integer sortOrder() {

        return 555;
    }

    @Override
    public String getSystemName() {
        return GraderCraftSystemName;
    }

    @Override
    public String getSystemDescription() {
        return "This system handles the messaging to and from for the Graders";
    }
}
