package za.co.pelbeto.client.session;

import java.io.Serial;
import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Objects;
import java.util.UUID;

import za.co.pelbeto.constants.enumerations.PackingSessionStatus;

/**
 * Represents a meta data object, the leanest possible representation for passing to a UI
 */

@SuppressWarnings("unused")
public class PackingSessionMetaData implements Comparator<PackingSessionMetaData>, Comparable<PackingSessionMetaData>, Serializable
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	@Serial
	private static final long serialVersionUID = 1L;

	/**
	 * The defined season for this packing session
	 */
	private Integer packingSessionSeason;
	/**
	 * The planning date of the packing session
	 */
	private OffsetDateTime packingSessionPlanningDate;
	/**
	 * Start date of this packing session
	 */
	private OffsetDateTime packingSessionStartDate;
	/**
	 * The end date of the packing session
	 */
	private OffsetDateTime packingSessionEndDate;
	/**
	 * Name of the packing session
	 */
	private String packingSessionName;
	/**
	 * The UUID of this packing session
	 */
	private UUID packingSessionId;
	/**
	 * A system generated item, which is created automatically and not created by an actual user
	 *
	 * <p>
	 * Defaults <b>false</b>
	 */
	private boolean system;
	/**
	 * The default report name
	 */
	private String reportName;
	/**
	 * The status of this packing session
	 */
	private PackingSessionStatus status;

	private PackingSessionCompletedSteps steps;

	/**
	 * The field is boxed and this returns a primitive int, so a null season throws a
	 * NullPointerException here. The comparators call this too.
	 */
	public int getPackingSessionSeason()
	{
		return packingSessionSeason;
	}

	public PackingSessionMetaData setPackingSessionSeason(int packingSessionSeason)
	{
		this.packingSessionSeason = packingSessionSeason;
		return this;
	}

	/**
	 * Accepts null, which makes the int getter and both orderings throw until a season is set.
	 */
	public PackingSessionMetaData setPackingSessionSeason(Integer packingSessionSeason)
	{
		this.packingSessionSeason = packingSessionSeason;
		return this;
	}

	public OffsetDateTime getPackingSessionPlanningDate()
	{
		return packingSessionPlanningDate;
	}

	public PackingSessionMetaData setPackingSessionPlanningDate(OffsetDateTime packingSessionPlanningDate)
	{
		this.packingSessionPlanningDate = packingSessionPlanningDate;
		return this;
	}

	public OffsetDateTime getPackingSessionEndDate()
	{
		return packingSessionEndDate;
	}

	public PackingSessionMetaData setPackingSessionEndDate(OffsetDateTime packingSessionEndDate)
	{
		this.packingSessionEndDate = packingSessionEndDate;
		return this;
	}

	public String getPackingSessionName()
	{
		return packingSessionName;
	}

	public PackingSessionMetaData setPackingSessionName(String packingSessionName)
	{
		this.packingSessionName = packingSessionName;
		return this;
	}

	@Override
	public int compare(PackingSessionMetaData o1, PackingSessionMetaData o2)
	{
		// The reversed call flips the whole chain built so far, so season and planning date both
		// sort descending and name then sorts ascending. For example, season 2 comes before season
		// 1. The session id comes last, so only the same session compares as 0. A null key throws
		// a NullPointerException.
		return Comparator.comparing(PackingSessionMetaData::getPackingSessionSeason)
		                 .thenComparing(PackingSessionMetaData::getPackingSessionPlanningDate)
		                 .reversed()
		                 .thenComparing(PackingSessionMetaData::getPackingSessionName)
		                 .thenComparing(PackingSessionMetaData::getPackingSessionId)
		                 .compare(o1, o2);
	}

	public UUID getPackingSessionId()
	{
		return packingSessionId;
	}

	public PackingSessionMetaData setPackingSessionId(UUID packingSessionId)
	{
		this.packingSessionId = packingSessionId;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof PackingSessionMetaData metaData))
		{
			return false;
		}
		// Identity is the session id alone. Two instances with null ids are equal, and hashCode
		// agrees with this.
		return Objects.equals(getPackingSessionId(), metaData.getPackingSessionId());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(getPackingSessionId());
	}

	@Override
	public int compareTo(PackingSessionMetaData o)
	{
		// The same order as compare, so sessions with different ids but equal keys are both kept in
		// a sorted set.
		return compare(this, o);
	}

	/**
	 * Determine if the packing session is currently active (planned or started)
	 *
	 * @return Active or not
	 */
	public boolean isActive()
	{
		// A planned session counts as both active and planning. A null status matches none of
		// these checks, because EnumSet.contains returns false for null.
		return EnumSet.of(
			PackingSessionStatus.PackingSessionPlanned,
			PackingSessionStatus.PackingSessionStarted
		).contains(getStatus());
	}

	/**
	 * Determine if the packing session is currently finalized
	 *
	 * @return Finalized or not
	 */
	public boolean isFinalized()
	{
		return EnumSet.of(
			PackingSessionStatus.PackingSessionFinalized
		).contains(getStatus());
	}

	/**
	 * Determine if the packing session is planning
	 *
	 * @return Planning or not
	 */
	public boolean isPlanning()
	{
		return EnumSet.of(
			PackingSessionStatus.PackingSessionPlanned
		).contains(getStatus());
	}

	/**
	 * A system object, like a report
	 *
	 * @return True if it is a system object
	 */

	public boolean isSystem()
	{
		return system;
	}

	public PackingSessionMetaData setSystem(boolean system)
	{
		this.system = system;
		return this;
	}

	public PackingSessionStatus getStatus()
	{
		return status;
	}

	public PackingSessionMetaData setStatus(PackingSessionStatus status)
	{
		this.status = status;
		return this;
	}

	public String getReportName()
	{
		return reportName;
	}

	public PackingSessionMetaData setReportName(String reportName)
	{
		this.reportName = reportName;
		return this;
	}

	public OffsetDateTime getPackingSessionStartDate()
	{
		return packingSessionStartDate;
	}

	public PackingSessionMetaData setPackingSessionStartDate(OffsetDateTime packingSessionStartDate)
	{
		this.packingSessionStartDate = packingSessionStartDate;
		return this;
	}

	public PackingSessionCompletedSteps getSteps()
	{
		// Created on first read, so this never returns null. After setSteps(null), the next read
		// returns fresh default steps.
		if(steps == null)
		{
			steps = new PackingSessionCompletedSteps();
		}
		return steps;
	}

	public PackingSessionMetaData setSteps(PackingSessionCompletedSteps steps)
	{
		this.steps = steps;
		return this;
	}

}
