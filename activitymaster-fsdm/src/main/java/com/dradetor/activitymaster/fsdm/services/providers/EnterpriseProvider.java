/*
 * Supplies the application's enterprise by looking up the name held in the configuration. It
 * caches the result in a static field that all instances share. The first successful lookup fills
 * that cache, and later calls return it without querying again. When the configured name is null
 * or empty, or no enterprise by that name exists, each call returns a new empty Enterprise and
 * nothing is cached.
 */
package com.dradetor.activitymaster.fsdm.services.providers;

import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.builders.EnterpriseQueryBuilder;
import com.dradetor.activitymaster.fsdm.systems.SecurityTokenSystem;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import lombok.extern.java.Log;

@Log
public class EnterpriseProvider implements Provider<IEnterprise<Enterprise, EnterpriseQueryBuilder>>
{
	@Inject
	private Provider<ActivityMasterConfiguration> configuration;
	@Inject
	private Provider<IEnterpriseService<?>> enterpriseService;

	/**
	 * Stays null until a configured enterprise is found; being public and non-final, other code
	 * can read or reassign it.
	 */
	public static IEnterprise<Enterprise, EnterpriseQueryBuilder> loadedEnterprise = null;

	@Transactional
	@Override
	public IEnterprise<Enterprise, EnterpriseQueryBuilder> get()
	{
		if(loadedEnterprise != null)
		{
			return loadedEnterprise;
		}
		ActivityMasterConfiguration amc = configuration.get();
		// Short-circuit evaluation means a null or empty name never reaches the existence query.
		if(!Strings.isNullOrEmpty(amc.getApplicationEnterpriseName()) && enterpriseService.get()
		                                                                                  .doesEnterpriseExist(
				                                                                                  amc.getApplicationEnterpriseName()))
		{
			IEnterprise<Enterprise, EnterpriseQueryBuilder> ent = ((IEnterpriseService) enterpriseService.get())
			                              .getEnterprise(amc.getApplicationEnterpriseName());
			loadedEnterprise = ent;
			if (IGuiceContext.get(SecurityTokenSystem.class).hasSystemInstalled(ent))
			{

			}
		}
		// This is reached when the name was empty or was not found; the new Enterprise is not
		// stored.
		if (loadedEnterprise == null)
			return new Enterprise();

		return loadedEnterprise;


	}
}
