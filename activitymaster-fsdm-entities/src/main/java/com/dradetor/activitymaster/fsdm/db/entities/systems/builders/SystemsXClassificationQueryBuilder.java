package com.dradetor.activitymaster.fsdm.db.entities.systems.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.systems.SystemsXClassification;
import java.util.UUID;

/**
 * Finds SystemsXClassification rows.
 */
public class SystemsXClassificationQueryBuilder
		extends QueryBuilderSCD<SystemsXClassificationQueryBuilder, SystemsXClassification, UUID, Object>
{}
