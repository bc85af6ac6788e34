// Stand-in for com.entityassist.services.entities: the root contract of an entity that can take its id.
package com.entityassist.services.entities;

import java.io.Serializable;

public interface IRootEntity
{
	/**
	 * Sets the entity's identity from any serializable key.
	 */
	IRootEntity setId(Serializable id);
}
