// Stand-in for com.entityassist: the base of an entity with an id and a query builder type.
package com.entityassist;

import com.entityassist.services.entities.IRootEntity;

import jakarta.persistence.MappedSuperclass;

import java.io.Serializable;

@MappedSuperclass
public abstract class BaseEntity<J extends BaseEntity<J, Q, I>, Q, I>
		extends RootEntity
		implements IRootEntity, Serializable
{
	public abstract I getId();

	public abstract J setId(I id);

	@Override
	@SuppressWarnings("unchecked")
	public IRootEntity setId(Serializable id)
	{
		return setId((I) id);
	}
}
