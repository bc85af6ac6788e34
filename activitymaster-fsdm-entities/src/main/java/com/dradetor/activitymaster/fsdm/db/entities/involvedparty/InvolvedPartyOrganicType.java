/*
 * Maps the Party.InvolvedPartyOrganicType table: a UUID key, a required name of at most 500
 * characters and an optional description of at most 2000. Its last type argument names
 * InvolvedPartyOrganicTypeSecurityToken as the security row type, and configureSecurityEntity
 * points such a token back at this row.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyOrganicTypeQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * A kind of person an involved party can be.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyOrganicType")
@Access(AccessType.FIELD)
public class InvolvedPartyOrganicType
		extends WarehouseSCDTable<InvolvedPartyOrganicType, InvolvedPartyOrganicTypeQueryBuilder, UUID, InvolvedPartyOrganicTypeSecurityToken>
		
{
	@Id
	@Column(name = "InvolvedPartyOrganicTypeID", nullable = false)
	UUID id;
	@Column(name = "InvolvedPartyOrganicTypeName", nullable = false, length = 500)
	String name;
	@Column(name = "InvolvedPartyOrganicTypeDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyOrganicType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public InvolvedPartyOrganicType setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public InvolvedPartyOrganicType setDescription(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * Hands this entity to the supplied token as its base, giving the token row its reference to
	 * this organic type; the caller creates the token, and this method does not save it.
	 */
	@Override
	public void configureSecurityEntity(InvolvedPartyOrganicTypeSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
