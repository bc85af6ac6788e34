/*
 * Runs MessageDefinitions.loadStructures as post-startup work on a Vert.x worker thread through
 * executeBlocking, returns that single future in a list, and reports 225 as its sort order.
 */
package za.co.pelbeto.messaging.client.implementations;

import com.google.inject.Inject;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import java.util.List;

import za.co.pelbeto.messaging.client.MessageDefinitions;

public class MessageDefinitionsPostStartup implements IGuicePostStartup<MessageDefinitionsPostStartup>
{
    @Inject
    private Vertx vertx;

    @Override
    public List<Future<Boolean>> postLoad()
    {

        return List.of(
                vertx.executeBlocking(() ->
                {
                    // The future completes with true when loading returns, and fails if loading
                    // throws.
                    MessageDefinitions.loadStructures();
                    return true;
                })
        );
    }

    @Override
    public Integer sortOrder()
    {
        return 225;
    }
}
