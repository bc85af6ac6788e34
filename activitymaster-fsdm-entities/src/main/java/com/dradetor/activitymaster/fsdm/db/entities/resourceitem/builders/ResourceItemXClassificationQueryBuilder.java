package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemXClassification;
import java.util.UUID;

/**
 * Finds ResourceItemXClassification rows.
 */
public class ResourceItemXClassificationQueryBuilder
		extends QueryBuilderSCD<ResourceItemXClassificationQueryBuilder, ResourceItemXClassification, UUID, Object>
{}
