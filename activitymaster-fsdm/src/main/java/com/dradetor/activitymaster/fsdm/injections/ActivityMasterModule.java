/*
 * Guice module that binds the configuration instance, the enterprise provider and each service
 * interface to its implementation. It then adds two named bindings for every system: the system
 * itself and its security token. The names come from SecurityTokenSystem plus each
 * IActivityMasterSystem that ServiceLoader finds, with duplicates removed and discovery order
 * kept. Named bindings resolve through installedSystem only when injected, so configuring the
 * module does not touch the database. If the system is still missing at that point,
 * installedSystem creates the enterprise and registers the classpath systems, then looks again.
 */
package com.dradetor.activitymaster.fsdm.injections;

import com.dradetor.activitymaster.fsdm.client.services.IActiveFlagService;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.IEventService;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IProductService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.ISecurityTokenService;
import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.builders.EnterpriseQueryBuilder;
import com.dradetor.activitymaster.fsdm.services.ActiveFlagService;
import com.dradetor.activitymaster.fsdm.services.ArrangementsService;
import com.dradetor.activitymaster.fsdm.services.ClassificationService;
import com.dradetor.activitymaster.fsdm.services.EnterpriseService;
import com.dradetor.activitymaster.fsdm.services.EventService;
import com.dradetor.activitymaster.fsdm.services.InvolvedPartyService;
import com.dradetor.activitymaster.fsdm.services.ProductService;
import com.dradetor.activitymaster.fsdm.services.ResourceItemService;
import com.dradetor.activitymaster.fsdm.services.RulesService;
import com.dradetor.activitymaster.fsdm.services.SecurityTokenService;
import com.dradetor.activitymaster.fsdm.services.SystemsService;
import com.dradetor.activitymaster.fsdm.services.providers.EnterpriseProvider;
import com.dradetor.activitymaster.fsdm.systems.SecurityTokenSystem;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;
import java.util.LinkedHashSet;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.UUID;

/**
 * Binds the ActivityMaster services, the configuration and the application's enterprise.
 */
public class ActivityMasterModule extends AbstractModule implements IGuiceModule<ActivityMasterModule>
{
	@Override
	protected void configure()
	{
		// Binds the object that ActivityMasterConfiguration.get() returns at configuration time,
		// so every injection receives that same object.
		bind(ActivityMasterConfiguration.class).toInstance(ActivityMasterConfiguration.get());
		// The key uses exactly these type arguments, so an injection point for IEnterprise with
		// other arguments does not match it.
		bind(new TypeLiteral<IEnterprise<Enterprise, EnterpriseQueryBuilder>>() {}).toProvider(EnterpriseProvider.class);
		// Each call binds two keys to one implementation class. The shown implementations are
		// annotated @Singleton, so both keys yield the same instance.
		service(IEnterpriseService.class, new TypeLiteral<IEnterpriseService<?>>() {}, EnterpriseService.class);
		service(ISystemsService.class, new TypeLiteral<ISystemsService<?>>() {}, SystemsService.class);
		service(IClassificationService.class, new TypeLiteral<IClassificationService<?>>() {}, ClassificationService.class);
		service(IInvolvedPartyService.class, new TypeLiteral<IInvolvedPartyService<?>>() {}, InvolvedPartyService.class);
		service(IResourceItemService.class, new TypeLiteral<IResourceItemService<?>>() {}, ResourceItemService.class);
		service(IArrangementsService.class, new TypeLiteral<IArrangementsService<?>>() {}, ArrangementsService.class);
		service(IRulesService.class, new TypeLiteral<IRulesService<?>>() {}, RulesService.class);
		service(IProductService.class, new TypeLiteral<IProductService<?>>() {}, ProductService.class);
		service(IEventService.class, new TypeLiteral<IEventService<?>>() {}, EventService.class);
		service(IActiveFlagService.class, new TypeLiteral<IActiveFlagService<?>>() {}, ActiveFlagService.class);
		service(ISecurityTokenService.class, new TypeLiteral<ISecurityTokenService<?>>() {}, SecurityTokenService.class);
		// The LinkedHashSet keeps the security token system first and drops a name that a
		// discovered system repeats. Binding a name twice would make Guice fail when it creates
		// the injector.
		Set<String> systemNames = new LinkedHashSet<>();
		systemNames.add(SecurityTokenSystem.SYSTEM_NAME);
		// ServiceLoader builds these instances only so their names can be read; Guice supplies the
		// instances used later.
		for (IActivityMasterSystem<?> system : ServiceLoader.load(IActivityMasterSystem.class))
		{
			systemNames.add(system.getSystemName());
		}
		for (String systemName : systemNames)
		{
			// The lambda captures the current systemName. The binding has no scope, so
			// installedSystem runs again on every injection.
			bind(Key.get(new TypeLiteral<ISystems<?, ?>>() {}, Names.named(systemName))).toProvider(() -> installedSystem(systemName));
			// The token is looked up by the name of the registered system that installedSystem
			// returns, under the same binding name.
			bind(Key.get(UUID.class, Names.named(systemName))).toProvider(() -> IActivityMasterService.getISystemToken(installedSystem(systemName).getName()));
		}
	}

	/**
	 * The registered system of the name, registering the systems on the classpath first when the enterprise does not
	 * have it yet (the start-up install does the same, and the updates).
	 */
	private static ISystems<?, ?> installedSystem(String systemName)
	{
		// A null result means the enterprise has not registered this system yet.
		ISystems<?, ?> system = IActivityMasterService.getISystem(systemName);
		if (system == null)
		{
			// The service is taken from the global context because this static method runs inside
			// a provider, where no field injection is available.
			IEnterpriseService<?> enterpriseService = IGuiceContext.get(IEnterpriseService.class);
			String enterpriseName = ActivityMasterConfiguration.get()
			                                                   .getApplicationEnterpriseName();
			// createNewEnterprise returns the existing enterprise if there is one, so this call
			// then only registers the missing systems. EnterpriseService serialises this against a
			// start-up install running at the same time.
			enterpriseService.performPostStartup(enterpriseService.createNewEnterprise(enterpriseName, "The " + enterpriseName + " enterprise"));
			system = IActivityMasterService.getISystem(systemName);
		}
		if (system == null)
		{
			// Reached when the name is still unknown after the install, meaning no system on the
			// classpath registered it.
			throw new IllegalStateException("The system " + systemName + " is not registered with the enterprise");
		}
		return system;
	}

	/**
	 * Binds the service both as its raw type (IGuiceContext.get(IXService.class)) and as IXService<?> (injected).
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private <T> void service(Class raw, TypeLiteral<T> wildcard, Class<?> implementation)
	{
		// The raw Class and the casts are needed because the interface and implementation types
		// cannot be related at compile time. A mismatched implementation shows up only when Guice
		// builds the bindings.
		bind(raw).to(implementation);
		bind(wildcard).to((Class) implementation);
	}
}
