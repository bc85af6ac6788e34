/*
 * Maps farm materials onto product-service records and back: material categories are product
 * types, materials are products, and material images are resource items linked to products. The
 * get and to methods read records into client objects and nest them, so a category is loaded with
 * its materials and each material with its first image. The create and update methods write client
 * objects out as records plus text classifications such as tare weight, stock, checksum and file
 * name. Image bytes are stored twice: as raw data on the image resource item, and as upper-case
 * hex split into numbered text lines on a separate buffer resource item.
 */
package za.co.pelbeto.server;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IProductService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProductQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProductType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.ResourceItemClassifications;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.Vertx;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Level;

import lombok.extern.java.Log;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialCategory;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.server.dbfields.GraderMasterResourceItemTypes;
import za.co.pelbeto.server.dbfields.MaterialClassifications;
import za.co.pelbeto.server.services.IMaterialsService;

@Log
public class MaterialsService implements IMaterialsService<MaterialsService>
{
    /**
     * Used only by createMaterialImage, to run the storage writes as blocking work after the image
     * resource item has been created.
     */
    @Inject
    private Vertx vertx;

    /**
     * Loads the whole tree in one call: each category found here goes through toMaterialCategory,
     * which calls getMaterials, which calls toMaterial, which calls getImages.
     */
    @Override
    public Set<MaterialCategory> getMaterialCategories(Farm farm, ISystems<?,?> system, UUID... identityToken)
    {
        // LinkedHashSet keeps categories in the order the product service returned their product
        // types.
        Set<MaterialCategory> categories = new LinkedHashSet<>();
        IProductService<?> productService = IGuiceContext.get(IProductService.class);
        List<IProductType<?, ?>> productsAll = productService.findProductTypes(MaterialClassifications.MaterialCategory.toString(), system, identityToken);
        for (IProductType<?, ?> prodLink : productsAll)
        {
            MaterialCategory mc = new MaterialCategory();
            mc.setDb(prodLink);
            // The farm's name and the type's name are passed on, but the second toMaterialCategory
            // overload takes the name from the product type itself.
            categories.add(toMaterialCategory(farm.getName(),
                    farm, prodLink.getName(),
                    mc, system, identityToken));
        }
        return categories;
    }

    @Override
    public Set<Material> getMaterials(MaterialCategory materialCategory, ISystems<?,?> system, UUID... identityToken)
    {
        // Products are looked up by the category's name, so the category must already carry the
        // name of its product type.
        Set<Material> materials = new LinkedHashSet<>();
        IProductService<?> productService = IGuiceContext.get(IProductService.class);
        List<IProduct<?, ?>> products = productService.findByProductTypes(materialCategory.getName(), system, identityToken);
        for (IProduct<?, ?> resource : products)
        {
            // The category's farm must be set before this is called; toMaterialCategory sets it
            // before it calls here.
            Farm farm = materialCategory.getFarm();
            Material m = new Material()
                    .setDb(resource);
            m.setCategory(materialCategory);
            // The returned Material, with its first image if it has one, replaces m. The category
            // and product set on m are only there for toMaterial to read back.
            m = toMaterial(farm.getName(),
                    farm, materialCategory.getName(),
                    resource.getName(), m, system, identityToken);
            materials.add(m);
        }
        return materials;
    }

    /**
     * Needs both material.getDb() and material.getCategory().getFarm() to be non-null, which
     * toMaterial ensures by setting them before it calls here.
     */
    @Override
    public Set<MaterialImage> getImages(Material material, ISystems<?,?> system, UUID... identityToken)
    {
        Set<MaterialImage> materials = new LinkedHashSet<>();
        IProduct<?, ?> product = material.getDb();

        for (IRelationshipValue<? extends IProduct<?, ? extends IProductQueryBuilder<?, ?>>, IResourceItem<?, ?>, ?> productImages : product
                .findResourceItemsAll(MaterialClassifications.MaterialImage.toString(), null, system, false, identityToken))
        {
            MaterialImage image = new MaterialImage();
            image.setResourceItem(productImages.getSecondary());
            MaterialCategory category = material.getCategory();
            Farm farm = category.getFarm();
            // The 0 passed as the file number is not read, because this overload passes only the
            // material and resource item on, and the image number comes from the resource item's
            // data type.
            MaterialImage materialImage = toMaterialImage(farm.getName(),
                    farm, category.getName(), material.getName(),
                    material, 0, image, system, identityToken);
            materials.add(materialImage);
        }

        return materials;
    }

    /**
     * Delegates with a null key, so both create paths share one body.
     */
    @Override
    public MaterialCategory createMaterialCategory(String farmName,
                                                   Farm farm,
                                                   String categoryName,
                                                   MaterialCategory category, ISystems<?,?> system, UUID... identityToken)
    {
        return createMaterialCategory(farmName, farm, null, categoryName, category, system, identityToken);
    }

    /**
     * Precondition: category.getId() must be non-null, because its text form is passed to
     * createProductType. The farm must also be non-null.
     */
    @Override
    public MaterialCategory createMaterialCategory(String farmName,
                                                   Farm farm,
                                                   UUID key,
                                                   String categoryName,
                                                   MaterialCategory category, ISystems<?,?> system, UUID... identityToken)
    {
        IProductService<?> productService = IGuiceContext.get(IProductService.class);
        IProductType<?, ?> productType = productService.createProductType(category.getName(),
                category.getId()
                        .toString(),
                category.getDescription(), system, identityToken);
        category.setDb(productType);
        // The id the caller supplied is replaced by the stored product type's id, which must be
        // UUID text or UUID.fromString throws.
        category.setId(UUID.fromString(productType.getId()));
        // Both classifications take the icon class as their value; toMaterialCategory later
        // requires the Icon one and throws if it is missing.
        productType.addOrReuseClassification(ResourceItemClassifications.Icon, category.getIconClass(), system, identityToken);
        productType.addOrReuseClassification(MaterialClassifications.MaterialCategory, category.getIconClass(), system, identityToken);
        category.setFarm(farm);

        // Links the new product type to the farm's involved party under the MaterialCategory
        // classification, so the farm side of the store also knows about it.
        farm.getInvolvedParty()
                .addOrReuseProductTypes(productType.getName(),
                        MaterialClassifications.MaterialCategory.toString(),
                        category.getName(),
                        category.getName(), system, identityToken);
        // Keeps the in-memory farm consistent with what was just stored, without a reload.
        farm.addMaterialCategory(category);

        return category;
    }

    /**
     * Writes through the product service with addOrUpdate calls, then hands the category to
     * updateMaterialCategoryCache, which here returns it unchanged.
     */
    @Override
    public MaterialCategory updateMaterialCategory(String farmName,
                                                   Farm farm,
                                                   String categoryName,
                                                   MaterialCategory category, ISystems<?,?> system, UUID... identityToken)
    {
        IProductService<?> productService = IGuiceContext.get(IProductService.class);
        // Looks the product type up by name and description only, with no id, unlike the create
        // path.
        IProductType<?, ?> productType = productService.createProductType(category.getName(),
                category.getDescription(), system, identityToken);
        productType.addOrUpdateClassification(ResourceItemClassifications.Icon, category.getIconClass(), system, identityToken);

        category.setFarm(farm);

        farm.getInvolvedParty()
                .addOrUpdateProductTypes(productType.toString(),
                        MaterialClassifications.MaterialCategory.toString(),
                        null,
                        category.getName(), system, identityToken);

        category.setFarm(farm);
        updateMaterialCategoryCache(farmName, farm, categoryName, category, system, identityToken);

        return category;
    }

    /**
     * Sets categoryName on the category first, then delegates with the product type already stored
     * on it; that product type must be non-null.
     */
    @Override
    public MaterialCategory toMaterialCategory(String farmName,
                                               Farm farm,
                                               String categoryName,
                                               MaterialCategory categoryWithProduct, ISystems<?,?> system, UUID... identityToken)
    {
        return toMaterialCategory(farm, categoryWithProduct.setName(categoryName), categoryWithProduct.getDb(), system, identityToken);
    }

    /**
     * Fills every field from the product type, so anything already on the category is overwritten;
     * the product type id must be UUID text.
     */
    @Override
    public MaterialCategory toMaterialCategory(Farm farm,
                                               MaterialCategory category,
                                               IProductType<?, ?> productType, ISystems<?,?> system, UUID... identityToken)
    {
        category.setName(productType.getName());
        category.setDescription(productType.getDescription());
        category.setId(UUID.fromString(productType.getId()));
        // orElseThrow throws NoSuchElementException when the product type has no Icon
        // classification, so a category stored without one cannot be read back.
        category.setIconClass(productType.findClassification(ResourceItemClassifications.Icon, system, identityToken)
                .orElseThrow()
                .getValue());
        category.setDb(productType);
        // Farm and db record are set before getMaterials runs, because getMaterials reads both
        // from this category.
        category.setFarm(farm);

        // Each material found here is built by toMaterial with this category passed in, so no
        // extra product type lookup happens for it.
        for (Material material : getMaterials(category, system, identityToken))
        {
            category.addMaterial(material);
        }
        return category;
    }

    /**
     * Creates the product under the category's product type name, then keeps the in-memory
     * category and material in step with it.
     */
    @Override
    public Material createMaterial(String farmName,
                                   Farm farm,
                                   String materialCategoryName,
                                   MaterialCategory category,
                                   String materialName,
                                   Material material, ISystems<?,?> system, UUID... identityToken)
    {
        IProductService<?> productService = IGuiceContext.get(IProductService.class);
        // Concatenating with an empty string turns the code into text; material.getId() must be
        // non-null, and the stored product's id then replaces it.
        IProduct<?, ?> product = productService.createProduct(materialCategoryName, material.getId().toString(), material.getName(), material.getDescription(), material.getCode() + "", system, identityToken);
        material.setDb(product);
        material.setId(UUID.fromString(product.getId()));
        material.setCategory(category);
        category.addMaterial(material);
        // Tare weight and stock are stored as text classifications, which toMaterial reads back
        // and parses as numbers.
        product.addOrReuseClassification(MaterialClassifications.MaterialTareWeight, material.getTareWeight() + "", system, identityToken);
        product.addOrReuseClassification(MaterialClassifications.MaterialTotalStock, material.getStockLeft() + "", system, identityToken);
        product.addOrReuseClassification(MaterialClassifications.Material, "", system, identityToken);
        return material;
    }

    /**
     * Writes the tare weight and stock with addOrUpdate, then adds the material to the category
     * and passes it to updateMaterialCache, which here returns it unchanged.
     */
    @Override
    public Material updateMaterial(String farmName,
                                   Farm farm,
                                   String materialCategoryName,
                                   MaterialCategory category,
                                   String materialName,
                                   Material material, ISystems<?,?> system, UUID... identityToken)
    {
        IProductService<?> productService = IGuiceContext.get(IProductService.class);
        IProduct<?, ?> product = productService.createProduct(category.getName(), material.getName(), material.getDescription(), material.getName(), system, identityToken);

        product.addOrUpdateClassification(MaterialClassifications.MaterialTareWeight, material.getTareWeight() + "", system, identityToken);
        product.addOrUpdateClassification(MaterialClassifications.MaterialTotalStock, material.getStockLeft() + "", system, identityToken);

        category.addMaterial(material);
        // Runs after the store writes, so the cache hook sees the material as it was saved.
        updateMaterialCache(farmName, farm, materialCategoryName, category, materialName, material, system, identityToken);

        return material;
    }

    /**
     * Ignores the name arguments; the category and product must already be set on
     * materialWithProduct.
     */
    @Override
    public Material toMaterial(String farmName,
                               Farm farm,
                               String materialCategoryName,
                               String materialName,
                               Material materialWithProduct, ISystems<?,?> system, UUID... identityToken)
    {
        // If the category is null, or its name is null or empty, the next overload resolves the
        // category from the store.
        return toMaterial(farm, materialWithProduct.getCategory(), materialWithProduct.getDb(), system, identityToken);
    }

    /**
     * Builds a fresh Material rather than filling the one passed in, so getMaterials replaces its
     * own object with this return value.
     */
    @Override
    public Material toMaterial(Farm farm,
                               MaterialCategory cat,
                               IProduct<?, ?> product, ISystems<?,?> system, UUID... identityToken)
    {
        Material m = new Material();
        m.setName(product.getName());
        m.setDescription(product.getDescription());
        // getMaterials always passes its own category, so this lookup runs only when a caller
        // supplies a material without a usable category.
        if (cat == null || Strings.isNullOrEmpty(cat.getName()))
        {
            IProductService<?> productService = IGuiceContext.get(IProductService.class);
            IProductType<?, ?> productType = productService.findProductTypeForProduct(product, DefaultClassifications.NoClassification.toString(), system, identityToken);
            // toMaterialCategory also loads every material of that category, so this branch reads
            // the whole category, not just this product.
            cat = toMaterialCategory(farm.getName(), farm, productType.getName(), new MaterialCategory().setDb(productType), system, identityToken);
        }
        // The category is set before getImages runs, because getImages reads the farm from
        // material.getCategory().
        m.setCategory(cat);
        m.setId(UUID.fromString(product.getId()));
        m.setDb(product);

        // One pivot query fetches the tare weight plus the checksum, checksum timestamp and total
        // stock classifications for this product.
        List<Object[]> values = product.builder()
                .getClassificationsValuePivot(MaterialClassifications.MaterialTareWeight.toString(), product.getId()
                                .toString(), system, identityToken
                        , MaterialClassifications.MaterialChecksum.toString()
                        , MaterialClassifications.MaterialChecksumTimestamp.toString()
                        , MaterialClassifications.MaterialTotalStock.toString());
        // Only the first row is used, and no rows at all throws NoSuchElementException.
        Object[] row = values.stream()
                .findFirst()
                .orElseThrow();
        // The code reads row[1], the column for the first classification named, as the tare
        // weight; text that is not a number throws NumberFormatException.
        m.setTareWeight(Double.parseDouble(row[1].toString()));
        // Only the first image that getImages returns is kept on the material, and a material with
        // no images keeps none.
        getImages(m, system, identityToken)
                .stream()
                .findFirst()
                .ifPresent(m::setImages);
        return m;
    }

    /**
     * Each byte becomes two upper-case hex digits, so bytes 0x0A and 0xFF give "0AFF"; the result
     * is always twice as long as the input.
     */
    @Override
    public String toGraderHex(byte[] bytes)
    {
        return Hex.encodeHexString(bytes).toUpperCase();
    }

    /**
     * Prepares the image synchronously and stores it asynchronously: checksum, size and buffer id
     * are set before returning, while the resource items and links are written later on Vert.x
     * worker threads.
     */
    @Override
    public MaterialImage createMaterialImage(String farmName,
                                             Farm farm,
                                             String categoryName,
                                             String materialName,
                                             Material material,
                                             Integer fileNumber,
                                             MaterialImage image,
                                             byte[] data, ISystems<?,?> system, UUID... identityToken)
    {
        IProduct<?, ?> product = material.getDb();
        // The image number is set first because it is used as text for the resource item's data
        // type, for the link value and for a classification.
        image.setImageNumber(fileNumber);
        if (!Strings.isNullOrEmpty(image.getFileName()))
        {
            String extension = FilenameUtils.getExtension(image.getFileName());
            image.setExtension(extension);
        }

        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
        // image.getId() must be non-null; the image number text passed here is what
        // toMaterialImage and findMaterialImage later read back from the data type.
        CompletableFuture<IResourceItem<?, ?>> iResourceItem = resourceItemService.create(GraderMasterResourceItemTypes.MaterialImage.toString(),
                image.getId()
                        .toString(),
                image.getImageNumber() + "", system, identityToken);

        // The hex text feeds the size, the checksum and the buffer lines, so all three describe
        // the hex form, not the raw bytes.
        final String hexString = toGraderHex(data);
        List<String> lines = getBufferLines(hexString);
        StringBuilder sb = new StringBuilder();
        for (String line : lines)
        {
            sb.append(line)
                    .append("\n");
        }
        UUID bufferImageId = UUID.randomUUID();
        // Size is the hex length, twice the byte count, so a 3-byte image gives 6.
        image.setFileSize(hexString.length());
        image.processImageForChecksum(hexString.getBytes(StandardCharsets.UTF_8));
        // A fresh random id ties the image to the buffer resource item created later with this id,
        // and updateMaterialImage finds the buffer again through it.
        image.setMaterialImageBufferTextResourceID(bufferImageId);
        // If creating the resource item fails, CompletableFuture skips this action. The returned
        // image is then never stored.
        iResourceItem.thenAccept(resourceItem -> {
            // Runs in a transaction off the event loop, so these store writes do not block the
            // Vert.x event thread.
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                // Links the new resource item to the material's product, with the image number
                // text as the link value.
                product.addOrReuseResourceItem(MaterialClassifications.MaterialImage.toString(), resourceItem, image.getImageNumber() + "", system, identityToken);


                IResourceItem<?, ?> materialImageRI = resourceItem;

                materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialImage, image.getChecksum() + "", system, identityToken);
                materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialImageNumber, image.getImageNumber() + "", system, identityToken);
                materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialChecksum, image.getChecksum() + "", system, identityToken);
                // The timestamp is written as ISO local date-time text, the form
                // LocalDateTime.parse reads in toMaterialImage.
                materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialChecksumTimestamp, DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(image.getChecksumTimestamp()) + "", system, identityToken);
                materialImageRI.addOrUpdateClassification(ResourceItemClassifications.FileName, image.getFileName(), system, identityToken);
                materialImageRI.addOrUpdateClassification(ResourceItemClassifications.Size, "" + hexString.length(), system, identityToken);
                materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialImageBufferText, bufferImageId.toString(), system, identityToken);
                // Raw bytes go on the image item; the hex buffer text goes on the separate buffer
                // item below.
                materialImageRI.updateData(data, system, identityToken);

                return image;
            }, true))
                    .onComplete(result -> {
                        // Runs when the transactional block finishes, whether it succeeded or
                        // failed, and creates the buffer item keyed by bufferImageId.
                        CompletableFuture<IResourceItem<?, ?>> bufferResourceItem = resourceItemService.create(GraderMasterResourceItemTypes.MaterialImageBufferImage.toString(),
                                bufferImageId.toString(),
                                image.getImageNumber() + "", system, identityToken);

                        // The buffer text is stored on the separate buffer resource item
                        bufferResourceItem.thenAccept(results -> vertx.executeBlocking(TransactionalCallable.of(() -> {
                            results
                                    .updateData(sb.toString().getBytes(StandardCharsets.UTF_8),
                                            system, identityToken);
                            return null;
                        }, true)));
                    });

            // Runs as soon as the blocking work is scheduled, so the material can reference the
            // image before its classifications and data are written.
            material.setImages(image);
        });

        // Returns before any of the asynchronous storage has completed. Fields such as file size,
        // checksum and buffer id are already set at this point.
        return image;
    }

    /**
     * Splits the hex string into fixed-width lines of the form "+FL" + 4-digit counter + data + "#",
     * padding the last chunk with zeros.
     */
    @Override
    public List<String> getBufferLines(String hexString)
    {
        // Each line holds 36 hex characters, 18 bytes of data, giving 44 characters per line
        // including the "+FL" prefix, the counter and the "#".
        int chunkSize = 36;
        int origChunkSize = chunkSize;
        int stringLength = hexString.length();
        int imageloopCounter = 0;


        Iterable<String> result = Splitter.fixedLength(chunkSize)
                .split(hexString);
        String[] parts = Iterables.toArray(result, String.class);


        List<String> dataStrings = new ArrayList<>();
        // With 80 hex characters, x takes 0, 36 and 72, giving three lines; at 72 the chunk
        // shrinks to 8, x becomes 80, and the loop ends. An empty string gives an empty list.
        for (int x = 0; x < stringLength; x += chunkSize)
        {
            // chunkSize shrinks only on the last pass, so x advances exactly to stringLength and
            // the loop stops.
            if (x + chunkSize > stringLength)
            {
                chunkSize = stringLength - x;
            }

            // The counter is left-padded to four digits, 0 becomes "0000"; from 10000 on leftPad
            // keeps all five digits and the line grows by one.
            String counterFormat = StringUtils.leftPad("" + imageloopCounter, 4, '0');
            String data = hexString.substring(x, x + chunkSize);
            // The short last chunk is padded with '0' on the right to 36 characters, so "ABCD1234"
            // gets 28 zeros and every line has the same width.
            if (data.length() != origChunkSize)
            {
                data = StringUtils.rightPad(data, origChunkSize, '0');
            }
            dataStrings.add("+FL" + counterFormat + data + "#");
            imageloopCounter += 1;
        }

        return dataStrings;
    }


    @Override
    public MaterialImage findMaterialImage(String farmName,
                                           Farm farm,
                                           String categoryName,
                                           String materialName,
                                           Material material,
                                           Integer fileNumber, ISystems<?,?> system, UUID... identityToken)
    {
        // Only this material's images are searched, and the first one with the number text is
        // taken. No match throws NoSuchElementException.
        IProduct<?, ?> product = material.getDb();
        // Iterables.find walks the image links and compares the number's text with the stored data
        // type, so 3 matches "3" only.
        IResourceItem<?, ?> materialImageByNumber = Iterables.find(product
                        .findResourceItemsAll(MaterialClassifications.MaterialImage.toString(), null, system, false, identityToken),
                rel -> (fileNumber + "").equals(rel.getSecondary().getResourceItemDataType()))
                .getSecondary();
        MaterialImage mi = new MaterialImage();
        mi.setResourceItem(materialImageByNumber);
        // The matched item is turned into a full MaterialImage, which requires its checksum,
        // timestamp, file name, buffer id and size classifications to be present.
        return toMaterialImage(farmName, farm, categoryName, materialName, material, fileNumber, mi, system, identityToken);
    }


    /**
     * Unlike createMaterialImage, every write here is synchronous, and the image must already
     * carry its resource item and buffer resource id, as toMaterialImage sets them.
     */
    @Override
    public MaterialImage updateMaterialImage(String farmName,
                                             Farm farm,
                                             String categoryName,
                                             String materialName,
                                             Material material,
                                             Integer fileNumber,
                                             MaterialImage image,
                                             byte[] data, ISystems<?,?> system, UUID... identityToken)
    {
        IProduct<?, ?> product = material.getDb();
        image.setImageNumber(fileNumber);
        if (!Strings.isNullOrEmpty(image.getFileName()))
        {
            String extension = FilenameUtils.getExtension(image.getFileName());
            image.setExtension(extension);
        }

        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);

        IResourceItem<?, ?> iResourceItem = image.getResourceItem();

        // Links the image's existing resource item to the product, or reuses the existing link,
        // and the returned link's item is the one updated below.
        IRelationshipValue<? extends IProduct<?, ? extends IProductQueryBuilder<?, ?>>, IResourceItem<?, ?>, ? extends IRelationshipValue<? extends IProduct<?, ? extends IProductQueryBuilder<?, ?>>, IResourceItem<?, ?>, ?>> matImageRel = product.addOrReuseResourceItem(MaterialClassifications.MaterialImage.toString(), iResourceItem, image.getImageNumber() + "", system, identityToken);

        final String hexString = toGraderHex(data);
        List<String> lines = getBufferLines(hexString);
        StringBuilder sb = new StringBuilder();
        for (String line : lines)
        {
            sb.append(line)
                    .append("\n");
        }

        image.setFileSize(hexString.length());


        IResourceItem<?, ?> materialImageRI = matImageRel.getSecondary();
        // The checksum is computed from the hex text, matching how createMaterialImage computes
        // it.
        image.processImageForChecksum(hexString.getBytes(StandardCharsets.UTF_8));


        materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialImage, image.getChecksum() + "", system, identityToken);
        materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialImageNumber, image.getImageNumber() + "", system, identityToken);
        materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialChecksum, image.getChecksum() + "", system, identityToken);
        materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialChecksumTimestamp, DateTimeFormatter.ISO_DATE_TIME.format(image.getChecksumTimestamp()) + "", system, identityToken);
        materialImageRI.addOrUpdateClassification(ResourceItemClassifications.FileName, image.getFileName(), system, identityToken);
        materialImageRI.addOrUpdateClassification(ResourceItemClassifications.Size, "" + hexString.length(), system, identityToken);

        materialImageRI.updateData(data, system, identityToken);
        // Looks the buffer item up by the id stored on the image, then overwrites its text with
        // the new buffer lines.
        IResourceItem<?, ?> bufferResourceItem = resourceItemService.findByUUID(image.getMaterialImageBufferTextResourceID());
        bufferResourceItem.updateData(sb.toString().getBytes(StandardCharsets.UTF_8), system, identityToken);
        // Writes the buffer item's id back to the image's classification, so a later read finds
        // the same buffer item again.
        materialImageRI.addOrUpdateClassification(MaterialClassifications.MaterialImageBufferText, bufferResourceItem.getId() + "", system, identityToken);

        material.setImages(image);

        // Called after every store write, so the cache hook sees the saved image; here it returns
        // the image unchanged.
        updateMaterialImageCache(farmName, farm, categoryName, materialName, material, fileNumber, image, system, identityToken);

        log.log(Level.CONFIG, "Updated Material Image -" + "" +
                " " + image.getFileName() + "");


        return image;
    }


    @Override
    public MaterialImage toMaterialImage(String farmName,
                                         Farm farm,
                                         String categoryName,
                                         String materialName,
                                         Material material,
                                         Integer fileNumber,
                                         MaterialImage imageWithResourceItem, ISystems<?,?> system, UUID... identityToken)
    {
        // Ignores every argument except the material and the image's resource item, which must be
        // non-null.
        return toMaterialImage(material,
                imageWithResourceItem.getResourceItem(), system, identityToken);
    }

    /**
     * Rebuilds an image only from the resource item and its classifications; the material argument
     * is not read.
     */
    @Override
    public MaterialImage toMaterialImage(Material material,
                                         IResourceItem<?, ?> resourceItem, ISystems<?,?> system, UUID... identityToken)
    {
        MaterialImage m = new MaterialImage();
        // The data type must be integer text such as "2", as createMaterialImage writes it, or
        // Integer.valueOf throws NumberFormatException.
        m.setImageNumber(Integer.valueOf(resourceItem.getResourceItemDataType()));

        m.setId(UUID.fromString(resourceItem.getId()));

        // One pivot query returns the checksum, timestamp, file name, buffer id and size
        // classifications for this resource item.
        List<Object[]> values = resourceItem.builder()
                .getClassificationsValuePivot(MaterialClassifications.MaterialChecksum.toString(), resourceItem.getId()
                                .toString(), system, identityToken
                        , MaterialClassifications.MaterialChecksumTimestamp.toString()
                        , ResourceItemClassifications.FileName.toString()
                        , MaterialClassifications.MaterialImageBufferText.toString()
                        , ResourceItemClassifications.Size.toString());

        // No rows throws NoSuchElementException, so an image item stored without these
        // classifications cannot be read.
        Object[] row = values.stream()
                .findFirst()
                .orElseThrow();
        // The code reads row[1] to row[5] as the classifications in the order they are named in
        // the query.
        m.setChecksum(Integer.valueOf(row[1].toString()));
        // LocalDateTime.parse accepts ISO local date-time text such as "2020-01-02T03:04:05" and
        // throws on other forms.
        m.setChecksumTimestamp(LocalDateTime.parse(row[2].toString()));
        m.setFileName(row[3].toString());
        // This id is what updateMaterialImage later passes to findByUUID to find the buffer text
        // item.
        m.setMaterialImageBufferTextResourceID(UUID.fromString(row[4].toString()));
        m.setId(UUID.fromString(resourceItem.getId()));
        m.setResourceItem(resourceItem);
        // Size is read as an integer; it holds the hex length, twice the number of stored bytes.
        m.setFileSize(Integer.valueOf(row[5].toString()));

        return m;
    }

    public void removeMaterialCategoryCache(MaterialCategory category, ISystems<?,?> system, UUID... identityToken)
    {
    }

    public void removeMaterialCache(MaterialCategory category, Material material, ISystems<?,?> system, UUID... identityToken)
    {
    }

    public void removeMaterialImageCache(Material material, MaterialImage image, ISystems<?,?> system, UUID... identityToken)
    {
    }

    @Override
    public MaterialCategory updateMaterialCategoryCache(String farmName, Farm farm, String categoryName, MaterialCategory category, ISystems<?,?> system, UUID... identityToken)
    {
        return category;
    }

    @Override
    public Material updateMaterialCache(String farmName, Farm farm, String materialCategoryName, MaterialCategory category, String materialName, Material material, ISystems<?,?> system, UUID... identityToken)
    {
        return material;
    }

    @Override
    public MaterialImage updateMaterialImageCache(String farmName, Farm farm, String categoryName, String materialName, Material material, Integer fileNumber, MaterialImage image, ISystems<?,?> system, UUID... identityToken)
    {
        return image;
    }
}
