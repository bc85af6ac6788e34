/*
 * Describes one stored image file of a material and tracks whether each grader of a packing shed
 * holds its current content. processImageForChecksum sums the file's bytes into checksum, stamps
 * the time, and keeps the first value as originalFileChecksum. Graders report what they hold
 * through addGraderChecksum. hasChecksum compares a grader's entry with the current checksum, and
 * getMissingGraderDetails applies that test to every enabled grader of a shed, also storing the
 * count in missingGraders. The URL builders take the farm from the Guice context, and deleted
 * images point at a fixed file name instead of their own.
 */
package za.co.pelbeto.client.materials;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.client.IGuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
public class MaterialImage<J extends MaterialImage<J>>extends FarmDTO<J>
		implements Comparable<J> ,IJsonRepresentation<J>
{
	private static final long serialVersionUID = 1L;
	private UUID id;
	private Integer imageNumber;
	private Integer fileSize;
	private String fileName;
	private boolean selected;
	private boolean deleted;
	/**
	 * Set by processImageForChecksum to the moment the checksum was last computed.
	 */
	private LocalDateTime checksumTimestamp ;
	private Integer checksum = 0;
	/**
	 * 0 means "not recorded yet". Only that value lets processImageForChecksum overwrite it.
	 */
	private Integer originalFileChecksum = 0;
	private String extension;
	/**
	 * Excluded from JSON and looked up again by getResourceItem.
	 */
	private UUID materialImageBufferTextResourceID;
	@JsonIgnore
	private transient IResourceItem<?, ?> resourceItem;

	/**
	 * Keyed by grader number; each value is the checksum that grader last reported for this image.
	 */
	private Map<Integer,Integer> graderChecksums = new HashMap<>();

	/**
	 * Cached count from the last getMissingGraderDetails call. It is stale until that method or
	 * the setter runs again.
	 */
	private int missingGraders;

	public Map<Integer, Integer> getGraderChecksums()
	{
		// Recreated when null, for example after setGraderChecksums(null), so callers always get a
		// map they can write into.
		if(graderChecksums == null)
			graderChecksums = new HashMap<>();
		return graderChecksums;
	}

	public MaterialImage setGraderChecksums(Map<Integer, Integer> graderChecksums)
	{
		this.graderChecksums = graderChecksums;
		return this;
	}

	public MaterialImage addGraderChecksum(Integer grader, Integer checksum)
	{
		getGraderChecksums().put(grader, checksum);
		return this;
	}

	public boolean hasChecksum(Integer grader)
	{
		if(!getGraderChecksums().containsKey(grader))
			return false;
		// Integer.equals compares values. If grader 3 reported 1200 and the checksum is now 1250,
		// the result is false.
		return getGraderChecksums().get(grader)
		                           .equals(getChecksum());
	}

	public Set<Grader> getMissingGraderDetails(PackingShed<?> packshed)
	{
		Set<Grader> missingGraders = new LinkedHashSet<>();
		// A null shed returns an empty set and leaves missingGraders unchanged.
		if(packshed == null)
			return missingGraders;
		for (Grader allGrader : packshed.getAllGraders())
		{
			// Disabled graders never count as missing. The LinkedHashSet keeps the shed's grader
			// order.
			if(allGrader.isEnabled())
			{
				if (!hasChecksum(allGrader.getGraderNumber()))
				{
					missingGraders.add(allGrader);
				}
			}
		}
		// For enabled graders 1, 2 and 3 with entries {1:500, 2:480} and checksum 500, graders 2
		// and 3 are returned and the count becomes 2.
		this.missingGraders = missingGraders.size();
		return missingGraders;
	}

	public Farm getFarm()
	{
		return IGuiceContext.get(Farm.class);
	}


	public String getThumbnailUrl()
	{
		if (!deleted)
		{
			// The dt value is today's ISO date, so the URL changes once per day. This reads
			// getFileName(), so an empty name is derived first.
			return "/blueimpangularfileupload?uploadCollectorName=materialimage&getthumb=" + getFileName() + "&farm=" + getFarm().getId() + "&dt=" + DateTimeFormatter.ISO_DATE.format(LocalDateTime.now());
		}
		else
		{
			// Deleted images still produce a URL, but it names the fixed file grader_0.jpg in
			// place of this image's file.
			return "/blueimpangularfileupload?uploadCollectorName=materialimage&getthumb=grader_0.jpg&farm=" + getFarm().getId() + "&dt=" + DateTimeFormatter.ISO_DATE.format(LocalDateTime.now());
		}
	}

	public String getImageUrl()
	{
		if (!deleted)
		{
			// Uses the same once-per-day dt suffix as the thumbnail.
			return "/blueimpangularfileupload?uploadCollectorName=materialimage&get=" + getFileName() + "&farm=" + getFarm().getId() + "&dt=" + DateTimeFormatter.ISO_DATE.format(LocalDateTime.now());
		}
		else
		{
			return "/blueimpangularfileupload?uploadCollectorName=materialimage&get=grader_0.jpg&farm=" + getFarm().getId() + "&dt=" + DateTimeFormatter.ISO_DATE.format(LocalDateTime.now());
		}
	}


	public String getFileName()
	{
		if (Strings.isNullOrEmpty(fileName))
		{
			// Derives the name from imageNumber and stores it, so image 7 becomes "7.jpg". A null
			// number yields "null.jpg".
			fileName = imageNumber + ".jpg";
		}
		return fileName;
	}

	public MaterialImage setFileName(String fileName)
	{
		this.fileName = fileName;
		return this;
	}
	public IResourceItem<?, ?> getResourceItem()
	{
		// Checks the id field directly, so no lookup happens until an id has been assigned. The
		// found item is then cached.
		if (resourceItem == null && id != null)
		{
			resourceItem = IGuiceContext.get(IResourceItemService.class)
			                            .findByUUID(id);
		}
		return resourceItem;
	}

	public MaterialImage setResourceItem(IResourceItem<?, ?> resourceItem)
	{
		this.resourceItem = resourceItem;
		return this;
	}


	public int processImageForChecksum(byte[] data){
		// Calling it twice with sums 900 and then 950 leaves checksum at 950 and
		// originalFileChecksum at 900.
		int chksum = calculateImageChecksum(data);
		setChecksum(chksum);
		setChecksumTimestamp(LocalDateTime.now());
		if (originalFileChecksum == 0)
			setOriginalFileChecksum(chksum);
		return chksum;
	}

	public int calculateImageChecksum(byte[] data)
	{
		int current = 0;
		for (byte s : data)
		{
			// Casting a byte to char sign-extends it. For bytes {10, -1}, -1 becomes 65535, giving
			// 65545. An empty array gives 0, and large files wrap the int.
			current += (char) s;
		}
		return current;
	}

	@Override
	public int compareTo(MaterialImage o)
	{
		// Orders by imageNumber; both numbers must be non-null.
		return getImageNumber().compareTo(o.getImageNumber());
	}

	@Override
	public String toString()
	{
		return "Material " + this.getImageNumber();
	}

	/**
	 * @return the id
	 */
	@Override
	public UUID getId()
	{
		// The first call fixes a random UUID, which getResourceItem then uses for its lookup.
		if (id == null)
		{
			id = UUID.randomUUID();
		}
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public MaterialImage setId(UUID id)
	{
		this.id = id;
		return this;
	}


	/**
	 * @return the imageNumber
	 */
	public Integer getImageNumber()
	{
		return imageNumber;
	}

	/**
	 * @param imageNumber the imageNumber to set
	 */
	public MaterialImage setImageNumber(Integer imageNumber)
	{
		this.imageNumber = imageNumber;
		return this;
	}
	/**
	 * @return the fileSize, or 0 when not set
	 */
	public Integer getFileSize(){
		// A null size is reported as 0, while the field itself stays null.
		if(fileSize == null)
			return 0;
		return fileSize;
	}
	/**
	 * @param fileSize the fileSize to set
	 */
	public MaterialImage setFileSize(Integer fileSize){
		this.fileSize = fileSize;
		return this;
	}

	/**
	 * @return the selected
	 */
	public boolean isSelected(){
		return selected;
	}
	/**
	 * @param selected the selected to set
	 */
	public MaterialImage setSelected(boolean selected){
		this.selected = selected;
		return this;
	}

	/**
	 * @return the deleted
	 */
	public boolean isDeleted(){
		return deleted;
	}

	/**
	 * @param deleted the deleted to set
	 */
	public MaterialImage setDeleted(boolean deleted){
		this.deleted = deleted;
		return this;
	}

	/**
	 * @return the checksumTimestamp
	 */
	public LocalDateTime getChecksumTimestamp(){
		return checksumTimestamp;
	}
	/**
	 * @param checksumTimestamp the checksumTimestamp to set
	 */
	public MaterialImage setChecksumTimestamp(LocalDateTime checksumTimestamp){
		this.checksumTimestamp = checksumTimestamp;
		return this;
	}

	/**
	 * @return the checksum
	 */
	public Integer getChecksum(){
		return checksum;
	}

	/**
	 * @param checksum the checksum to set
	 */
	public MaterialImage setChecksum(Integer checksum){
		this.checksum = checksum;
		return this;
	}

	/**
	 * @return the originalFileChecksum
	 */
	public Integer getOriginalFileChecksum()
	{
		return originalFileChecksum;
	}

	/**
	 * @param originalFileChecksum the originalFileChecksum to set
	 */
	public MaterialImage setOriginalFileChecksum(Integer originalFileChecksum)
	{
		this.originalFileChecksum = originalFileChecksum;
		return this;
	}

	public UUID getMaterialImageBufferTextResourceID()
	{
		return materialImageBufferTextResourceID;
	}

	public MaterialImage<J> setMaterialImageBufferTextResourceID(UUID materialImageBufferTextResourceID)
	{
		this.materialImageBufferTextResourceID = materialImageBufferTextResourceID;
		return this;
	}

	public String getExtension()
	{
		return extension;
	}

	public MaterialImage<J> setExtension(String extension)
	{
		this.extension = extension;
		return this;
	}

	public int getMissingGraders()
	{
		return missingGraders;
	}

	public MaterialImage<J> setMissingGraders(int missingGraders)
	{
		this.missingGraders = missingGraders;
		return this;
	}
}
