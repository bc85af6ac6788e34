/*
 * Runs after Guice startup to send one message on the publisher named
 * MaterialsFetchImagesToWebClient, and contributes no rendered assets. postLoad hands the publish
 * to a Vert.x worker thread so the event loop is not blocked. The returned future completes with
 * true once publish returns. An exception thrown while serializing or publishing fails that future
 * instead.
 */
package za.co.seltavia.web.implementations;

import com.google.inject.Inject;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.angular.services.RenderedAssets;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import jakarta.inject.Named;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ImagesLoadingPostStartup
        implements IGuicePostStartup<ImagesLoadingPostStartup>, RenderedAssets<ImagesLoadingPostStartup>, IUWESystem
{
    @Inject
    private Vertx vertx;
    @jakarta.inject.Inject
    @Named("MaterialsFetchImagesToWebClient")
    private QueuePublisher materialsFetchImagesToWebClient;

    @Override
    public Set<String> assets() {
        // A new empty set is returned on every call, so this class adds no assets.
        Set<String> globalFonts = new HashSet<>();
        return globalFonts;
    }

    @Override
    public List<Future<Boolean>> postLoad() {
        return List.of(vertx.executeBlocking(() -> {
            materialsFetchImagesToWebClient.publish(writeValueAsString(new UWEServerMessage()));
            return true;
        }));
    }

    @Override
    public Integer sortOrder() {
        // A fixed sort order reported to the post-startup hook mechanism.
        return 260;
    }

}
