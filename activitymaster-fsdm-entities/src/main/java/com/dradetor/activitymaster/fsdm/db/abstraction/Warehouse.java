package com.dradetor.activitymaster.fsdm.db.abstraction;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.ClassificationDataConcept;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;
import com.google.common.reflect.TypeToken;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

import java.lang.reflect.Method;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.hibernate.Hibernate;

/**
 * The warehouse's shared work: the thread's entity manager and transaction, the enterprise-wide lookups (active
 * flag, classifications, named types) and the find/add/update of relationship rows that every entity uses.
 */
public final class Warehouse
{
	/**
	 * The name of the active flag current rows carry.
	 */
	public static final String ACTIVE = "Active";

	private Warehouse()
	{
	}

	public static EntityManager em()
	{
		return IGuiceContext.get(EntityManager.class);
	}

	/**
	 * Runs the work in the thread's transaction (joined when one is open).
	 */
	public static <T> T tx(Supplier<T> work)
	{
		return call(TransactionalCallable.of(work));
	}

	/**
	 * Runs the work in a transaction of its own (its own entity manager and connection, beside any the thread has
	 * open) and returns once that has committed, so that every other transaction sees what it stored. The work must
	 * link only to rows that are committed; rows it finds or creates by name (types, classifications) are its own.
	 */
	public static <T> T newTx(Supplier<T> work)
	{
		return call(TransactionalCallable.of(work, true));
	}

	private static <T> T call(Callable<T> transactional)
	{
		try
		{
			return transactional.call();
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Now, at UTC, to the microsecond the database keeps.
	 */
	public static OffsetDateTime now()
	{
		return OffsetDateTime.now(ZoneOffset.UTC)
		                     .truncatedTo(ChronoUnit.MICROS);
	}

	/**
	 * The enterprise of the system, as a reference of this thread's entity manager.
	 */
	public static Enterprise enterprise(ISystems<?, ?> system)
	{
		return em().getReference(Enterprise.class, system.getEnterprise()
		                                                 .getId());
	}

	/**
	 * The enterprise's Active flag, created with the enterprise's first row.
	 */
	public static ActiveFlag activeFlag(Enterprise enterprise)
	{
		EntityManager em = em();
		List<ActiveFlag> flags = em.createQuery("select a from ActiveFlag a where a.name = :name and a.enterpriseID.id = :enterprise", ActiveFlag.class)
		                           .setParameter("name", ACTIVE)
		                           .setParameter("enterprise", enterprise.getId())
		                           .setMaxResults(1)
		                           .getResultList();
		if (!flags.isEmpty())
		{
			return flags.get(0);
		}
		ActiveFlag flag = new ActiveFlag();
		flag.setId(UUID.randomUUID());
		flag.setName(ACTIVE);
		flag.setDescription("The row is current and in use");
		flag.stamp(null, null);
		flag.setEnterpriseID(em.getReference(Enterprise.class, enterprise.getId()));
		em.persist(flag);
		flag.setActiveFlagID(flag);
		return flag;
	}

	/**
	 * The data concept of the name in the enterprise, created when missing.
	 */
	public static ClassificationDataConcept concept(String name, ISystems<?, ?> system)
	{
		EntityManager em = em();
		List<ClassificationDataConcept> found = em.createQuery("select c from ClassificationDataConcept c where c.name = :name and c.enterpriseID.id = :enterprise", ClassificationDataConcept.class)
		                                          .setParameter("name", name)
		                                          .setParameter("enterprise", system.getEnterprise()
		                                                                            .getId())
		                                          .setMaxResults(1)
		                                          .getResultList();
		if (!found.isEmpty())
		{
			return found.get(0);
		}
		ClassificationDataConcept concept = new ClassificationDataConcept();
		concept.setId(UUID.randomUUID());
		concept.setName(name);
		concept.setDescription(name);
		stampNew(concept, system);
		em.persist(concept);
		return concept;
	}

	/**
	 * The classification of the name in the system's enterprise, if there is one.
	 */
	public static Optional<Classification> findClassification(String name, ISystems<?, ?> system)
	{
		return em().createQuery("select c from Classification c where c.name = :name and c.enterpriseID.id = :enterprise and c.effectiveToDate > :now order by c.warehouseCreatedTimestamp", Classification.class)
		           .setParameter("name", name)
		           .setParameter("enterprise", system.getEnterprise()
		                                             .getId())
		           .setParameter("now", now())
		           .setMaxResults(1)
		           .getResultStream()
		           .findFirst();
	}

	/**
	 * The classification of the name in the system's enterprise, created (under no parent) when missing.
	 */
	public static Classification classification(String name, ISystems<?, ?> system)
	{
		return classification(name, name, EnterpriseClassificationDataConcepts.NoClassificationDataConceptName.toString(), null, system);
	}

	/**
	 * The classification of the name, created with the description, concept and parent when missing.
	 */
	public static Classification classification(String name, String description, String concept, Classification parent, ISystems<?, ?> system)
	{
		String classificationName = name == null ? "" : name;
		Optional<Classification> existing = findClassification(classificationName, system);
		if (existing.isPresent())
		{
			return existing.get();
		}
		Classification classification = new Classification();
		classification.setId(UUID.randomUUID());
		classification.setName(classificationName);
		classification.setDescription(description == null ? classificationName : description);
		classification.setConcept(concept(concept == null ? EnterpriseClassificationDataConcepts.NoClassificationDataConceptName.toString() : concept, system));
		classification.setParent(parent);
		stampNew(classification, system);
		em().persist(classification);
		return classification;
	}

	/**
	 * Stamps a new row for the system, active and effective from now.
	 */
	public static <T extends WarehouseCoreTable<?, ?, ?, ?>> T stampNew(T row, ISystems<?, ?> system)
	{
		Enterprise enterprise = enterprise(system);
		row.stamp(system, activeFlag(enterprise));
		row.setEnterpriseID(enterprise);
		row.setSystemID(em().getReference(Systems.class, system.getId()));
		return row;
	}

	/**
	 * The named row (type table) of the entity class in the system's enterprise, if there is one.
	 */
	public static <T> Optional<T> findNamed(Class<T> type, String name, ISystems<?, ?> system)
	{
		return em().createQuery("select t from " + type.getSimpleName() + " t where t.name = :name and t.enterpriseID.id = :enterprise and t.effectiveToDate > :now order by t.warehouseCreatedTimestamp", type)
		           .setParameter("name", name)
		           .setParameter("enterprise", system.getEnterprise()
		                                             .getId())
		           .setParameter("now", now())
		           .setMaxResults(1)
		           .getResultStream()
		           .findFirst();
	}

	/**
	 * The named row of the entity class, created with the description (and a random UUID id) when missing.
	 */
	public static <T extends WarehouseCoreTable<?, ?, ?, ?>> T named(Class<T> type, String name, String description, ISystems<?, ?> system)
	{
		Optional<T> existing = findNamed(type, name, system);
		if (existing.isPresent())
		{
			return existing.get();
		}
		try
		{
			T row = type.getDeclaredConstructor()
			            .newInstance();
			invoke(row, "setName", name);
			invoke(row, "setDescription", description == null ? name : description);
			Class<?> idType = TypeToken.of(type)
			                           .resolveType(WarehouseCoreTable.class.getTypeParameters()[2])
			                           .getRawType();
			row.setId(String.class.equals(idType) ? UUID.randomUUID()
			                                            .toString() : UUID.randomUUID());
			stampNew(row, system);
			em().persist(row);
			return row;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot create " + type.getSimpleName() + " " + name, e);
		}
	}

	/**
	 * A kind of relationship row: its entity, the field that holds the primary and the field that holds the
	 * secondary (classificationID for a row that links an owner to a classification).
	 */
	public record Link<L extends WarehouseRelationshipTable<?, ?, ?, ?, ?, ?>>(Class<L> type, String primaryField, String secondaryField)
	{
		boolean classified()
		{
			return WarehouseClassificationRelationshipTable.class.isAssignableFrom(type);
		}

		boolean classificationLink()
		{
			return "classificationID".equals(secondaryField);
		}
	}

	/**
	 * What current relationship rows to find: any filter left null is not applied.
	 */
	public static final class Find
	{
		Object primaryId;
		Object secondaryId;
		String secondaryName;
		String classificationName;
		String value;
		boolean latest = true;

		public static Find of(Object primaryId)
		{
			Find find = new Find();
			find.primaryId = primaryId;
			return find;
		}

		public Find secondary(Object secondaryId)
		{
			this.secondaryId = secondaryId;
			return this;
		}

		public Find secondaryName(String secondaryName)
		{
			this.secondaryName = secondaryName;
			return this;
		}

		public Find classification(String classificationName)
		{
			this.classificationName = classificationName;
			return this;
		}

		public Find value(String value)
		{
			this.value = value;
			return this;
		}

		public Find latest(boolean latest)
		{
			this.latest = latest;
			return this;
		}
	}

	/**
	 * The current relationship rows of the kind that pass the filters, newest first (or oldest first).
	 */
	public static <L extends WarehouseRelationshipTable<?, ?, ?, ?, ?, ?>> List<L> find(Link<L> link, Find find)
	{
		StringBuilder jpql = new StringBuilder("select x from ").append(link.type()
		                                                                    .getSimpleName())
		                                                        .append(" x join fetch x.")
		                                                        .append(link.primaryField())
		                                                        .append(" p join fetch x.")
		                                                        .append(link.secondaryField())
		                                                        .append(" s");
		String classificationAlias = "s";
		if (link.classified() && !link.classificationLink())
		{
			jpql.append(" left join fetch x.classificationID c");
			classificationAlias = "c";
		}
		jpql.append(" where x.effectiveToDate > :now");
		Map<String, Object> parameters = new LinkedHashMap<>();
		parameters.put("now", now());
		if (find.primaryId != null)
		{
			jpql.append(" and p.id = :primary");
			parameters.put("primary", find.primaryId);
		}
		if (find.secondaryId != null)
		{
			jpql.append(" and s.id = :secondary");
			parameters.put("secondary", find.secondaryId);
		}
		if (find.secondaryName != null)
		{
			jpql.append(" and s.name = :secondaryName");
			parameters.put("secondaryName", find.secondaryName);
		}
		if (find.classificationName != null && link.classified())
		{
			jpql.append(" and ")
			    .append(classificationAlias)
			    .append(".name = :classification");
			parameters.put("classification", find.classificationName);
		}
		if (find.value != null)
		{
			jpql.append(" and x.value = :value");
			parameters.put("value", WarehouseClassificationRelationshipTypesTable.class.isAssignableFrom(link.type()) ? storedValue(link, find.value) : find.value);
		}
		jpql.append(" order by x.warehouseCreatedTimestamp ")
		    .append(find.latest ? "desc" : "asc");
		TypedQuery<L> query = em().createQuery(jpql.toString(), link.type());
		parameters.forEach(query::setParameter);
		return query.getResultList();
	}

	private static String storedValue(Link<?> link, String value)
	{
		return "InvolvedPartyXInvolvedPartyIdentificationType".equals(link.type()
		                                                                 .getSimpleName()) ? com.dradetor.activitymaster.fsdm.api.Passwords.storedForm(value) : value;
	}

	/**
	 * Adds a relationship row from primary to secondary, classified (when the kind is) and with the value (a null
	 * value is kept as empty text, which the readers take as unset).
	 */
	public static <L extends WarehouseRelationshipTable<?, ?, ?, ?, ?, ?>> L add(Link<L> link, Object primary, Object secondary, String classificationName, String value, ISystems<?, ?> system)
	{
		try
		{
			EntityManager em = em();
			L row = link.type()
			            .getDeclaredConstructor()
			            .newInstance();
			row.setId(UUID.randomUUID());
			invoke(row, setter(link.primaryField()), reference(primary));
			if (link.classified() && !link.classificationLink())
			{
				((WarehouseClassificationRelationshipTable<?, ?, ?, ?, ?, ?>) row).setClassificationID(classification(classificationName, system));
			}
			if (link.classificationLink())
			{
				((WarehouseClassificationRelationshipTable<?, ?, ?, ?, ?, ?>) row).setClassificationID(secondary instanceof Classification c ? c : classification(classificationName, system));
			}
			else
			{
				invoke(row, setter(link.secondaryField()), reference(secondary));
			}
			row.setValue(value == null ? "" : value);
			stampNew(row, system);
			em.persist(row);
			return row;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot add a " + link.type()
			                                                      .getSimpleName(), e);
		}
	}

	/**
	 * Keeps the current row to the same secondary with the classification, or adds one with the value.
	 */
	public static <L extends WarehouseRelationshipTable<?, ?, ?, ?, ?, ?>> L addOrReuse(Link<L> link, Object primary, Object secondary, String classificationName, String value, ISystems<?, ?> system)
	{
		Find find = Find.of(idOf(primary))
		                .classification(classificationName);
		if (!link.classificationLink())
		{
			find.secondary(idOf(secondary));
		}
		List<L> existing = find(link, find);
		if (!existing.isEmpty())
		{
			return existing.get(0);
		}
		return add(link, primary, secondary, classificationName, value, system);
	}

	/**
	 * Sets the value (and secondary) on the current row of the classification that has searchValue (any, when
	 * searchValue is null), or adds a row when there is none.
	 */
	public static <L extends WarehouseRelationshipTable<?, ?, ?, ?, ?, ?>> L addOrUpdate(Link<L> link, Object primary, Object secondary, String classificationName, String searchValue, String value, ISystems<?, ?> system)
	{
		return addOrUpdate(link, primary, secondary, classificationName, searchValue, value, false, system);
	}

	/**
	 * As addOrUpdate, but only a row to the same secondary counts when matchSecondary is set (a name of a name
	 * type, a product type link...).
	 */
	public static <L extends WarehouseRelationshipTable<?, ?, ?, ?, ?, ?>> L addOrUpdate(Link<L> link, Object primary, Object secondary, String classificationName, String searchValue, String value, boolean matchSecondary, ISystems<?, ?> system)
	{
		Find find = Find.of(idOf(primary))
		                .classification(classificationName)
		                .value(searchValue);
		if ((matchSecondary || !link.classified()) && secondary != null && !link.classificationLink())
		{
			find.secondary(idOf(secondary));
		}
		List<L> existing = find(link, find);
		if (existing.isEmpty())
		{
			return add(link, primary, secondary, classificationName, value, system);
		}
		L row = existing.get(0);
		try
		{
			if (!link.classificationLink() && secondary != null)
			{
				invoke(row, setter(link.secondaryField()), reference(secondary));
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot update a " + link.type()
			                                                         .getSimpleName(), e);
		}
		row.setValue(value == null ? "" : value);
		row.setWarehouseLastUpdatedTimestamp(now());
		return row;
	}

	/**
	 * The first of the rows, if any.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T> Optional<T> first(List<?> rows)
	{
		return rows.isEmpty() ? Optional.empty() : Optional.of((T) rows.get(0));
	}

	/**
	 * The rows as the relationship values the client API hands out.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T> List<T> values(List<?> rows)
	{
		return new java.util.ArrayList<>((List) rows);
	}

	/**
	 * Blank filter text counts as no filter.
	 */
	public static String filter(String value)
	{
		return value == null || value.isEmpty() ? null : value;
	}

	/**
	 * The id of an entity (or of the reference to one).
	 */
	public static Object idOf(Object entity)
	{
		if (entity == null)
		{
			return null;
		}
		if (entity instanceof WarehouseCoreTable<?, ?, ?, ?> row)
		{
			return row.getId();
		}
		return em().getEntityManagerFactory()
		           .getPersistenceUnitUtil()
		           .getIdentifier(entity);
	}

	/**
	 * A reference to the entity in this thread's entity manager.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T reference(T entity)
	{
		if (entity == null)
		{
			return null;
		}
		Class<T> type = (Class<T>) Hibernate.getClass(entity);
		return em().getReference(type, idOf(entity));
	}

	private static String setter(String field)
	{
		return "set" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
	}

	private static void invoke(Object target, String setterName, Object value) throws ReflectiveOperationException
	{
		for (Method method : target.getClass()
		                           .getMethods())
		{
			if (method.getName()
			          .equals(setterName) && method.getParameterCount() == 1 && (value == null || wrap(method.getParameterTypes()[0]).isInstance(value)))
			{
				method.invoke(target, value);
				return;
			}
		}
		throw new NoSuchMethodException(target.getClass()
		                                      .getName() + "." + setterName);
	}

	private static Class<?> wrap(Class<?> type)
	{
		return type.isPrimitive() ? (type == boolean.class ? Boolean.class : type) : type;
	}
}
