/*
 * Models a named group of up to five pack-instruction slots, keyed by position 0 to 4, each
 * holding the file number of a pack instruction that is resolved through a Farm. The group's
 * checksum is the sum of the file numbers of the mapped instructions that resolve. Each grader
 * number can have a checksum recorded against it; a grader counts as up to date only while its
 * recorded value equals the current checksum. Equality and hashing use the sorted mapped file
 * numbers, while ordering uses the name. The default block and the rules type are transient and
 * are looked up lazily from the Guice context.
 */
package za.co.pelbeto.client.packinstruction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.client.IGuiceContext;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;

import static com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY;
import static com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.NONE;

/**
 * Jackson reads and writes the fields directly and ignores getters and setters, except
 * getDetailName, which is marked as a property. Null and empty values are left out, and repeated
 * references to the same group are written as its id.
 */
@JsonInclude(Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = ANY, getterVisibility = NONE, setterVisibility = NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
public class PackInstructionGroup
		extends FarmDTO<PackInstructionGroup>
		implements Comparable<PackInstructionGroup>
{
	private static final long serialVersionUID = 1L;
	//% from 0-4 (so 5 pack instructions)
	private Map<Integer, Integer> groupPositionToPackInstructionFileNumberMap = new TreeMap<>();

	/**
	 * Serves as the Jackson object identity, and its string form is the key that getDb uses to
	 * find the rules type.
	 */
	private UUID id;
	@NotNull
	@NotEmpty
	private String name;
	/**
	 * Only the setter writes this field, since getDescription returns the generated detail name
	 * instead.
	 */
	@NotNull
	@NotEmpty
	private String description;
	private String iconClass;
	private LocalDateTime createdDate;
	/**
	 * Not serialized; only defaultBlockId is stored, and getDefaultBlock or setIds rebuild this
	 * from it.
	 */
	@JsonIgnore
	private transient Block defaultBlock;
	private UUID defaultBlockId;
	
	@JsonIgnore
	private transient IRulesType<?, ?> db;
	
	/**
	 * Maps a grader number to the group checksum recorded for that grader, and hasChecksum
	 * compares it with getChecksum.
	 */
	private Map<Integer, Integer> graderChecksums = new HashMap<>();
	
	private boolean deleted;
	/**
	 * Holds the count from the last getMissingGraderDetails call that had a non-null packing shed.
	 */
	private Integer missingGraders = 0;

	public PackInstructionGroup()
	{

	}
	/**
	 * The position is not range-checked, but getFullName and the getInstructionN methods read only
	 * positions 0 to 4.
	 */
	public PackInstructionGroup setPackInstruction(Integer position, Integer fileNumber)
	{
		getGroupPositionToPackInstructionFileNumberMap().put(position, fileNumber);
		return this;
	}

	public Integer getPackInstructionFileNumberForPosition(Integer position)
	{
		return getGroupPositionToPackInstructionFileNumberMap().get(position);
	}

	/**
	 * Returns null when the position is absent or empty; otherwise the result is whatever the
	 * given farm returns for that file number.
	 */
	public PackInstruction getPackInstruction(Farm<?> farm, Integer position)
	{
		Integer piFileNumber = getGroupPositionToPackInstructionFileNumberMap().get(position);
		if (piFileNumber != null)
		{
			return farm.getPackInstruction(piFileNumber);
		}
		return null;
	}

	/**
	 * Resolves against the farm passed in, skipping empty slots and unknown file numbers. The
	 * TreeSet orders the result by PackInstruction's natural ordering.
	 */
	public Set<PackInstruction> getPackInstructions(Farm<?> farm)
	{
		Set<PackInstruction> out = new TreeSet<>();
		getGroupPositionToPackInstructionFileNumberMap().forEach((key, value) -> {
			// empty positions hold null file numbers
			if (value != null)
			{
				PackInstruction pi = farm.getPackInstruction(value);
				if (pi != null)
				{
					out.add(pi);
				}
			}
		});

		return out;
	}

	/**
	 * The null branch runs only after the field has been set to null. It seeds positions 0 to 4
	 * with null values, which TreeMap permits.
	 */
	public Map<Integer, Integer> getGroupPositionToPackInstructionFileNumberMap()
	{
		if (groupPositionToPackInstructionFileNumberMap == null)
		{
			groupPositionToPackInstructionFileNumberMap = new TreeMap<>();
			groupPositionToPackInstructionFileNumberMap.put(0, null);
			groupPositionToPackInstructionFileNumberMap.put(1, null);
			groupPositionToPackInstructionFileNumberMap.put(2, null);
			groupPositionToPackInstructionFileNumberMap.put(3, null);
			groupPositionToPackInstructionFileNumberMap.put(4, null);
		}
		return groupPositionToPackInstructionFileNumberMap;
	}

	/**
	 * Keeps the caller's map itself, so later changes through either reference are shared.
	 */
	public PackInstructionGroup setGroupPositionToPackInstructionFileNumberMap(Map<Integer, Integer> groupPositionToPackInstructionFileNumberMap)
	{
		this.groupPositionToPackInstructionFileNumberMap = groupPositionToPackInstructionFileNumberMap;
		return this;
	}
	
	public Map<Integer, Integer> getGraderChecksums()
	{
		if(graderChecksums == null)
		{
			graderChecksums = new HashMap<>();
			
		}
		return graderChecksums;
	}
	
	@SuppressWarnings("unused")
	public PackInstructionGroup setGraderChecksums(Map<Integer, Integer> graderChecksums)
	{
		
		this.graderChecksums = graderChecksums;
		
		return this;
	}
	
	public PackInstructionGroup addGraderChecksum(Integer grader,Integer checksum)
	{
		getGraderChecksums().put(grader, checksum);
		return this;
	}
	
	/**
	 * Worked case: with instructions 12 and 30 mapped, the checksum is 42. A grader recorded at 42
	 * passes, but after slot 30 is changed to 31 the checksum becomes 43 and the same grader
	 * fails.
	 */
	public boolean hasChecksum(Integer grader)
	{
		if (!getGraderChecksums().containsKey(grader))
		{
			return false;
		}
		return getGraderChecksums().get(grader).equals(getChecksum());
	}
	
	/**
	 * Always returns true.
	 */
	public boolean clearChecksums()
	{
		getGraderChecksums().clear();
		return true;
	}

    /**
     * Disabled graders are never reported. The LinkedHashSet keeps the shed's grader order, and
     * the call also stores the count in missingGraders. A null shed returns an empty set and
     * leaves the count unchanged.
     */
    public Set<Grader> getMissingGraderDetails(PackingShed<?> packshed)
    {
		Set<Grader> missingGraders = new LinkedHashSet<>();

		if(packshed == null)
		{
			return missingGraders;
		}
		for (Grader allGrader : packshed.getAllGraders())
		{
			if(!allGrader.isEnabled())
			{
				continue;
			}

			if(!hasChecksum(allGrader.getGraderNumber()))
			{
				missingGraders.add(allGrader);
			}
		}
		this.missingGraders = missingGraders.size();
		return missingGraders;
	}



	/**
	 * Resolves the block through the Farm in the Guice context, not through a farm passed by the
	 * caller, and caches the result.
	 */
	public Block getDefaultBlock()
	{
		if(defaultBlock == null && defaultBlockId != null)
		{
			Farm<?> farm = IGuiceContext.get(Farm.class);
			defaultBlock = farm.getBlock(defaultBlockId);
		}
		return defaultBlock;
	}
	
	/**
	 * The block must be non-null because its id is read at once.
	 */
	public PackInstructionGroup setDefaultBlock(Block block)
	{
		this.defaultBlock = block;
		this.defaultBlockId = block.getId();
		return this;
	}

	/**
	 * Walks positions in map order, skipping null slots and file numbers the context Farm cannot
	 * resolve. getChecksum, getDetailName, hasDisabledPackInstructions and equals all depend on
	 * this list.
	 */
	public List<PackInstruction> getMappedInstructions()
	{
		List<PackInstruction> out = new ArrayList<>();
		Farm<?> farm = IGuiceContext.get(Farm.class);
		for (Entry<Integer, Integer> entry : getGroupPositionToPackInstructionFileNumberMap().entrySet())
		{
			Integer key = entry.getKey();
			Integer value = entry.getValue();
			if (value == null)
			{
				continue;
			}
			PackInstruction pi = farm.getPackInstruction(value);
			if (pi != null)
			{
				out.add(pi);
			}
		}
		return out;
	}

	/**
	 * Returns true as soon as any mapped instruction reports isDeleted.
	 */
	public boolean hasDisabledPackInstructions()
	{
		for (PackInstruction packInstruction : getMappedInstructions())
		{
			if(packInstruction.isDeleted())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The sum does not depend on slot order. For example, file numbers 5, 7 and 12 give 24 in any
	 * arrangement.
	 */
	public Integer getChecksum()
	{
		int value = 0;
		for (PackInstruction packInstruction : getMappedInstructions())
		{
			value += packInstruction.getFileNumber();
		}
		return value;
	}

	/**
	 * Example: with names Apple and Pear the builder holds "Apple / Pear / ". Deleting the last
	 * slash and trimming gives "Apple / Pear". A map holding only null slots yields an empty
	 * string, and only an empty map yields null.
	 */
	@JsonProperty
	public String getDetailName()
	{
		if(getGroupPositionToPackInstructionFileNumberMap().isEmpty())
		{
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (PackInstruction packInstruction : getMappedInstructions())
		{
			if(packInstruction != null && packInstruction.getId() != null)
			{
				sb.append(packInstruction.getName())
						.append(" / ");
			}
			else
			{
				sb.append(" / ");
			}
		}
		if(sb.indexOf("/") > 0)
		{
			sb = sb.deleteCharAt(sb.lastIndexOf("/"));
		}
		return sb.toString().trim();
	}

    /**
     * Always writes five segments and keeps the trailing separator. A position whose key exists
     * but is empty prints "null / ", because StringBuilder writes null objects as "null". A
     * removed position prints only " / ".
     */
    public String getFullName(Farm<?> farm)
	{
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < 5; i++)
		{
			Map<Integer, Integer> map = getGroupPositionToPackInstructionFileNumberMap();
			if(map.containsKey(i))
			{
				sb.append(this.getPackInstruction(farm, i));
				sb.append(" / ");
			}
			else
			{
				sb.append(" / ");
			}
		}

		return sb.toString();
	}
	/**
	 * Returns the generated detail name, so getReportName shows the instruction names rather than
	 * the stored description.
	 */
	public String getDescription()
	{
		return getDetailName();
	}
	
	public PackInstructionGroup setDescription(String description)
	{
		this.description = description;
		return this;
	}
	/**
	 * Stays null while id is null; otherwise the lookup result is cached in the transient field.
	 */
	public IRulesType<?, ?> getDb()
	{
		if(db == null && id != null)
		{
			db = IGuiceContext.get(IRulesService.class).findType(id.toString());
		}
		return db;
	}
	public PackInstructionGroup setDb(IRulesType<?, ?> db)
	{
		this.db = db;
		return this;
	}

	/**
	 * Sorts by name. It returns -1 when the other group is null or this group's name is null.
	 * equals compares file numbers instead, so two groups can sort apart and still be equal.
	 */
	@Override
	public int compareTo(PackInstructionGroup o)
	{
		if(o == null)
		{
			return -1;
		}
		if(this.name == null)
		{
			return -1;
		}
		return getName().compareTo(o.getName());
	}

	/**
	 * Returns null when no name has been set.
	 */
	@Override
	public String toString()
	{
		return this.name;
	}
	
	/**
	 * Reloads the block from defaultBlockId even when one is already cached, and does nothing when
	 * the id is null.
	 */
	public PackInstructionGroup setIds()
	{
		if(this.defaultBlockId != null)
		{
			Farm<?> farm = IGuiceContext.get(Farm.class);
			this.defaultBlock = farm.getBlock(defaultBlockId);
		}
		return this;
	}

	@SuppressWarnings("UnusedDeclaration")
	public boolean isDeleted()
	{
		return deleted;
	}

	@SuppressWarnings("UnusedDeclaration")
	public PackInstructionGroup setDeleted(boolean deleted)
	{
		this.deleted = deleted;
		return this;
	}

	/**
	 * Example: the name Export with detail Apple / Pear gives "Export (Apple / Pear)".
	 */
	public String getReportName()
	{
		return getName() + " (" + getDescription() + ")";
	}
	@Override
	public UUID getId()
	{
		return id;
	}
	
	public PackInstructionGroup setId(UUID id)
	{
		this.id = id;
		return this;
	}
	public String getName()
	{
		return name;
	}
	
	public PackInstructionGroup setName(String name)
	{
		this.name = name;
		return this;
	}
	public String getIconClass()
	{
		return iconClass;
	}
	
	public PackInstructionGroup setIconClass(String iconClass)
	{
		this.iconClass = iconClass;
		return this;
	}
	public LocalDateTime getCreatedDate()
	{
		return createdDate;
	}
	
	public PackInstructionGroup setCreatedDate(LocalDateTime createdDate)
	{
		this.createdDate = createdDate;
		return this;
	}
	public UUID getDefaultBlockId()
	{
		return defaultBlockId;
	}
	
	public PackInstructionGroup setDefaultBlockId(UUID defaultBlockId)
	{
		this.defaultBlockId = defaultBlockId;
		return this;
	}
	
	public Integer getMissingGraders()
	{
		return missingGraders;
	}
	
	public PackInstructionGroup setMissingGraders(Integer missingGraders)
	{
		this.missingGraders = missingGraders;
		return this;
	}


	/**
	 * Slot 1 is position 0; the getters for slots 2 to 5 use positions 1 to 4.
	 */
	public PackInstruction getInstruction1(Farm farm)
	{
		return getPackInstruction(farm, 0);
	}

	/**
	 * A null instruction removes the key rather than storing null, which changes how getFullName
	 * prints that slot.
	 */
	public PackInstructionGroup setInstruction1(PackInstruction instruction)
	{
		if(instruction == null)
		{
			getGroupPositionToPackInstructionFileNumberMap().remove(0);
			return this;
		}
		this.getGroupPositionToPackInstructionFileNumberMap()
		    .put(0, instruction.getFileNumber());
		return this;
	}

	public PackInstruction getInstruction2(Farm farm)
	{
		return getPackInstruction(farm, 1);
	}

	public PackInstructionGroup setInstruction2(PackInstruction instruction)
	{
		if(instruction == null)
		{
			getGroupPositionToPackInstructionFileNumberMap().remove(1);
			return this;
		}
		this.getGroupPositionToPackInstructionFileNumberMap()
		    .put(1, instruction.getFileNumber());
		return this;
	}

	public PackInstruction getInstruction3(Farm farm)
	{
		return getPackInstruction(farm, 2);
	}

	public PackInstructionGroup setInstruction3(PackInstruction instruction)
	{
		if(instruction == null)
		{
			getGroupPositionToPackInstructionFileNumberMap().remove(2);
			return this;
		}
		this.getGroupPositionToPackInstructionFileNumberMap()
		    .put(2, instruction.getFileNumber());
		return this;
	}

	public PackInstruction getInstruction4(Farm farm)
	{
		return getPackInstruction(farm, 3);
	}

	public PackInstructionGroup setInstruction4(PackInstruction instruction)
	{
		if(instruction == null)
		{
			getGroupPositionToPackInstructionFileNumberMap().remove(3);
			return this;
		}
		this.getGroupPositionToPackInstructionFileNumberMap()
		    .put(3, instruction.getFileNumber());
		return this;
	}

	public PackInstruction getInstruction5(Farm farm)
	{
		return getPackInstruction(farm, 4);
	}

	public PackInstructionGroup setInstruction5(PackInstruction instruction)
	{
		if(instruction == null)
		{
			getGroupPositionToPackInstructionFileNumberMap().remove(4);
			return this;
		}
		this.getGroupPositionToPackInstructionFileNumberMap()
		    .put(4, instruction.getFileNumber());
		return this;
	}

	/*
	The same instructions in the group should count as the same
	 */
	@Override
	public boolean equals(Object o)
	{
		// Only instructions that resolve through the context Farm take part. The numbers are
		// sorted, so {0:5, 1:9} equals {0:9, 3:5}.
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof PackInstructionGroup))
		{
			return false;
		}
		PackInstructionGroup that = (PackInstructionGroup) o;
		return Objects.equals(getMappedFileNumbers(), that.getMappedFileNumbers());
	}

	/**
	 * Hashes the same sorted list that equals compares, which keeps the two consistent.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(getMappedFileNumbers());
	}

	/**
	 * Duplicates are kept, so a group mapping 5 twice does not equal one mapping 5 once.
	 */
	private List<Integer> getMappedFileNumbers()
	{
		List<Integer> out = new ArrayList<>();
		for (PackInstruction packInstruction : getMappedInstructions())
		{
			out.add(packInstruction.getFileNumber());
		}
		Collections.sort(out);
		return out;
	}
}
