// Stand-in for com.dradetor.guicedpersistence.lambda: the supplier handed over runs at once, in a transaction.
package com.dradetor.guicedpersistence.lambda;

import com.dradetor.guicedpersistence.PersistenceUnit;

import java.util.function.Supplier;

public class TransactionalSupplier<T>
{
	/**
	 * Runs the body in the thread's transaction (begun here unless one is open); the callers hand their work over
	 * this way and keep no reference to it.
	 */
	public TransactionalSupplier<T> setConsumer(Supplier<T> consumer)
	{
		PersistenceUnit.inTransactionUnchecked(consumer::get);
		return this;
	}
}
