package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesXResourceItem;
import java.util.UUID;

/**
 * Finds RulesXResourceItem rows.
 */
public class RulesXResourceItemQueryBuilder
		extends QueryBuilderSCD<RulesXResourceItemQueryBuilder, RulesXResourceItem, UUID, Object>
{}
