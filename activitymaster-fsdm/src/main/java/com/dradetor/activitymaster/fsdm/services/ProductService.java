/*
 * Stores and looks up products and product types, each call running through Warehouse.tx in the
 * thread's transaction. A new product is persisted, then linked in the same transaction to a
 * product type obtained by name through Warehouse.named. A product type is made only when none of
 * that name exists for the system. The finders follow the product's type and resource links and
 * the type's classification links. They either collect the distinct primaries or return the link
 * values. No state is kept between calls.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IProductService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProductType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.entities.product.Product;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductType;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductTypeXClassification;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductXProductType;
import com.google.inject.Singleton;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Creates and finds products and product types.
 */
@Singleton
public class ProductService implements IProductService<ProductService>
{
	@Override
	public IProduct<?, ?> createProduct(String productType, String id, String name, String description, String code, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			Product product = new Product();
			// A null id gets a random UUID string; a given id is used unchanged.
			product.setId(id == null ? UUID.randomUUID()
			                               .toString() : id);
			product.setName(name);
			product.setDescription(description);
			product.setCode(code);
			Warehouse.stampNew(product, system);
			Warehouse.em()
			         .persist(product);
			// The type name is passed to Warehouse.named as both name and description. The
			// product's name becomes the link value, with no classification.
			product.addProductType(Warehouse.named(ProductType.class, productType, productType, system), DefaultClassifications.NoClassification.toString(), name, system);
			return product;
		});
	}

	@Override
	public IProductType<?, ?> createProductType(String name, String id, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			// Find-or-create by name within the system. For an existing type, the given id and
			// description are ignored: two calls with "Loan" return the same row, and the second
			// id is dropped.
			java.util.Optional<ProductType> existing = Warehouse.findNamed(ProductType.class, name, system);
			if (existing.isPresent())
			{
				return existing.get();
			}
			ProductType productType = new ProductType();
			productType.setId(id == null ? UUID.randomUUID()
			                                   .toString() : id);
			productType.setName(name);
			productType.setDescription(description);
			Warehouse.stampNew(productType, system);
			Warehouse.em()
			         .persist(productType);
			return productType;
		});
	}

	@Override
	public IProduct<?, ?> find(String id)
	{
		// A null id gives null without a transaction; an unknown id also gives null.
		return id == null ? null : Warehouse.tx(() -> Warehouse.em()
		                                                     .find(Product.class, id));
	}

	@Override
	public List<IProduct<?, ?>> findByProductTypes(String productTypeName, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			List<IProduct<?, ?>> products = new ArrayList<>();
			// Searches the type links of all products for a type of this name. A product linked
			// more than once is listed once, in first-found order.
			for (ProductXProductType link : Warehouse.find(Product.TYPES, Find.of(null)
			                                                                  .secondaryName(productTypeName)))
			{
				if (!products.contains(link.getPrimary()))
				{
					products.add(link.getPrimary());
				}
			}
			return products;
		});
	}

	@Override
	public List<IProductType<?, ?>> findProductTypes(String classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			List<IProductType<?, ?>> types = new ArrayList<>();
			// The same de-duplication, for product types whose classification links carry this
			// classification name.
			for (ProductTypeXClassification link : Warehouse.find(ProductType.CLASSIFICATIONS, Find.of(null)
			                                                                                      .classification(classificationName)))
			{
				if (!types.contains(link.getPrimary()))
				{
					types.add(link.getPrimary());
				}
			}
			return types;
		});
	}

	@Override
	public IProductType<?, ?> findProductTypeForProduct(IProduct<?, ?> product, String classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		// product must not be null, since its id is read at once. Returns the type at the first of
		// the product's type links with the given classification, or null when there is none.
		return Warehouse.tx(() -> Warehouse.find(Product.TYPES, Find.of(product.getId())
		                                                            .classification(classificationName))
		                                   .stream()
		                                   .findFirst()
		                                   .map(ProductXProductType::getSecondary)
		                                   .orElse(null));
	}

	@Override
	public List<IRelationshipValue<IProduct<?, ?>, IResourceItem<?, ?>, ?>> findProductByResourceItem(IResourceItem<?, ?> resourceItem, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// A null resource item passes a null secondary id instead of being dereferenced. The
		// matching links are returned as relationship values, not as products.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(Product.RESOURCES, Find.of(null)
		                                                                                 .secondary(resourceItem == null ? null : resourceItem.getId())
		                                                                                 .classification(classificationName)
		                                                                                 .value(value))));
	}
}
