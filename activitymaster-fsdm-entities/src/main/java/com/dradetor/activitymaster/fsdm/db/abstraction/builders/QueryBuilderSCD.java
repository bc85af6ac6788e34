package com.dradetor.activitymaster.fsdm.db.abstraction.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.entityassist.enumerations.Operand;
import com.entityassist.querybuilder.builders.JoinExpression;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.From;
import jakarta.persistence.criteria.Join;
import jakarta.persistence.criteria.JoinType;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;
import jakarta.persistence.metamodel.Attribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

import org.hibernate.StatelessSession;

/**
 * Finds rows of one entity with JPA criteria: where-conditions, date and active ranges and joins to other builders'
 * conditions, and the classification value pivot of owners that have classification relationships.
 *
 * @param <J> the builder itself
 * @param <E> the entity found
 * @param <I> its id
 * @param <S> the query builder of its security rows
 */
public abstract class QueryBuilderSCD<J extends QueryBuilderSCD<J, E, I, S>, E, I, S>
{
	private Class<?> entityType;
	private EntityManager entityManager;
	private Object entityManagerStateless;
	private final List<BiFunction<CriteriaBuilder, From<?, ?>, Predicate>> conditions = new ArrayList<>();
	private final List<BiFunction<CriteriaBuilder, From<?, ?>, Predicate>> joins = new ArrayList<>();
	private Collection<?> ids;

	public void setEntityType(Class<?> entityType)
	{
		this.entityType = entityType;
	}

	/**
	 * The entity manager (or stateless/reactive session) to query on; null for the thread's entity manager.
	 */
	public void setEntityManager(Object entityManager)
	{
		if (entityManager instanceof EntityManager em)
		{
			this.entityManager = em;
		}
		else
		{
			this.entityManagerStateless = entityManager;
		}
	}

	public EntityManager getEntityManager()
	{
		return entityManager == null ? Warehouse.em() : entityManager;
	}

	/**
	 * The stateless session the builder was made for, when it was made for one.
	 */
	public StatelessSession getEntityManagerStateless()
	{
		return entityManagerStateless instanceof StatelessSession session ? session : null;
	}

	public boolean isStateless()
	{
		return entityManagerStateless != null;
	}

	/**
	 * Keeps rows whose attribute equals the value.
	 */
	@SuppressWarnings("unchecked")
	public J where(Attribute<?, ?> attribute, Operand operand, Object value)
	{
		String name = attribute.getName();
		conditions.add((cb, from) -> cb.equal(from.get(name), value));
		return (J) this;
	}

	/**
	 * Keeps rows that are in use: they carry the Active flag.
	 */
	@SuppressWarnings("unchecked")
	public J inActiveRange()
	{
		conditions.add((cb, from) -> cb.equal(from.get("activeFlagID").get("name"), Warehouse.ACTIVE));
		return (J) this;
	}

	/**
	 * Keeps rows effective now.
	 */
	@SuppressWarnings("unchecked")
	public J inDateRange()
	{
		conditions.add((cb, from) -> cb.and(cb.lessThanOrEqualTo(from.get("effectiveFromDate"), Warehouse.now()), cb.greaterThan(from.get("effectiveToDate"), Warehouse.now())));
		return (J) this;
	}

	/**
	 * Keeps rows whose id is one of these.
	 */
	@SuppressWarnings("unchecked")
	public J withIds(Collection<?> ids)
	{
		this.ids = ids;
		return (J) this;
	}

	/**
	 * Joins the attribute and keeps rows whose joined rows meet the other builder's conditions.
	 */
	@SuppressWarnings("unchecked")
	public J join(Attribute<?, ?> attribute, QueryBuilderSCD<?, ?, ?, ?> joined, JoinType joinType, JoinExpression expression)
	{
		String name = attribute.getName();
		joins.add((cb, from) -> {
			Join<?, ?> join = from.join(name, joinType);
			expression.setJoin(join);
			return joined == null ? cb.conjunction() : joined.predicate(cb, join);
		});
		return (J) this;
	}

	private Predicate predicate(CriteriaBuilder cb, From<?, ?> from)
	{
		List<Predicate> predicates = new ArrayList<>();
		for (BiFunction<CriteriaBuilder, From<?, ?>, Predicate> join : joins)
		{
			predicates.add(join.apply(cb, from));
		}
		for (BiFunction<CriteriaBuilder, From<?, ?>, Predicate> condition : conditions)
		{
			predicates.add(condition.apply(cb, from));
		}
		if (ids != null)
		{
			predicates.add(from.get("id")
			                   .in(ids));
		}
		return cb.and(predicates.toArray(new Predicate[0]));
	}

	/**
	 * Every row that meets the conditions.
	 */
	@SuppressWarnings("unchecked")
	public List<E> getAll()
	{
		if (ids != null && ids.isEmpty())
		{
			return new ArrayList<>();
		}
		StatelessSession session = getEntityManagerStateless();
		CriteriaBuilder cb = session != null ? session.getCriteriaBuilder() : getEntityManager().getCriteriaBuilder();
		CriteriaQuery<Object> query = cb.createQuery((Class<Object>) entityType);
		Root<Object> root = query.from((Class<Object>) entityType);
		query.select(root)
		     .where(predicate(cb, root));
		TypedQuery<Object> typed = session != null ? session.createQuery(query) : getEntityManager().createQuery(query);
		return (List<E>) typed.getResultList();
	}

	/**
	 * The first row that meets the conditions.
	 */
	public Optional<E> get()
	{
		return getAll().stream()
		               .findFirst();
	}

	/**
	 * The relationship entity that classifies this builder's entity, and the field of it that holds the owner; null
	 * when the entity has no classifications.
	 */
	protected String[] classificationRelationship()
	{
		return null;
	}

	public List<Object[]> getClassificationsValuePivot(String classificationName, String id, ISystems<?, ?> system, UUID[] identityToken, String... otherClassificationNames)
	{
		return getClassificationsValuePivot(classificationName, id == null ? Set.of() : Set.of(id), system, identityToken, otherClassificationNames);
	}

	/**
	 * One row per owner (of the given ids) that has a current link of the first classification: [0] the owner's
	 * id, [1] the newest value of the first classification, then the newest value of each further classification
	 * in the order given, empty text where the owner has none (as a value stored without text reads).
	 */
	public List<Object[]> getClassificationsValuePivot(String classificationName, Set<String> ids, ISystems<?, ?> system, UUID[] identityToken, String... otherClassificationNames)
	{
		List<Object[]> rows = new ArrayList<>();
		String[] relationship = classificationRelationship();
		if (relationship == null || ids == null || ids.isEmpty())
		{
			return rows;
		}
		List<String> names = new ArrayList<>();
		names.add(classificationName);
		if (otherClassificationNames != null)
		{
			names.addAll(List.of(otherClassificationNames));
		}
		String hql = "select x." + relationship[1] + ".id, c.name, x.value from " + relationship[0] + " x join x.classificationID c" +
		             " where x." + relationship[1] + ".id in :ids and c.name in :names and x.effectiveToDate > :now" +
		             " and c.enterpriseID.id = :enterprise order by x.warehouseCreatedTimestamp";
		StatelessSession session = getEntityManagerStateless();
		TypedQuery<Object[]> typed = session != null ? session.createQuery(hql, Object[].class) : getEntityManager().createQuery(hql, Object[].class);
		List<Object[]> values = typed
		                                          .setParameter("ids", new LinkedHashSet<>(ids))
		                                          .setParameter("names", new LinkedHashSet<>(names))
		                                          .setParameter("now", Warehouse.now())
		                                          .setParameter("enterprise", system.getEnterprise()
		                                                                            .getId())
		                                          .getResultList();
		Map<String, Object[]> byOwner = new LinkedHashMap<>();
		for (Object[] value : values)
		{
			String owner = value[0].toString();
			Object[] row = byOwner.computeIfAbsent(owner, key -> {
				Object[] created = new Object[names.size() + 1];
				Arrays.fill(created, "");
				created[0] = key;
				return created;
			});
			for (int i = 0; i < names.size(); i++)
			{
				if (names.get(i)
				         .equals(value[1]))
				{
					row[i + 1] = value[2];
				}
			}
		}
		for (Object[] row : byOwner.values())
		{
			if (hasFirst(values, row[0], classificationName))
			{
				rows.add(row);
			}
		}
		return rows;
	}

	private static boolean hasFirst(List<Object[]> values, Object owner, String classificationName)
	{
		for (Object[] value : values)
		{
			if (value[0].toString()
			            .equals(owner) && classificationName.equals(value[1]))
			{
				return true;
			}
		}
		return false;
	}
}
