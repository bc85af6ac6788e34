package com.dradetor.activitymaster.fsdm.injections;

import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.google.inject.Inject;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import java.util.List;
import lombok.extern.java.Log;

/**
 * Installs and updates the application's enterprise at start: creates it on a fresh database, registers the
 * systems on the classpath with it and runs the updates on the classpath that it has not had.
 */
@Log
public class ActivityMasterInstallPostStartup implements IGuicePostStartup<ActivityMasterInstallPostStartup>
{
	@Inject
	private Vertx vertx;
	@Inject
	private IEnterpriseService<?> enterpriseService;

	@Override
	public List<Future<Boolean>> postLoad()
	{
		return List.of(vertx.executeBlocking(() -> {
			String name = ActivityMasterConfiguration.get()
			                                         .getApplicationEnterpriseName();
			IEnterprise<?, ?> enterprise = enterpriseService.createNewEnterprise(name, "The " + name + " enterprise");
			enterpriseService.performPostStartup(enterprise);
			enterpriseService.loadUpdates(enterprise);
			log.info("The enterprise " + name + " is installed and up to date");
			return true;
		}));
	}

	@Override
	public Integer sortOrder()
	{
		return 15;
	}
}
