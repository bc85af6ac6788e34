package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXGeographySecurityToken;
import java.util.UUID;

/**
 * Finds EventXGeographySecurityToken rows.
 */
public class EventXGeographySecurityTokenQueryBuilder
		extends QueryBuilderSCD<EventXGeographySecurityTokenQueryBuilder, EventXGeographySecurityToken, UUID, Object>
{}
