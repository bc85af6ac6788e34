/*
 * Maps the Party.InvolvedPartyXInvolvedParty table, which relates one involved party to another:
 * both join columns reference InvolvedPartyID, one as the parent and one as the child. The
 * relationship contract reads the pair through getPrimary and getSecondary, which return the
 * parent and the child. The fluent setters fill them. Void as the last type argument declares no
 * security-token type, and no configureSecurityEntity override appears.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXInvolvedPartyQueryBuilder;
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
 * Links a InvolvedParty to a InvolvedParty, classified, with a value.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXInvolvedParty")
@Access(AccessType.FIELD)
public class InvolvedPartyXInvolvedParty
		extends WarehouseClassificationRelationshipTable<InvolvedParty, InvolvedParty, InvolvedPartyXInvolvedParty, InvolvedPartyXInvolvedPartyQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "InvolvedPartyXInvolvedPartyID", nullable = false)
	UUID id;
	/**
	 * Required parent side; the field holds the InvolvedParty entity itself rather than a UUID,
	 * and is loaded lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ParentInvolvedPartyID", referencedColumnName = "InvolvedPartyID", nullable = false)
	InvolvedParty parentInvolvedPartyID;

	/**
	 * Optional child side: neither optional=false nor nullable=false is set, so a row may have no
	 * child, and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ChildInvolvedPartyID", referencedColumnName = "InvolvedPartyID")
	InvolvedParty childInvolvedPartyID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXInvolvedParty setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public InvolvedParty getPrimary()
	{
		return parentInvolvedPartyID;
	}

	@Override
	public InvolvedParty getSecondary()
	{
		return childInvolvedPartyID;
	}

	public InvolvedPartyXInvolvedParty setParentInvolvedPartyID(InvolvedParty parentInvolvedPartyID)
	{
		this.parentInvolvedPartyID = parentInvolvedPartyID;
		return this;
	}

	public InvolvedPartyXInvolvedParty setChildInvolvedPartyID(InvolvedParty childInvolvedPartyID)
	{
		this.childInvolvedPartyID = childInvolvedPartyID;
		return this;
	}
}
