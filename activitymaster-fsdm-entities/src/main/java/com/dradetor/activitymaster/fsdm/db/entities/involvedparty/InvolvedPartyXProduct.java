/*
 * Maps the Party.InvolvedPartyXProduct table, linking one involved party to one product. The
 * generic relationship contract gets the party as primary and the product as secondary through
 * getPrimary and getSecondary. Unlike the other link tables here, its last type argument is
 * InvolvedPartyXProductSecurityToken. configureSecurityEntity hooks such a token to this link row.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXProductQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.product.Product;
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
 * Links a InvolvedParty to a Product, classified, with a value.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXProduct")
@Access(AccessType.FIELD)
public class InvolvedPartyXProduct
		extends WarehouseClassificationRelationshipTable<InvolvedParty, Product, InvolvedPartyXProduct, InvolvedPartyXProductQueryBuilder, UUID, InvolvedPartyXProductSecurityToken>
{
	@Id
	@Column(name = "InvolvedPartyXProductID", nullable = false)
	UUID id;
	/**
	 * Required party side joined on InvolvedPartyID; lazily loaded and rejected at persist if
	 * null.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID", nullable = false)
	InvolvedParty involvedPartyID;

	/**
	 * Product side with no optional or nullable restriction, so a link may carry no product and
	 * getSecondary then yields null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ProductID", referencedColumnName = "ProductID")
	Product productID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyXProduct setId(UUID id)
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
	public Product getSecondary()
	{
		return productID;
	}

	public InvolvedPartyXProduct setInvolvedPartyID(InvolvedParty involvedPartyID)
	{
		this.involvedPartyID = involvedPartyID;
		return this;
	}

	public InvolvedPartyXProduct setProductID(Product productID)
	{
		this.productID = productID;
		return this;
	}

	/**
	 * Sets this link as the supplied token's base, so the token row refers to this
	 * InvolvedPartyXProduct; the token is neither created nor saved here.
	 */
	@Override
	public void configureSecurityEntity(InvolvedPartyXProductSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
