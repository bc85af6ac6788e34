package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductXResourceItem;
import java.util.UUID;

/**
 * Finds ProductXResourceItem rows.
 */
public class ProductXResourceItemQueryBuilder
		extends QueryBuilderSCD<ProductXResourceItemQueryBuilder, ProductXResourceItem, UUID, Object>
{}
