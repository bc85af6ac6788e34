/*
 * Maps one row of the Address.Address table: a UUID key, a required name of up to 500 characters
 * and an optional description of up to 2000. The setters return this so that calls can be chained.
 * configureSecurityEntity attaches a security token to the address.
 */
package com.dradetor.activitymaster.fsdm.db.entities.address;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.address.builders.AddressQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * An address.
 */
@Entity
@Table(schema = "Address", name = "Address")
@Access(AccessType.FIELD)
public class Address
		extends WarehouseSCDTable<Address, AddressQueryBuilder, UUID, AddressSecurityToken>
		
{
	/**
	 * No generator is declared, so the UUID must be set through setId before the row is saved.
	 */
	@Id
	@Column(name = "AddressID", nullable = false)
	UUID id;
	@Column(name = "AddressName", nullable = false, length = 500)
	String name;
	@Column(name = "AddressDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public Address setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public Address setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public Address setDescription(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * Makes the given token point at this address through its base reference.
	 */
	@Override
	public void configureSecurityEntity(AddressSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}

	@Override
	public String toString()
	{
		// Prints the name alone, which stays null until setName is called.
		return name;
	}
}
