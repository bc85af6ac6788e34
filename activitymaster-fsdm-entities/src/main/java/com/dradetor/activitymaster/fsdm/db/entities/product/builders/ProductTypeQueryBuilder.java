package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductType;

/**
 * Finds ProductType rows.
 */
public class ProductTypeQueryBuilder
		extends QueryBuilderSCD<ProductTypeQueryBuilder, ProductType, String, Object>
{}
