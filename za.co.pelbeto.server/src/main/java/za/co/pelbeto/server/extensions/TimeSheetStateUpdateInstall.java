/*
 * Creates the staff timesheet state resource item type in the grader system, using
 * StaffClassifications.StaffTimesheetName as both the type name and its description. The system
 * and identity token are looked up by the literal name GraderSystem through
 * IActivityMasterService, not through the GraderSystem bean. Progress is logged before and after
 * the single create call. Its sortOrder of 735 comes after the image size update at 734.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.server.dbfields.StaffClassifications;

/**
 * Creates the staff timesheet state resource item type
 */
@SortedUpdate(sortOrder = 735, taskCount = 1)
public class TimeSheetStateUpdateInstall implements ISystemUpdate
{
	
	@Inject
	private IResourceItemService<?> resourceItemService;
	
	
	@Transactional
	public void update(IEnterprise<?, ?> enterprise)
	{
        ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		
		logProgress("Staff TimeSheet State System", "Creating Timesheet State Type Information...");
		
        resourceItemService.createType(StaffClassifications.StaffTimesheetName.toString(), StaffClassifications.StaffTimesheetName.toString(), system, identityToken);
		
		logProgress("TimeSheet State System", "Finished Timesheet State Types Information...");
	}
}
