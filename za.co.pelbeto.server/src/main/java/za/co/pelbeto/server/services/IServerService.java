/*
 * Declares server operations for a farm's packing shed: getting the ComPortType of a numbered COM
 * port, attaching a Grader to a Server, and the updateCache operation on a Server.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.cerial.enumerations.ComPortType;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;

public interface IServerService<J extends IServerService<J>>
{
	
	/**
	 * The COM port is a primitive int, so a port number is always supplied.
	 */
	ComPortType getTypeForComPort(Farm farm, int comPort,
	                                 ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * serverNumber is a boxed Integer, so the signature lets it be null.
	 */
	Server addGrader(String farmName, Farm farm, String packshedName,
	                 PackingShed packingShed, Integer serverNumber, Server server,
	                 Grader grader, ISystems<?,?> systems, UUID... extraSystemNumbers);
	
	/**
	 * Takes the same farm, shed and server arguments as addGrader, without a Grader.
	 */
	Server updateCache(String farmName, Farm farm, String packshedName, PackingShed packingShed,
	                   Integer serverNumber, Server server,
	                   ISystems<?,?> systems,UUID... extraSystemNumbers);
}
