/*
 * Declares the operations on a farm's packing shed: create, update, find by id and two conversions
 * to PackingShed, plus its scanners, servers and printers. Most methods locate the shed by farm
 * UUID and shed name; findPackshed takes only the shed's own UUID and getPackshedServers only the
 * PackingShed.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;

public interface IPackingShedService<J extends IPackingShedService<J>>
{
	PackingShed<?> createPackshed(UUID farmId, String packShedName, PackingShed<?> packingShed,
	                                 ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Scanners are identified by a primitive int, so a scanner port is always required and
	 * cannot be null.
	 */
	PackingShed<?> addScanner(UUID farmId, String packingShedName, PackingShed<?> packingShed, int port,
	                             ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Mirrors addScanner: the scanner to remove is named by its int port.
	 */
	PackingShed<?> removeScanner(UUID farmId, String packingShedName, PackingShed<?> packingShed, int port,
	                                  ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Returns a Set, so definitions that are equal under their equals method appear once.
	 */
	Set<UWEGraderScannerDefinition> getScanners(UUID farmId, String packingShedName, PackingShed<?> packingShed,
	                                       ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Returns the PackingShed rather than the added Server.
	 */
	PackingShed<?> addServer(UUID farmId, String packingShedName, PackingShed<?> packingShed, Server server,
	                      ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Takes no PackingShed object, only farm id and shed name, and returns Strings, the same type
	 * addPrinter takes as printerName.
	 */
	Set<String> getAllPrinters(UUID farmId, String packingShedName,
	                              ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	PackingShed<?> addPrinter(UUID farmId, String packingShedName, PackingShed<?> packingShed, String printerName,
	                                  ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Returns all servers on the packing shed
	 * @param packingShed
	 * @param systems
	 * @return
	 */
	Set<Server> getPackshedServers(PackingShed<?> packingShed,
	                                  ISystems<?,?> systems,UUID... extraSystemNumbers);


	/**
	 * Takes the farm as both a UUID and a Farm, and the shed as both a name and a PackingShed.
	 */
	PackingShed<?> toPackshed(UUID farmId, String packshedName, Farm farm, PackingShed<?> packingShedWithIp, 
									 ISystems<?,?> systems, UUID... extraSystemNumbers);
	
	/**
	 * Builds a shed from a stored IInvolvedParty rather than from a PackingShed as
	 * the other overload does.
	 */
	PackingShed<?> toPackshed(UUID farmId, Farm farm,
									IInvolvedParty<?, ?> packshedIp, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	PackingShed<?> findPackshed(UUID packingShedId,
	                         ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	
	/**
	 * Has the same farm and shed arguments as createPackshed.
	 */
	PackingShed<?> updatePackshed(UUID farmId, String packshedName, PackingShed<?> packingShed,
	                            ISystems<?, ?> systems, UUID... extraSystemNumbers);


}
