package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemXResourceItemType;
import java.util.UUID;

/**
 * Finds ResourceItemXResourceItemType rows.
 */
public class ResourceItemXResourceItemTypeQueryBuilder
		extends QueryBuilderSCD<ResourceItemXResourceItemTypeQueryBuilder, ResourceItemXResourceItemType, UUID, Object>
{}
