package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventTypesSecurityToken;
import java.util.UUID;

/**
 * Finds EventTypesSecurityToken rows.
 */
public class EventTypeSecurityTokenQueryBuilder
		extends QueryBuilderSCD<EventTypeSecurityTokenQueryBuilder, EventTypesSecurityToken, UUID, Object>
{}
