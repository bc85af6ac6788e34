package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesXRulesType;
import java.util.UUID;

/**
 * Finds RulesXRulesType rows.
 */
public class RulesXRulesTypeQueryBuilder
		extends QueryBuilderSCD<RulesXRulesTypeQueryBuilder, RulesXRulesType, UUID, Object>
{}
