/*
 * Holds one farm material (name, description, code, tare weight, stock count) together with its
 * image and category, and is serialized by Jackson straight from its fields. The image and the
 * category are each kept both as an object and as a UUID: setImages and setCategory copy the id
 * across, and getCategory rebuilds the category object from the stored id. getCategory and getDb
 * look up the Farm or the product service in the Guice context on first use and cache the result.
 * The id is created on demand, so getId always returns the same non-null UUID once it has been
 * called.
 */
package za.co.pelbeto.client.materials;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IProductService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.representations.ICopyable;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.farms.Farm;

/**
 * Jackson reads and writes fields directly and ignores getters and setters. It omits empty values,
 * drops the "inspection" and unknown properties, and writes repeat references to the same object
 * as its id.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(
        value = {"inspection",}, ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
public class Material<J extends Material<J>> extends FarmDTO<J>
        implements Comparable<J>,
                   ICopyable<J>
{
	private static final long serialVersionUID = 1L;
	private UUID    id;
	@NotNull
	private String  name;
	@NotNull
	private String  description;
	private String  code;
	// Starts at 0.0 rather than null, so an unset weight is still included as a number.
	private Double  tareWeight = 0.0;
	private Integer stockLeft = 0;
	private MaterialImage<?> images;
	private UUID imageId;
	// Not serialized. It is rebuilt by getCategory from materialCategoryId after deserialization.
	@JsonIgnore
	private transient MaterialCategory category;
	private UUID              materialCategoryId;
	@JsonIgnore
	private IProduct<?, ?> db;


	public MaterialCategory getCategory()
	{
		// Resolves the category only once, through the Farm in the Guice context. With no stored
		// id it stays null.
		if (category == null && materialCategoryId != null)
		{
			category = getFarm().getMaterialCategory(materialCategoryId);
		}
		return category;
	}

	public Material<?> setCategory(MaterialCategory category)
	{
		this.category = category;
		// The id is copied so that the category survives serialization; a null category throws a
		// NullPointerException here.
		materialCategoryId = category.getId();
		return this;
	}

	public Farm getFarm()
	{
		// Fetched from the Guice context on every call, never stored on the material.
		return IGuiceContext.get(Farm.class);
	}

	public String getThumbnailUrl()
	{
		// Unlike MaterialImage's own URL, this one has no date parameter and does not check the
		// image's deleted flag.
		if (getImages() != null)
		{
			return "/blueimpangularfileupload?uploadCollectorName=materialimage&getthumb=" + getImages()
					.getFileName() + "&farm=" + getImages().getFarm().getId() + "&";
		}
		return "";
	}

	public String getImageUrl()
	{
		if (getImages() != null)
		{
			return "/blueimpangularfileupload?uploadCollectorName=materialimage&get=" + getImages()
					.getFileName() + "&farm=" + getImages().getFarm().getId() + "&";
		}
		return "";
	}

	public Integer imageChecksum()
	{
		if (getImages() != null)
		{
			return getImages().getChecksum();
		}
		// -1 signals "no image", as distinct from an image whose checksum is still the default 0.
		return -1;
	}

	/**
	 * @return the description
	 */
	public String getDescription()
	{
		// The fallback affects callers only. JSON is written from the field, so an empty
		// description stays empty there.
		if (Strings.isNullOrEmpty(description))
		{
			return name;
		}
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public Material<?> setDescription(String description)
	{
		this.description = description;
		return this;
	}

	public IProduct<?, ?> getDb()
	{
		// Reads the id field rather than calling getId, so no lookup happens before an id exists.
		// A null result is retried on the next call.
		if (db == null && id != null)
		{
			db = IGuiceContext.get(IProductService.class).find(id.toString());
		}
		return db;
	}

	public Material<?> setDb(IProduct<?, ?> db)
	{
		this.db = db;
		return this;
	}

	@Override
	public int compareTo(Material o)
	{
		// Natural String order, so "Bag" sorts before "apple". Both names must be non-null.
		return getName().compareTo(o.getName());
	}

	@Override
	public String toString()
	{
		return getName();
	}

	/**
	 * @return the id
	 */
	@Override
	public UUID getId()
	{
		// The first call fixes a random UUID, so later calls, serialization and getDb all see the
		// same value.
		if (id == null)
		{
			id = UUID.randomUUID();
		}
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public Material<?> setId(UUID id)
	{
		this.id = id;
		return this;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public Material<?> setName(String name)
	{
		this.name = name;
		return this;
	}

	/**
	 * @return the tareWeight
	 */
	public Double getTareWeight()
	{
		return tareWeight;
	}

	/**
	 * @param tareWeight the tareWeight to set
	 */
	public Material<?> setTareWeight(Double tareWeight)
	{
		this.tareWeight = tareWeight;
		return this;
	}

	/**
	 * @return the stockLeft
	 */
	public Integer getStockLeft()
	{
		return stockLeft;
	}

	/**
	 * @param stockLeft the stockLeft to set
	 */
	public Material<?> setStockLeft(Integer stockLeft)
	{
		this.stockLeft = stockLeft;
		return this;
	}


	public MaterialImage<?> getImages()
	{
		return images;
	}


	public Material<?> setImages(MaterialImage images)
	{
		this.images = images;
		// A null image throws a NullPointerException here, because its id is read.
		imageId = images.getId();
		return this;
	}

	public UUID getImageId()
	{
		return imageId;
	}

	public Material<?> setImageId(UUID imageId)
	{
		// Does not touch images, so the object and the id can drift apart if only one is set.
		this.imageId = imageId;
		return this;
	}

	public UUID getMaterialCategoryId()
	{
		return materialCategoryId;
	}

	public Material<?> setMaterialCategoryId(UUID materialCategoryId)
	{
		// Does not clear the cached category, so getCategory keeps returning the previous object
		// once it has been loaded.
		this.materialCategoryId = materialCategoryId;
		return this;
	}

	public String getCode()
	{
		return code;
	}

	public Material<?> setCode(String code)
	{
		this.code = code;
		return this;
	}
}
