package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemDataXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds ResourceItemDataXClassificationSecurityToken rows.
 */
public class ResourceItemDataXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ResourceItemDataXClassificationSecurityTokenQueryBuilder, ResourceItemDataXClassificationSecurityToken, UUID, Object>
{}
