/*
 * Maps the Party.InvolvedPartyXInvolvedPartyType table, linking one involved party to one involved
 * party type. Through getPrimary and getSecondary the party is the primary side and the type is
 * the secondary side of the relationship contract. Fluent setters returning this fill each side.
 * Void as the last type argument means no security-token type is declared, and no security hook is
 * overridden.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyType;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXInvolvedPartyTypeQueryBuilder;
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
 * Links a InvolvedParty to a InvolvedPartyType, classified, with a value.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXInvolvedPartyType")
@Access(AccessType.FIELD)
public class InvolvedPartyXInvolvedPartyType
		extends WarehouseClassificationRelationshipTable<InvolvedParty, InvolvedPartyType, InvolvedPartyXInvolvedPartyType, InvolvedPartyXInvolvedPartyTypeQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "InvolvedPartyXInvolvedPartyTypeID", nullable = false)
	UUID id;
	/**
	 * Mandatory party reference, lazily fetched; optional=false with a not-null InvolvedPartyID
	 * column means it has to be set before the row is saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID", nullable = false)
	InvolvedParty involvedPartyID;

	/**
	 * Type reference with no optional=false or nullable=false, so the InvolvedPartyTypeID column
	 * may be null and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "InvolvedPartyTypeID", referencedColumnName = "InvolvedPartyTypeID")
	InvolvedPartyType involvedPartyTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXInvolvedPartyType setId(UUID id)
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
	public InvolvedPartyType getSecondary()
	{
		return involvedPartyTypeID;
	}

	public InvolvedPartyXInvolvedPartyType setInvolvedPartyID(InvolvedParty involvedPartyID)
	{
		this.involvedPartyID = involvedPartyID;
		return this;
	}

	public InvolvedPartyXInvolvedPartyType setInvolvedPartyTypeID(InvolvedPartyType involvedPartyTypeID)
	{
		this.involvedPartyTypeID = involvedPartyTypeID;
		return this;
	}
}
