/*
 * Declares the operations on packing materials that belong to a pack instruction on a farm:
 * listing, create, update, find and two conversions. Each method takes an ISystems plus extra
 * system UUIDs as varargs, which callers may leave out.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackingMaterial;

/**
 * J is bounded by the interface itself, so it names the implementing service type.
 */
public interface IPackingMaterialService<J extends IPackingMaterialService<J>>
{
	List<PackingMaterial> getAllPackingMaterials(Farm farm, PackInstruction packInstruction, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Create and update share one parameter list, taking both a name and an object for the farm,
	 * pack instruction and material, plus the material's int order.
	 */
	PackingMaterial createPackingMaterial(String farmName, Farm farm, String packInstructionName, PackInstruction packInstruction, String materialName,int materialOrder,Material material,
										  PackingMaterial packingMaterial, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	PackingMaterial updatePackingMaterial(String farmName, Farm farm, String packInstructionName, PackInstruction packInstruction, String materialName,int materialOrder,Material material,
										  PackingMaterial packingMaterial, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Material comes before materialOrder here but after it in create and update. A swapped
	 * call fails to compile because the two types differ.
	 */
	PackingMaterial findPackingMaterial(String farmName, Farm farm,String packInstructionName, PackInstruction packInstruction, String materialName,
										Material material,int materialOrder, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * This overload works from names and a PackingMaterial, while the one below builds from a
	 * farm, pack instruction and an IRules value.
	 */
	PackingMaterial toPackingMaterial(String farmName, Farm farm,String packInstructionName, PackInstruction packInstruction, String materialName,
									  int materialOrder,Material material, PackingMaterial packingMaterialWithRules,
									  ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	PackingMaterial toPackingMaterial(Farm farm, PackInstruction packInstruction,
									  IRules<?,?> rules, ISystems<?,?> systems,UUID... extraSystemNumbers);
}
