/*
 * Shared base for the staff actions. It holds the "GraderSystem" system and its identity token,
 * along with service references that configure takes from the Guice context. Subclasses use these
 * in perform to load farms, sessions, staff and timesheets. It also carries the staff number that
 * the measurement actions set and read.
 */
package za.co.pelbeto.staff.server.actions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;

public abstract class DefaultStaffAction<J extends DefaultStaffAction<J>> extends StaffIdentifiableAction<J>
        implements IUWESystem
{
    public static final Object[] $lock = new Object[]{};
    /**
     * The system and identity token are excluded when the action is written as JSON.
     */
    @JsonIgnore
    protected ISystems<?,?> system;
    @JsonIgnore
    protected UUID identityToken;

    protected IFarmService<?> farmService;
    /**
     * sessionService and packingSessionService are filled from the same service type; the shown
     * actions use packingSessionService.
     */
    protected IPackingSessionService<?> sessionService;
    protected IStaffTimesheetService<?> timesheetService;
    protected IStaffService<?> staffService;
    protected IPackingSessionService<?> packingSessionService;


    @SuppressWarnings("unused")
    public DefaultStaffAction()
    {
    }

    public DefaultStaffAction(UWEServerMessage message)
    {
        super(message);
    }

    /**
     * Guice calls this method only on instances it creates or injects; on an instance built with
     * new and never injected, every service field stays null.
     */
    @Inject
    @Transactional
    void configure()
    {
        system = IActivityMasterService.getISystem("GraderSystem");
        identityToken = IActivityMasterService.getISystemToken("GraderSystem");

        farmService = IGuiceContext.get(IFarmService.class);
        sessionService = IGuiceContext.get(IPackingSessionService.class);
        timesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        staffService = IGuiceContext.get(IStaffService.class);
        packingSessionService = IGuiceContext.get(IPackingSessionService.class);
    }

    private Integer staffMemberNumber;

    public Integer getStaffMemberNumber()
    {
        return staffMemberNumber;
    }

    /**
     * Returns this, so calls can be chained.
     */
    public DefaultStaffAction<J> setStaffMemberNumber(Integer staffMemberNumber)
    {
        this.staffMemberNumber = staffMemberNumber;
        return this;
    }
}
