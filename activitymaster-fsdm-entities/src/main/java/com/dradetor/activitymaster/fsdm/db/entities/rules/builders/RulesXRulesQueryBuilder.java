package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesXRules;
import java.util.UUID;

/**
 * Finds RulesXRules rows.
 */
public class RulesXRulesQueryBuilder
		extends QueryBuilderSCD<RulesXRulesQueryBuilder, RulesXRules, UUID, Object>
{}
