/*
 * Maps a row of Security.SecurityToken to an entity with an id, a required name of up to 500
 * characters and an optional description of up to 2000. Its setters return the same instance so
 * calls chain. configureSecurityEntity links each new SecurityTokensSecurityToken rights row back
 * to this token.
 */
package com.dradetor.activitymaster.fsdm.db.entities.security;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.security.ISecurityToken;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.security.builders.SecurityTokenQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * An identity or group that rows are secured for.
 */
@Entity
@Table(schema = "Security", name = "SecurityToken")
@Access(AccessType.FIELD)
public class SecurityToken
		extends WarehouseSCDTable<SecurityToken, SecurityTokenQueryBuilder, UUID, SecurityTokensSecurityToken>
		implements ISecurityToken<SecurityToken, SecurityTokenQueryBuilder>
{
	/**
	 * The caller must set this with setId before persisting, because no generator is declared for
	 * it.
	 */
	@Id
	@Column(name = "SecurityTokenID", nullable = false)
	UUID id;
	@Column(name = "SecurityTokenName", nullable = false, length = 500)
	String name;
	@Column(name = "SecurityTokenDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public SecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public SecurityToken setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public SecurityToken setDescription(String description)
	{
		this.description = description;
		return this;
	}

	@Override
	public void configureSecurityEntity(SecurityTokensSecurityToken securityEntity)
	{
		// Makes this token the base of the rights row, so the row's foreign key refers to it.
		securityEntity.setBase(this);
	}

	@Override
	public String toString()
	{
		// Returns the name alone, so a token whose name is not set yet prints as null.
		return name;
	}
}
