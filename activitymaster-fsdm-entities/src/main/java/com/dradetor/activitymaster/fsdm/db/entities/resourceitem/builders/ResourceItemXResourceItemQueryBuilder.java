package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemXResourceItem;
import java.util.UUID;

/**
 * Finds ResourceItemXResourceItem rows.
 */
public class ResourceItemXResourceItemQueryBuilder
		extends QueryBuilderSCD<ResourceItemXResourceItemQueryBuilder, ResourceItemXResourceItem, UUID, Object>
{}
