/*
 * Maps a rights row of Security.SecurityTokenXClassificationSecurityToken. It holds its own id and
 * the SecurityTokenXClassification link the rights apply to. The setters return the same instance
 * so calls chain, and setBase is how the link is attached before the row is stored.
 */
package com.dradetor.activitymaster.fsdm.db.entities.security;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityTokenXClassification;
import com.dradetor.activitymaster.fsdm.db.entities.security.builders.SecurityTokenXClassificationSecurityTokenQueryBuilder;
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
 * The rights a security token has on a SecurityTokenXClassification row.
 */
@Entity
@Table(schema = "Security", name = "SecurityTokenXClassificationSecurityToken")
@Access(AccessType.FIELD)
public class SecurityTokenXClassificationSecurityToken
		extends WarehouseSecurityTable<SecurityTokenXClassificationSecurityToken, SecurityTokenXClassificationSecurityTokenQueryBuilder, UUID>
{
	/**
	 * The caller supplies this through setId, because no generator is declared.
	 */
	@Id
	@Column(name = "SecurityTokenXClassificationSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * The reference is required and is joined on SecurityTokenXClassificationID on both sides, so
	 * the row cannot be stored while base is null. The link is fetched only when first used, so
	 * read it while the persistence context is still open.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "SecurityTokenXClassificationID", referencedColumnName = "SecurityTokenXClassificationID", nullable = false)
	SecurityTokenXClassification base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public SecurityTokenXClassificationSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public SecurityTokenXClassification getBase()
	{
		return base;
	}

	public SecurityTokenXClassificationSecurityToken setBase(SecurityTokenXClassification base)
	{
		this.base = base;
		return this;
	}
}
