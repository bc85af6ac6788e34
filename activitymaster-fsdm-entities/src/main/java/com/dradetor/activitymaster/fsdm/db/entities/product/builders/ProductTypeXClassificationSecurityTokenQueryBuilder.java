package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductTypeXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds ProductTypeXClassificationSecurityToken rows.
 */
public class ProductTypeXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ProductTypeXClassificationSecurityTokenQueryBuilder, ProductTypeXClassificationSecurityToken, UUID, Object>
{}
