package com.dradetor.activitymaster.fsdm.db.entities.geography.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographyXGeography;
import java.util.UUID;

/**
 * Finds GeographyXGeography rows.
 */
public class GeographyXGeographyQueryBuilder
		extends QueryBuilderSCD<GeographyXGeographyQueryBuilder, GeographyXGeography, UUID, Object>
{}
