// Stand-in for com.dradetor.guicedpersistence.lambda: a Supplier whose body runs in a transaction when asked.
package com.dradetor.guicedpersistence.lambda;

import com.dradetor.guicedpersistence.PersistenceUnit;

import java.util.function.Supplier;

public class TransactionalSupplier<T> implements Supplier<T>
{
	private Supplier<T> consumer;

	public TransactionalSupplier<T> setConsumer(Supplier<T> consumer)
	{
		this.consumer = consumer;
		return this;
	}

	@Override
	public T get()
	{
		return PersistenceUnit.inTransactionUnchecked(consumer::get);
	}
}
