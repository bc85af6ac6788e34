// Stand-in for com.dradetor.guicedpersistence: runs a @Transactional (jakarta or guice-persist) method in the
// thread's transaction.
package com.dradetor.guicedpersistence;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class TransactionInterceptor implements MethodInterceptor
{
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable
	{
		return PersistenceUnit.inTransaction(() -> {
			try
			{
				return invocation.proceed();
			}
			catch (Exception | Error e)
			{
				throw e;
			}
			catch (Throwable t)
			{
				throw new RuntimeException(t);
			}
		});
	}
}
