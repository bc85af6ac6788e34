/*
 * Static JPA metamodel for ResourceItemDataValue: the string constants give attribute names for
 * name-based criteria, and the provider fills the volatile attribute fields at startup, so they
 * are null until it has initialised.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.UUID;

@StaticMetamodel(ResourceItemDataValue.class)
public abstract class ResourceItemDataValue_ {

    public static final String ID = "id";
    public static final String DATA = "data";
    public static final String RESOURCE_ITEM_DATA = "resourceItemData";

    public static volatile EntityType<ResourceItemDataValue> class_;
    public static volatile SingularAttribute<ResourceItemDataValue, UUID> id;
    public static volatile SingularAttribute<ResourceItemDataValue, byte[]> data;
    public static volatile SingularAttribute<ResourceItemDataValue, ResourceItemData> resourceItemData;

}
