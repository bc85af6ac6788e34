/*
 * JPA static metamodel for GeographyXClassification. The provider fills the volatile value
 * attribute, which is inherited from the entity's base, for typed criteria queries.
 */
package com.dradetor.activitymaster.fsdm.db.entities.geography;

import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel of GeographyXClassification.
 */
@StaticMetamodel(GeographyXClassification.class)
public abstract class GeographyXClassification_
{
	public static volatile SingularAttribute<GeographyXClassification, String> value;
}
