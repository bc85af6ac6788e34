/*
 * Maps serial port numbers to device types, and links graders to or unlinks them from a server,
 * keeping the stored resource-item relationships and the in-memory Server object in step. Stored
 * data is reached through a resource-item service taken from the Guice context, or through the
 * items held by the server connection and the grader. Every storage call passes along the same
 * system and identity tokens. The removal methods expire stored relationships before dropping
 * graders from the Server, and each grader method returns the same Server it was given.
 */
package za.co.pelbeto.server;

import com.google.common.base.Strings;
import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialMasterClassifications;
import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialResourceItemTypes;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.client.IGuiceContext;

import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.server.dbfields.GraderClassifications;
import za.co.pelbeto.server.services.IServerService;

public class ServerService implements IServerService<ServerService>
{
	@Override
	public ComPortType getTypeForComPort(Farm farm, int comPort, ISystems<?, ?> system, UUID... identityToken)
	{
		// The service is looked up from the Guice context on every call rather than kept in a
		// field.
		IResourceItemService<?> irs = IGuiceContext.get(IResourceItemService.class);
		// Classification values are matched as text, so port 3 is looked up as "3".
		IResourceItem<?, ?> comPortItem = irs.findByClassification(CerialResourceItemTypes.SerialConnectionPort.toString(), CerialMasterClassifications.ComPortNumber.toString(), comPort + "", system, identityToken);
		// orElseThrow throws NoSuchElementException when the port item has no device-type
		// classification at all; null is returned below only when that classification exists but
		// its value is null or empty.
		String cerialDeviceType = comPortItem.findClassification(CerialMasterClassifications.ComPortDeviceType, system, identityToken)
		                                                .orElseThrow()
		                                                .getValue();
		if (Strings.isNullOrEmpty(cerialDeviceType))
		{
			return null;
		}
		// The stored text must exactly match a ComPortType constant name, otherwise valueOf throws
		// IllegalArgumentException.
		return ComPortType.valueOf(cerialDeviceType);
	}

	@Override
	@Deprecated
	public Server addGrader(String farmName, Farm farm, String packshedName, PackingShed packingShed, Integer serverNumber, Server server, Grader grader, ISystems<?, ?> system, UUID... identityToken)
	{
		IResourceItem<?, ?> graderResource = grader.getDb();
		// The stored link is written only when the connection already has an id; without one, only
		// the in-memory Server is changed by the call after this block.
		if (server
				    .getConnection()
				    .getId() != null)
		{
			server.getConnection()
			      .getResourceItem()
			      .addChild(graderResource, GraderClassifications.Grader.toString(), grader.getGraderNumber() + "", system, identityToken);
		}
		server.addGrader(grader, packingShed);
		return server;
	}

	public Server removeGrader(String farmName, Farm farm, String packshedName, PackingShed packingShed, Integer serverNumber, Server server, Grader grader, ISystems<?, ?> system, UUID... identityToken)
	{
		IResourceItem<?, ?> serverResource = server.getConnection()
		                                           .getResourceItem();
		IResourceItem<?, ?> graderResource = grader.getDb();
		List<? extends IRelationshipValue<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ?>> currentGraders =
				serverResource.findChildren(GraderClassifications.Grader.toString(), grader.getGraderNumber() + "", system, identityToken);
		for (IRelationshipValue<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ?> currentGrader : currentGraders)
		{
			// A link is expired only if the linked grader also carries a GraderStationNumber equal
			// to the same number; each matching link also triggers its own server.removeGrader
			// call.
			if (currentGrader.getSecondary()
			                 .hasClassifications(GraderClassifications.GraderStationNumber, grader.getGraderNumber() + "", system, identityToken))
			{
				currentGrader.expire();
				server.removeGrader(grader);
			}
		}
		// updateCache hands back the server unchanged, so this call does not alter the result.
		updateCache(farmName, farm, packshedName, packingShed, serverNumber, server, system, identityToken);
		return server;
	}

	public Server removeAllGraders(String farmName, Farm farm, String packshedName, PackingShed packingShed, Integer serverNumber, Server server, ISystems<?, ?> system, UUID... identityToken)
	{
		IResourceItem<?, ?> serverResource = server.getConnection()
		                                           .getResourceItem();
		
		List<? extends IRelationshipValue<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ?>> currentGraders =
				serverResource.findChildren(GraderClassifications.Grader.toString(), null, system, identityToken);
		for (IRelationshipValue<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ?> currentGrader : currentGraders)
		{
			// Every stored grader link of the server is expired before the in-memory list is
			// cleared, and unlike removeGrader no updateCache call follows.
			currentGrader.expire();
		}
		for (Grader grader : server.getGraders())
		{
			server.removeGrader(grader);
		}
		return server;
	}

	@Override
	public Server updateCache(String farmName, Farm farm, String packshedName, PackingShed packingShed, Integer serverNumber, Server server, ISystems<?, ?> system, UUID... identityToken)
	{
		// All arguments other than server are ignored.
		return server;
	}
}
