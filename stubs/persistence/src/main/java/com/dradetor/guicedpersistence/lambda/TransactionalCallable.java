// Stand-in for com.dradetor.guicedpersistence.lambda: a Callable that runs a supplier in a transaction.
package com.dradetor.guicedpersistence.lambda;

import com.dradetor.guicedpersistence.PersistenceUnit;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class TransactionalCallable<T> implements Callable<T>
{
	private final Supplier<T> supplier;

	private TransactionalCallable(Supplier<T> supplier)
	{
		this.supplier = supplier;
	}

	public static <T> Callable<T> of(Supplier<T> supplier)
	{
		return new TransactionalCallable<>(supplier);
	}

	/**
	 * The flag is taken as the callers give it; the supplier always runs in the calling thread's transaction,
	 * begun here unless one is already open.
	 */
	public static <T> Callable<T> of(Supplier<T> supplier, boolean newTransaction)
	{
		return new TransactionalCallable<>(supplier);
	}

	@Override
	public T call() throws Exception
	{
		return PersistenceUnit.inTransaction(supplier::get);
	}
}
