/*
 * Registers the staff timesheet service in a private Guice module by chaining three keys: the raw
 * interface resolves through the wildcard key, which resolves through the
 * StaffTimesheetService-typed key, which binds to StaffTimesheetService itself.
 */
package za.co.pelbeto.staff.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.StaffTimesheetService;

public class StaffTimesheetsBinder extends PrivateModule implements IGuiceModule<StaffTimesheetsBinder>
{
    @Override
    protected void configure()
    {
        // The anonymous TypeLiteral subclasses carry the generic type arguments at runtime, so the
        // wildcard key and the StaffTimesheetService-typed key are separate Guice keys.
        Key<IStaffTimesheetService<?>> timesheetServiceKey = Key.get(new TypeLiteral<IStaffTimesheetService<?>>(){});
        Key<IStaffTimesheetService<StaffTimesheetService>> timesheetServiceKeyImpl = Key.get(new TypeLiteral<IStaffTimesheetService<StaffTimesheetService>>(){});

        // Same shape as StaffBinder: only the wildcard and raw keys are exposed.
        bind(timesheetServiceKey).to(timesheetServiceKeyImpl);
        bind(timesheetServiceKeyImpl).to(StaffTimesheetService.class);
        bind(IStaffTimesheetService.class).to(timesheetServiceKey);
        expose(timesheetServiceKey);
        expose(IStaffTimesheetService.class);
    }
}
