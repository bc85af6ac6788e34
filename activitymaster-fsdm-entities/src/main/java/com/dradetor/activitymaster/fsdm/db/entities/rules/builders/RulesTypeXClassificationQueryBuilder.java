package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesTypeXClassification;
import java.util.UUID;

/**
 * Finds RulesTypeXClassification rows.
 */
public class RulesTypeXClassificationQueryBuilder
		extends QueryBuilderSCD<RulesTypeXClassificationQueryBuilder, RulesTypeXClassification, UUID, Object>
{}
