/*
 * Declares a system update at sort order 601 with a task count of 3, receiving the Activity Master
 * system and its identity token by injection.
 */
package za.co.pelbeto.barcode.server.implementations;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;

import java.util.UUID;

@SortedUpdate(sortOrder = 601, taskCount = 3)
public class BarcodeServerInstall implements ISystemUpdate
{
	/**
	 * Both fields share one name qualifier and differ only in type, so Guice tells them apart by
	 * type plus name.
	 */
	@Inject
	@Named("Activity Master System")
	protected ISystems<?, ?> system;

	@Inject
	@Named("Activity Master System")
	protected UUID identityToken;

	@Override
	public void update(IEnterprise<?, ?> enterprise)
	{
	
	}
}
