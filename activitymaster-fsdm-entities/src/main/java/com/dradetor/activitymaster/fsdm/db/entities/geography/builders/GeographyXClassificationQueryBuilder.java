package com.dradetor.activitymaster.fsdm.db.entities.geography.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographyXClassification;
import java.util.UUID;

/**
 * Finds GeographyXClassification rows.
 */
public class GeographyXClassificationQueryBuilder
		extends QueryBuilderSCD<GeographyXClassificationQueryBuilder, GeographyXClassification, UUID, Object>
{}
