package com.dradetor.activitymaster.geography.services.enumerations;

/**
 * The classifications of geographies: the kinds of place and the attributes a place carries.
 */
public enum GeographyClassifications
{
	City,
	Town,
	PostalCode,
	PostalCodeSuburb,
	GeoNameID,
	Latitude,
	Longitude,
	Population,
	Elevation,
	DEM
}
