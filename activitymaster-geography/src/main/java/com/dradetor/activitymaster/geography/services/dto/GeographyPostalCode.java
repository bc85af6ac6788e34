package com.dradetor.activitymaster.geography.services.dto;

import java.util.UUID;

/**
 * A postal code of the GeoNames postal code table: the code, its place, the town it belongs to and its province,
 * and the geography it is stored as.
 */
public class GeographyPostalCode
{
	private String postalCode;
	private String postalCodePlaceName;
	private String parentPlaceName;
	private String provinceCode;
	private UUID geographyId;

	public String getPostalCode()
	{
		return postalCode;
	}

	public String getPostalCodePlaceName()
	{
		return postalCodePlaceName;
	}

	public String getParentPlaceName()
	{
		return parentPlaceName;
	}

	public String getProvinceCode()
	{
		return provinceCode;
	}

	public GeographyPostalCode setGeographyId(UUID geographyId)
	{
		this.geographyId = geographyId;
		return this;
	}
}
