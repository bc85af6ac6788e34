package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.cerial.enumerations.ComPortType;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;

/**
 * Farm and PackingShed are raw types in this contract, unlike the Farm<?> used elsewhere.
 */
public interface IServerService<J extends IServerService<J>>
{
	
	ComPortType getTypeForComPort(Farm farm, int comPortStarting,
	                                 ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * graderNumber is a boxed Integer, so the signature lets it be null.
	 */
	Server addGrader(String name, Farm farmNumber, String code,
	                 PackingShed packingShed, Integer graderNumber, Server classification,
	                 Grader graderDeviceNumber, ISystems<?,?> systems, UUID... extraSystemNumbers);
	
	Server updateCache(String name, Farm farm, String externalLocationNumber, PackingShed packingShed,
	                   Integer graderNumber, Server server,
	                   ISystems<?,?> systems,UUID... extraSystemNumbers);
}
