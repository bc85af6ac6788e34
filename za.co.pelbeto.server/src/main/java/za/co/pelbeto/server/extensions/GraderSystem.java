/*
 * Defines the grader system as a Guice singleton, sorted at 560, with no default data, no startup
 * work and no counted tasks of its own. Other updates find it by the name GraderSystem, either
 * through this bean or by string lookup. Those string lookups must therefore stay in step with
 * getSystemName.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterDefaultSystem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem;

@Singleton
public class GraderSystem extends ActivityMasterDefaultSystem<GraderSystem> implements IActivityMasterSystem<GraderSystem>
{
	
	@Inject
	private Provider<ISystemsService<?>> systemsService;
	
	@Override
	public ISystems<?, ?> registerSystem(IEnterprise<?, ?> enterprise)
	{
		// Creates the system record from this class's name and description. It then looks the
		// system up again through the inherited getSystem in order to register it. The value
		// returned is the one from create.
		ISystems<?, ?> iSystems = systemsService.get()
		                                        .create(enterprise, getSystemName(), getSystemDescription());
		systemsService.get()
		              .registerNewSystem(enterprise, getSystem(enterprise));
		return iSystems;
	}
	
	@Override
	public void createDefaults(IEnterprise<?, ?> enterprise)
	{
	
	}
	
	@Override
	public void postStartup(IEnterprise<?, ?> enterprise)
	{
	
	}
	
	@Override
	public int totalTasks()
	{
		return 0;
	}
	
	@Override
	public Integer sortOrder()
	{
		return 560;
	}
	
	@Override
	public String getSystemName()
	{
		return "GraderSystem";
	}
	
	@Override
	public String getSystemDescription()
	{
		return "This system handles dto management for the application";
	}
}
