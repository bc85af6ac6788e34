package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesXClassification;
import java.util.UUID;

/**
 * Finds RulesXClassification rows.
 */
public class RulesXClassificationQueryBuilder
		extends QueryBuilderSCD<RulesXClassificationQueryBuilder, RulesXClassification, UUID, Object>
{}
