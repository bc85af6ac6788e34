/*
 * Maps the Party.InvolvedPartyXInvolvedPartyNameType table, linking one involved party to one name
 * type. The generic relationship contract sees the party as the primary side and the name type as
 * the secondary side, through getPrimary and getSecondary. Callers fill both through fluent
 * setters that return this. The last type argument is Void, so no security-token type is declared
 * here, and no configureSecurityEntity override is present.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyNameType;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXInvolvedPartyNameTypeQueryBuilder;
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
 * Links a InvolvedParty to a InvolvedPartyNameType, classified, with a value.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXInvolvedPartyNameType")
@Access(AccessType.FIELD)
public class InvolvedPartyXInvolvedPartyNameType
		extends WarehouseClassificationRelationshipTable<InvolvedParty, InvolvedPartyNameType, InvolvedPartyXInvolvedPartyNameType, InvolvedPartyXInvolvedPartyNameTypeQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "InvolvedPartyXInvolvedPartyNameTypeID", nullable = false)
	UUID id;
	/**
	 * Required party side, joined on InvolvedPartyID and loaded lazily; a null value fails the
	 * optional=false and not-null column rules.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID", nullable = false)
	InvolvedParty involvedPartyID;

	/**
	 * Name type side, joined on InvolvedPartyNameTypeID with no optional or nullable restriction,
	 * so it may be absent and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "InvolvedPartyNameTypeID", referencedColumnName = "InvolvedPartyNameTypeID")
	InvolvedPartyNameType involvedPartyNameTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXInvolvedPartyNameType setId(UUID id)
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
	public InvolvedPartyNameType getSecondary()
	{
		return involvedPartyNameTypeID;
	}

	public InvolvedPartyXInvolvedPartyNameType setInvolvedPartyID(InvolvedParty involvedPartyID)
	{
		this.involvedPartyID = involvedPartyID;
		return this;
	}

	public InvolvedPartyXInvolvedPartyNameType setInvolvedPartyNameTypeID(InvolvedPartyNameType involvedPartyNameTypeID)
	{
		this.involvedPartyNameTypeID = involvedPartyNameTypeID;
		return this;
	}
}
