/*
 * Installs staff session state storage for the grader system. It registers the StaffSessionState
 * classification under the FarmClassifications parent, then creates a resource item type with the
 * same name. The system and identity token come from the GraderSystem singleton, so that system
 * must already exist for the enterprise. Its sortOrder of 711 is one above the 710 used by the
 * farm state update.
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
 * Creates the staff session state classification and its resource item type
 */
@SortedUpdate(sortOrder = 711, taskCount = 1)
public class FarmStaffStatesJSONUpdate implements ISystemUpdate
{
	
	@Inject
	private IResourceItemService<?> resourceItemService;
	
	
	@Transactional
	public void update(IEnterprise<?, ?> enterprise)
	{
		IClassificationService<?> classificationService = IGuiceContext.get(IClassificationService.class);
		GraderSystem gs = IGuiceContext.get(GraderSystem.class);
		ISystems<?, ?> system = gs.getSystem(enterprise);
		UUID identityToken = gs.getSystemToken(enterprise);
	
		logProgress("Farms System", "Creating Farm State Information");
		classificationService.create(FarmClassifications.StaffSessionState, system, FarmClassifications.FarmClassifications);
		// The type name is the enum constant's name(), so it reads StaffSessionState and matches
		// the classification created just above.
		resourceItemService.createType(FarmClassifications.StaffSessionState.name(), "The current state of a staff for a given session in exported format", system, identityToken);
	}
}
