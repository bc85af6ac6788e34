/*
 * Maps a link row that ties one Arrangement, the primary end, to one ResourceItem, the secondary
 * end. WarehouseClassificationRelationshipTable supplies the classification and value, and it
 * reaches the two ends through getPrimary and getSecondary. The Void type argument means this
 * table names no security-token entity. The caller sets the UUID key through setId before the row
 * is saved.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXResourceItemQueryBuilder;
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
 * Links a Arrangement to a ResourceItem, classified, with a value.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementXResourceItem")
@Access(AccessType.FIELD)
public class ArrangementXResourceItem
		extends WarehouseClassificationRelationshipTable<Arrangement, ResourceItem, ArrangementXResourceItem, ArrangementXResourceItemQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "ArrangementXResourceItemID", nullable = false)
	UUID id;
	/**
	 * The arrangement end is mandatory here, with both optional = false and nullable = false. The
	 * resource item below carries neither setting, so a row may be stored with no resource item,
	 * and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ArrangementID", referencedColumnName = "ArrangementID", nullable = false)
	Arrangement arrangementID;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID")
	ResourceItem resourceItemID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementXResourceItem setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Arrangement getPrimary()
	{
		return arrangementID;
	}

	@Override
	public ResourceItem getSecondary()
	{
		return resourceItemID;
	}

	/**
	 * getPrimary reads the field this setter writes, so the base class sees whatever arrangement
	 * was last set. Both setters return this for chaining.
	 */
	public ArrangementXResourceItem setArrangementID(Arrangement arrangementID)
	{
		this.arrangementID = arrangementID;
		return this;
	}

	public ArrangementXResourceItem setResourceItemID(ResourceItem resourceItemID)
	{
		this.resourceItemID = resourceItemID;
		return this;
	}
}
