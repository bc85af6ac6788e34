/*
 * Maps a link row that ties one Event to a Classification. The event end is a required lazy join
 * declared here. The classification end is read through the inherited getClassificationID, so no
 * separate secondary column is declared in this class. The Void type argument means no
 * security-token entity. Event's CLASSIFICATIONS link writes these rows using the eventID
 * attribute.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXClassificationQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * Links a Event to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Event", name = "EventXClassification")
@Access(AccessType.FIELD)
public class EventXClassification
		extends WarehouseClassificationRelationshipTable<Event, Classification, EventXClassification, EventXClassificationQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "EventXClassificationID", nullable = false)
	UUID id;
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "EventID", referencedColumnName = "EventID", nullable = false)
	Event eventID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Event getPrimary()
	{
		return eventID;
	}

	/**
	 * Returns the inherited classification, so the secondary end and the row's own classification
	 * are the same entity.
	 */
	@Override
	public Classification getSecondary()
	{
		return getClassificationID();
	}

	public EventXClassification setEventID(Event eventID)
	{
		this.eventID = eventID;
		return this;
	}
}
