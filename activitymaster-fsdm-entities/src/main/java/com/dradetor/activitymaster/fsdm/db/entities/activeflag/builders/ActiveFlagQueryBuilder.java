package com.dradetor.activitymaster.fsdm.db.entities.activeflag.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import java.util.UUID;

/**
 * Finds ActiveFlag rows.
 */
public class ActiveFlagQueryBuilder
		extends QueryBuilderSCD<ActiveFlagQueryBuilder, ActiveFlag, UUID, Object>
{}
