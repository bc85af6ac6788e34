/*
 * Maps a link row that ties one Arrangement, as primary, to one RulesType, as secondary. The
 * classification and value come from WarehouseClassificationRelationshipTable, which reads the
 * ends through getPrimary and getSecondary. The Void type argument leaves this table without a
 * security-token entity. The row is keyed by a caller-set UUID.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXRulesTypeQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesType;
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
 * Links a Arrangement to a RulesType, classified, with a value.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementXRulesType")
@Access(AccessType.FIELD)
public class ArrangementXRulesType
		extends WarehouseClassificationRelationshipTable<Arrangement, RulesType, ArrangementXRulesType, ArrangementXRulesTypeQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "ArrangementXRulesTypeID", nullable = false)
	UUID id;
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ArrangementID", referencedColumnName = "ArrangementID", nullable = false)
	Arrangement arrangementID;

	/**
	 * Unlike the arrangement join above, this column may be null, so a link can exist with no
	 * rules type, and getSecondary returns null in that case.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RulesTypeID", referencedColumnName = "RulesTypeID")
	RulesType rulesTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementXRulesType setId(UUID id)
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
	public RulesType getSecondary()
	{
		return rulesTypeID;
	}

	/**
	 * Sets the entity that getPrimary returns and hands back this, so both ends can be filled in
	 * one chain.
	 */
	public ArrangementXRulesType setArrangementID(Arrangement arrangementID)
	{
		this.arrangementID = arrangementID;
		return this;
	}

	public ArrangementXRulesType setRulesTypeID(RulesType rulesTypeID)
	{
		this.rulesTypeID = rulesTypeID;
		return this;
	}
}
