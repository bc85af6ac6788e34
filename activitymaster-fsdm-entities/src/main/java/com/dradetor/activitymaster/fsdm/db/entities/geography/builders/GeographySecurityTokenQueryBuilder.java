package com.dradetor.activitymaster.fsdm.db.entities.geography.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographySecurityToken;
import java.util.UUID;

/**
 * Finds GeographySecurityToken rows.
 */
public class GeographySecurityTokenQueryBuilder
		extends QueryBuilderSCD<GeographySecurityTokenQueryBuilder, GeographySecurityToken, UUID, Object>
{}
