// Stand-in for com.dradetor.guicedpersistence.lambda: a Callable that runs a supplier in a transaction (the thread's,
// or one of its own when asked for a new transaction).
package com.dradetor.guicedpersistence.lambda;

import com.dradetor.guicedpersistence.PersistenceUnit;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class TransactionalCallable<T> implements Callable<T>
{
	private final Supplier<T> supplier;
	private final boolean newTransaction;

	private TransactionalCallable(Supplier<T> supplier, boolean newTransaction)
	{
		this.supplier = supplier;
		this.newTransaction = newTransaction;
	}

	/**
	 * The supplier runs in the calling thread's transaction, begun here unless one is already open.
	 */
	public static <T> Callable<T> of(Supplier<T> supplier)
	{
		return new TransactionalCallable<>(supplier, false);
	}

	/**
	 * With newTransaction the supplier runs in a transaction of its own (its own entity manager and connection,
	 * committed when it returns) even where the thread has one open; without it, as of(supplier).
	 */
	public static <T> Callable<T> of(Supplier<T> supplier, boolean newTransaction)
	{
		return new TransactionalCallable<>(supplier, newTransaction);
	}

	@Override
	public T call() throws Exception
	{
		return newTransaction ? PersistenceUnit.inNewTransaction(supplier::get) : PersistenceUnit.inTransaction(supplier::get);
	}
}
