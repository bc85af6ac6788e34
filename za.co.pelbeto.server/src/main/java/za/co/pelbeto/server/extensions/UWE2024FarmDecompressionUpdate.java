/*
 * Adds the FarmCompressed classification, then walks every farm returned by the farm service and
 * clears the compressed flag on each farm that has it, saving that farm. Each farm is handled
 * inside a ServiceScoper scope that is entered with the farm's id. The scope is exited in a
 * finally block, so it is closed even when loading the farm throws. The system and token come from
 * a by-name lookup of GraderSystem.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.FarmClassifications;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;

/**
 * Creates the farm compressed classification and marks every compressed farm as decompressed
 */
@SortedUpdate(sortOrder = 710, taskCount = 5, force = false)
public class UWE2024FarmDecompressionUpdate implements ISystemUpdate, IUWESystem
{
	
	@Inject
	private IClassificationService<?> classificationService;
	
	@Inject
	ServiceScoper scope;
	
	@Transactional
	@SuppressWarnings({"unchecked", "unused", "rawtypes"})
	public void update(IEnterprise<?, ?> enterprise)
	{
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		classificationService.create(FarmClassifications.FarmCompressed, system, FarmClassifications.FarmClassifications);
		
		logProgress("Farm Decompression", "Decompressing the farms.....");
		
		IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
		Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();
		uuidStringMap.forEach((farmId,farmName)->
		{
			
			try {
				scope.enter(farmId, null, null, null, 2025);
				
				Farm<?> farm = (Farm<?>) farmService.getFarm(farmId, system, identityToken);
                // When the map holds exactly one farm, that farm is flagged as the system farm;
                // with two or more farms, no flag is set.
                if (uuidStringMap.size() ==1)
					farm.setSystem(true);
                if (farm.isCompressed())
				{
					System.out.println("Farm is compressed - " + farm.isCompressed() + " - " + farm.getName());
					farm.setCompressed(false);
					// updateFarm is called only for compressed farms. For a sole farm that is not
					// compressed, the system flag above is set on the loaded object but is not
					// passed to updateFarm here.
					farmService.updateFarm(farm.getId(), farm, system, identityToken);
				}
			}
			finally {
				scope.exit();
			}
		});
		
		logProgress("Farm Decompression", "Creating Farm Decompression...");
	}
}
