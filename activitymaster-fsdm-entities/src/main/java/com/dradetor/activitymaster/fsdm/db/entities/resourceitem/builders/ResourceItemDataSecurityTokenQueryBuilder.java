package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemDataSecurityToken;
import java.util.UUID;

/**
 * Finds ResourceItemDataSecurityToken rows.
 */
public class ResourceItemDataSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ResourceItemDataSecurityTokenQueryBuilder, ResourceItemDataSecurityToken, UUID, Object>
{}
