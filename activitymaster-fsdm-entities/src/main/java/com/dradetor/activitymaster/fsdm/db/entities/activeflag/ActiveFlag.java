/*
 * Maps the dbo.ActiveFlag table of named row states, such as the Active state that the query
 * builder's inActiveRange matches by name. A flag is itself a slowly-changing warehouse row, so it
 * carries an active flag of its own. The override moves that link to the ActiveFlagStateID column,
 * because ActiveFlagID is already this table's primary key.
 */
package com.dradetor.activitymaster.fsdm.db.entities.activeflag;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.activeflag.IActiveFlag;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.builders.ActiveFlagQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.AssociationOverride;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * A state a warehouse row is in (Active for rows in use).
 */
@Entity
@Table(schema = "dbo", name = "ActiveFlag")
@Access(AccessType.FIELD)
@AssociationOverride(name = "activeFlagID", joinColumns = @JoinColumn(name = "ActiveFlagStateID"))
public class ActiveFlag
		extends WarehouseSCDTable<ActiveFlag, ActiveFlagQueryBuilder, UUID, ActiveFlagSecurityToken>
		implements IActiveFlag<ActiveFlag, ActiveFlagQueryBuilder>
{
	/**
	 * Primary key. The setId override assigns this field directly and returns this, so
	 * WarehouseCoreTable.setId(Serializable) ends here for flags.
	 */
	@Id
	@Column(name = "ActiveFlagID", nullable = false)
	UUID id;
	/**
	 * Must be non-null, up to 500 characters. inActiveRange compares it with Warehouse.ACTIVE, so
	 * renaming a flag changes which rows count as in use.
	 */
	@Column(name = "ActiveFlagName", nullable = false, length = 500)
	String name;
	@Column(name = "ActiveFlagDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ActiveFlag setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public ActiveFlag setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public ActiveFlag setDescription(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * Points each default security row built by prepareDefaultSecurityRows at this flag.
	 */
	@Override
	public void configureSecurityEntity(ActiveFlagSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}

	/**
	 * Returns the name, which is null on a flag not yet named.
	 */
	@Override
	public String toString()
	{
		return name;
	}
}
