/*
 * Maps one row of Arrangement.ArrangementXArrangement, a classified, valued link from a parent
 * arrangement to a child arrangement. Arrangement.CHILDREN names the parentArrangementID and
 * childArrangementID fields of this class, so those names must stay in step. getPrimary returns
 * the parent and getSecondary the child. findChildren queries from the parent end, and
 * findParentLink from the child end.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXArrangementQueryBuilder;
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
 * Links a Arrangement to a Arrangement, classified, with a value.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementXArrangement")
@Access(AccessType.FIELD)
public class ArrangementXArrangement
		extends WarehouseClassificationRelationshipTable<Arrangement, Arrangement, ArrangementXArrangement, ArrangementXArrangementQueryBuilder, UUID, ArrangementXArrangementSecurityToken>
{
	/**
	 * UUID key with no generator; setId must supply it before saving.
	 */
	@Id
	@Column(name = "ArrangementXArrangementID", nullable = false)
	UUID id;
	/**
	 * The parent is required: optional = false and nullable = false mean a link cannot be saved
	 * without the ParentArrangementID it points from.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ParentArrangementID", referencedColumnName = "ArrangementID", nullable = false)
	Arrangement parentArrangementID;

	/**
	 * The child has neither optional = false nor nullable = false, so the mapping allows a null
	 * ChildArrangementID, and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ChildArrangementID", referencedColumnName = "ArrangementID")
	Arrangement childArrangementID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementXArrangement setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Arrangement getPrimary()
	{
		return parentArrangementID;
	}

	@Override
	public Arrangement getSecondary()
	{
		return childArrangementID;
	}

	public ArrangementXArrangement setParentArrangementID(Arrangement parentArrangementID)
	{
		this.parentArrangementID = parentArrangementID;
		return this;
	}

	public ArrangementXArrangement setChildArrangementID(Arrangement childArrangementID)
	{
		this.childArrangementID = childArrangementID;
		return this;
	}

	@Override
	public void configureSecurityEntity(ArrangementXArrangementSecurityToken securityEntity)
	{
		// Makes the token's base this link.
		securityEntity.setBase(this);
	}
}
