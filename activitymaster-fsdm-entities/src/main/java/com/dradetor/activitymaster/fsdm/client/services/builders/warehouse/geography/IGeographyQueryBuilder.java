package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.geography;

/**
 * Finds geographies.
 */
public interface IGeographyQueryBuilder<J extends IGeographyQueryBuilder<J, E>, E>
{
}
