/*
 * Query builder for Event rows on the QueryBuilderSCD base, typed with a String key and exposed
 * through the client IEventQueryBuilder interface.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEventQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;

/**
 * Finds Event rows.
 */
public class EventQueryBuilder
		extends QueryBuilderSCD<EventQueryBuilder, Event, String, Object>
		implements IEventQueryBuilder<EventQueryBuilder, Event>
{
	/**
	 * Gives the link entity name and the field on it that points back to Event. Both strings must
	 * match EventXClassification's mapping, so renaming either there needs the same change here.
	 */
	@Override
	protected String[] classificationRelationship()
	{
		return new String[]{"EventXClassification", "eventID"};
	}
}
