package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductXProductType;
import java.util.UUID;

/**
 * Finds ProductXProductType rows.
 */
public class ProductXProductTypeQueryBuilder
		extends QueryBuilderSCD<ProductXProductTypeQueryBuilder, ProductXProductType, UUID, Object>
{}
