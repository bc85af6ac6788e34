package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemType;
import java.util.UUID;

/**
 * Finds ResourceItemType rows.
 */
public class ResourceItemTypeQueryBuilder
		extends QueryBuilderSCD<ResourceItemTypeQueryBuilder, ResourceItemType, UUID, Object>
{}
