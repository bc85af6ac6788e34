/*
 * Builds lookup tables that turn a postal record's province name, code or place name into a
 * GeoNames ADM1 province code for one country. The constructor reads up to three tab-separated
 * sources in a fixed order: the country postal file (place names to keep), the admin1 code list
 * (province names and ids), then the country GeoNames dump (place names and extra ADM1 names).
 * Names are normalized by key, and a name that maps to two different provinces is stored as an
 * empty string so it never resolves. resolve tries the province name, the code itself, then the
 * place name.
 */
package geodata;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/** Resolves postal-code/name pairs to GeoNames ADM1 province codes. */
public final class PostalProvinceResolver {
    private final String country;
    /**
     * Normalized province name to ADM1 code; an empty value marks a name shared by different
     * provinces.
     */
    private final Map<String, String> names = new HashMap<>();
    private final Map<String, String> ids = new HashMap<>();
    private final Map<String, String> placeProvinces = new HashMap<>();
    private final Set<String> provinceCodes = new HashSet<>();
    /**
     * Null when the country has no postal file, which makes addPlace keep every place name instead
     * of filtering.
     */
    private final Set<String> requestedPlaces;

    /** Creates a resolver for the given country from the available GeoNames reference files. */
    public PostalProvinceResolver(String country) {
        this.country = country;
        Path postal = GeoDataLocation.countryPostalCodeFile(country);
        requestedPlaces = Files.exists(postal) ? new HashSet<>() : null;
        // This set must be filled before the GeoNames pass, because addPlace consults it there.
        if (requestedPlaces != null) try (GeoDataFinder f = new GeoDataFinder(
                postal, CSVFormat.TDF, GeoDataFiles.ZAPostalCodes.getHeaderNames())) {
            for (CSVRecord row : f.getRecords()) requestedPlaces.add(key(row.get(2)));
        }
        Path codes = GeoDataLocation.dumpDirectory().resolve("admin1CodesASCII.txt");
        try (GeoDataFinder f = Files.exists(codes)
                ? new GeoDataFinder(codes, CSVFormat.TDF, GeoDataFiles.Admin1CodesASCII.getHeaderNames())
                : new GeoDataFinder(GeoDataFiles.Admin1CodesASCII, CSVFormat.TDF,
                        GeoDataFiles.Admin1CodesASCII.getHeaderNames())) {
            for (CSVRecord row : f.getRecords()) {
                String code = row.get(0);
                // Keeps only this country's rows, so for "ZA" a code like "ZA.GT" passes and
                // "ZW.01" is skipped.
                if (!code.startsWith(country + ".")) continue;
                add(row.get(1), code);
                add(row.get(2), code);
                // Maps the province's geoname id to its code so the dump pass can recognise ADM1
                // features.
                ids.put(row.get(3), code);
                provinceCodes.add(code);
            }
        }
        Path geo = GeoDataLocation.countryGeoDataFile(country);
        if (Files.exists(geo)) {
            try (BufferedReader in = Files.newBufferedReader(geo, StandardCharsets.UTF_8);
                    CSVParser p = CSVFormat.TDF.withQuote(null)
                            .withHeader(GeoDataFiles.ZAGeoData.getHeaderNames()).parse(in)) {
                for (CSVRecord row : p) {
                    if (!country.equals(row.get(8))) continue;
                    String province = country + "." + row.get(10);
                    // Only populated places (class "P") whose admin1 code is already known feed
                    // the place-to-province table.
                    if ("P".equals(row.get(6)) && provinceCodes.contains(province)) {
                        addPlace(row.get(1), province);
                        addPlace(row.get(2), province);
                        for (String name : row.get(3).split(",")) addPlace(name, province);
                    }
                    String code = ids.get(row.get(0));
                    // Adds alternate names only for dump rows that are this country's ADM1
                    // features listed in the admin1 file.
                    if (code == null || !"ADM1".equals(row.get(7))) continue;
                    add(row.get(1), code);
                    add(row.get(2), code);
                    for (String name : row.get(3).split(",")) add(name, code);
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Unable to read GeoNames place references for " + country, e);
            }
        }
    }

    private void addPlace(String name, String code) {
        String normalized = key(name);
        if (normalized.isBlank() || requestedPlaces != null && !requestedPlaces.contains(normalized)) return;
        // A second, different province for the same place turns the entry into "", so ambiguous
        // places never resolve.
        placeProvinces.merge(normalized, code, (a, b) -> a.equals(b) ? a : "");
    }

    private void add(String name, String code) {
        if (name.isBlank()) return;
        names.merge(key(name), code, (a, b) -> a.equals(b) ? a : "");
    }

    private static String key(String name) {
        // For example "KwaZulu–Natal " and "kwazulu  natal" both become "kwazulu natal"; a null
        // name becomes "".
        return name == null ? "" : name.toLowerCase(Locale.ROOT).replaceAll("\\p{Pd}", " ")
                .replaceAll("\\s+", " ").strip();
    }

    /** Returns the GeoNames ADM1 code, the postal code qualifier, or {@code null}. */
    public String resolve(String postalCode, String postalName) {
        return resolve(postalCode, postalName, null);
    }

    /** Like {@link #resolve(String, String)}, but also falls back to the province of the given place name. */
    public String resolve(String postalCode, String postalName, String placeName) {
        String matched = names.get(key(postalName));
        // An empty match is ambiguous and falls through to the next step.
        if (matched != null && !matched.isEmpty()) return matched;
        String qualifiedCode = country + "." + postalCode;
        // Accepts a postal code that is already a known admin1 code, such as "GT" giving "ZA.GT".
        if (provinceCodes.contains(qualifiedCode)) return qualifiedCode;
        String placeProvince = placeProvinces.get(key(placeName));
        if (placeProvince != null && !placeProvince.isEmpty()) return placeProvince;
        // Returns the country-qualified postal code even when it is not a known province; only a
        // blank code yields null.
        return postalCode.isBlank() ? null : country + "." + postalCode;
    }
}
