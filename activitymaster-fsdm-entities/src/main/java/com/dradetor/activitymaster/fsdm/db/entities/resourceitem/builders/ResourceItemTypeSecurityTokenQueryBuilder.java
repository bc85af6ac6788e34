package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemTypeSecurityToken;
import java.util.UUID;

/**
 * Finds ResourceItemTypeSecurityToken rows.
 */
public class ResourceItemTypeSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ResourceItemTypeSecurityTokenQueryBuilder, ResourceItemTypeSecurityToken, UUID, Object>
{}
