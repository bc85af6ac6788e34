/*
 * Private Guice module that first sets the application enterprise name. It then chains the
 * IServerCraftService bindings so that the raw type, the wildcard type and the
 * ServerCraftService-typed key all resolve to ServerCraftService. Only the raw and wildcard keys
 * are exposed; the specifically typed key stays private to this module.
 */
package za.co.pelbeto.messaging.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.messaging.server.ServerCraftService;
import za.co.pelbeto.messaging.server.services.IServerCraftService;

public class MessagingServerBinder extends PrivateModule
        implements IGuiceModule<MessagingServerBinder> {


    @Override
    protected void configure() {

        ActivityMasterConfiguration.get().setApplicationEnterpriseName("PelbeTo");

        Key<IServerCraftService<?>> genericKey = Key.get(new TypeLiteral<IServerCraftService<?>>() {
        });
        Key<IServerCraftService<ServerCraftService>> realKey = Key.get(new TypeLiteral<IServerCraftService<ServerCraftService>>() {
        });
        bind(genericKey)
                .to(realKey);
        bind(realKey).to(ServerCraftService.class);


        // The raw-type binding lets callers inject IServerCraftService without type arguments.
        bind(IServerCraftService.class).to(genericKey);


        expose(genericKey);

        expose(IServerCraftService.class);

    }
}
