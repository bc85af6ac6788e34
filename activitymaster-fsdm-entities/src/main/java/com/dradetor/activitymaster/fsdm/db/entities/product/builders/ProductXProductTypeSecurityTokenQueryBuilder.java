package com.dradetor.activitymaster.fsdm.db.entities.product.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductXProductTypeSecurityToken;
import java.util.UUID;

/**
 * Finds ProductXProductTypeSecurityToken rows.
 */
public class ProductXProductTypeSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ProductXProductTypeSecurityTokenQueryBuilder, ProductXProductTypeSecurityToken, UUID, Object>
{}
