package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXProductSecurityToken;
import java.util.UUID;

/**
 * Finds EventXProductSecurityToken rows.
 */
public class EventXProductSecurityTokenQueryBuilder
		extends QueryBuilderSCD<EventXProductSecurityTokenQueryBuilder, EventXProductSecurityToken, UUID, Object>
{}
