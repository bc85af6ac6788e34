/*
 * Models a farm block as a Jackson-mapped DTO. Field values are read and written directly, while
 * the Farm and the involved party are transient links resolved on demand from the Guice context;
 * only farmId crosses serialization. Pack instruction groups attach through addGroup, which also
 * registers the block with its farm, and listGroups summarises them by id. Setters return the
 * block for chaining, and compareTo orders blocks by plant year, then block number.
 */
package za.co.pelbeto.client.packinstruction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIdentityReference;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.client.IGuiceContext;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.PastOrPresent;
import jakarta.validation.constraints.Positive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.farms.Farm;

/**
 * Only fields are mapped, since getters and setters are hidden from Jackson. Null and empty values
 * are left out of the output, and unknown input properties are skipped.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = Visibility.ANY,
		getterVisibility = Visibility.NONE,
		setterVisibility = Visibility.NONE)
public class Block
		extends FarmDTO<Block>
		implements Comparable<Block>
{
	private static final long serialVersionUID = 1L;
	/**
	 * Each group is written as its identity id only. The list is final and handed out live by
	 * getGroups.
	 */
	@JsonIdentityReference(alwaysAsId = true)
	private final ArrayList<PackInstructionGroup> groups = new ArrayList<>();

	private UUID id;
	@NotNull
	private String blockNumber;
	/**
	 * A new block defaults plantYear to 1980 and year to the year at construction time.
	 */
	@Positive
	@NotNull
	private Integer plantYear = 1980;
	@Positive
	@NotNull
	private Integer year = LocalDate.now().getYear();

	private String variety;
	private String rootStock;

	@Positive
	private Double betweenRow = 0.0;
	@Positive
	private Double inRow = 0.0;

	@Positive
	private Integer totalStocks = 0;
	@Positive
	private Double area = 0.0;
	private String wateringSystem;
	private String shade;

	@PastOrPresent
	private LocalDateTime lastModified;

	/**
	 * The farm is neither written to JSON nor Java-serialized. After a round trip, only farmId
	 * survives, and getFarm falls back to the Guice context.
	 */
	@JsonIgnore
	private transient Farm farm;

	private UUID farmId;

	/**
	 * This is cached, not serialized. It is rebuilt by getInvolvedParty from the block id.
	 */
	@JsonIgnore
	private transient IInvolvedParty<?, ?> involvedParty;


	public Farm getFarm()
	{
		// When no farm has been set, the field is filled with the Farm from the Guice context.
		if (farm == null)
		{
			farm = IGuiceContext.get(Farm.class);
		}
		return farm;
	}

	/**
	 * The farm's id is copied into farmId, so farm must not be null here.
	 */
	public Block setFarm(Farm farm)
	{
		this.farm = farm;
		this.farmId = farm.getId();
		return this;
	}

	/**
	 * The involved party is looked up once by block id and then cached. With no id set it returns
	 * null, and a null lookup result is retried on the next call.
	 */
	public IInvolvedParty<?, ?> getInvolvedParty()
	{
		if (involvedParty == null && id != null)
		{
			IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
			involvedParty = involvedPartyService.find(id);
		}
		return involvedParty;
	}

	public Block addGroup(PackInstructionGroup group)
	{
		// No duplicate check is made, so the same group can be appended twice.
		groups.add(group);
		// The farm is the one set, else the Farm from the Guice context, which is null outside a
		// farm's service scope. The block is registered with it only when the farm does not hold
		// it yet.
		Farm<?> blockFarm = getFarm();
		if (blockFarm != null && !blockFarm.getBlocks()
		                                   .contains(this))
		{
			blockFarm.addBlock(this);
		}
		return this;
	}

	/**
	 * Lists the groups for this current block
	 *
	 * @return a map keyed by id, and the name
	 */
	public Map<UUID, String> listGroups()
	{
		// LinkedHashMap keeps the groups' order. Groups sharing an id collapse to one entry
		// holding the later name.
		Map<UUID, String> groupList = new LinkedHashMap<>();
		for (PackInstructionGroup group : groups)
		{
			groupList.put(group.getId(), group.getName());
		}
		return groupList;
	}


	@Override
	public int compareTo(Block o)
	{
		// Blocks order by plantYear, then by blockNumber: shorter numbers first and equal lengths
		// as text, so "9" comes before "12". A null plantYear throws, and a null blockNumber
		// compares as "null".
		int byYear = plantYear.compareTo(o.getPlantYear());
		if (byYear != 0)
		{
			return byYear;
		}
		String mine = String.valueOf(blockNumber);
		String theirs = String.valueOf(o.getBlockNumber());
		// For example, "B2" sorts before "A10" because length 2 is less than 3. "07" and "10" have
		// equal lengths, so they compare as text.
		return mine.length() != theirs.length() ? Integer.compare(mine.length(), theirs.length()) : mine.compareTo(theirs);
	}

	@Override
	public String toString()
	{
		// With plantYear 2005 and blockNumber "12", this gives "Block 2005 - 12".
		return "Block " + plantYear + " - " + blockNumber;
	}

	public ArrayList<PackInstructionGroup> getGroups()
	{
		return groups;
	}

	@Override
	public UUID getId()
	{
		return id;
	}

	/**
	 * Changing the id does not clear a cached involved party found under the old id.
	 */
	public Block setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getBlockNumber()
	{
		return blockNumber;
	}

	public Block setBlockNumber(String blockNumber)
	{
		this.blockNumber = blockNumber;
		return this;
	}

	public Integer getPlantYear()
	{
		return plantYear;
	}

	public Block setPlantYear(Integer plantYear)
	{
		this.plantYear = plantYear;
		return this;
	}

	public Integer getYear()
	{
		return year;
	}

	public Block setYear(Integer year)
	{
		this.year = year;
		return this;
	}

	public String getVariety()
	{
		return variety;
	}

	public Block setVariety(String variety)
	{
		this.variety = variety;
		return this;
	}

	public String getRootStock()
	{
		return rootStock;
	}

	public Block setRootStock(String rootStock)
	{
		this.rootStock = rootStock;
		return this;
	}

	public Double getBetweenRow()
	{
		return betweenRow;
	}

	public Block setBetweenRow(Double betweenRow)
	{
		this.betweenRow = betweenRow;
		return this;
	}

	public Double getInRow()
	{
		return inRow;
	}

	public Block setInRow(Double inRow)
	{
		this.inRow = inRow;
		return this;
	}

	public Integer getTotalStocks()
	{
		return totalStocks;
	}

	public Block setTotalStocks(Integer totalStocks)
	{
		this.totalStocks = totalStocks;
		return this;
	}

	public Double getArea()
	{
		return area;
	}

	public Block setArea(Double area)
	{
		this.area = area;
		return this;
	}

	public String getWateringSystem()
	{
		return wateringSystem;
	}

	public Block setWateringSystem(String wateringSystem)
	{
		this.wateringSystem = wateringSystem;
		return this;
	}

	public String getShade()
	{
		return shade;
	}

	public Block setShade(String shade)
	{
		this.shade = shade;
		return this;
	}

	public LocalDateTime getLastModified()
	{
		return lastModified;
	}

	public Block setLastModified(LocalDateTime lastModified)
	{
		this.lastModified = lastModified;
		return this;
	}

	public UUID getFarmId()
	{
		return farmId;
	}

	/**
	 * Unlike setFarm, this leaves the farm field untouched, so farm and farmId can disagree.
	 */
	public Block setFarmId(UUID farmId)
	{
		this.farmId = farmId;
		return this;
	}

	/**
	 * Passing null clears the cache, so the next getInvolvedParty looks the party up again.
	 */
	public Block setInvolvedParty(IInvolvedParty<?, ?> involvedParty)
	{
		this.involvedParty = involvedParty;
		return this;
	}
}
