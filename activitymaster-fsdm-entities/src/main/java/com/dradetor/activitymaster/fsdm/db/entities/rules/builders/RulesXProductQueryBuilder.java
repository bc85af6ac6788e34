package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesXProduct;
import java.util.UUID;

/**
 * Finds RulesXProduct rows.
 */
public class RulesXProductQueryBuilder
		extends QueryBuilderSCD<RulesXProductQueryBuilder, RulesXProduct, UUID, Object>
{}
