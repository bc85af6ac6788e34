package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXInvolvedPartySecurityToken;
import java.util.UUID;

/**
 * Finds EventXInvolvedPartySecurityToken rows.
 */
public class EventXInvolvedPartySecurityTokenQueryBuilder
		extends QueryBuilderSCD<EventXInvolvedPartySecurityTokenQueryBuilder, EventXInvolvedPartySecurityToken, UUID, Object>
{}
