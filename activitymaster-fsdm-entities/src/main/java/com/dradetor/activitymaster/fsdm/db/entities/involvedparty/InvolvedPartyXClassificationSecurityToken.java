/*
 * Maps the Party.InvolvedPartyXClassificationSecurityToken table: each row carries its own UUID
 * key and refers to one InvolvedPartyXClassification link row it applies to. Because the mapping
 * is many-to-one, a single classification link can have any number of token rows. Both setters
 * return this for chaining.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXClassification;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXClassificationSecurityTokenQueryBuilder;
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
 * The rights a security token has on a InvolvedPartyXClassification row.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXClassificationSecurityToken")
@Access(AccessType.FIELD)
public class InvolvedPartyXClassificationSecurityToken
		extends WarehouseSecurityTable<InvolvedPartyXClassificationSecurityToken, InvolvedPartyXClassificationSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "InvolvedPartyXClassificationSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * Required lazy reference joined on InvolvedPartyXClassificationID; it must be set before the
	 * row is flushed, since the column is declared not null and optional=false.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyXClassificationID", referencedColumnName = "InvolvedPartyXClassificationID", nullable = false)
	InvolvedPartyXClassification base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXClassificationSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public InvolvedPartyXClassification getBase()
	{
		return base;
	}

	public InvolvedPartyXClassificationSecurityToken setBase(InvolvedPartyXClassification base)
	{
		this.base = base;
		return this;
	}
}
