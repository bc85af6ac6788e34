/*
 * Installs farm state storage for the grader system. It registers the FarmState classification
 * under the FarmClassifications parent, then creates two resource item types, FarmState and
 * PackingSessionState, to hold exported state. The system and its identity token are resolved
 * through the GraderSystem bean from IGuiceContext, and all three create calls use that same pair.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.server.dbfields.FarmClassifications;

/**
 * Creates the farm state classification and the farm and packing session state resource item types
 */
@SortedUpdate(sortOrder = 710, taskCount = 1)
public class FarmStateJSONStorageUpdate implements ISystemUpdate
{
	
	@Inject
	private IResourceItemService<?> resourceItemService;
	
	@Transactional
	public void update(IEnterprise<?, ?> enterprise)
	{
		// The classification service is fetched from the Guice context on each call, while the
		// resource item service is injected.
		IClassificationService<?> classificationService = IGuiceContext.get(IClassificationService.class);
		GraderSystem gs = IGuiceContext.get(GraderSystem.class);
		ISystems<?, ?> system = gs.getSystem(enterprise);
		UUID identityToken = gs.getSystemToken(enterprise);
		
		logProgress("Farms System", "Creating Farm State Information");
		classificationService.create(FarmClassifications.FarmState, system, FarmClassifications.FarmClassifications);
		// The literal FarmState equals the name() of the FarmState enum constant whose
		// classification was created above.
		resourceItemService.createType("FarmState", "The current state of a farm in exported format", system, identityToken);
		resourceItemService.createType("PackingSessionState", "The current state of a session in exported format", system, identityToken);
	}
	
}
