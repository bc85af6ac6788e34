/*
 * Maps a classification row: a UUID key, a required name of up to 500 characters, an optional
 * description of up to 2000, an optional ClassificationDataConcept and an optional parent
 * Classification. The self-join on ClassificationParentID lets classifications form a tree. No
 * security-token entity is named (Void). Identity rests on the key alone: equals and hashCode
 * compare only getId, and toString prints the name.
 */
package com.dradetor.activitymaster.fsdm.db.entities.classifications;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.builders.ClassificationQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import java.util.Objects;
import java.util.UUID;

/**
 * A classification: a named kind of relationship value of an enterprise, in a data concept, under an optional
 * parent classification.
 */
@Entity
@Table(schema = "Classification", name = "Classification")
@Access(AccessType.FIELD)
public class Classification
		extends WarehouseSCDTable<Classification, ClassificationQueryBuilder, UUID, Void>
		implements IClassification<Classification, ClassificationQueryBuilder>
{
	@Id
	@Column(name = "ClassificationID", nullable = false)
	UUID id;
	@Column(name = "ClassificationName", nullable = false, length = 500)
	String name;
	@Column(name = "ClassificationDesc", length = 2000)
	String description;
	/**
	 * Both associations here are nullable and lazy. parent points at another row of this same
	 * table, so walking up the tree loads one row for each step.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ClassificationDataConceptID", referencedColumnName = "ClassificationDataConceptID")
	ClassificationDataConcept concept;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ClassificationParentID", referencedColumnName = "ClassificationID")
	Classification parent;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public Classification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public Classification setName(String name)
	{
		this.name = name;
		return this;
	}

	@Override
	public String getDescription()
	{
		return description;
	}

	public Classification setDescription(String description)
	{
		this.description = description;
		return this;
	}

	public ClassificationDataConcept getConcept()
	{
		return concept;
	}

	public Classification setConcept(ClassificationDataConcept concept)
	{
		this.concept = concept;
		return this;
	}

	public Classification getParent()
	{
		return parent;
	}

	public Classification setParent(Classification parent)
	{
		this.parent = parent;
		return this;
	}

	/**
	 * Instances match by id only. Two instances whose ids are both null compare equal, and the
	 * hash code changes once setId runs, so an entity put in a hash set before its id is set may
	 * not be found there afterwards.
	 */
	@Override
	public boolean equals(Object o)
	{
		return this == o || (o instanceof Classification that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	@Override
	public String toString()
	{
		return name;
	}
}
