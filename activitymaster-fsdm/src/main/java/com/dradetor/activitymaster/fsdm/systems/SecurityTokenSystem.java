/*
 * Registers the enterprise's base system and fills it with the reference data every enterprise
 * starts with. registerSystem creates the system row through the injected systems service and
 * passes that same instance to registerNewSystem. createDefaults takes the system from getSystem
 * for the enterprise and stamps each default with it. All defaults are created in one Warehouse.tx
 * call: a concept per EnterpriseClassificationDataConcepts value, the NoClassification
 * classification, a name type per NameTypes value, an identification type per IdentificationTypes
 * value, and the resource item type that records enterprise updates. hasSystemInstalled reports
 * whether a system of this name is found for the enterprise.
 */
package com.dradetor.activitymaster.fsdm.systems;

import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterDefaultSystem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.IdentificationTypes;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.builders.EnterpriseQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyNameType;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemType;
import com.dradetor.activitymaster.fsdm.services.EnterpriseUpdates;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

/**
 * The enterprise's own system: created with the enterprise, it owns the enterprise's defaults and the record of
 * the updates that have run.
 */
@Singleton
public class SecurityTokenSystem extends ActivityMasterDefaultSystem<SecurityTokenSystem> implements IActivityMasterSystem<SecurityTokenSystem>
{
	/**
	 * The name registerSystem creates the system under and the name hasSystemInstalled looks up.
	 */
	public static final String SYSTEM_NAME = "Activity Master System";

	/**
	 * Held as a Guice Provider, so the service is resolved by get() at each call rather than when
	 * this singleton is built.
	 */
	@Inject
	private Provider<ISystemsService<?>> systemsService;

	@Override
	public ISystems<?, ?> registerSystem(IEnterprise<?, ?> enterprise)
	{
		// The same system instance is returned and registered, so the caller holds the registered
		// row.
		ISystems<?, ?> system = systemsService.get()
		                                      .create(enterprise, getSystemName(), getSystemDescription());
		systemsService.get()
		              .registerNewSystem(enterprise, system);
		return system;
	}

	/**
	 * The classifications, name types and identification types every enterprise has.
	 */
	@Override
	public void createDefaults(IEnterprise<?, ?> enterprise)
	{
		ISystems<?, ?> system = getSystem(enterprise);
		// Warehouse.tx takes a value-returning callable, which is why the lambda ends by returning
		// null.
		Warehouse.tx(() -> {
			for (EnterpriseClassificationDataConcepts concept : EnterpriseClassificationDataConcepts.values())
			{
				// Each concept is named by its enum constant's toString.
				Warehouse.concept(concept.toString(), system);
			}
			Warehouse.classification(DefaultClassifications.NoClassification.toString(), system);
			for (NameTypes nameType : NameTypes.values())
			{
				// The constant's toString serves as both the name and the description of the type.
				Warehouse.named(InvolvedPartyNameType.class, nameType.toString(), nameType.toString(), system);
			}
			for (IdentificationTypes identificationType : IdentificationTypes.values())
			{
				Warehouse.named(InvolvedPartyIdentificationType.class, identificationType.toString(), identificationType.toString(), system);
			}
			// This type has a written description, unlike the enum-driven types above;
			// EnterpriseUpdates.UPDATE_TYPE is its name.
			Warehouse.named(ResourceItemType.class, EnterpriseUpdates.UPDATE_TYPE, "The updates the enterprise has had", system);
			return null;
		});
	}

	@Override
	public int totalTasks()
	{
		return 1;
	}

	@Override
	public Integer sortOrder()
	{
		// 0, lower than the 500 that TestSystem reports.
		return 0;
	}

	@Override
	public String getSystemName()
	{
		return SYSTEM_NAME;
	}

	@Override
	public String getSystemDescription()
	{
		return "The security tokens and defaults of the enterprise";
	}

	/**
	 * Whether the enterprise has this system.
	 */
	public boolean hasSystemInstalled(IEnterprise<Enterprise, EnterpriseQueryBuilder> enterprise)
	{
		// Installed means only that findSystem returns a non-null result for SYSTEM_NAME.
		return systemsService.get()
		                     .findSystem(enterprise, getSystemName()) != null;
	}
}
