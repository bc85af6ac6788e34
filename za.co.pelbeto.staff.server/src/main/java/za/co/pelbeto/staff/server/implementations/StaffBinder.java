/*
 * Binds the staff service inside a private Guice module so that a request for IStaffService, raw
 * or with a wildcard type argument, resolves to StaffService.
 */
package za.co.pelbeto.staff.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffService;

public class StaffBinder extends PrivateModule implements IGuiceModule<StaffBinder>
{
    @Override
    protected void configure()
    {
        Key<IStaffService<?>> assistStaffServiceKey = Key.get(new TypeLiteral<IStaffService<?>>(){});
        Key<IStaffService<StaffService>> assistStaffServiceKeyImpl = Key.get(new TypeLiteral<IStaffService<StaffService>>(){});

        // The chain runs from the raw type to the wildcard key, then to the StaffService-typed
        // key, then to the class. Only the first two are exposed, so the typed key stays private
        // here.
        bind(assistStaffServiceKey).to(assistStaffServiceKeyImpl);
        bind(assistStaffServiceKeyImpl).to(StaffService.class);
        bind(IStaffService.class).to(assistStaffServiceKey);
        expose(assistStaffServiceKey);
        expose(IStaffService.class);
    }

}
