package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemData;
import java.util.UUID;

/**
 * Finds ResourceItemData rows.
 */
public class ResourceItemDataQueryBuilder
		extends QueryBuilderSCD<ResourceItemDataQueryBuilder, ResourceItemData, UUID, Object>
{}
