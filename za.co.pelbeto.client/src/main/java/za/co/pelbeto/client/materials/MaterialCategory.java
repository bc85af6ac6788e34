/*
 * Holds a category's materials in one list and looks them up by id, image number or image file
 * name, each lookup returning the first match or null. addMaterial drops any entry with the same
 * id before appending the new one. getMaterials recreates the list when it has been set to null,
 * so the lookups never meet a null list. JSON goes through the fields only, so these getters play
 * no part in writing.
 */
package za.co.pelbeto.client.materials;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProductType;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import za.co.pelbeto.client.farms.Farm;

/**
 * A group of packing materials of a farm, stored as a product type. The farm and the product type
 * are not written to JSON; the farm holds its categories.
 */
@Getter
@Setter
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MaterialCategory implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID id;
    private String name;
    private String description;
    private String iconClass;
    private List<Material<?>> materials = new ArrayList<>();

    // Also transient, so Java serialization drops the farm as well; a copy comes back with it null
    // until it is set again.
    @JsonIgnore
    private transient Farm<?> farm;

    // Unlike the stations, there is no lookup by id here, so after serialization this stays null
    // until setDb is called.
    @JsonIgnore
    private transient IProductType<?, ?> db;

    public List<Material<?>> getMaterials()
    {
        if (materials == null)
        {
            materials = new ArrayList<>();
        }
        return materials;
    }

    /**
     * Adds the material, or replaces the one with the same id.
     */
    public MaterialCategory addMaterial(Material<?> material)
    {
        // Objects.equals matches two null ids, so adding a material without an id replaces an
        // earlier one without an id. A replaced material moves to the end of the list.
        getMaterials().removeIf(existing -> Objects.equals(existing.getId(), material.getId()));
        getMaterials().add(material);
        return this;
    }

    /**
     * The materials whose image is present and not deleted.
     */
    public List<Material<?>> getMaterialsVisible()
    {
        List<Material<?>> visible = new ArrayList<>();
        for (Material<?> material : getMaterials())
        {
            // The null check comes first so that a material with no images object is hidden rather
            // than failing on isDeleted.
            if (material.getImages() != null && !material.getImages()
                                                         .isDeleted())
            {
                visible.add(material);
            }
        }
        return visible;
    }

    public Material<?> getMaterialByID(UUID materialId)
    {
        for (Material<?> material : getMaterials())
        {
            if (Objects.equals(material.getId(), materialId))
            {
                return material;
            }
        }
        return null;
    }

    public Material<?> getMaterialByImageNumber(Integer imageNumber)
    {
        for (Material<?> material : getMaterials())
        {
            // Materials with no images object are skipped. A null imageNumber still matches a
            // material whose image number is null.
            if (material.getImages() != null && Objects.equals(material.getImages()
                                                                       .getImageNumber(), imageNumber))
            {
                return material;
            }
        }
        return null;
    }

    public Material<?> getMaterialByFileName(String fileName)
    {
        for (Material<?> material : getMaterials())
        {
            if (material.getImages() != null && Objects.equals(material.getImages()
                                                                       .getFileName(), fileName))
            {
                return material;
            }
        }
        return null;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
