/*
 * Maps the Party.InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken table. Each row has
 * its own UUID key and points at one InvolvedPartyXInvolvedPartyIdentificationType link row, the
 * row the token entry applies to. Many token rows may share the same target. Both setters return
 * this, so setId and setBase can be chained when building a row.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXInvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXInvolvedPartyIdentificationTypeSecurityTokenQueryBuilder;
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
 * The rights a security token has on a InvolvedPartyXInvolvedPartyIdentificationType row.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken")
@Access(AccessType.FIELD)
public class InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken
		extends WarehouseSecurityTable<InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken, InvolvedPartyXInvolvedPartyIdentificationTypeSecurityTokenQueryBuilder, UUID>
{
	/**
	 * Key for this token row; the class declares no generator, so the value comes from setId.
	 */
	@Id
	@Column(name = "InvolvedPartyXInvolvedPartyIdentificationTypeSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * Required lazy reference: the target link row is fetched only on first access, and a null
	 * value is refused at persist time because of optional=false and the not-null column.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyXInvolvedPartyIdentificationTypeID", referencedColumnName = "InvolvedPartyXInvolvedPartyIdentificationTypeID", nullable = false)
	InvolvedPartyXInvolvedPartyIdentificationType base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public InvolvedPartyXInvolvedPartyIdentificationType getBase()
	{
		return base;
	}

	public InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken setBase(InvolvedPartyXInvolvedPartyIdentificationType base)
	{
		this.base = base;
		return this;
	}
}
