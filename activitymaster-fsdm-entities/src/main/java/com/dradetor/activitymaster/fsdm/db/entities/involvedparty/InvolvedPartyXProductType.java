/*
 * Maps the Party.InvolvedPartyXProductType table, linking one involved party to one product type.
 * getPrimary returns the party and getSecondary the product type, giving the relationship contract
 * the two sides. Fluent setters returning this fill them. Void as the last type argument leaves no
 * security-token type declared, and no configureSecurityEntity override is present.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXProductTypeQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductType;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * Links a InvolvedParty to a ProductType, classified, with a value.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXProductType")
@Access(AccessType.FIELD)
public class InvolvedPartyXProductType
		extends WarehouseClassificationRelationshipTable<InvolvedParty, ProductType, InvolvedPartyXProductType, InvolvedPartyXProductTypeQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "InvolvedPartyXProductTypeID", nullable = false)
	UUID id;
	/**
	 * Mandatory party reference, fetched lazily; optional=false and the not-null InvolvedPartyID
	 * column mean it must be set before the row is persisted.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID", nullable = false)
	InvolvedParty involvedPartyID;

	/**
	 * Product type side with no optional or nullable limit, so the ProductTypeID column may be
	 * empty and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ProductTypeID", referencedColumnName = "ProductTypeID")
	ProductType productTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXProductType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public InvolvedParty getPrimary()
	{
		return involvedPartyID;
	}

	@Override
	public ProductType getSecondary()
	{
		return productTypeID;
	}

	public InvolvedPartyXProductType setInvolvedPartyID(InvolvedParty involvedPartyID)
	{
		this.involvedPartyID = involvedPartyID;
		return this;
	}

	public InvolvedPartyXProductType setProductTypeID(ProductType productTypeID)
	{
		this.productTypeID = productTypeID;
		return this;
	}
}
