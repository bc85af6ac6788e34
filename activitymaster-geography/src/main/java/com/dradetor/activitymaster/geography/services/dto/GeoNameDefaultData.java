/*
 * Holds the columns of one GeoNames place row and the id of the geography it is stored as. The
 * row's values are exposed through getters only. setGeographyId is the one setter and returns the
 * type parameter J, so subclasses can chain calls.
 */
package com.dradetor.activitymaster.geography.services.dto;

import java.util.UUID;

/**
 * A place of the GeoNames geoname table, and the geography it is stored as.
 */
public class GeoNameDefaultData<J extends GeoNameDefaultData<J>>
{
	/**
	 * Long, so it stays null until set, while the int fields below default to 0.
	 */
	private Long geonameId;
	private String name;
	private String asciiname;
	/**
	 * Latitude and longitude are kept as the strings GeoNames writes, with no number parsing.
	 */
	private Coordinates coordinates;
	private int population;
	private int elevation;
	private int dem;
	private UUID geographyId;

	/**
	 * A place's latitude and longitude, as GeoNames writes them.
	 */
	public static class Coordinates
	{
		private final String latitude;
		private final String longitude;

		public Coordinates(String latitude, String longitude)
		{
			this.latitude = latitude;
			this.longitude = longitude;
		}

		public String getLatitude()
		{
			return latitude;
		}

		public String getLongitude()
		{
			return longitude;
		}
	}

	public Long getGeonameId()
	{
		return geonameId;
	}

	public String getName()
	{
		return name;
	}

	public String getAsciiname()
	{
		return asciiname;
	}

	public Coordinates getCoordinates()
	{
		return coordinates;
	}

	public int getPopulation()
	{
		return population;
	}

	public int getElevation()
	{
		return elevation;
	}

	public int getDem()
	{
		return dem;
	}

	@SuppressWarnings("unchecked")
	public J setGeographyId(UUID geographyId)
	{
		this.geographyId = geographyId;
		// Unchecked cast; it is correct only when J is the object's actual class.
		return (J) this;
	}
}
