/*
 * Writes geographic reference data into warehouse tables: place records keyed by a numeric geoname
 * id become Towns hung under parents classified as City, and postal codes with their suburbs are
 * hung under towns. resolve must run first, because it looks up the classifications, active flag
 * and security tokens that every later method reads from the instance fields. load and loadPostal
 * split their input into chunks of BATCH_SIZE and run the chunks one after another. Each chunk
 * reads the rows that are already current, builds only the missing geography, attribute and
 * hierarchy rows in memory, and inserts them with their default security rows through insert. Both
 * paths write the resulting geography id back onto the caller's input objects.
 */
package com.dradetor.activitymaster.geography;

import com.dradetor.activitymaster.fsdm.client.services.IActiveFlagService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.ISecurityTokenService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.activeflag.IActiveFlag;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.security.ISecurityToken;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseCoreTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.geography.Geography;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographyXClassification;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographyXGeography;
import com.dradetor.activitymaster.geography.services.dto.GeoNameDefaultData;
import com.dradetor.activitymaster.geography.services.dto.GeographyPostalCode;
import com.dradetor.activitymaster.geography.services.enumerations.GeographyClassifications;

import io.smallrye.mutiny.Uni;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.IntConsumer;

import org.hibernate.reactive.mutiny.Mutiny;

/**
 * Lookups shared by every write are filled in by resolve. load and loadPostal read them, so
 * calling those methods on a writer that resolve did not build dereferences null fields.
 */
final class GeographyBulkWriter
{
    /**
     * Rows per chunk in load and loadPostal, and per insertAll call in insert; for example, 300
     * items run as 128, 128 and 44.
     */
    static final int BATCH_SIZE = 128;

    /**
     * Classification for each attribute or geography type, filled by resolve for ten keys; a key
     * outside those ten reads null here.
     */
    private final Map<GeographyClassifications, Classification> attributes = new EnumMap<>(GeographyClassifications.class);
    /**
     * Classification resolved from NoClassification, used as the type of every hierarchy link that
     * is read or written.
     */
    private Classification hierarchyType;
    /**
     * Active flag that configure stamps on every new row, also used to filter current rows in the
     * postal queries.
     */
    private IActiveFlag<?,?> active;
    /**
     * Default group folder tokens passed to prepareDefaultSecurityRows for each new row.
     */
    private Map<String, ISecurityToken<?,?>> tokens;

    /**
     * Builds a writer by resolving its shared lookups in sequence. The Uni yields the writer only
     * after every lookup completes, and a failed lookup fails the Uni.
     */
    static Uni<GeographyBulkWriter> resolve(Mutiny.StatelessSession s,
                                            ISystems<?,?> system,
                                            IClassificationService<?> classifications,
                                            IActiveFlagService<?> activeFlags,
                                            ISecurityTokenService<?> securities,
                                            UUID... identityTokens)
    {
        GeographyBulkWriter writer = new GeographyBulkWriter();
        // Starts from an already completed Uni so the loop can append each lookup with chain.
        Uni<Void> chain = Uni.createFrom().voidItem();
        for (GeographyClassifications key : List.of(GeographyClassifications.Town,
                GeographyClassifications.City, GeographyClassifications.PostalCode,
                GeographyClassifications.PostalCodeSuburb,
                GeographyClassifications.GeoNameID, GeographyClassifications.Latitude,
                GeographyClassifications.Longitude, GeographyClassifications.Population,
                GeographyClassifications.Elevation, GeographyClassifications.DEM))
        {
            // Each find is chained behind the previous one, so lookups run one at a time on the
            // session; each result is cast to Classification and stored under its key.
            chain = chain.chain(() -> classifications.find(s, key.toString(),
                            EnterpriseClassificationDataConcepts.NoClassificationDataConceptName, system, identityTokens)
                    .invoke(c -> writer.attributes.put(key, (Classification) c))
                    .replaceWithVoid());
        }
        // After the ten attribute lookups, resolves the hierarchy type, then the enterprise's
        // active flag, then the security tokens, and finally replaces the empty result with the
        // filled writer.
        return chain
                .chain(() -> classifications.find(s, DefaultClassifications.NoClassification.toString(),
                        EnterpriseClassificationDataConcepts.NoClassificationDataConceptName, system, identityTokens))
                .invoke(c -> writer.hierarchyType = (Classification) c)
                .chain(() -> activeFlags.getActiveFlag(s, system.getEnterprise(), identityTokens))
                .invoke(a -> writer.active = a)
                .chain(() -> securities.resolveDefaultGroupFolderTokens(s, system, identityTokens))
                .invoke(t -> writer.tokens = t)
                .replaceWith(writer);
    }

    /**
     * Links place records under parents: data maps a geoname id to its record, and links maps a
     * parent geoname id to child geoname ids. initialized receives the total number of
     * parent-child pairs found, then progress receives each chunk's size as that chunk finishes.
     */
    Uni<Void> load(Mutiny.StatelessSession s,
                   ISystems<?,?> system,
                   Map<Long, GeoNameDefaultData<?>> data,
                   Map<Long, List<Long>> links,
                   IntConsumer initialized,
                   IntConsumer progress)
    {
        // One timestamp for the query, so every row is judged current at the same instant.
        OffsetDateTime now = OffsetDateTime.now();
        // Finds the geoname-id attribute values of current City-classified geographies in the
        // enterprise; each row holds the stored value and the geography id.
        return s.createQuery("""
                        select l.value, l.geographyID.id from GeographyXClassification l
                        where l.enterpriseID.id = :enterprise and l.classificationID.id = :type
                          and l.geographyID.classificationID.id = :district
                          and l.effectiveFromDate <= :now and l.effectiveToDate >= :now
                        """, Object[].class)
                .setParameter("enterprise", system.getEnterprise().getId())
                .setParameter("type", attributes.get(GeographyClassifications.GeoNameID).getId())
                .setParameter("district", attributes.get(GeographyClassifications.City).getId())
                .setParameter("now", now)
                .getResultList()
                .chain(rows ->
                {
                    // Keyed by parent geoname id in query order; a second row with the same value
                    // replaces the geography but keeps the first position.
                    Map<Long, Geography> parents = new LinkedHashMap<>();
                    for (Object[] row : rows)
                    {
                        // A row without a stored value can't be matched to a geoname id, so it is
                        // skipped.
                        if (row[0] == null || row[0].toString().isBlank())
                        {
                            continue;
                        }
                        // A value that isn't a decimal long makes parseLong throw, which fails the
                        // returned Uni.
                        long geoNameId = Long.parseLong(row[0].toString());
                        // Only parents that have both a record and a child list are kept, so
                        // links.get below never returns null for them.
                        if (data.containsKey(geoNameId) && links.containsKey(geoNameId))
                        {
                            parents.put(geoNameId, new Geography().setId((UUID) row[1]));
                        }
                    }
                    // One Place per parent-child pair; a child listed under two parents appears
                    // twice, once per parent.
                    List<Place> places = new ArrayList<>();
                    for (Map.Entry<Long, Geography> offering : parents.entrySet())
                    {
                        for (Long value : links.get(offering.getKey()))
                        {
                            // Child ids with no record in data are dropped.
                            if (data.containsKey(value))
                            {
                                places.add(new Place(offering.getValue(), data.get(value)));
                            }
                        }
                    }
                    // Reported before any write so the caller knows the total up front; for
                    // example, 2 parents with 3 and 5 known children report 8.
                    initialized.accept(places.size());
                    Uni<Void> result = Uni.createFrom().voidItem();
                    // Chunks are chained rather than run together, so each chunk sees the rows
                    // inserted by the previous one. For example, 300 places run as 128, 128 and
                    // 44, with progress called after each.
                    for (int i = 0; i < places.size(); i += BATCH_SIZE)
                    {
                        // Copies the slice so each lambda holds its own fixed list rather than a
                        // view of places.
                        List<Place> batch = List.copyOf(places.subList(i, Math.min(i + BATCH_SIZE, places.size())));
                        result = result.chain(() -> writeChunk(s, system, batch))
                                .invoke(() -> progress.accept(batch.size()));
                    }
                    return result;
                });
    }

    /**
     * A child record paired with the stored parent geography it should hang under.
     */
    private record Place(Geography parent, GeoNameDefaultData<?> data) { }

    /**
     * Writes postal codes in groups. Each group's first row supplies the town, province and postal
     * code for the whole group, and each row becomes one suburb. initialized receives the number
     * of groups passed in, and progress receives each chunk's size once that chunk is written.
     */
    Uni<Void> loadPostal(Mutiny.StatelessSession s,
                         ISystems<?,?> system,
                         Map<Long, List<GeographyPostalCode>> groups,
                         IntConsumer initialized,
                         IntConsumer progress)
    {
        initialized.accept(groups.size());
        // Empty groups are dropped because writePostalChunk reads getFirst of each group.
        List<List<GeographyPostalCode>> entries = groups.values()
                .stream().filter(g -> !g.isEmpty()).toList();
        Uni<Void> result = Uni.createFrom().voidItem();
        for (int i = 0; i < entries.size(); i += BATCH_SIZE)
        {
            // Copies the slice so the chained lambda keeps a fixed list of groups.
            List<List<GeographyPostalCode>> batch = List.copyOf(entries.subList(i, Math.min(i + BATCH_SIZE, entries.size())));
            result = result.chain(() -> writePostalChunk(s, system, batch))
                    .invoke(() -> progress.accept(batch.size()));
        }
        return result;
    }

    /**
     * Key for matching postal rows already in the database: type classification id, name and
     * description. Description is null for PostalCode rows, so codes match by name alone while
     * suburbs also match by place name.
     */
    private record PostalIdentity(UUID type, String name, String description) { }

    /**
     * For every group, resolves or creates a Town, a PostalCode and one PostalCodeSuburb per row,
     * then the links district to town, town to postal code and postal code to suburb. Four reads
     * run in sequence before a single persistRows call. A group whose town and district are both
     * unknown is skipped, and its rows get no geography id.
     */
    private Uni<Void> writePostalChunk(Mutiny.StatelessSession s,
                                       ISystems<?,?> system,
                                       List<List<GeographyPostalCode>> groups)
    {
        OffsetDateTime now = OffsetDateTime.now();
        // Names, codes and province codes are taken from each group's first row, which bounds the
        // lookups below to this chunk.
        List<String> places = groups.stream()
                .map(g -> g.getFirst().getParentPlaceName()).distinct().toList();
        // Codes go through PostalCodeService.formatCode so they compare equal to the names stored
        // on postal rows.
        List<String> codes = groups.stream()
                .map(g -> PostalCodeService.formatCode(g.getFirst().getPostalCode()))
                .distinct().toList();
        // Null province codes are removed so they don't enter the in list.
        List<String> provinces = groups.stream()
                .map(g -> g.getFirst().getProvinceCode())
                .filter(Objects::nonNull).distinct().toList();
        // Current, active Town geographies whose name is one of the chunk's place names, sorted by
        // id.
        return s.createQuery("""
                        select g.name, g.id from Geography g
                        where g.enterpriseID.id = :enterprise and g.classificationID.id = :town
                          and g.name in :names and g.activeFlagID.id = :active
                          and g.effectiveFromDate <= :now and g.effectiveToDate >= :now
                        order by g.id
                        """, Object[].class)
                .setParameter("enterprise", system.getEnterprise().getId())
                .setParameter("town", attributes.get(GeographyClassifications.Town).getId())
                .setParameter("names", places).setParameter("active", active.getId())
                .setParameter("now", now).getResultList()
                .chain(townRows ->
                {
                    Map<String, Geography> towns = new HashMap<>();
                    for (Object[] row : townRows)
                    {
                        // Because rows are sorted by id, putIfAbsent keeps the lowest id when
                        // several towns share a name.
                        towns.putIfAbsent((String) row[0], new Geography().setId((UUID) row[1]));
                    }
                    // Maps a parent name, matched against the chunk's province codes, to a
                    // City-classified child linked under it. Only current, active links and
                    // children count.
                    return s.createQuery("""
                                    select l.parentGeographyID.name, l.childGeographyID.id from GeographyXGeography l
                                    where l.enterpriseID.id = :enterprise and l.classificationID.id = :type
                                      and l.parentGeographyID.name in :provinces
                                      and l.childGeographyID.classificationID.id = :district
                                      and l.activeFlagID.id = :active
                                      and l.childGeographyID.activeFlagID.id = :active
                                      and l.childGeographyID.effectiveFromDate <= :now and l.childGeographyID.effectiveToDate >= :now
                                      and l.effectiveFromDate <= :now and l.effectiveToDate >= :now
                                    order by l.childGeographyID.id
                                    """, Object[].class)
                            .setParameter("enterprise", system.getEnterprise().getId())
                            .setParameter("type", hierarchyType.getId())
                            .setParameter("provinces", provinces)
                            .setParameter("district", attributes.get(GeographyClassifications.City).getId())
                            .setParameter("active", active.getId())
                            .setParameter("now", now).getResultList()
                            .chain(districtRows ->
                            {
                                Map<String, Geography> districts = new HashMap<>();
                                for (Object[] row : districtRows)
                                {
                                    // Sorting by child id plus putIfAbsent picks the lowest child
                                    // id when a province has several.
                                    districts.putIfAbsent((String) row[0], new Geography().setId((UUID) row[1]));
                                }
                                // Loads current, active PostalCode and PostalCodeSuburb rows whose
                                // name is one of the chunk's codes.
                                return s.createQuery("""
                                                select g.classificationID.id, g.name, g.description, g.id from Geography g
                                                where g.enterpriseID.id = :enterprise and g.classificationID.id in :types
                                                  and g.name in :codes and g.activeFlagID.id = :active
                                                  and g.effectiveFromDate <= :now and g.effectiveToDate >= :now
                                                """, Object[].class)
                                        .setParameter("enterprise", system.getEnterprise().getId())
                                        .setParameter("types", List.of(
                                                attributes.get(GeographyClassifications.PostalCode).getId(),
                                                attributes.get(GeographyClassifications.PostalCodeSuburb).getId()))
                                        .setParameter("codes", codes).setParameter("active", active.getId())
                                        .setParameter("now", now).getResultList()
                                        .chain(existingRows ->
                                        {
                                            Map<PostalIdentity, Geography> existing = new HashMap<>();
                                            for (Object[] row : existingRows)
                                            {
                                                // Description is blanked for PostalCode rows so
                                                // their identity matches the one built for the
                                                // lookups below.
                                                String description = row[0].equals(
                                                        attributes.get(GeographyClassifications.PostalCode).getId())
                                                        ? null : (String) row[2];
                                                Geography previous = existing.putIfAbsent(
                                                        new PostalIdentity((UUID) row[0], (String) row[1], description),
                                                        new Geography().setId((UUID) row[3]));
                                                // Two different ids under one identity would make
                                                // the match ambiguous, so the chunk fails instead of
                                                // picking one.
                                                if (previous != null && !previous.getId().equals(row[3]))
                                                {
                                                    throw new IllegalStateException(
                                                            "Multiple current geography rows for the same postal identity");
                                                }
                                            }
                                            List<Geography> newGeographies = new ArrayList<>();
                                            List<GeographyXClassification> newAttributes = new ArrayList<>();
                                            // Pairs of parent id then child id. The linked set
                                            // drops repeats, such as the same town-to-postal-code
                                            // pair from two groups, and keeps insertion order.
                                            Set<List<UUID>> requiredLinks = new LinkedHashSet<>();
                                            for (List<GeographyPostalCode> group : groups)
                                            {
                                                GeographyPostalCode first = group.getFirst();
                                                Geography town = towns.get(first.getParentPlaceName());
                                                // An unknown town can only be created when the
                                                // group's province maps to a district to hang it
                                                // under.
                                                if (town == null)
                                                {
                                                    Geography district = districts.get(first.getProvinceCode());
                                                    if (district == null)
                                                    {
                                                        // Nothing is written for this group, and its rows
                                                        // keep whatever geography id they already had.
                                                        continue;
                                                    }
                                                    // A new town uses the place name for both name and
                                                    // description, and an empty geoname id value.
                                                    town = postalRow(system, GeographyClassifications.Town,
                                                            first.getParentPlaceName(), first.getParentPlaceName(),
                                                            "", newGeographies, newAttributes);
                                                    // Cached so later groups in this chunk with the same
                                                    // place name reuse the new town instead of creating
                                                    // another.
                                                    towns.put(first.getParentPlaceName(), town);
                                                    // A new town always gets its district link; an
                                                    // existing town's parent link is left as it is.
                                                    requiredLinks.add(List.of(district.getId(), town.getId()));
                                                }
                                                String postalCodeValue = PostalCodeService.formatCode(first.getPostalCode());
                                                PostalIdentity postalIdentity = new PostalIdentity(
                                                        attributes.get(GeographyClassifications.PostalCode).getId(),
                                                        postalCodeValue, null);
                                                // Postal codes match on the formatted code only, so
                                                // groups that share a code share one postal code
                                                // row.
                                                Geography postalCode = existing.get(postalIdentity);
                                                if (postalCode == null)
                                                {
                                                    postalCode = postalRow(system, GeographyClassifications.PostalCode,
                                                            postalCodeValue, first.getPostalCodePlaceName(), "",
                                                            newGeographies, newAttributes);
                                                    // Stored under the same identity so later groups
                                                    // reuse it.
                                                    existing.put(postalIdentity, postalCode);
                                                }
                                                // Added even for existing rows; the link query below
                                                // removes pairs that are already stored.
                                                requiredLinks.add(List.of(town.getId(), postalCode.getId()));
                                                for (GeographyPostalCode row : group)
                                                {
                                                    // Each row's own code is formatted for its suburb
                                                    // identity, which also includes the row's place
                                                    // name.
                                                    String suburbValue = PostalCodeService.formatCode(row.getPostalCode());
                                                    PostalIdentity suburbIdentity = new PostalIdentity(
                                                            attributes.get(GeographyClassifications.PostalCodeSuburb).getId(),
                                                            suburbValue, row.getPostalCodePlaceName());
                                                    Geography suburb = existing.get(suburbIdentity);
                                                    if (suburb == null)
                                                    {
                                                        // A suburb keeps the unformatted postal code as its
                                                        // geoname id attribute value.
                                                        suburb = postalRow(system, GeographyClassifications.PostalCodeSuburb,
                                                                suburbValue, row.getPostalCodePlaceName(),
                                                                row.getPostalCode(), newGeographies, newAttributes);
                                                        existing.put(suburbIdentity, suburb);
                                                    }
                                                    // Writes the resolved id back onto the caller's row.
                                                    row.setGeographyId(suburb.getId());
                                                    requiredLinks.add(List.of(postalCode.getId(), suburb.getId()));
                                                }
                                            }
                                            // Empty only when every group was skipped, in which
                                            // case no rows were created either.
                                            if (requiredLinks.isEmpty())
                                            {
                                                return Uni.createFrom().voidItem();
                                            }
                                            // Current, active hierarchy links of the hierarchy
                                            // type for every child in the required pairs, so pairs
                                            // already stored can be struck out.
                                            return s.createQuery("""
                                                            select l.parentGeographyID.id, l.childGeographyID.id from GeographyXGeography l
                                                            where l.enterpriseID.id = :enterprise and l.classificationID.id = :type
                                                              and l.childGeographyID.id in :children and l.activeFlagID.id = :active
                                                              and l.effectiveFromDate <= :now and l.effectiveToDate >= :now
                                                            """, Object[].class)
                                                    .setParameter("enterprise", system.getEnterprise().getId())
                                                    .setParameter("type", hierarchyType.getId())
                                                    .setParameter("children", requiredLinks.stream()
                                                            .map(p -> p.get(1)).distinct().toList())
                                                    .setParameter("active", active.getId()).setParameter("now", now)
                                                    .getResultList()
                                                    .chain(existingLinks ->
                                                    {
                                                        for (Object[] row : existingLinks)
                                                        {
                                                            // Pairs are compared as two-element lists, so only
                                                            // exact parent-and-child matches are removed.
                                                            requiredLinks.remove(List.of((UUID) row[0], (UUID) row[1]));
                                                        }
                                                        List<GeographyXGeography> newLinks = new ArrayList<>();
                                                        // Each remaining pair becomes a new link typed with
                                                        // the hierarchy classification and an empty value.
                                                        for (List<UUID> pair : requiredLinks)
                                                        {
                                                            GeographyXGeography link = new GeographyXGeography();
                                                            configure(link, system);
                                                            link.setParentGeographyID(new Geography().setId(pair.get(0)));
                                                            link.setChildGeographyID(new Geography().setId(pair.get(1)));
                                                            link.setClassificationID((IClassification) hierarchyType);
                                                            link.setValue("");
                                                            newLinks.add(link);
                                                        }
                                                        return persistRows(s, system, newGeographies,
                                                                newAttributes, newLinks);
                                                    });
                                        });
                            });
                });
    }

    /**
     * Builds a new geography of the given type, adds it to rows, and queues its geoname id
     * attribute carrying source; attribute rejects a source longer than 254 characters.
     */
    private Geography postalRow(ISystems<?,?> system, GeographyClassifications type, String name,
                                String description, String source, List<Geography> rows,
                                List<GeographyXClassification> attributesToWrite)
    {
        Geography row = new Geography();
        configure(row, system);
        row.setName(name);
        row.setDescription(description);
        row.setClassificationID(attributes.get(type));
        rows.add(row);
        attribute(attributesToWrite, row, GeographyClassifications.GeoNameID, source, system);
        return row;
    }

    /**
     * Builds default security rows for every new geography, attribute and link, then inserts the
     * four groups one after another.
     */
    private Uni<Void> persistRows(Mutiny.StatelessSession s,
                                  ISystems<?,?> system,
                                  List<Geography> geographies,
                                  List<GeographyXClassification> classifications,
                                  List<GeographyXGeography> hierarchies)
    {
        List<WarehouseCoreTable<?,?,?,?>> newRows = new ArrayList<>();
        newRows.addAll(geographies);
        newRows.addAll(classifications);
        newRows.addAll(hierarchies);
        List<Object> security = new ArrayList<>();
        for (WarehouseCoreTable<?,?,?,?> row : newRows)
        {
            security.addAll(row.prepareDefaultSecurityRows(system, system.getEnterprise(), active, tokens));
        }
        // Geographies are inserted before the attribute and link rows that point at them, and
        // security rows come last.
        return insert(s, geographies)
                .chain(() -> insert(s, classifications))
                .chain(() -> insert(s, hierarchies))
                .chain(() -> insert(s, security));
    }

    /**
     * Finds or creates a Town for each place by its geoname id and records that id on the place's
     * data. It then links each place under its parent unless the link already exists, and inserts
     * the new rows with their security rows.
     */
    private Uni<Void> writeChunk(Mutiny.StatelessSession s,
                                 ISystems<?,?> system,
                                 List<Place> places)
    {
        // Ids are compared as strings because the attribute stores its value as text.
        List<String> geonameIds = places.stream()
                .map(p -> p.data.getGeonameId().toString())
                .distinct().toList();
        OffsetDateTime now = OffsetDateTime.now();
        // Matches any current geoname-id attribute with one of these values, whatever the
        // geography's type or active flag.
        return s.createQuery("""
                        select l.value, l.geographyID.id from GeographyXClassification l
                        where l.enterpriseID.id = :enterprise and l.classificationID.id = :type
                          and l.value in :sources and l.effectiveFromDate <= :now and l.effectiveToDate >= :now
                        """, Object[].class)
                .setParameter("enterprise", system.getEnterprise().getId())
                .setParameter("type", attributes.get(GeographyClassifications.GeoNameID).getId())
                .setParameter("sources", geonameIds).setParameter("now", now)
                .getResultList()
                .chain(rows ->
                {
                    Map<String, Geography> existing = new HashMap<>();
                    for (Object[] row : rows)
                    {
                        // If several geographies carry the same value, the last row returned wins.
                        existing.put(row[0].toString(), new Geography().setId((UUID) row[1]));
                    }
                    List<Geography> newGeographies = new ArrayList<>();
                    List<GeographyXClassification> newAttributes = new ArrayList<>();
                    for (Place data : places)
                    {
                        String source = data.data.getGeonameId().toString();
                        Geography geography = existing.get(source);
                        // Only new towns get attributes; an existing geography is reused as found,
                        // and its attributes are left untouched.
                        if (geography == null)
                        {
                            geography = new Geography();
                            configure(geography, system);
                            geography.setName(data.data.getName());
                            geography.setDescription(data.data.getAsciiname());
                            geography.setClassificationID(attributes.get(GeographyClassifications.Town));
                            // Cached so a second place with the same geoname id in this chunk,
                            // such as the same child under two parents, reuses this row.
                            existing.put(source, geography);
                            newGeographies.add(geography);
                            attribute(newAttributes, geography, GeographyClassifications.GeoNameID, source, system);
                            // Latitude and longitude are written only when coordinates are
                            // present.
                            if (data.data.getCoordinates() != null)
                            {
                                attribute(newAttributes, geography, GeographyClassifications.Latitude,
                                        data.data.getCoordinates().getLatitude(), system);
                                attribute(newAttributes, geography, GeographyClassifications.Longitude,
                                        data.data.getCoordinates().getLongitude(), system);
                            }
                            // A population, elevation or DEM of zero is treated as absent and gets
                            // no attribute row.
                            if (data.data.getPopulation() != 0)
                            {
                                attribute(newAttributes, geography, GeographyClassifications.Population,
                                        Integer.toString(data.data.getPopulation()), system);
                            }
                            if (data.data.getElevation() != 0)
                            {
                                attribute(newAttributes, geography, GeographyClassifications.Elevation,
                                        Integer.toString(data.data.getElevation()), system);
                            }
                            if (data.data.getDem() != 0)
                            {
                                attribute(newAttributes, geography, GeographyClassifications.DEM,
                                        Integer.toString(data.data.getDem()), system);
                            }
                        }
                        // Writes the found or new geography id back onto the caller's record.
                        data.data.setGeographyId(geography.getId());
                    }
                    // Current links of the hierarchy type for every child in this chunk, whatever
                    // their active flag; ids of rows not yet inserted simply match nothing.
                    return s.createQuery("""
                                    select l.parentGeographyID.id, l.childGeographyID.id from GeographyXGeography l
                                    where l.enterpriseID.id = :enterprise and l.classificationID.id = :type
                                      and l.childGeographyID.id in :children
                                      and l.effectiveFromDate <= :now and l.effectiveToDate >= :now
                                    """, Object[].class)
                            .setParameter("enterprise", system.getEnterprise().getId())
                            .setParameter("type", hierarchyType.getId())
                            .setParameter("children", existing.values().stream().map(Geography::getId).distinct().toList())
                            .setParameter("now", now)
                            .getResultList()
                            .chain(links ->
                            {
                                Set<List<UUID>> existingLinks = new HashSet<>();
                                for (Object[] row : links)
                                {
                                    existingLinks.add(List.of((UUID) row[0], (UUID) row[1]));
                                }
                                List<GeographyXGeography> newLinks = new ArrayList<>();
                                for (Place data : places)
                                {
                                    Geography child = existing.get(data.data.getGeonameId().toString());
                                    // add returns false when the pair is already stored or was
                                    // created earlier in this loop, so each parent-child pair is
                                    // linked at most once.
                                    if (!existingLinks.add(List.of(data.parent.getId(), child.getId())))
                                    {
                                        continue;
                                    }
                                    GeographyXGeography link = new GeographyXGeography();
                                    configure(link, system);
                                    link.setParentGeographyID(data.parent);
                                    link.setChildGeographyID(child);
                                    link.setClassificationID((IClassification) hierarchyType);
                                    link.setValue("");
                                    newLinks.add(link);
                                }
                                // Collects all new rows so each one gets its default security
                                // rows, as in persistRows.
                                List<WarehouseCoreTable<?,?,?,?>> newRows = new ArrayList<>();
                                newRows.addAll(newGeographies);
                                newRows.addAll(newAttributes);
                                newRows.addAll(newLinks);
                                List<Object> security = new ArrayList<>();
                                for (WarehouseCoreTable<?,?,?,?> row : newRows)
                                {
                                    security.addAll(row.prepareDefaultSecurityRows(system, system.getEnterprise(), active, tokens));
                                }
                                // Same insert order as persistRows: geographies, then attributes,
                                // links and security rows.
                                return insert(s, newGeographies)
                                        .chain(() -> insert(s, newAttributes))
                                        .chain(() -> insert(s, newLinks))
                                        .chain(() -> insert(s, security));
                            });
                });
    }

    /**
     * Queues one attribute row linking geography to the classification for type with the given
     * value. A value over 254 characters throws and fails the chunk, while null passes the check.
     */
    private void attribute(List<GeographyXClassification> rows, Geography geography,
                           GeographyClassifications type, String value, ISystems<?,?> system)
    {
        if (value != null && value.length() > 254)
        {
            throw new IllegalArgumentException("Geography attribute exceeds 254 characters: " + type);
        }
        GeographyXClassification row = new GeographyXClassification();
        configure(row, system);
        row.setGeographyID(geography);
        row.setClassificationID(attributes.get(type));
        row.setValue(value);
        rows.add(row);
    }

    /**
     * Stamps the enterprise, system, active flag and source-system fields that every new row
     * shares.
     */
    private void configure(WarehouseSCDTable<?,?,?,?> row, ISystems<?,?> system)
    {
        row.setEnterpriseID(system.getEnterprise());
        row.setSystemID(system);
        row.setActiveFlagID(active);
        row.setOriginalSourceSystemID(system.getId());
        row.setOriginalSourceSystemUniqueID(new UUID(0L, 0L));
    }

    /**
     * Inserts rows grouped by runtime class in first-seen order, since the security list mixes
     * types. Each class goes in batches of BATCH_SIZE chained in sequence, and an empty list
     * performs no insert.
     */
    private static Uni<Void> insert(Mutiny.StatelessSession s, List<?> originalRows)
    {
        Map<Class<?>, List<Object>> grouped = new LinkedHashMap<>();
        for (Object row : originalRows)
        {
            // The exact class is the key, so each subclass forms its own group.
            grouped.computeIfAbsent(row.getClass(), ignored -> new ArrayList<>()).add(row);
        }
        Uni<Void> result = Uni.createFrom().voidItem();
        for (List<Object> rows : grouped.values())
        {
            for (int i = 0; i < rows.size(); i += BATCH_SIZE)
            {
                // For example, 300 rows of one class give arrays of 128, 128 and 44.
                Object[] batch = rows.subList(i, Math.min(i + BATCH_SIZE, rows.size())).toArray();
                result = result.chain(() -> s.insertAll(BATCH_SIZE, batch));
            }
        }
        return result;
    }
}
