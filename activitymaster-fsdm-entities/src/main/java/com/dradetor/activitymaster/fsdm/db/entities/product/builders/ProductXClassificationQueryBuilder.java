package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductXClassification;
import java.util.UUID;

/**
 * Finds ProductXClassification rows.
 */
public class ProductXClassificationQueryBuilder
		extends QueryBuilderSCD<ProductXClassificationQueryBuilder, ProductXClassification, UUID, Object>
{}
