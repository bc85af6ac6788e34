package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;
import com.dradetor.activitymaster.fsdm.db.abstraction.ReactiveWarehouse;
import io.smallrye.mutiny.Uni;
import java.util.UUID;
import org.hibernate.reactive.mutiny.Mutiny;

/**
 * Creates and finds classifications.
 */
public interface IClassificationService<J extends IClassificationService<J>>
{

	/**
	 * Creates the classification (once) in the system's enterprise, under no parent.
	 */
	IClassification<?, ?> create(String name, String description, ISystems<?, ?> system, UUID... identityToken);

	default IClassification<?, ?> create(Enum<?> name, ISystems<?, ?> system, UUID... identityToken)
	{
		return create(name, system, (Enum<?>) null, identityToken);
	}

	/**
	 * Creates the classification (once) under the parent classification, described by its name (as every type and
	 * classification made from a constant is: the description is what the native queries match).
	 */
	IClassification<?, ?> create(Enum<?> name, ISystems<?, ?> system, Enum<?> parent, UUID... identityToken);

	IClassification<?, ?> find(String name, ISystems<?, ?> system, UUID... identityToken);

	default IClassification<?, ?> find(Enum<?> name, ISystems<?, ?> system, UUID... identityToken)
	{
		return find(name.toString(), system, identityToken);
	}

	/**
	 * The classification of the name in the system's enterprise, read on the given reactive session.
	 */
	default Uni<IClassification<?, ?>> find(Mutiny.StatelessSession session, String name, EnterpriseClassificationDataConcepts concept, ISystems<?, ?> system, UUID... identityToken)
	{
		return ReactiveWarehouse.classification(session, name, system);
	}
}
