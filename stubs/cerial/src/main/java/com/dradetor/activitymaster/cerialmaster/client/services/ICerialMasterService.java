// Stand-in for com.dradetor.activitymaster.cerialmaster.client: keeps ComPortConnection records as ActivityMaster
// resource items (type SerialConnectionPort, classified by port number and device type, settings as the item's data).
package com.dradetor.activitymaster.cerialmaster.client.services;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import io.vertx.core.Future;

import java.util.UUID;

public interface ICerialMasterService<J extends ICerialMasterService<J>>
{
	/**
	 * Stores the connection's settings in the record of its port number and type (made when there is none); the
	 * connection comes back with the record's id.
	 */
	Future<ComPortConnection<?>> addOrUpdateConnection(ComPortConnection<?> connection, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The stored connection of the port number (and type, when the given one has one); null when none.
	 */
	ComPortConnection<?> findComPortConnection(ComPortConnection<?> connection, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The stored connection of the port number, of any type; null when none.
	 */
	ComPortConnection<?> getComPortConnection(int comPort);

	/**
	 * The stored scanner connection of the port number; null when none.
	 */
	ComPortConnection<?> getScannerPortConnection(Integer comPort);
}
