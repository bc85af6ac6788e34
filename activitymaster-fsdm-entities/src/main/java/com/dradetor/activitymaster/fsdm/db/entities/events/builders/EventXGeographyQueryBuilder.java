package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXGeography;
import java.util.UUID;

/**
 * Finds EventXGeography rows.
 */
public class EventXGeographyQueryBuilder
		extends QueryBuilderSCD<EventXGeographyQueryBuilder, EventXGeography, UUID, Object>
{}
