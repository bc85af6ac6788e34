package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXRules;
import java.util.UUID;

/**
 * Finds EventXRules rows.
 */
public class EventXRulesQueryBuilder
		extends QueryBuilderSCD<EventXRulesQueryBuilder, EventXRules, UUID, Object>
{}
