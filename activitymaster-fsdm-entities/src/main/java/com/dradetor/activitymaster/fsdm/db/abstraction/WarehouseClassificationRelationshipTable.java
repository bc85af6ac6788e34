/*
 * Adds the classification link to relationship rows: an eagerly fetched many-to-one on
 * ClassificationID. Its getter and fluent setter route through the read/write accessor pair.
 */
package com.dradetor.activitymaster.fsdm.db.abstraction;

import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;

import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MappedSuperclass;

/**
 * A relationship row classified by a classification.
 */
@MappedSuperclass
public abstract class WarehouseClassificationRelationshipTable<P, T, J extends WarehouseClassificationRelationshipTable<P, T, J, Q, I, S>, Q, I, S>
		extends WarehouseRelationshipTable<P, T, J, Q, I, S>
{
	/**
	 * Eager, so loading a relationship row also loads its classification. The classification pivot
	 * query in QueryBuilderSCD filters on that classification's name and enterprise.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ClassificationID", referencedColumnName = "ClassificationID")
	Classification classificationID;

	public Classification getClassificationID()
	{
		return $$_hibernate_read_classificationID();
	}

	@SuppressWarnings("unchecked")
	public J setClassificationID(Classification classificationID)
	{
		$$_hibernate_write_classificationID(classificationID);
		// Returns the row as its own type J so setter calls can chain. The unchecked cast holds
		// only when the subclass passes itself as J.
		return (J) this;
	}

	public Classification $$_hibernate_read_classificationID()
	{
		return classificationID;
	}

	public void $$_hibernate_write_classificationID(Classification classificationID)
	{
		this.classificationID = classificationID;
	}
}
