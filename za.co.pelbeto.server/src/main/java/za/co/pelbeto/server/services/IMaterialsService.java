/*
 * Declares operations on materials, held per farm at three levels. The levels are material
 * categories, materials within a category, and numbered images of a material that carry raw bytes.
 * A material call takes its category, and an image call takes its material, so each level is
 * reached through the one above. Each level has create, update and conversion calls plus a
 * cache-update call, and images also have a find call. toGraderHex and getBufferLines are the only
 * calls without a system and tokens. The first turns bytes into a String, and the second turns a
 * String into a list of lines.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProductType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialCategory;
import za.co.pelbeto.client.materials.MaterialImage;

public interface IMaterialsService<J extends IMaterialsService<J>> {
    /**
     * Lists the materials of one category. Unlike getMaterialCategories, it takes no farm.
     */
    Set<Material> getMaterials(MaterialCategory materialCategory, ISystems<?, ?> system, UUID... securityToken);

    /**
     * Lists the images of one material, found from the Material alone.
     */
    Set<MaterialImage> getImages(Material material, ISystems<?, ?> system, UUID... token);

    //<editor-fold defaultstate="collapsed" desc="Material Category">
    Set<MaterialCategory> getMaterialCategories(Farm farm,
                                                ISystems<?, ?> system,
                                                UUID... systemToken);


    /**
     * Names a category by farm name, farm and category name. updateMaterialCategory and the
     * name-based toMaterialCategory take the same three arguments.
     */
    MaterialCategory createMaterialCategory(String farmName,
                                            Farm farm,
                                            String categoryName,
                                            MaterialCategory category,
                                            ISystems<?, ?> system,
                                            UUID... token);

    /**
     * This overload also takes a UUID key, placed before the category name.
     */
    MaterialCategory createMaterialCategory(String farmName,
                                            Farm farm,
                                            UUID key,
                                            String categoryName,
                                            MaterialCategory category,
                                            ISystems<?, ?> system,
                                            UUID... token);

    /**
     * Takes the same parameters as the createMaterialCategory overload that has no UUID key.
     */
    MaterialCategory updateMaterialCategory(String farmName,
                                            Farm farm,
                                            String categoryName,
                                            MaterialCategory category,
                                            ISystems<?, ?> system,
                                            UUID... token);

    /**
     * Takes a MaterialCategory together with the name arguments. The overload below works from an
     * IProductType instead.
     */
    MaterialCategory toMaterialCategory(String farmName,
                                        Farm farm,
                                        String categoryName,
                                        MaterialCategory categoryWithProduct,
                                        ISystems<?, ?> system,
                                        UUID... token);


    /**
     * Needs no farm name or category name, only the farm, the category and its IProductType.
     */
    MaterialCategory toMaterialCategory(Farm farm,
                                        MaterialCategory category,
                                        IProductType<?, ?> productType,
                                        ISystems<?, ?> system,
                                        UUID... token);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Material">
    Material createMaterial(String farmName,
                            Farm farm,
                            String materialCategoryName,
                            MaterialCategory category,
                            String materialName,
                            Material material,
                            ISystems<?, ?> system,
                            UUID... token);

    /**
     * A material is identified by farm, category name, category and material name.
     */
    Material updateMaterial(String farmName,
                            Farm farm,
                            String materialCategoryName,
                            MaterialCategory category,
                            String materialName,
                            Material material,
                            ISystems<?, ?> system,
                            UUID... token);


    /**
     * Takes the category by name only, not as a MaterialCategory object, unlike createMaterial and
     * updateMaterial.
     */
    Material toMaterial(String farmName,
                        Farm farm,
                        String materialCategoryName,
                        String materialName,
                        Material materialWithProduct,
                        ISystems<?, ?> system,
                        UUID... token);


    /**
     * Builds a Material from an IProduct within a given category, with no farm name or material
     * name.
     */
    Material toMaterial(Farm farm,
                        MaterialCategory category,
                        IProduct<?, ?> product,
                        ISystems<?, ?> system,
                        UUID... token);


    /**
     * Returns a String made from the raw bytes. That String can be passed to getBufferLines, which
     * takes a String.
     */
    String toGraderHex(byte[] bytes);

    /**
     * An image is identified by farm, category name, material name, material and file number. The
     * raw bytes are passed separately from image.
     */
    MaterialImage createMaterialImage(String farmName,
                                      Farm farm,
                                      String categoryName,
                                      String materialName,
                                      Material material,
                                      Integer fileNumber,
                                      MaterialImage image,
                                      byte[] data,
                                      ISystems<?, ?> system,
                                      UUID... token);
    /**
     * Splits one String into a List of Strings. This interface does not say how long each line is.
     */
    List<String> getBufferLines(String hexString);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Material Image">
    MaterialImage findMaterialImage(String farmName,
                                    Farm farm,
                                    String categoryName,
                                    String materialName,
                                    Material material,
                                    Integer fileNumber,
                                    ISystems<?, ?> system,
                                    UUID... token);


    /**
     * Takes the same parameters as createMaterialImage, including the raw data bytes passed apart
     * from the image.
     */
    MaterialImage updateMaterialImage(String farmName,
                                      Farm farm,
                                      String categoryName,
                                      String materialName,
                                      Material material,
                                      Integer fileNumber,
                                      MaterialImage image,
                                      byte[] data,
                                      ISystems<?, ?> system,
                                      UUID... token);

    /**
     * Takes the full image identifying arguments plus an existing MaterialImage, but no data
     * bytes.
     */
    MaterialImage toMaterialImage(String farmName,
                                  Farm farm,
                                  String categoryName,
                                  String materialName,
                                  Material material,
                                  Integer fileNumber,
                                  MaterialImage imageWithResourceItem,
                                  ISystems<?, ?> system,
                                  UUID... token);

    /**
     * Needs only the material and an IResourceItem, with no farm, names or file number.
     */
    MaterialImage toMaterialImage(Material material,
                                  IResourceItem<?, ?> resourceItem,
                                  ISystems<?, ?> system,
                                  UUID... token);
    //</editor-fold>

    MaterialCategory updateMaterialCategoryCache(String farmName,
                                                 Farm farm,
                                                 String categoryName,
                                                 MaterialCategory category,
                                                 ISystems<?, ?> system,
                                                 UUID... token);


    /**
     * Takes the same arguments as updateMaterial and returns a Material.
     */
    Material updateMaterialCache(String farmName,
                                 Farm farm,
                                 String materialCategoryName,
                                 MaterialCategory category,
                                 String materialName,
                                 Material material,
                                 ISystems<?, ?> system,
                                 UUID... token);


    /**
     * Takes the image arguments of updateMaterialImage without the data bytes, and returns a
     * MaterialImage.
     */
    MaterialImage updateMaterialImageCache(String farmName,
                                           Farm farm,
                                           String categoryName,
                                           String materialName,
                                           Material material,
                                           Integer fileNumber,
                                           MaterialImage image,
                                           ISystems<?, ?> system,
                                           UUID... token);
}
