/*
 * Query builder for Product rows with String keys, also usable through IProductQueryBuilder.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProductQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.Product;

/**
 * Finds Product rows.
 */
public class ProductQueryBuilder
		extends QueryBuilderSCD<ProductQueryBuilder, Product, String, Object>
		implements IProductQueryBuilder<ProductQueryBuilder, Product>
{
	/**
	 * Element 0 names the link entity and element 1 names that entity's field holding the product.
	 */
	@Override
	protected String[] classificationRelationship()
	{
		return new String[]{"ProductXClassification", "productID"};
	}
}
