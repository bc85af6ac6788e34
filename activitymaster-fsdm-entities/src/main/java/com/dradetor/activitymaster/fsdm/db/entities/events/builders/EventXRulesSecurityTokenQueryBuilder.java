package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXRulesSecurityToken;
import java.util.UUID;

/**
 * Finds EventXRulesSecurityToken rows.
 */
public class EventXRulesSecurityTokenQueryBuilder
		extends QueryBuilderSCD<EventXRulesSecurityTokenQueryBuilder, EventXRulesSecurityToken, UUID, Object>
{}
