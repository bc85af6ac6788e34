/*
 * JPA static metamodel for Geography, exposing the two inverse link lists as typed list attributes
 * for criteria queries; the provider sets the volatile fields.
 */
package com.dradetor.activitymaster.fsdm.db.entities.geography;

import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel of Geography.
 */
@StaticMetamodel(Geography.class)
public abstract class Geography_
{
	public static volatile ListAttribute<Geography, GeographyXClassification> classifications;
	public static volatile ListAttribute<Geography, GeographyXGeography> geographyXGeographyList;
}
