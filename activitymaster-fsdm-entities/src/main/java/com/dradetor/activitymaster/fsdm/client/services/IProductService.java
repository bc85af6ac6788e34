package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProductType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.List;
import java.util.UUID;

/**
 * Creates and finds products and product types.
 */
public interface IProductService<J extends IProductService<J>>
{

	IProduct<?, ?> createProduct(String productType, String id, String name, String description, String code, ISystems<?, ?> system, UUID... identityToken);

	default IProduct<?, ?> createProduct(String productType, String name, String description, String code, ISystems<?, ?> system, UUID... identityToken)
	{
		return createProduct(productType, UUID.randomUUID()
		                                      .toString(), name, description, code, system, identityToken);
	}

	IProductType<?, ?> createProductType(String name, String id, String description, ISystems<?, ?> system, UUID... identityToken);

	default IProductType<?, ?> createProductType(String name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		return createProductType(name, UUID.randomUUID()
		                                   .toString(), description, system, identityToken);
	}

	IProduct<?, ?> find(String id);

	/**
	 * The products of the product type (by name).
	 */
	List<IProduct<?, ?>> findByProductTypes(String productTypeName, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The product types that have the classification.
	 */
	List<IProductType<?, ?>> findProductTypes(String classificationName, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The product type of the product, linked with the classification.
	 */
	IProductType<?, ?> findProductTypeForProduct(IProduct<?, ?> product, String classificationName, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The product links to the resource item with the classification (and value, when given).
	 */
	List<IRelationshipValue<IProduct<?, ?>, IResourceItem<?, ?>, ?>> findProductByResourceItem(IResourceItem<?, ?> resourceItem, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);
}
