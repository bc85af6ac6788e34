/*
 * JPA static metamodel for GeographyXGeography, listing the parent end and the inherited value as
 * typed attributes; the provider fills these volatile fields when it starts.
 */
package com.dradetor.activitymaster.fsdm.db.entities.geography;

import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel of GeographyXGeography.
 */
@StaticMetamodel(GeographyXGeography.class)
public abstract class GeographyXGeography_
{
	public static volatile SingularAttribute<GeographyXGeography, Geography> parentGeographyID;
	public static volatile SingularAttribute<GeographyXGeography, String> value;
}
