// Stand-in for com.dradetor.guicedpersistence: binds the EntityManager of the calling thread and the
// transaction interceptor for both @Transactional annotations.
package com.dradetor.guicedpersistence;

import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.google.inject.AbstractModule;
import com.google.inject.matcher.AbstractMatcher;
import com.google.inject.matcher.Matcher;
import com.google.inject.matcher.Matchers;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class PersistenceModule extends AbstractModule implements IGuiceModule<PersistenceModule>
{
	@Override
	protected void configure()
	{
		bind(EntityManagerFactory.class).toProvider(PersistenceUnit::getFactory);
		bind(EntityManager.class).toProvider(PersistenceUnit::getEntityManager);
		TransactionInterceptor interceptor = new TransactionInterceptor();
		for (Class<? extends Annotation> transactional : java.util.List.of(jakarta.transaction.Transactional.class, com.google.inject.persist.Transactional.class))
		{
			bindInterceptor(declaresOrInherits(transactional), Matchers.annotatedWith(transactional), interceptor);
			bindInterceptor(Matchers.annotatedWith(transactional), Matchers.not(Matchers.annotatedWith(transactional)), interceptor);
		}
	}

	/**
	 * Classes that declare (or inherit from a superclass) a method with the annotation. Only these are enhanced, so
	 * the interception never inspects the methods of classes that have nothing to intercept.
	 */
	private static Matcher<Class<?>> declaresOrInherits(Class<? extends Annotation> annotation)
	{
		return new AbstractMatcher<>()
		{
			@Override
			public boolean matches(Class<?> type)
			{
				for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass())
				{
					for (Method method : current.getDeclaredMethods())
					{
						if (method.isAnnotationPresent(annotation))
						{
							return true;
						}
					}
				}
				return false;
			}
		};
	}
}
