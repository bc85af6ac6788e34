package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXResourceItemSecurityToken;
import java.util.UUID;

/**
 * Finds EventXResourceItemSecurityToken rows.
 */
public class EventXResourceItemSecurityTokenQueryBuilder
		extends QueryBuilderSCD<EventXResourceItemSecurityTokenQueryBuilder, EventXResourceItemSecurityToken, UUID, Object>
{}
