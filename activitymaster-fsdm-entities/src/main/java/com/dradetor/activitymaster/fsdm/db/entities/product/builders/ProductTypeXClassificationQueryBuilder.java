package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductTypeXClassification;
import java.util.UUID;

/**
 * Finds ProductTypeXClassification rows.
 */
public class ProductTypeXClassificationQueryBuilder
		extends QueryBuilderSCD<ProductTypeXClassificationQueryBuilder, ProductTypeXClassification, UUID, Object>
{}
