package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXInvolvedParty;
import java.util.UUID;

/**
 * Finds EventXInvolvedParty rows.
 */
public class EventXInvolvedPartyQueryBuilder
		extends QueryBuilderSCD<EventXInvolvedPartyQueryBuilder, EventXInvolvedParty, UUID, Object>
{}
