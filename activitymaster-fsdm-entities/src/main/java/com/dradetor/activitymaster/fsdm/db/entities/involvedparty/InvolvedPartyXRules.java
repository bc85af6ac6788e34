/*
 * Stores one classified link from an involved party to a rules row in the Party schema, keyed by
 * its own UUID. The relationship base class reads the two ends through getPrimary and
 * getSecondary, and callers fill them with the chained setters. Only the party end is mandatory.
 * The Void type argument means no security-token table is attached.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXRulesQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.rules.Rules;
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
 * Links a InvolvedParty to a Rules, classified, with a value.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXRules")
@Access(AccessType.FIELD)
public class InvolvedPartyXRules
		extends WarehouseClassificationRelationshipTable<InvolvedParty, Rules, InvolvedPartyXRules, InvolvedPartyXRulesQueryBuilder, UUID, Void>
{
	/**
	 * Nothing here generates the key, so setId must supply it before the row is saved.
	 */
	@Id
	@Column(name = "InvolvedPartyXRulesID", nullable = false)
	UUID id;
	/**
	 * This end is required, both by optional = false and by the non-null InvolvedPartyID column.
	 * Being lazy, it is read from the database only when first touched.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID", nullable = false)
	InvolvedParty involvedPartyID;

	/**
	 * Unlike the party end, this join allows null, so getSecondary may return null for a row
	 * stored without a rules reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RulesID", referencedColumnName = "RulesID")
	Rules rulesID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXRules setId(UUID id)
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
	public Rules getSecondary()
	{
		return rulesID;
	}

	public InvolvedPartyXRules setInvolvedPartyID(InvolvedParty involvedPartyID)
	{
		this.involvedPartyID = involvedPartyID;
		return this;
	}

	/**
	 * Like the other setters, this returns the same instance for chaining and does no checking, so
	 * null is accepted.
	 */
	public InvolvedPartyXRules setRulesID(Rules rulesID)
	{
		this.rulesID = rulesID;
		return this;
	}
}
