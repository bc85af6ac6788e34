package geodata;

import java.nio.file.Path;

/**
 * Where the GeoNames dumps are: the directory the GEONAMES_DUMP_DIRECTORY setting names (a system property, else
 * the environment), by default "geodata" under the working directory.
 */
final class GeoDataLocation
{
	private GeoDataLocation()
	{
	}

	static Path dumpDirectory()
	{
		String directory = System.getProperty("GEONAMES_DUMP_DIRECTORY", System.getenv("GEONAMES_DUMP_DIRECTORY"));
		return Path.of(directory == null ? "geodata" : directory);
	}

	/**
	 * The country's file of the postal code dump.
	 */
	static Path countryPostalCodeFile(String country)
	{
		return dumpDirectory().resolve("postal")
		                      .resolve(country + ".txt");
	}

	/**
	 * The country's file of the geoname dump.
	 */
	static Path countryGeoDataFile(String country)
	{
		return dumpDirectory().resolve(country + ".txt");
	}
}
