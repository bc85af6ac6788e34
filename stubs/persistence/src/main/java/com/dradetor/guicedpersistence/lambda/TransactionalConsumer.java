// Stand-in for com.dradetor.guicedpersistence.lambda: a Consumer whose body runs in a transaction.
package com.dradetor.guicedpersistence.lambda;

import com.dradetor.guicedpersistence.PersistenceUnit;

import java.util.function.Consumer;

public class TransactionalConsumer<T> implements Consumer<T>
{
	private final Consumer<T> consumer;

	private TransactionalConsumer(Consumer<T> consumer)
	{
		this.consumer = consumer;
	}

	public static <T> Consumer<T> of(Consumer<T> consumer)
	{
		return new TransactionalConsumer<>(consumer);
	}

	@Override
	public void accept(T t)
	{
		PersistenceUnit.inTransactionUnchecked(() -> {
			consumer.accept(t);
			return null;
		});
	}
}
