package com.dradetor.activitymaster.fsdm.client.services.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.geography.IGeography;

/**
 * Query builder filters for tables found by name, parent or GeoNames id.
 */
public interface IQueryBuilderNamesAndDescriptions<J extends IQueryBuilderNamesAndDescriptions<J, E, I>, E, I>
{
	J withParent(IGeography<?, ?> parent, String value);

	J withGeoNameID(String id);
}
