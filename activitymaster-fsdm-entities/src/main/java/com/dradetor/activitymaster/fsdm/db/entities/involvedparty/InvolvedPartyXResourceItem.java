/*
 * Stores one classified link from an involved party to a resource item as a row in the Party
 * schema, keyed by its own UUID. The party end is required and the resource item end may be null,
 * and both are loaded lazily. getPrimary and getSecondary give the generic relationship base class
 * the two ends. The fluent setters fill those ends before the row is saved. The last type argument
 * is Void, so no security-token entity is tied to these rows.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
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
 * Links a InvolvedParty to a ResourceItem, classified, with a value.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXResourceItem")
@Access(AccessType.FIELD)
public class InvolvedPartyXResourceItem
		extends WarehouseClassificationRelationshipTable<InvolvedParty, ResourceItem, InvolvedPartyXResourceItem, InvolvedPartyXResourceItemQueryBuilder, UUID, Void>
{
	/**
	 * No generator annotation is declared here, so JPA does not create the key; it has to be
	 * assigned through setId before the row is persisted.
	 */
	@Id
	@Column(name = "InvolvedPartyXResourceItemID", nullable = false)
	UUID id;
	/**
	 * optional = false and the non-null join column make the party mandatory. Because the fetch is
	 * lazy, the party is loaded on first access, which may need an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID", nullable = false)
	InvolvedParty involvedPartyID;

	/**
	 * The join column is nullable, so a link can be stored without a resource item; getSecondary
	 * then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID")
	ResourceItem resourceItemID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXResourceItem setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public InvolvedParty getPrimary()
	{
		return involvedPartyID;
	}

	@Override
	public ResourceItem getSecondary()
	{
		return resourceItemID;
	}

	/**
	 * Returns this so that setup can be chained, for example
	 * setId(u).setInvolvedPartyID(p).setResourceItemID(r).
	 */
	public InvolvedPartyXResourceItem setInvolvedPartyID(InvolvedParty involvedPartyID)
	{
		this.involvedPartyID = involvedPartyID;
		return this;
	}

	public InvolvedPartyXResourceItem setResourceItemID(ResourceItem resourceItemID)
	{
		this.resourceItemID = resourceItemID;
		return this;
	}
}
