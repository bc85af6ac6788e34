// Stand-in for com.dradetor.guicedpersistence.lambda: a Runnable whose body runs in a transaction.
package com.dradetor.guicedpersistence.lambda;

import com.dradetor.guicedpersistence.PersistenceUnit;

public class TransactionalRunnable implements Runnable
{
	private final Runnable runnable;

	private TransactionalRunnable(Runnable runnable)
	{
		this.runnable = runnable;
	}

	public static Runnable of(Runnable runnable)
	{
		return new TransactionalRunnable(runnable);
	}

	@Override
	public void run()
	{
		PersistenceUnit.inTransactionUnchecked(() -> {
			runnable.run();
			return null;
		});
	}
}
