package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesXProductSecurityToken;
import java.util.UUID;

/**
 * Finds RulesXProductSecurityToken rows.
 */
public class RulesXProductSecurityTokenQueryBuilder
		extends QueryBuilderSCD<RulesXProductSecurityTokenQueryBuilder, RulesXProductSecurityToken, UUID, Object>
{}
