/*
 * Guice singleton that creates and finds classifications, each inside a Warehouse transaction. A
 * name given as a string gets the no-data-concept concept. An enum constant gets the concept its
 * own concept() method returns, read by reflection, with the same fallback. An optional parent
 * constant is created or found first and set as the child's parent. Lookup by name returns null
 * when nothing matches.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.google.inject.Singleton;
import java.util.UUID;

/**
 * Creates and finds the classifications of an enterprise.
 */
@Singleton
public class ClassificationService implements IClassificationService<ClassificationService>
{
	@Override
	public IClassification<?, ?> create(String name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		// The description is passed as given, no parent is set, and the data concept is fixed to
		// the no-concept name.
		return Warehouse.tx(() -> Warehouse.classification(name, description, EnterpriseClassificationDataConcepts.NoClassificationDataConceptName.toString(), null, system));
	}

	@Override
	public IClassification<?, ?> create(Enum<?> name, ISystems<?, ?> system, Enum<?> parent, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			// The parent goes through Warehouse.classification first so it exists before the child
			// refers to it. Its name also serves as its description, and the child does the same.
			Classification parentClassification = parent == null ? null : Warehouse.classification(parent.toString(), parent.toString(), concept(parent), null, system);
			return Warehouse.classification(name.toString(), name.toString(), concept(name), parentClassification, system);
		});
	}

	@Override
	public IClassification<?, ?> find(String name, ISystems<?, ?> system, UUID... identityToken)
	{
		// A missing classification becomes null rather than an empty Optional.
		return Warehouse.tx(() -> Warehouse.findClassification(name, system)
		                                   .orElse(null));
	}

	/**
	 * The data concept a classification constant names with concept(), if it has one.
	 */
	private static String concept(Enum<?> constant)
	{
		// getMethod finds only a public, no-argument method named concept on the constant's class,
		// including one it inherits.
		try
		{
			Object concept = constant.getClass()
			                         .getMethod("concept")
			                         .invoke(constant);
			// A concept() method that returns null falls through to the default, the same as
			// having no method at all.
			if (concept != null)
			{
				return concept.toString();
			}
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			// no concept on this constant
		}
		// The default applies when there is no such method, access is refused, concept() throws,
		// or it returns null.
		return EnterpriseClassificationDataConcepts.NoClassificationDataConceptName.toString();
	}
}
