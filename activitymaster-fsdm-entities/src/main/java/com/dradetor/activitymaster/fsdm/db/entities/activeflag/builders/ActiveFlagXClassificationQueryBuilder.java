package com.dradetor.activitymaster.fsdm.db.entities.activeflag.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlagXClassification;
import java.util.UUID;

/**
 * Finds ActiveFlagXClassification rows.
 */
public class ActiveFlagXClassificationQueryBuilder
		extends QueryBuilderSCD<ActiveFlagXClassificationQueryBuilder, ActiveFlagXClassification, UUID, Object>
{}
