/*
 * Models one packing line within a packing session: the stations assigned to it, the pack
 * instruction group those stations carry, and the scale, barcode and waste totals gathered for it.
 * Stations sit in two maps that addStation and removeStation keep in step, and addStation also
 * records the station-to-line link on the session. The group is derived from the stations through
 * the Farm held in the Guice context, and the upload checks build on that group together with each
 * station's grader from the packing shed. Totals are get-or-create entries keyed by pack
 * instruction id, which the many sum getters then add up. JSON serialization reads fields
 * directly, and the arrangement is looked up on demand.
 */
package za.co.pelbeto.client.session;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.representations.ICopyable;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.WasteTotalsType;
import za.co.pelbeto.client.staff.PackingStaff;

/**
 * Fields are serialized regardless of visibility while getters and setters are ignored, so only
 * getters marked JsonProperty add values. Null or empty values are left out, and the id field
 * serves as object identity, so a line reached twice in one graph is written in full once and then
 * as its id.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {
		"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
public class SessionLine implements Serializable, Comparable<SessionLine>, ICopyable<SessionLine>,
                                    IJsonRepresentation<SessionLine>
{
	private static final long serialVersionUID = 1L;
	
	// Keyed by station number, so iteration runs in ascending number order. stationsMapId maps
	// station UUID to the same number. Both must change together, as addStation and removeStation
	// do.
	private TreeMap<Integer, Station<?>> stationsMap = new TreeMap<>();
	private Map<UUID, Integer> stationsMapId = new HashMap<>();
	
	// Read directly by getDb so that a lookup never creates an id; getId fills it lazily.
	private UUID id;
	private String name;
	private GraderStatus status;
	// Kept out of JSON and filled on demand by getDb or set explicitly with setDb.
	@JsonIgnore
	private IArrangement<?, ?> db;
	
	// Keyed by pack instruction id, as getBarcodeResult creates the entries.
	private Map<UUID, BarcodeTotalsType> barcodeResults;
	// Keyed by pack instruction id, as getScaleResult creates the entries.
	private Map<UUID, ScaleTotalsType> scaleResults;
	// Keyed by one fixed key seeded in getWasteResults, not by pack instruction.
	private Map<UUID, WasteTotalsType> wasteResults;
	
	
	// Also records the station-to-line link on the session. Re-adding a number replaces the
	// earlier station in stationsMap, but the old station's UUID stays in stationsMapId.
	public SessionLine addStation(Station<?> station, PackingSession<?> session)
	{
		// The station number is the key, so two stations with the same number cannot both stay on
		// the line.
		getStationsMap().put(station.getStationNumber(), station);
		getStationsMapId().put(station.getId(), station.getStationNumber());
		// The session map is also keyed by station number and points at this line's id; calling
		// getId here creates the id if none is set yet.
		session.getStationsToLineMap()
		       .put(station.getStationNumber(), getId());
		return this;
	}
	
	// A line counts as enabled only when at least one of its stations carries a pack instruction
	// group.
	public boolean isEnabled()
	{
		// Each call resolves the Farm and scans the stations again, so the answer follows any
		// station change at once.
		return getAssignedPackInstructionGroup() != null;
	}
	
	// Two-step lookup, UUID to number and then number to station. An unknown UUID gives null, and
	// the UUID of a replaced station resolves to whatever station now holds its number.
	public Station getStation(UUID uuid)
	{
		Integer stationNumber = getStationsMapId().get(uuid);
		
		if (stationNumber != null)
		{
			return getStationsMap().get(stationNumber);
		}
		return null;
	}
	
	// Gives null when no station on this line has that number.
	public Station getStation(int stationNumber)
	{
		return getStationsMap().get(stationNumber);
	}
	
	public SessionLine removeStation(Station<?> station, PackingSession<?> session)
	{
		// Removal goes by the passed station's number and id, so it drops whatever station now
		// holds that number, even a different object.
		getStationsMap().remove(station.getStationNumber());
		getStationsMapId().remove(station.getId());
		// The session entry for that number is removed whichever line it points at.
		session.getStationsToLineMap()
		       .remove(station.getStationNumber());
		return this;
	}
	
	// Lazily created and returned live, so puts made by callers change the line directly.
	public Map<Integer, Station<?>> getStationsMap()
	{
		if (stationsMap == null)
		{
			stationsMap = new TreeMap<>();
		}
		return stationsMap;
	}
	
	// A TreeMap is required here so the ascending station order that other methods rely on still
	// holds.
	public SessionLine setStationsMap(TreeMap<Integer, Station<?>> stationsMap)
	{
		this.stationsMap = stationsMap;
		return this;
	}
	
	// Lazily created and returned live; changes here must match stationsMap, or getStation(UUID)
	// resolves to the wrong station or to null.
	public Map<UUID, Integer> getStationsMapId()
	{
		if (stationsMapId == null)
		{
			stationsMapId = new HashMap<>();
		}
		return stationsMapId;
	}
	
	public SessionLine setStationsMapId(Map<UUID, Integer> stationsMapId)
	{
		this.stationsMapId = stationsMapId;
		return this;
	}
	
	@JsonIgnore
	public PackInstructionGroup getAssignedPackInstructionGroup()
	{
		// A line with no stations returns before the Farm is fetched from the injector.
		if (getStationsMap().isEmpty())
		{
			return null;
		}
		Farm farm = IGuiceContext.get(Farm.class);
		
		
		// Stations are visited in ascending number order and the first one that has a group id
		// decides the result. Groups on higher-numbered stations are never seen, and if the Farm
		// finds nothing for that id the result is null without trying the rest.
		for (Station<?> s : getStationsMap().values())
		{
			if (s.getPackInstructionGroupID() != null)
			{
				return farm.getPackInstructionGroup(s.getPackInstructionGroupID());
			}
		}
		return null;
	}
	
	// Returns -1 when no group is assigned, which is distinct from 0, meaning nothing is missing.
	// Otherwise it sums the missing grader counts across the group's instructions.
	public int getStationsRequireInstructionSetUpload()
	{
		int requireUpdate = 0;
		PackInstructionGroup packInstructionGroup = getAssignedPackInstructionGroup();
		if (packInstructionGroup != null)
		{
			for (PackInstruction packInstruction : packInstructionGroup.getMappedInstructions())
			{
				// With two instructions missing 2 and 3 graders the result is 5; an assigned group
				// with no instructions gives 0, not -1.
				requireUpdate += packInstruction.getMissingGraders();
			}
			return requireUpdate;
		}
		return -1;
	}
	
	// Does not use this line's stations. An empty set gives 0.
	public int getStationsRequireStaffUpload(Set<PackingStaff> staff)
	{
		int requireUpdate = 0;
		for (PackingStaff pi : staff)
		{
			// Each staff member adds their own missing grader count; with members missing 1 and 4,
			// the result is 5.
			requireUpdate += pi.getMissingGraders();
		}
		return requireUpdate;
	}
	
	// Every instruction of the group gets an entry, possibly an empty list, in the group's order.
	// Stations without a grader are skipped. Graders numbered 1 or below, or 255, are never
	// listed.
	public Map<PackInstruction, List<Station>> getStationsRequireInstructionSetUploadList(PackingSession<?> packingSession, PackingShed<?> packingShed)
	{
		Map<PackInstruction, List<Station>> instructions = new LinkedHashMap<>();
		PackInstructionGroup packInstructionGroup = getAssignedPackInstructionGroup();
		if (packInstructionGroup != null)
		{
			for (PackInstruction pi : packInstructionGroup.getMappedInstructions())
			{
				// The entry is made before the stations are scanned, which is why instructions
				// with nothing missing still show with an empty list.
				instructions.put(pi, new ArrayList<>());
				for (Station<?> sl : getStationsMap().values())
				{
					// The grader is resolved through the shed again for each instruction, so the
					// work grows with instructions times stations.
					Grader grader = sl.getGrader(packingShed);
					if (grader == null)
					{
						continue;
					}
					// A station is listed when its grader is enabled, numbered in range and the
					// instruction lacks a checksum for the station's grader number. Graders
					// numbered 1, 2, 255 and 7 leave only 2 and 7 to be checked.
					if (grader.isEnabled() && grader.getGraderNumber() > 1 && grader.getGraderNumber() != 255 && !pi.hasChecksum(sl.getGraderNumber()))
					{
						instructions.get(pi)
						            .add(sl);
					}
				}
			}
		}
		return instructions;
	}
	
	// Returns -1 when no group is assigned. Only enabled graders numbered above 1 and not 255 are
	// counted.
	public int getStationsRequireSetScreenUpload(PackingSession<?> packingSession, PackingShed<?> packingShed)
	{
		int requireUpdate = 0;
		PackInstructionGroup packInstructionGroup = getAssignedPackInstructionGroup();
		if (packInstructionGroup != null)
		{
			for (Station<?> sl : getStationsMap().values())
			{
				Grader grader = sl.getGrader(packingShed);
				// A station counts only when it also reports that it requires this group. Enabled
				// graders numbered 1, 4 and 7, where stations 4 and 7 require the group, give 2.
				if (grader != null && grader.isEnabled() && grader.getGraderNumber() > 1 && grader.getGraderNumber() != 255 && sl.requiresPackInstructionGroup(packInstructionGroup))
				{
					requireUpdate++;
				}
			}
			
			// An assigned group with no qualifying stations gives 0, which differs from the -1 for
			// no group.
			return requireUpdate;
		}
		return -1;
	}
	
	// Yields at most one entry, for the assigned group. It lists every station whose grader is
	// enabled and numbered above 1 and not 255.
	public Map<PackInstructionGroup, List<Station>> getStationsRequireScreenUpload(PackingSession<?> packingSession, PackingShed<?> packingShed)
	{
		Map<PackInstructionGroup, List<Station>> instructions = new LinkedHashMap<>();
		PackInstructionGroup packInstructionGroup = getAssignedPackInstructionGroup();
		
		if (packInstructionGroup != null)
		{
			// The entry is made before the loop, so an assigned group appears even when no station
			// qualifies.
			instructions.put(packInstructionGroup, new ArrayList<>());
			for (Station<?> sl : getStationsMap().values())
			{
				Grader grader = sl.getGrader(packingShed);
				if (grader != null && grader.isEnabled() && grader.getGraderNumber() > 1 && grader.getGraderNumber() != 255)
				{
					packInstructionGroup.hasChecksum(grader.getGraderNumber());
					// Stations go into the list in ascending station number order.
					instructions.get(packInstructionGroup)
					            .add(sl);
				}
			}
		}
		return instructions;
	}
	
	public String getPackInstructionGroupName()
	{
		// Null when no station carries a group, otherwise the group's name.
		PackInstructionGroup packInstructionGroup = getAssignedPackInstructionGroup();
		if (packInstructionGroup == null)
		{
			return null;
		}
		return packInstructionGroup.getName();
	}
	
	// The lookup happens only once an id is set, and reads the field so no id is generated. A
	// found arrangement is cached; a null result is looked up again on the next call.
	public IArrangement<?, ?> getDb()
	{
		if (db == null && id != null)
		{
			// The arrangement is found by the id's string form.
			db = IGuiceContext.get(IArrangementsService.class)
			                  .find(id.toString());
		}
		return db;
	}
	
	public SessionLine setDb(IArrangement<?, ?> db)
	{
		this.db = db;
		return this;
	}
	
	@Override
	public int compareTo(SessionLine o)
	{
		// Orders lines by name with String's natural ordering, which is case-sensitive.
		return getName().compareTo(o.getName());
	}
	
	// A random id is created on first access and kept afterwards. Reading the id before setId
	// fixes a different identity.
	public UUID getId()
	{
		if (id == null)
		{
			id = UUID.randomUUID();
		}
		return id;
	}
	
	// The cached db is not reset, so getDb keeps returning an arrangement found under an earlier
	// id until setDb replaces it.
	public SessionLine setId(UUID id)
	{
		this.id = id;
		return this;
	}
	
	public String getName()
	{
		return name;
	}
	
	public SessionLine setName(String name)
	{
		this.name = name;
		return this;
	}
	
	public GraderStatus getStatus()
	{
		return status;
	}
	
	public SessionLine setStatus(GraderStatus status)
	{
		this.status = status;
		return this;
	}
	
	// Returns a copy, so changes to the list do not touch the station map.
	public List<Station<?>> getStations()
	{
		// The list follows ascending station number order from the TreeMap.
		return new ArrayList<>(stationsMap.values());
	}
	
	// Waste as a share of scale plus waste weight. For example, 900 kg scaled and 100 kg waste
	// give 100 / 1000 * 100 = 10. Zero scale weight returns 0 even when waste exists.
	public double getScaleWastePercentage()
	{
		double totalWeighedWeight = getScaleTotalKg() + getWasteTotalKg();
		double totalKg = getScaleTotalKg();
		if (totalKg == 0)
		{
			return 0d;
		}
		return getWasteTotalKg() / totalWeighedWeight * 100d;
	}
	
	// Same formula against barcode weight. For example, 300 kg scanned and 100 kg waste give 25.
	public double getBarcodeWastePercentage()
	{
		double totalWeighedWeight = getBarcodeTotalKg() + getWasteTotalKg();
		double totalKg = getBarcodeTotalKg();
		if (totalKg == 0)
		{
			return 0d;
		}
		return getWasteTotalKg() / totalWeighedWeight * 100d;
	}
	
	public Map<UUID, BarcodeTotalsType> getBarcodeResults()
	{
		// Barcode entries are normally added through getBarcodeResult, which also attaches their
		// pack instruction.
		if (barcodeResults == null)
		{
			barcodeResults = new HashMap<>();
			
		}
		return barcodeResults;
	}
	
	public SessionLine setBarcodeResults(Map<UUID, BarcodeTotalsType> barcodeResults)
	{
		this.barcodeResults = barcodeResults;
		return this;
	}
	
	public Map<UUID, ScaleTotalsType> getScaleResults()
	{
		// Scale entries are normally added through getScaleResult, which also attaches their pack
		// instruction.
		if (scaleResults == null)
		{
			scaleResults = new HashMap<>();
			
		}
		return scaleResults;
	}
	
	public SessionLine setScaleResults(Map<UUID, ScaleTotalsType> scaleResults)
	{
		this.scaleResults = scaleResults;
		return this;
	}
	
	// Waste totals live under one fixed key, seeded on first access. A map passed to
	// setWasteResults needs that key too, or getWasteResult returns null and the waste getters
	// fail.
	public Map<UUID, WasteTotalsType> getWasteResults()
	{
		if (wasteResults == null)
		{
			// Seeded before it is set, so a second thread never reads the map without its entry
			Map<UUID, WasteTotalsType> seeded = new HashMap<>();
			// This key must match the one parsed in getWasteResult, since both build it from the
			// same literal.
			seeded.put(UUID.fromString("00000000-0000-0000-0000-000000000000"), new WasteTotalsType());
			wasteResults = seeded;
		}
		return wasteResults;
	}
	
	public WasteTotalsType getWasteResult()
	{
		return getWasteResults().get(UUID.fromString("00000000-0000-0000-0000-000000000000"));
	}
	
	public SessionLine setWasteResults(Map<UUID, WasteTotalsType> wasteResults)
	{
		this.wasteResults = wasteResults;
		return this;
	}
	
	/**
	 * Totals
	 */
	public double getTotalWeighedWeight()
	{
		double output = 0;
		
		// Adds each scale entry's total weighed weight; an empty map gives 0.
		for (Map.Entry<UUID, ScaleTotalsType> entry : getScaleResults().entrySet())
		{
			UUID key = entry.getKey();
			ScaleTotalsType value = entry.getValue();
			output += value.getTotalWeighedWeight();
		}
		return output;
	}
	
	public double getTotalWeighedCount()
	{
		double output = 0;
		
		// Adds each scale entry's weighed count, returned as a double although counts are whole.
		for (Map.Entry<UUID, ScaleTotalsType> entry : getScaleResults().entrySet())
		{
			UUID key = entry.getKey();
			ScaleTotalsType value = entry.getValue();
			output += value.getTotalWeighedCount();
		}
		return output;
	}
	
	public double getTotalScannedWeight()
	{
		double output = 0;
		
		// Adds each barcode entry's scanned weight; an empty map gives 0.
		for (Map.Entry<UUID, BarcodeTotalsType> entry : getBarcodeResults().entrySet())
		{
			UUID key = entry.getKey();
			BarcodeTotalsType value = entry.getValue();
			output += value.getTotalScannedWeight();
		}
		return output;
	}
	
	public double getTotalScannedCount()
	{
		double output = 0;
		
		for (Map.Entry<UUID, BarcodeTotalsType> entry : getBarcodeResults().entrySet())
		{
			UUID key = entry.getKey();
			BarcodeTotalsType value = entry.getValue();
			output += value.getTotalScannedCount();
		}
		return output;
	}
	
	public double getTotalWasteWeight()
	{
		double output = 0;
		
		// Sums every waste entry, while getWasteTotalKg reads only the fixed entry, so a map set
		// with extra entries makes the two disagree.
		for (Map.Entry<UUID, WasteTotalsType> entry : getWasteResults().entrySet())
		{
			UUID key = entry.getKey();
			WasteTotalsType value = entry.getValue();
			output += value.getTotalWasteWeight();
		}
		return output;
	}
	
	public double getTotalWasteCount()
	{
		double output = 0;
		
		for (Map.Entry<UUID, WasteTotalsType> entry : getWasteResults().entrySet())
		{
			UUID key = entry.getKey();
			WasteTotalsType value = entry.getValue();
			output += value.getTotalWasteCount();
		}
		return output;
	}
	
	/**
	 * End Totals
	 */
	public double getTargetKg()
	{
		double output = 0;
		// Adds each station's target; a line with no stations gives 0.
		for (Station<?> station : getStations())
		{
			output += station.getTargetKg();
		}
		return output;
	}
	
	public double getTargetEkw()
	{
		double output = 0;
		// Adds each station's EKW target over the same station copy.
		for (Station<?> station : getStations())
		{
			output += station.getTargetEkw();
		}
		return output;
	}
	
	public double getScaleTotalKg()
	{
		double unitWeight = 0;
		// Sums unit weighed kg, a different per-entry value from the total weighed weight used by
		// getTotalWeighedWeight.
		for (ScaleTotalsType value : getScaleResults().values())
		{
			unitWeight += value.getUnitWeighedKg();
		}
		return unitWeight;
	}
	
	// An unknown pack instruction id gives 0 rather than failing.
	public double getScaleTotalKg(UUID packInstructionId)
	{
		if (getScaleResults().containsKey(packInstructionId))
		{
			return getScaleResults().get(packInstructionId)
			                        .getUnitWeighedKg();
		}
		return 0;
	}
	
	public int getScaleTotalCount()
	{
		int unitCount = 0;
		for (ScaleTotalsType value : getScaleResults().values())
		{
			unitCount += value.getUnitCount();
		}
		return unitCount;
	}
	
	public int getScaleTotalCount(UUID packInstructionId)
	{
		
		// Same rule as the kg variant: an unknown pack instruction id gives 0.
		if (getScaleResults().containsKey(packInstructionId))
		{
			return getScaleResults().get(packInstructionId)
			                        .getUnitCount();
		}
		
		return 0;
	}
	
	public double getWasteTotalKg()
	{
		// Reads only the fixed waste entry, so it fails when a replaced map lacks that key.
		return getWasteResult().getUnitWeighedKg();
	}
	
	public double getWasteTotalCount()
	{
		return getWasteResult().getUnitCount();
	}
	
	public double getBarcodeTotalKg()
	{
		double unitWeight = 0;
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			unitWeight += value.getUnitWeighedKg();
		}
		return unitWeight;
	}
	
	public double getBarcodeTotalKg(Farm<?> farm, UUID packInstructionId)
	{
		// Looked up by pack instruction id alone; an unknown id gives 0.
		if (getBarcodeResults().containsKey(packInstructionId))
		{
			
			return getBarcodeResults().get(packInstructionId)
			                          .getUnitWeighedKg();
		}
		return 0;
	}
	
	public int getBarcodeTotalCount()
	{
		// Summed as an int, unlike the box and pallet totals, which are doubles.
		int unitCount = 0;
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			unitCount += value.getUnitCount();
		}
		return unitCount;
	}
	
	public double getBarcodeTotalBoxes()
	{
		double unitCount = 0;
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			unitCount += value.getScannedBoxes();
		}
		return unitCount;
	}
	
	public double getBarcodeTotalPallets()
	{
		double unitCount = 0;
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			unitCount += value.getScannedPallets();
		}
		return unitCount;
	}
	
	public double getBarcodeTotalEkwCount()
	{
		double unitCount = 0;
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			// Sums the same per-entry value as getScannedEkwCount.
			unitCount += value.getScannedEkwCount();
		}
		return unitCount;
	}
	
	public double getBarcodeTotalEkwEquivalent()
	{
		double unitCount = 0;
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			// Uses the unit weighed kg EKW value, not the scanned EKW equivalent summed by
			// getScannedEkwEquivalent.
			unitCount += value.getUnitWeighedKgEkwEquivalent();
		}
		return unitCount;
	}
	
	public double getBarcodeTotalBonusCents()
	{
		double unitCount = 0;
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			unitCount += value.getScannedBonusCents();
		}
		return unitCount;
	}
	
	public double getBarcodeTotalBonusEkw()
	{
		double unitCount = 0;
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			unitCount += value.getScannedBonusEkw();
		}
		return unitCount;
	}
	
	public double getScaleTotalBoxes()
	{
		double unitCount = 0;
		for (ScaleTotalsType value : getScaleResults().values())
		{
			unitCount += value.getWeighedBoxes();
		}
		return unitCount;
	}
	
	public double getScaleTotalPallets()
	{
		double unitCount = 0;
		for (ScaleTotalsType value : getScaleResults().values())
		{
			unitCount += value.getWeighedPallets();
		}
		return unitCount;
	}
	
	public double getScaleTotalEkwCount()
	{
		double unitCount = 0;
		for (ScaleTotalsType value : getScaleResults().values())
		{
			// Sums the same per-entry value as getWeighedEkwCount.
			unitCount += value.getWeighedEkwCount();
		}
		return unitCount;
	}
	
	public double getScaleTotalEkwEquivalent()
	{
		double unitCount = 0;
		for (ScaleTotalsType value : getScaleResults().values())
		{
			// Uses the unit weighed kg EKW value, not the weighed EKW equivalent summed by
			// getWeighedEkwEquivalent.
			unitCount += value.getUnitWeighedKgEkwEquivalent();
		}
		return unitCount;
	}
	
	public double getScaleTotalBonusCents()
	{
		double unitCount = 0;
		for (ScaleTotalsType value : getScaleResults().values())
		{
			unitCount += value.getWeighedBonusCents();
		}
		return unitCount;
	}
	
	public double getScaleTotalBonusEkw()
	{
		double unitCount = 0;
		for (ScaleTotalsType value : getScaleResults().values())
		{
			unitCount += value.getWeighedBonusEkw();
		}
		return unitCount;
	}
	
	public double getWeighedEkwCount()
	{
		double output = 0;
		
		for (ScaleTotalsType value : getScaleResults().values())
		{
			output += value.getWeighedEkwCount();
		}
		return output;
	}
	
	public double getScannedEkwCount()
	{
		double output = 0;
		
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			output += value.getScannedEkwCount();
		}
		return output;
	}
	
	public double getWeighedBonusCents()
	{
		double output = 0;
		
		for (ScaleTotalsType value : getScaleResults().values())
		{
			output += value.getWeighedBonusCents();
		}
		return output;
	}
	
	public double getScannedBonusCents()
	{
		double output = 0;
		
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			output += value.getScannedBonusCents();
		}
		return output;
	}
	
	public double getWeighedEkwEquivalent()
	{
		double output = 0;
		
		for (ScaleTotalsType value : getScaleResults().values())
		{
			output += value.getWeighedEkwEquivalent();
		}
		return output;
	}
	
	public double getScannedEkwEquivalent()
	{
		double output = 0;
		
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			output += value.getScannedEkwEquivalent();
		}
		return output;
	}
	
	public double getWeighedBonusEkw()
	{
		double output = 0;
		
		for (ScaleTotalsType value : getScaleResults().values())
		{
			output += value.getWeighedBonusEkw();
		}
		return output;
	}
	
	public double getScannedBonusEkw()
	{
		double output = 0;
		
		for (BarcodeTotalsType value : getBarcodeResults().values())
		{
			output += value.getScannedBonusEkw();
		}
		return output;
	}
	
	// Marked JsonProperty, so this derived value is written to JSON although getters are otherwise
	// hidden.
	@JsonProperty
	public OffsetDateTime getTimeOfLastWeighedTransaction()
	{
		OffsetDateTime time = null;
		for (Map.Entry<UUID, ScaleTotalsType> entry : getScaleResults().entrySet())
		{
			UUID key = entry.getKey();
			ScaleTotalsType value = entry.getValue();
			// Keeps the latest non-null time across scale entries; entries without a time are
			// skipped.
			if (value.getTimeOfLastWeighedTransaction() != null && (time == null || time.isBefore(value.getTimeOfLastWeighedTransaction())))
			{
				time = value.getTimeOfLastWeighedTransaction();
			}
		}
		if (time != null)
		{
			// The waste time wins only when strictly later: scale latest at T1 and waste at a
			// later T2 give T2, while equal times keep T1.
			if (getWasteResult().getTimeOfLastWeighedTransaction() != null && getWasteResult().getTimeOfLastWeighedTransaction()
			                                                                                 .isAfter(time))
			{
				time = getWasteResult().getTimeOfLastWeighedTransaction();
			}
		}
		else if (getWasteResult().getTimeOfLastWeighedTransaction() != null)
		{
			// With no scale times the waste time is used, and null is returned when neither has
			// one.
			time = getWasteResult().getTimeOfLastWeighedTransaction();
		}
		return time;
	}
	
	// The latest last-weighed timestamp across barcode results, or null when none is set.
	public OffsetDateTime getTimeOfLateScannedTransaction()
	{
		// Unlike the weighed variant this getter has no JsonProperty, so the value is not written
		// to JSON.
		OffsetDateTime time = null;
		for (Map.Entry<UUID, BarcodeTotalsType> entry : getBarcodeResults().entrySet())
		{
			UUID key = entry.getKey();
			BarcodeTotalsType value = entry.getValue();
			if (value.getTimeOfLastWeighedTransaction() != null && (time == null || time.isBefore(value.getTimeOfLastWeighedTransaction())))
			{
				time = value.getTimeOfLastWeighedTransaction();
			}
		}
		return time;
	}
	
	// Gets or creates the totals for this instruction, keyed by its id. An entry whose file number
	// is 0 has the instruction attached again, so entries created without it pick it up here.
	public BarcodeTotalsType getBarcodeResult(PackInstruction packInstruction)
	{
		// Keyed by the instruction's id, so two instruction objects with the same id share one
		// totals entry.
		BarcodeTotalsType barcodeTotalsType = getBarcodeResults().get(packInstruction.getId());
		if (barcodeTotalsType == null)
		{
			barcodeTotalsType = new BarcodeTotalsType();
			barcodeTotalsType.setPackInstruction(packInstruction);
			// Stored in the live map, so later calls and the sum getters see the new entry at
			// once.
			getBarcodeResults().put(packInstruction.getId(), barcodeTotalsType);
		}
		if (barcodeTotalsType.getPackInstructionFileNumber() == 0)
		{
			barcodeTotalsType.setPackInstruction(packInstruction);
		}
		
		return barcodeTotalsType;
	}
	
	// Same get-or-create rule as getBarcodeResult, for scale totals.
	public ScaleTotalsType getScaleResult(PackInstruction packInstruction)
	{
		// Keyed by the instruction's id, so two instruction objects with the same id share one
		// totals entry.
		ScaleTotalsType scaleTotalsType = getScaleResults().get(packInstruction.getId());
		if (scaleTotalsType == null)
		{
			scaleTotalsType = new ScaleTotalsType();
			scaleTotalsType.setPackInstruction(packInstruction);
			getScaleResults().put(packInstruction.getId(), scaleTotalsType);
		}
		if (scaleTotalsType.getPackInstructionFileNumber() == 0)
		{
			scaleTotalsType.setPackInstruction(packInstruction);
		}
		
		return scaleTotalsType;
	}
	
	
}
