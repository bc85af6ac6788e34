package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds ProductXClassificationSecurityToken rows.
 */
public class ProductXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ProductXClassificationSecurityTokenQueryBuilder, ProductXClassificationSecurityToken, UUID, Object>
{}
