// Stand-in for com.dradetor.activitymaster.cerialmaster: keeps ComPortConnection records as ActivityMaster resource
// items of type SerialConnectionPort, classified ComPortNumber = n and ComPortDeviceType = the ComPortType name, with
// the connection's settings as the item's data (JSON).
package com.dradetor.activitymaster.cerialmaster.implementations;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.cerialmaster.client.services.ICerialMasterService;
import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialMasterClassifications;
import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialResourceItemTypes;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.client.IGuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fazecast.jSerialComm.SerialPort;
import io.vertx.core.Future;
import jakarta.transaction.Transactional;
import lombok.extern.java.Log;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.OffsetDateTime;
import java.util.UUID;
import java.util.logging.Level;

@Log
public class CerialMasterService implements ICerialMasterService<CerialMasterService>
{
	/**
	 * The value (data type) of a record.
	 */
	private static final String DATA_TYPE = "application/json";

	@Override
	@Transactional
	public Future<ComPortConnection<?>> addOrUpdateConnection(ComPortConnection<?> connection, ISystems<?, ?> system, UUID... identityToken)
	{
		IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
		try
		{
			if (system == null)
			{
				system = defaultSystem();
				identityToken = new UUID[]{defaultToken()};
			}
			byte[] data = IJsonRepresentation.getObjectMapper()
			                                 .writeValueAsBytes(connection);
			IResourceItem<?, ?> item = findItem(connection.getComPort(), connection.getComPortType(), system, identityToken);
			if (item == null)
			{
				item = resourceItemService.create(CerialResourceItemTypes.SerialConnectionPort.toString(), UUID.randomUUID()
				                                                                                                .toString(), DATA_TYPE, data, system, identityToken)
				                          .join();
				item.addOrUpdateClassification(CerialMasterClassifications.ComPortNumber, Integer.toString(connection.getComPort()), system, identityToken);
				log.config("Created the record of COM " + connection.getComPort());
			}
			else
			{
				item.updateData(data, system, identityToken);
			}
			if (connection.getComPortType() != null)
			{
				item.addOrUpdateClassification(CerialMasterClassifications.ComPortDeviceType, connection.getComPortType()
				                                                                                        .toString(), system, identityToken);
			}
			connection.setId(item.getId());
			connection.setResourceItem(item);
			return Future.succeededFuture(connection);
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, "Cannot store the record of COM " + connection.getComPort(), e);
			return Future.failedFuture(e);
		}
	}

	@Override
	@Transactional
	public ComPortConnection<?> findComPortConnection(ComPortConnection<?> connection, ISystems<?, ?> system, UUID... identityToken)
	{
		return toConnection(findItem(connection.getComPort(), connection.getComPortType(), system, identityToken));
	}

	@Override
	@Transactional
	public ComPortConnection<?> getComPortConnection(int comPort)
	{
		return toConnection(findItem(comPort, null, defaultSystem(), defaultToken()));
	}

	@Override
	@Transactional
	public ComPortConnection<?> getScannerPortConnection(Integer comPort)
	{
		return toConnection(findItem(comPort, ComPortType.Scanner, defaultSystem(), defaultToken()));
	}

	/**
	 * The current record of the port number, of the type when one is given.
	 */
	private IResourceItem<?, ?> findItem(int comPort, ComPortType type, ISystems<?, ?> system, UUID... identityToken)
	{
		IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
		for (IResourceItem<?, ?> item : resourceItemService.findByResourceItemType(CerialResourceItemTypes.SerialConnectionPort.toString(), null, system, identityToken))
		{
			// an expired (deleted) record keeps its type link
			boolean current = item.getEffectiveToDate() == null || item.getEffectiveToDate()
			                                                          .isAfter(OffsetDateTime.now());
			if (current && item.hasClassifications(CerialMasterClassifications.ComPortNumber, Integer.toString(comPort), system, identityToken)
			    && (type == null || item.hasClassifications(CerialMasterClassifications.ComPortDeviceType, type.toString(), system, identityToken)))
			{
				return item;
			}
		}
		return null;
	}

	/**
	 * The connection a record holds; its status is that of the device now (Silent when open, else Offline).
	 */
	private static ComPortConnection<?> toConnection(IResourceItem<?, ?> item)
	{
		if (item == null)
		{
			return null;
		}
		ComPortConnection<?> connection;
		try
		{
			connection = IJsonRepresentation.getObjectMapper()
			                                 .readValue(item.getData(), ComPortConnection.class);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("Unreadable record " + item.getId(), e);
		}
		connection.setId(item.getId());
		connection.setResourceItem(item);
		SerialPort port = connection.getConnectionPort();
		connection.setComPortStatus(port != null && port.isOpen() ? ComPortStatus.Silent : ComPortStatus.Offline, false);
		return connection;
	}

	static ISystems<?, ?> defaultSystem()
	{
		return IActivityMasterService.getISystem(CerialMasterSystem.SYSTEM_NAME);
	}

	static UUID defaultToken()
	{
		return IActivityMasterService.getISystemToken(CerialMasterSystem.SYSTEM_NAME);
	}
}
