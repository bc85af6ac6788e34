// Stand-in for com.dradetor.guicedpersistence: the program's one JPA persistence unit on Hibernate, an
// EntityManager per thread, the join-or-begin transaction every @Transactional and Transactional* lambda uses, and
// the transaction of its own that a TransactionalCallable asked for a new transaction uses.
package com.dradetor.guicedpersistence;

import com.dradetor.guicedinjection.properties.GlobalProperties;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.EntityTransaction;
import jakarta.persistence.Persistence;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import lombok.extern.java.Log;

@Log
public final class PersistenceUnit
{
	/**
	 * The unit named in META-INF/persistence.xml of the ActivityMaster entities.
	 */
	public static final String UNIT_NAME = "ActivityMaster";

	private static volatile EntityManagerFactory factory;
	private static final ThreadLocal<EntityManager> current = new ThreadLocal<>();

	private PersistenceUnit()
	{
	}

	/**
	 * Builds the factory on first use: PostgreSQL from PELBETO_DB_URL / PELBETO_DB_USER / PELBETO_DB_PASSWORD
	 * (loopback defaults), schema brought up to the entity mappings.
	 */
	public static EntityManagerFactory getFactory()
	{
		EntityManagerFactory built = factory;
		if (built != null)
		{
			return built;
		}
		synchronized (PersistenceUnit.class)
		{
			if (factory == null)
			{
				Map<String, Object> settings = new HashMap<>();
				settings.put("jakarta.persistence.jdbc.driver", "org.postgresql.Driver");
				settings.put("jakarta.persistence.jdbc.url", GlobalProperties.getSystemPropertyOrEnvironment("PELBETO_DB_URL", "jdbc:postgresql://127.0.0.1:5432/pelbeto"));
				settings.put("jakarta.persistence.jdbc.user", GlobalProperties.getSystemPropertyOrEnvironment("PELBETO_DB_USER", "postgres"));
				settings.put("jakarta.persistence.jdbc.password", GlobalProperties.getSystemPropertyOrEnvironment("PELBETO_DB_PASSWORD", ""));
				settings.put("hibernate.hbm2ddl.auto", "update");
				settings.put("hibernate.hbm2ddl.create_namespaces", "true");
				settings.put("hibernate.jdbc.time_zone", "UTC");
				settings.put("hibernate.connection.pool_size", GlobalProperties.getSystemPropertyOrEnvironment("PELBETO_DB_POOL_SIZE", "30"));
				settings.put("hibernate.jpa.static_metamodel.population", "disabled");
				log.config("Starting persistence unit " + UNIT_NAME + " on " + settings.get("jakarta.persistence.jdbc.url"));
				factory = Persistence.createEntityManagerFactory(UNIT_NAME, settings);
			}
			return factory;
		}
	}

	/**
	 * The calling thread's entity manager, opened on first use.
	 */
	public static EntityManager getEntityManager()
	{
		EntityManager em = current.get();
		if (em == null || !em.isOpen())
		{
			em = getFactory().createEntityManager();
			current.set(em);
		}
		return em;
	}

	/**
	 * Runs the work in the thread's transaction: joins one that is open, otherwise begins one (on a cleared
	 * persistence context, so rows are read as they stand now), commits it when the work returns, and rolls it
	 * back when the work throws an unchecked exception.
	 */
	public static <T> T inTransaction(Callable<T> work) throws Exception
	{
		EntityManager em = getEntityManager();
		EntityTransaction tx = em.getTransaction();
		if (tx.isActive())
		{
			return work.call();
		}
		em.clear();
		tx.begin();
		T result;
		try
		{
			result = work.call();
		}
		catch (RuntimeException | Error e)
		{
			rollback(tx);
			throw e;
		}
		catch (Exception e)
		{
			commit(tx);
			throw e;
		}
		commit(tx);
		return result;
	}

	/**
	 * Runs the work in a transaction of its own, on a new entity manager (and so its own connection), whether or not
	 * the thread has one open: the thread's entity manager is set aside while the work runs and given back when the
	 * new transaction has committed (or rolled back). What the work stored is then seen by every transaction; what it
	 * returns is detached.
	 */
	public static <T> T inNewTransaction(Callable<T> work) throws Exception
	{
		EntityManager outer = current.get();
		EntityManager own = getFactory().createEntityManager();
		current.set(own);
		try
		{
			return inTransaction(work);
		}
		finally
		{
			if (own.isOpen())
			{
				own.close();
			}
			if (outer == null)
			{
				current.remove();
			}
			else
			{
				current.set(outer);
			}
		}
	}

	/**
	 * The same as inTransaction, for work that throws no checked exception.
	 */
	public static <T> T inTransactionUnchecked(Callable<T> work)
	{
		try
		{
			return inTransaction(work);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	private static void commit(EntityTransaction tx)
	{
		if (tx.isActive())
		{
			if (tx.getRollbackOnly())
			{
				tx.rollback();
			}
			else
			{
				tx.commit();
			}
		}
	}

	private static void rollback(EntityTransaction tx)
	{
		try
		{
			if (tx.isActive())
			{
				tx.rollback();
			}
		}
		catch (RuntimeException e)
		{
			log.warning("Rollback failed: " + e.getMessage());
		}
	}
}
