/*
 * Registers three system classifications for the grader system: FarmSystem under
 * FarmClassifications, PackShedSystem under PackShedClassifications, and PackingSessionSystem
 * under PackingSessionClassifications. The system and identity token are looked up by the literal
 * name GraderSystem through IActivityMasterService. Progress is logged before each create and once
 * at the end. It runs at sortOrder 720, after the farm state updates at 710 and 711.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.server.dbfields.FarmClassifications;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.dbfields.PackshedClassifications;

/**
 * Creates the farm, packing shed and packing session system classifications
 */
@SortedUpdate(sortOrder = 720, taskCount = 1)
public class UWE2023Update implements ISystemUpdate
{
	
	@Inject
	private IResourceItemService<?> resourceItemService;
	
	@Inject
	private IClassificationService<?> classificationService;
	
	@Transactional
	@SuppressWarnings("unchecked")
	public void update(IEnterprise<?, ?> enterprise)
	{
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		// The identity token is fetched along with the system, but the classification calls below
		// take only the system and a parent.
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		
		logProgress("Farms System", "Creating New Farms Field");
		
		// Each create takes the new classification first, then the system, then the parent
		// classification it is placed under.
		classificationService.create(FarmClassifications.FarmSystem, system, FarmClassifications.FarmClassifications);
		
		logProgress("Packing Sheds System", "Creating New Packing Shed Field");
		
		classificationService.create(PackshedClassifications.PackShedSystem, system, PackshedClassifications.PackShedClassifications);
		
		logProgress("Packing Sessions System", "Creating New Packing Shed Field");
		
		classificationService.create(PackingSessionClassifications.PackingSessionSystem, system, PackingSessionClassifications.PackingSessionClassifications);
		
		logProgress("Barcodes System", "Finished UWE 2023 Update...");
	}
}
