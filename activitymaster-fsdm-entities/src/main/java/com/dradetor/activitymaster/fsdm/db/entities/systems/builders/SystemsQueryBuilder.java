package com.dradetor.activitymaster.fsdm.db.entities.systems.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;
import java.util.UUID;

/**
 * Finds Systems rows.
 */
public class SystemsQueryBuilder
		extends QueryBuilderSCD<SystemsQueryBuilder, Systems, UUID, Object>
{}
