/*
 * Holds one weight and count measurement taken at a packing station, along with running totals,
 * bonus figures and the staff present. Jackson reads and writes it through its fields only, and
 * the fluent setters return the same instance so calls can chain. The linked event is never
 * serialized; it is loaded on demand from the event service by id. Equality and hashing use only
 * the waste flag, generator string and station, while sorting uses station and then creation time.
 */
package za.co.pelbeto.client;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dradetor.activitymaster.fsdm.client.services.IEventService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEvent;
import com.dradetor.client.IGuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;

/**
 * Only fields are serialized and deserialized, with getters and setters ignored. Empty values are
 * omitted on write, and unknown properties and any property named inspection are skipped on read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true,
		value =
				{
						"inspection"
				})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PackingMeasurementUnit
		implements Serializable,
		           Comparable<PackingMeasurementUnit>,
		           IJsonRepresentation<PackingMeasurementUnit>
{
	private UUID id;
	// Transient and JSON-ignored, so it is null after either kind of deserialization, and getEvent
	// reloads it.
	@JsonIgnore
	private transient IEvent<?, ?> event;
	private OffsetDateTime createdDate;
	private boolean barcode,
	                waste;

	private String generatedByString;

	private Integer stationNumber;

	private Integer packInstructionFileNumber;

	private double kgs;

	private int lockouts;

	private double runningKgs;

	private int count;
	private double ekwCount;
	private int runningCount;

	private double bonusEkw;
	private double bonusCents;
	private double centsPerEkw;

	private boolean targetUpdateMeasurement;

	// Starts at zero, so the getter returns 0 rather than null before a count is set.
	private Integer staffCountAtStation = 0;
	private List<Integer> staffAtStation;

	public PackingMeasurementUnit()
	{
		this(null);
	}

	public PackingMeasurementUnit(String generatedByString)
	{
		this.generatedByString = generatedByString;
	}

	// When nothing is cached and an id is set, this looks the event up in the injected
	// IEventService by the id's string form and caches the result. With no id it returns whatever
	// is cached, possibly null.
	public IEvent<?, ?> getEvent()
	{
		if (event == null && id != null)
		{
			IEventService<?> eventService = IGuiceContext.get(IEventService.class);
			event = eventService.find(getId()
			                              .toString());
		}
		return event;
	}

	public PackingMeasurementUnit setEvent(IEvent<?, ?> event)
	{
		this.event = event;
		return this;
	}

	// Identity here is station, waste flag and generator string only. Two units from the same
	// generator at the same station are therefore equal even with different weights, ids or times,
	// which affects sets and map keys.
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof PackingMeasurementUnit))
		{
			return false;
		}
		PackingMeasurementUnit that = (PackingMeasurementUnit) o;
		return isWaste() == that.isWaste() && Objects.equals(getGeneratedByString(), that.getGeneratedByString()) && Objects.equals(getStationNumber(), that.getStationNumber());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(isWaste(), getGeneratedByString(), getStationNumber());
	}

	// Orders by station number, then by creation date. Because getCreatedDate stamps the current
	// time on any unit still lacking a date, comparing can change state. Comparator.comparing does
	// not accept null keys, so both units need a station number.
	@Override
	public int compareTo(PackingMeasurementUnit o)
	{
		return Comparator.comparing(PackingMeasurementUnit::getStationNumber)
		                 .thenComparing((Function<PackingMeasurementUnit, OffsetDateTime>) PackingMeasurementUnit::getCreatedDate)
		                 .compare(this, o);
	}

	// A unit is empty unless both kgs and count are non-zero. For example, kgs 2.5 with count 0 is
	// empty, and so is kgs 0 with count 3.
	public boolean isEmpty()
	{
		if (kgs != 0 && count != 0)
		{
			return false;
		}
		return true;
	}

	public UUID getId()
	{
		return id;
	}

	public PackingMeasurementUnit setId(UUID id)
	{
		this.id = id;
		return this;
	}

	// Fills in the current time on first read when none was set, so an unset date becomes the time
	// of first access.
	public OffsetDateTime getCreatedDate()
	{
		if (createdDate == null)
		{
			createdDate = OffsetDateTime.now();
		}
		return createdDate;
	}

	public PackingMeasurementUnit setCreatedDate(OffsetDateTime createdDate)
	{
		this.createdDate = createdDate;
		return this;
	}

	public boolean isBarcode()
	{
		return barcode;
	}

	public PackingMeasurementUnit setBarcode(boolean barcode)
	{
		this.barcode = barcode;
		return this;
	}

	public boolean isWaste()
	{
		return waste;
	}

	public PackingMeasurementUnit setWaste(boolean waste)
	{
		this.waste = waste;
		return this;
	}

	public String getGeneratedByString()
	{
		return generatedByString;
	}

	public PackingMeasurementUnit setGeneratedByString(String generatedByString)
	{
		this.generatedByString = generatedByString;
		return this;
	}

	public Integer getStationNumber()
	{
		return stationNumber;
	}

	public PackingMeasurementUnit setStationNumber(Integer stationNumber)
	{
		this.stationNumber = stationNumber;
		return this;
	}

	public Integer getPackInstructionFileNumber()
	{
		return packInstructionFileNumber;
	}

	public PackingMeasurementUnit setPackInstructionFileNumber(Integer packInstructionFileNumber)
	{
		this.packInstructionFileNumber = packInstructionFileNumber;
		return this;
	}

	public double getKgs()
	{
		return kgs;
	}

	public PackingMeasurementUnit setKgs(double kgs)
	{
		this.kgs = kgs;
		return this;
	}

	public int getLockouts()
	{
		return lockouts;
	}

	public PackingMeasurementUnit setLockouts(int lockouts)
	{
		this.lockouts = lockouts;
		return this;
	}

	public double getRunningKgs()
	{
		return runningKgs;
	}

	public PackingMeasurementUnit setRunningKgs(double runningKgs)
	{
		this.runningKgs = runningKgs;
		return this;
	}

	public int getCount()
	{
		return count;
	}

	public PackingMeasurementUnit setCount(int count)
	{
		this.count = count;
		return this;
	}

	public int getRunningCount()
	{
		return runningCount;
	}

	public PackingMeasurementUnit setRunningCount(int runningCount)
	{
		this.runningCount = runningCount;
		return this;
	}

	public double getBonusEkw()
	{
		return bonusEkw;
	}

	public PackingMeasurementUnit setBonusEkw(double bonusEkw)
	{
		this.bonusEkw = bonusEkw;
		return this;
	}

	public double getBonusCents()
	{
		return bonusCents;
	}

	public PackingMeasurementUnit setBonusCents(double bonusCents)
	{
		this.bonusCents = bonusCents;
		return this;
	}

	public double getCentsPerEkw()
	{
		return centsPerEkw;
	}

	public PackingMeasurementUnit setCentsPerEkw(double centsPerEkw)
	{
		this.centsPerEkw = centsPerEkw;
		return this;
	}

	public double getEkwCount()
	{
		return ekwCount;
	}

	public PackingMeasurementUnit setEkwCount(double ekwCount)
	{
		this.ekwCount = ekwCount;
		return this;
	}

	public Integer getStaffCountAtStation()
	{
		return staffCountAtStation;
	}

	public PackingMeasurementUnit setStaffCountAtStation(Integer staffCountAtStation)
	{
		this.staffCountAtStation = staffCountAtStation;
		return this;
	}

	// Creates and stores an empty list on first read, so callers never get null and can add to the
	// returned list directly.
	public List<Integer> getStaffAtStation()
	{
		if (staffAtStation == null)
		{
			staffAtStation = new ArrayList<>();
		}
		return staffAtStation;
	}

	public PackingMeasurementUnit setStaffAtStation(List<Integer> staffAtStation)
	{
		this.staffAtStation = staffAtStation;
		return this;
	}

	public boolean isTargetUpdateMeasurement()
	{
		return targetUpdateMeasurement;
	}

	public PackingMeasurementUnit setTargetUpdateMeasurement(boolean targetUpdateMeasurement)
	{
		this.targetUpdateMeasurement = targetUpdateMeasurement;
		return this;
	}

	// Shows the identity and weight fields only; id, dates, bonus, lockout and staff values are
	// left out.
	@Override
	public String toString()
	{
		return "PackingMeasurementUnit{" +
				"barcode=" + barcode +
				", waste=" + waste +
				", generatedByString='" + generatedByString + '\'' +
				", stationNumber=" + stationNumber +
				", packInstructionFileNumber=" + packInstructionFileNumber +
				", kgs=" + kgs +
				", runningKgs=" + runningKgs +
				", count=" + count +
				", runningCount=" + runningCount +
				'}';
	}
}
