/*
 * Maps one row of Arrangement.ArrangementXInvolvedParty, a classified, valued link from an
 * arrangement to an involved party. Arrangement.PARTIES names this class's arrangementID and
 * involvedPartyID fields, and addChild or addOrReuseInvolvedParty on an Arrangement writes these
 * rows. getPrimary returns the arrangement and getSecondary the party. The security-token type
 * argument is Void.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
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
 * Links a Arrangement to a InvolvedParty, classified, with a value.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementXInvolvedParty")
@Access(AccessType.FIELD)
public class ArrangementXInvolvedParty
		extends WarehouseClassificationRelationshipTable<Arrangement, InvolvedParty, ArrangementXInvolvedParty, ArrangementXInvolvedPartyQueryBuilder, UUID, Void>
{
	/**
	 * UUID key with no generator; setId must fill it before the row is saved.
	 */
	@Id
	@Column(name = "ArrangementXInvolvedPartyID", nullable = false)
	UUID id;
	/**
	 * Required lazy reference to the arrangement; optional = false and nullable = false refuse a
	 * save without it.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ArrangementID", referencedColumnName = "ArrangementID", nullable = false)
	Arrangement arrangementID;

	/**
	 * The party end has neither optional = false nor nullable = false, so the mapping allows a
	 * null InvolvedPartyID, and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID")
	InvolvedParty involvedPartyID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementXInvolvedParty setId(UUID id)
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
	public InvolvedParty getSecondary()
	{
		return involvedPartyID;
	}

	public ArrangementXInvolvedParty setArrangementID(Arrangement arrangementID)
	{
		this.arrangementID = arrangementID;
		return this;
	}

	/**
	 * Returns this so that both setters can be chained when a link is built.
	 */
	public ArrangementXInvolvedParty setInvolvedPartyID(InvolvedParty involvedPartyID)
	{
		this.involvedPartyID = involvedPartyID;
		return this;
	}
}
