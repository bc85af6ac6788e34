package geodata;

/**
 * The GeoNames reference files, with the column names of their tab-separated rows.
 */
public enum GeoDataFiles
{
	/**
	 * Postal codes of South Africa (the postal code dump's ZA.txt).
	 */
	ZAPostalCodes("ZA-postal.txt", "country code", "postal code", "place name", "admin name1", "admin code1", "admin name2", "admin code2",
			"admin name3", "admin code3", "latitude", "longitude", "accuracy"),
	/**
	 * First-level administrative divisions (admin1CodesASCII.txt).
	 */
	Admin1CodesASCII("admin1CodesASCII.txt", "code", "name", "name ascii", "geonameid"),
	/**
	 * Places of South Africa (the geoname dump's ZA.txt).
	 */
	ZAGeoData("ZA.txt", "geonameid", "name", "asciiname", "alternatenames", "latitude", "longitude", "feature class", "feature code",
			"country code", "cc2", "admin1 code", "admin2 code", "admin3 code", "admin4 code", "population", "elevation", "dem", "timezone",
			"modification date");

	private final String fileName;
	private final String[] headerNames;

	GeoDataFiles(String fileName, String... headerNames)
	{
		this.fileName = fileName;
		this.headerNames = headerNames;
	}

	/**
	 * The file's name in the dump directory, and of the copy on the classpath under geodata/.
	 */
	public String getFileName()
	{
		return fileName;
	}

	public String[] getHeaderNames()
	{
		return headerNames.clone();
	}
}
