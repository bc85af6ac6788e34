/*
 * Static JPA metamodel for ResourceItemData, extending WarehouseSCDTable_ so the shared warehouse
 * attributes are inherited from it. The name constants pair with the volatile attribute fields,
 * which the provider sets at startup and which stay null before that.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable_;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.UUID;

@StaticMetamodel(ResourceItemData.class)
public abstract class ResourceItemData_ extends WarehouseSCDTable_ {

    public static final String ID = "id";
    public static final String DATA_VALUE = "dataValue";
    public static final String SECURITIES = "securities";
    public static final String RESOURCE = "resource";
    public static final String CLASSIFICATIONS = "classifications";

    public static volatile EntityType<ResourceItemData> class_;
    public static volatile SingularAttribute<ResourceItemData, UUID> id;
    /**
     * The owning side of the one-to-one whose inverse is ResourceItemDataValue.resourceItemData,
     * mapped through the name "dataValue".
     */
    public static volatile SingularAttribute<ResourceItemData, ResourceItemDataValue> dataValue;
    /**
     * List attributes, unlike the singular ones, can be joined as collections in criteria queries.
     */
    public static volatile ListAttribute<ResourceItemData, ResourceItemDataSecurityToken> securities;
    public static volatile SingularAttribute<ResourceItemData, ResourceItem> resource;
    public static volatile ListAttribute<ResourceItemData, ResourceItemDataXClassification> classifications;

}
