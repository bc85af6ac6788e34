/*
 * After startup, publishes one new UWEServerMessage to the StartScannerComPorts queue on a Vert.x
 * worker thread through executeBlocking; sort order 1000 places this hook among the other
 * post-startup hooks.
 */
package za.co.pelbeto.barcode.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class BarcodeServerQueuesPostStartup implements IGuicePostStartup<BarcodeServerQueuesPostStartup>, IUWESystem
{
	@Inject
	@Named("StartScannerComPorts")
	private QueuePublisher startServerComPortsPublisher;
	
	@com.google.inject.Inject
	private Vertx vertx;

	
	@Override
	public List<Future<Boolean>> postLoad()
	{
		// The future completes with true once publish returns, and fails if publish throws.
		return List.of(vertx.executeBlocking(() -> {
			startServerComPortsPublisher.publish(writeValueAsString(new UWEServerMessage()));
			return true;
		}));
	}


	@Override
	public Integer sortOrder()
	{
		return 1000;
	}
}
