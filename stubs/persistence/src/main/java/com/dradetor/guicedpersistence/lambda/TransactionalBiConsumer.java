// Stand-in for com.dradetor.guicedpersistence.lambda: a BiConsumer whose body runs in a transaction.
package com.dradetor.guicedpersistence.lambda;

import com.dradetor.guicedpersistence.PersistenceUnit;

import java.util.function.BiConsumer;

public class TransactionalBiConsumer<T, U> implements BiConsumer<T, U>
{
	private BiConsumer<T, U> consumer;

	public static <T, U> BiConsumer<T, U> of(BiConsumer<T, U> consumer)
	{
		return new TransactionalBiConsumer<T, U>().setConsumer(consumer);
	}

	public TransactionalBiConsumer<T, U> setConsumer(BiConsumer<T, U> consumer)
	{
		this.consumer = consumer;
		return this;
	}

	@Override
	public void accept(T t, U u)
	{
		PersistenceUnit.inTransactionUnchecked(() -> {
			consumer.accept(t, u);
			return null;
		});
	}
}
