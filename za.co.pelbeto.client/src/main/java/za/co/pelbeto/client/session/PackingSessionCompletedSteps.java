/*
 * Records, as six boolean flags, which setup steps of a packing session are done; each setter
 * returns the same object so calls can chain, and PackingSessionMetaData.getSteps creates a fresh
 * instance with these defaults when none is set.
 */
package za.co.pelbeto.client.session;

import java.io.Serial;
import java.io.Serializable;

public class PackingSessionCompletedSteps implements Serializable
{
	@Serial
	private static final long serialVersionUID = 1L;
	/**
	 * Lines, groups and packshed start false, so a new object reports those steps as still open.
	 */
	private boolean doneLines;
	private boolean doneGroups;
	/**
	 * Bonus structure, staff and unallocated start true, so a new object counts them as done
	 * without any setter call.
	 */
	private boolean doneBonusStructure = true;
	private boolean donePackshed;
	private boolean doneStaff = true;
	private boolean doneUnallocated = true;

	public boolean isDoneLines()
	{
		return doneLines;
	}

	public PackingSessionCompletedSteps setDoneLines(boolean doneLines)
	{
		this.doneLines = doneLines;
		return this;
	}

	public boolean isDoneGroups()
	{
		return doneGroups;
	}

	public PackingSessionCompletedSteps setDoneGroups(boolean doneGroups)
	{
		this.doneGroups = doneGroups;
		return this;
	}

	public boolean isDoneBonusStructure()
	{
		return doneBonusStructure;
	}

	public PackingSessionCompletedSteps setDoneBonusStructure(boolean doneBonusStructure)
	{
		this.doneBonusStructure = doneBonusStructure;
		return this;
	}

	public boolean isDonePackshed()
	{
		return donePackshed;
	}

	public PackingSessionCompletedSteps setDonePackshed(boolean donePackshed)
	{
		this.donePackshed = donePackshed;
		return this;
	}

	public boolean isDoneStaff()
	{
		return doneStaff;
	}

	public PackingSessionCompletedSteps setDoneStaff(boolean doneStaff)
	{
		this.doneStaff = doneStaff;
		return this;
	}

	public boolean isDoneUnallocated()
	{
		return doneUnallocated;
	}

	public PackingSessionCompletedSteps setDoneUnallocated(boolean doneUnallocated)
	{
		this.doneUnallocated = doneUnallocated;
		return this;
	}
}
