package com.dradetor.activitymaster.fsdm.db.abstraction;

import com.dradetor.activitymaster.fsdm.api.Passwords;

import jakarta.persistence.MappedSuperclass;

/**
 * A classified relationship row whose secondary is a type (identification type, product type...).
 */
@MappedSuperclass
public abstract class WarehouseClassificationRelationshipTypesTable<P, T, J extends WarehouseClassificationRelationshipTypesTable<P, T, J, Q, I, S>, Q, I, S>
		extends WarehouseClassificationRelationshipTable<P, T, J, Q, I, S>
{
	/**
	 * Identifying values may be stored encrypted (see Passwords); they are read back as given.
	 */
	@Override
	public String getValue()
	{
		return Passwords.integerDecrypt(super.getValue());
	}
}
