package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.UUID;

/**
 * One relationship row of the warehouse: a primary (the owner), a secondary (what it is linked to) and the value
 * of the link, effective until it is expired.
 *
 * @param <P> the primary side
 * @param <S> the secondary side
 * @param <J> the relationship itself
 */
public interface IRelationshipValue<P, S, J extends IRelationshipValue<P, S, J>>
{
	P getPrimary();

	S getSecondary();

	String getValue();

	/**
	 * The value read as a whole number, null when it is empty or not a number.
	 */
	default Integer getValueAsNumber()
	{
		String value = getValue();
		if (value == null || value.isBlank())
		{
			return null;
		}
		try
		{
			return Integer.valueOf(value.trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	void setValue(String value);

	/**
	 * Ends the relationship now: it stops being found by the find methods.
	 */
	void expire();

	/**
	 * Stores the relationship as it is now (for example after setValue).
	 */
	void update(ISystems<?, ?> system, UUID... identityToken);
}
