/*
 * Defines the Activity Master system named GraderSystem: registerSystem creates it for an
 * enterprise through the systems service and then registers it, while the other overrides give its
 * name, description, sort order 555 and a task count of zero.
 */
package za.co.pelbeto.barcode.server.implementations;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterDefaultSystem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem;

import java.util.UUID;

public class ServerCraftSystem extends ActivityMasterDefaultSystem<ServerCraftSystem> implements IActivityMasterSystem<ServerCraftSystem>
{
	public static final String GraderCraftSystemName = "GraderSystem";

	/**
	 * The Provider defers the lookup until registerSystem runs; each get() goes back to the
	 * injector.
	 */
	@Inject
	private Provider<ISystemsService<?>> systemsService;

	@Override
	public ISystems<?, ?> registerSystem(IEnterprise<?, ?> enterprise)
	{
		// The empty UUID array passes create no identity tokens.
		ISystems system = systemsService.get().create(enterprise,
				getSystemName(),
				getSystemDescription(),
				new UUID[]{});

		systemsService.get().registerNewSystem(enterprise, getSystem(enterprise));
		return system;
	}

	@Override
	public void createDefaults(IEnterprise<?, ?> enterprise)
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
		return 555;
	}

	@Override
	public String getSystemName()
	{
		return GraderCraftSystemName;
	}

	@Override
	public String getSystemDescription()
	{
		return "This system handles the messaging to and from for the Graders";
	}
}
