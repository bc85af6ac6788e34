// Stand-in for com.dradetor.activitymaster.cerialmaster.client: a serial port connection kept as an ActivityMaster
// resource item (id = the item's id); its status changes also go to the ServiceLoader'd IComPortStatusChanged providers.
package com.dradetor.activitymaster.cerialmaster.client;

import com.dradetor.activitymaster.cerialmaster.client.services.IComPortStatusChanged;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.client.IGuiceContext;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ServiceLoader;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ComPortConnection<J extends ComPortConnection<J>> extends CerialPortConnection<J>
{
	private static final Logger LOG = Logger.getLogger(ComPortConnection.class.getName());

	private String id;
	private IResourceItem<?, ?> resourceItem;

	public ComPortConnection()
	{
	}

	public ComPortConnection(int comPort, ComPortType comPortType)
	{
		setComPort(comPort);
		setComPortType(comPortType);
	}

	@Override
	protected void statusChanged(ComPortStatus oldStatus, ComPortStatus newStatus)
	{
		super.statusChanged(oldStatus, newStatus);
		for (IComPortStatusChanged<?> changed : ServiceLoader.load(IComPortStatusChanged.class))
		{
			try
			{
				IGuiceContext.get(changed.getClass())
				             .onComPortStatusChanged(this, oldStatus, newStatus);
			}
			catch (RuntimeException e)
			{
				LOG.log(Level.SEVERE, "Status change of COM " + getComPort() + " not handled by " + changed.getClass()
				                                                                                           .getName(), e);
			}
		}
	}

	public String getId()
	{
		return id;
	}

	@SuppressWarnings("unchecked")
	public J setId(String id)
	{
		this.id = id;
		return (J) this;
	}

	/**
	 * The record of this connection, read by its id when it was not loaded with it.
	 */
	@JsonIgnore
	public IResourceItem<?, ?> getResourceItem()
	{
		if (resourceItem == null && id != null)
		{
			resourceItem = IGuiceContext.get(IResourceItemService.class)
			                            .findByUUID(UUID.fromString(id));
		}
		return resourceItem;
	}

	@SuppressWarnings("unchecked")
	public J setResourceItem(IResourceItem<?, ?> resourceItem)
	{
		this.resourceItem = resourceItem;
		return (J) this;
	}
}
