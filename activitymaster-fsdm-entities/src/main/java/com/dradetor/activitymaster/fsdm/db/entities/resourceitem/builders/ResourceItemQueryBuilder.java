/*
 * Query builder for ResourceItem rows, built on QueryBuilderSCD and typed by the client
 * IResourceItemQueryBuilder interface, adding only the classification link it joins through.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;

/**
 * Finds ResourceItem rows.
 */
public class ResourceItemQueryBuilder
		extends QueryBuilderSCD<ResourceItemQueryBuilder, ResourceItem, String, Object>
		implements IResourceItemQueryBuilder<ResourceItemQueryBuilder, ResourceItem>
{
	@Override
	protected String[] classificationRelationship()
	{
		// Entity name first, then that entity's field pointing back at the resource item.
		return new String[]{"ResourceItemXClassification", "resourceItemID"};
	}
}
