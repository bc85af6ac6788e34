/*
 * Maps one row of dbo.ActiveFlagXClassification, which ties an ActiveFlag to a classification and
 * carries a value. The classification end and the value are handled by the inherited relationship
 * base class. getPrimary returns the mapped flag, and getSecondary defers to the inherited
 * classification getter. configureSecurityEntity makes a security token refer back to this row.
 */
package com.dradetor.activitymaster.fsdm.db.entities.activeflag;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.builders.ActiveFlagXClassificationQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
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
 * Links a ActiveFlag to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "dbo", name = "ActiveFlagXClassification")
@Access(AccessType.FIELD)
public class ActiveFlagXClassification
		extends WarehouseClassificationRelationshipTable<ActiveFlag, Classification, ActiveFlagXClassification, ActiveFlagXClassificationQueryBuilder, UUID, ActiveFlagXClassificationSecurityToken>
{
	/**
	 * No generator is declared for this UUID key, so setId must supply it before the row is
	 * persisted; the column rejects null.
	 */
	@Id
	@Column(name = "ActiveFlagXClassificationID", nullable = false)
	UUID id;
	/**
	 * Required lazy link to the flag: the FlagActiveFlagID column points at
	 * ActiveFlag.ActiveFlagID, and optional = false with nullable = false means the row cannot be
	 * saved without a flag.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "FlagActiveFlagID", referencedColumnName = "ActiveFlagID", nullable = false)
	ActiveFlag flagActiveFlagID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ActiveFlagXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public ActiveFlag getPrimary()
	{
		return flagActiveFlagID;
	}

	@Override
	public Classification getSecondary()
	{
		// Only the flag end is a field of this class; the classification end comes from the
		// superclass getter.
		return getClassificationID();
	}

	public ActiveFlagXClassification setFlagActiveFlagID(ActiveFlag flagActiveFlagID)
	{
		this.flagActiveFlagID = flagActiveFlagID;
		return this;
	}

	@Override
	public void configureSecurityEntity(ActiveFlagXClassificationSecurityToken securityEntity)
	{
		// Stores this row as the token's base, so the token's foreign key refers to this link.
		securityEntity.setBase(this);
	}
}
