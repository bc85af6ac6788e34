package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemDataXClassification;
import java.util.UUID;

/**
 * Finds ResourceItemDataXClassification rows.
 */
public class ResourceItemDataXClassificationQueryBuilder
		extends QueryBuilderSCD<ResourceItemDataXClassificationQueryBuilder, ResourceItemDataXClassification, UUID, Object>
{}
