/*
 * Maps one row of the Arrangement.ArrangementXProductSecurityToken table. Each row records what a
 * security token may do on exactly one ArrangementXProduct row. The rights columns come from
 * WarehouseSecurityTable, and the UUID key is set by the caller through setId. Both setters return
 * this, so a new row can be filled in one chained expression before it is persisted.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXProduct;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXProductSecurityTokenQueryBuilder;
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
 * The rights a security token has on a ArrangementXProduct row.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementXProductSecurityToken")
@Access(AccessType.FIELD)
public class ArrangementXProductSecurityToken
		extends WarehouseSecurityTable<ArrangementXProductSecurityToken, ArrangementXProductSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "ArrangementXProductSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * This is a required link: optional = false and the non-null join column mean a token row
	 * cannot be stored without its ArrangementXProduct. The product is loaded lazily on first
	 * access.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ArrangementXProductID", referencedColumnName = "ArrangementXProductID", nullable = false)
	ArrangementXProduct base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementXProductSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public ArrangementXProduct getBase()
	{
		return base;
	}

	public ArrangementXProductSecurityToken setBase(ArrangementXProduct base)
	{
		this.base = base;
		return this;
	}
}
