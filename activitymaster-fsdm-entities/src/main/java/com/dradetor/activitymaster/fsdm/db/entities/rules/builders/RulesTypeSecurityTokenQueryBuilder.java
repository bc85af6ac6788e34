package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesTypeSecurityToken;
import java.util.UUID;

/**
 * Finds RulesTypeSecurityToken rows.
 */
public class RulesTypeSecurityTokenQueryBuilder
		extends QueryBuilderSCD<RulesTypeSecurityTokenQueryBuilder, RulesTypeSecurityToken, UUID, Object>
{}
