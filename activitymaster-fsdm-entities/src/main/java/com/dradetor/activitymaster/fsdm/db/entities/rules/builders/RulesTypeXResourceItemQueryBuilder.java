package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesTypeXResourceItem;
import java.util.UUID;

/**
 * Finds RulesTypeXResourceItem rows.
 */
public class RulesTypeXResourceItemQueryBuilder
		extends QueryBuilderSCD<RulesTypeXResourceItemQueryBuilder, RulesTypeXResourceItem, UUID, Object>
{}
