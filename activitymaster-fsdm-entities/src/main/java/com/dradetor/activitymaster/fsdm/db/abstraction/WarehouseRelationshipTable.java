package com.dradetor.activitymaster.fsdm.db.abstraction;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import jakarta.persistence.Column;
import jakarta.persistence.MappedSuperclass;

import java.util.UUID;

import org.hibernate.Length;

/**
 * A relationship row: links a primary to a secondary with a value.
 *
 * @param <P> the primary side
 * @param <T> the secondary side
 * @param <J> the row itself
 * @param <Q> its query builder
 * @param <I> its id
 * @param <S> its security rows
 */
@MappedSuperclass
public abstract class WarehouseRelationshipTable<P, T, J extends WarehouseRelationshipTable<P, T, J, Q, I, S>, Q, I, S>
		extends WarehouseSCDTable<J, Q, I, S>
		implements IRelationshipValue<P, T, J>
{
	@Column(name = "Value", length = Length.LONG32)
	String value;

	@Override
	public abstract P getPrimary();

	@Override
	public abstract T getSecondary();

	@Override
	public String getValue()
	{
		return $$_hibernate_read_value();
	}

	@Override
	public void setValue(String value)
	{
		$$_hibernate_write_value(value);
	}

	public String $$_hibernate_read_value()
	{
		return value;
	}

	public void $$_hibernate_write_value(String value)
	{
		this.value = value;
	}

	/**
	 * Writes this row's value (as set on this instance) to the stored row.
	 */
	@Override
	public void update(ISystems<?, ?> system, UUID... identityToken)
	{
		String newValue = $$_hibernate_read_value();
		Warehouse.tx(() -> {
			Object managed = Warehouse.em()
			                          .find(getClass(), getId());
			if (managed instanceof WarehouseRelationshipTable<?, ?, ?, ?, ?, ?> row)
			{
				row.$$_hibernate_write_value(newValue);
				row.setWarehouseLastUpdatedTimestamp(Warehouse.now());
			}
			return null;
		});
	}
}
