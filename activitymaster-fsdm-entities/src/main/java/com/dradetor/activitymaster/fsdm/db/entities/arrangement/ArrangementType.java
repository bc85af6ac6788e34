/*
 * Maps one row of Arrangement.ArrangementType: a UUID key, a required name of up to 500 characters
 * and an optional description of up to 2000. The setters return this so that calls can be chained.
 * configureSecurityEntity attaches a security token. Arrangement.addArrangementType obtains these
 * rows through Warehouse.named, and ArrangementXArrangementType holds them as its secondary end.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementType;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementTypeQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * A kind of arrangement.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementType")
@Access(AccessType.FIELD)
public class ArrangementType
		extends WarehouseSCDTable<ArrangementType, ArrangementTypeQueryBuilder, UUID, ArrangementTypeSecurityToken>
		implements IArrangementType<ArrangementType, ArrangementTypeQueryBuilder>
{
	/**
	 * No generator is declared, so setId must supply the UUID before the row is saved.
	 */
	@Id
	@Column(name = "ArrangementTypeID", nullable = false)
	UUID id;
	@Column(name = "ArrangementTypeName", nullable = false, length = 500)
	String name;
	@Column(name = "ArrangementTypeDescription", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public ArrangementType setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public ArrangementType setDescription(String description)
	{
		this.description = description;
		return this;
	}

	@Override
	public void configureSecurityEntity(ArrangementTypeSecurityToken securityEntity)
	{
		// Points the token's base at this type.
		securityEntity.setBase(this);
	}

	@Override
	public String toString()
	{
		// Returns the name alone, which is null until setName is called.
		return name;
	}
}
