/*
 * Maps a row of the Party.InvolvedPartyIdentificationType table to a JPA entity with a UUID key, a
 * required name and an optional description. Each setter returns the same instance, so calls like
 * setId(...).setName(...) can be chained. The class passes Void as its last type argument and
 * overrides no security hook. It also fulfils the client-side identification-type interface with
 * itself and its query builder as type arguments.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyIdentificationTypeQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * A kind of identification an involved party is identified by (a farm name, a user name...).
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyIdentificationType")
@Access(AccessType.FIELD)
public class InvolvedPartyIdentificationType
		extends WarehouseSCDTable<InvolvedPartyIdentificationType, InvolvedPartyIdentificationTypeQueryBuilder, UUID, Void>
		implements IInvolvedPartyIdentificationType<InvolvedPartyIdentificationType, InvolvedPartyIdentificationTypeQueryBuilder>
{
	/**
	 * Primary key; nothing in this class generates it, so callers assign it with setId before the
	 * row is persisted.
	 */
	@Id
	@Column(name = "InvolvedPartyIdentificationTypeID", nullable = false)
	UUID id;
	/**
	 * Required and at most 500 characters; toString returns this value, which is null until
	 * setName is called.
	 */
	@Column(name = "InvolvedPartyIdentificationTypeName", nullable = false, length = 500)
	String name;
	@Column(name = "InvolvedPartyIdentificationDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyIdentificationType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public InvolvedPartyIdentificationType setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public InvolvedPartyIdentificationType setDescription(String description)
	{
		this.description = description;
		return this;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
