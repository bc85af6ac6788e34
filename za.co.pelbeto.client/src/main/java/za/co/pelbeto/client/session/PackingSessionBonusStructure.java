package za.co.pelbeto.client.session;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serial;
import java.io.Serializable;

/**
 * Adds the many different bonus structure to this packing session
 */
public class PackingSessionBonusStructure implements Serializable, IJsonRepresentation<PackingSessionBonusStructure> {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	@Serial
	private static final long serialVersionUID = 1L;
	/**
	 * The name given to this packing session
	 */
	private String sessionName;
	/**
	 * Are the staff members in starting stations to be automatically assigned as permanent staff
	 */
	private boolean importStaffStartingStations;
	/**
	 * Should waste be shown
	 */
	private boolean showWaste;
	/**
	 * Should waste be shown as EKW if staff don't pack directly with ekw against their name
	 */
	private boolean wasteAsEKW;
	/**
	 * Should waste be shown as an average on the board
	 * <br><br>
	 * Defaults to false
	 */
	private boolean showWasteAverageLine;
	/**
	 * Show the average ekw line on the main packing board
	 * <br><br>
	 * Defaults to false
	 */
	private boolean showAverageEkw;
	/**
	 * When someone reaches this many EKW allocate staff to unit
	 */
	private double whenAMemberReachesUnits;
	/**
	 * Pay per instruction unit - just get the staff to scan once
	 */
	private boolean payPerInstructionUnit;
	/**
	 * Scan for a token
	 */
	private boolean payPerToken;
	/**
	 * Set the token values
	 */
	private double tokenValue;
	/**
	 * When you reach a certain amount of bonus
	 * <br><br>
	 * Defaults 4.5
	 */
	private double targetReachEKW = 4.5;
	/**
	 * The number of units for reaching the target EKW
	 */
	private int numberOfUnitsOfTargetReachEKW;
	/**
	 * The cents paid to the staff member per EKW after the target is reached
	 */
	private int payTheStaffMemberCentsPerEKWThereafter;
	/**
	 * The target does not accumulate per staff if they miss one hour - might not make the target
	 */
	private boolean targetDoesNotAccumulatePerStaff;
	/**
	 * Track the progress per hour of the day
	 */
	private boolean trackProgressByHour;
	/**
	 * Whether the station total target must be reached
	 */
	private boolean stationTotalTargetMustBeReached;
	/**
	 * How long is a shift (in hours)
	 */
	private int shiftDuration;
	/**
	 * Import the staff from a station on **first-time** load
	 */
	private boolean importStaffFromStation;
	/**
	 * Clear out the previous stations and restart
	 */
	private boolean stationsCleared;
	/**
	 * An alternative mode to the way bonus structure is calculated
	 * <br><br>
	 * Defaults to false
	 */
	private boolean staffEarnIndividually;
	/**
	 * If barcodes have three rows
	 */
	private boolean barcodesHave3Rows;
	/**
	 * If barcodes should ignore duplicates
	 */
	private boolean barcodesIgnoreDuplicate;
	/**
	 * Show pack instruction box alerts
	 */
	private boolean showPackInstructionBoxAlerts;
	/**
	 * Show pack instruction pallet alerts
	 */
	private boolean showPackInstructionPalletAlerts;
	/**
	 * Number of staff members for the what if calculation
	 */
	private int whatIfNumberOfStaffMembers;
	/**
	 * Earned x times more for the what if calculation
	 */
	private int whatIfEarnedxTimesMore;
	/**
	 * Logout all staff on session start
	 */
	private boolean logOutAllOnStart;
	/**
	 * Clear the current sessions on start
	 */
	private boolean clearSessionOnStart;
	/**
	 * Start the dashboards on load
	 */
	private boolean startDashboardsOnStart;

	/**
	 * Boxed unlike the other flags, so it stays null until set and the getter can return null;
	 * unboxing that result throws a NullPointerException.
	 */
	private Boolean requireSetMyShed;

	/**
	 * If the target does not accumulate per staff member
	 *
	 * @return Always true when paying per instruction unit, otherwise the configured value
	 */
	public boolean isTargetDoesNotAccumulatePerStaff()
	{
		// Paying per instruction unit overrides the stored flag, so this returns true whatever was
		// set. The stored value is still kept and shows again once pay per instruction unit is
		// turned off.
		if (payPerInstructionUnit)
		{
			return true;
		}
		return targetDoesNotAccumulatePerStaff;
	}

	/**
	 * If the target does not accumulate per staff member
	 *
	 * @param targetDoesNotAccumulatePerStaff If the target does not accumulate per staff member
	 * @return This
	 */
	public PackingSessionBonusStructure setTargetDoesNotAccumulatePerStaff(boolean targetDoesNotAccumulatePerStaff)
	{
		// The value is stored even while pay per instruction unit is on, but the getter ignores it
		// until that mode is turned off. Setters return this so calls can be chained.
		this.targetDoesNotAccumulatePerStaff = targetDoesNotAccumulatePerStaff;
		return this;
	}

	public boolean isWasteAsEKW()
	{
		return wasteAsEKW;
	}

	public PackingSessionBonusStructure setWasteAsEKW(boolean wasteAsEKW)
	{
		this.wasteAsEKW = wasteAsEKW;
		return this;
	}

	/**
	 * Show waste as average line on the main packing board
	 *
	 * @return If the waste average line is shown
	 */
	public boolean isShowWasteAverageLine()
	{
		return showWasteAverageLine;
	}

	public PackingSessionBonusStructure setShowWasteAverageLine(boolean showWasteAverageLine)
	{
		this.showWasteAverageLine = showWasteAverageLine;
		return this;
	}

	/**
	 * When a staff member reaches x ekw allocate them to units
	 *
	 * @return The ekw a staff member must reach
	 */
	public double getWhenAMemberReachesUnits()
	{
		return whenAMemberReachesUnits;
	}

	public PackingSessionBonusStructure setWhenAMemberReachesUnits(double whenAMemberReachesUnits)
	{
		this.whenAMemberReachesUnits = whenAMemberReachesUnits;
		return this;
	}

	public boolean isPayPerInstructionUnit()
	{
		return payPerInstructionUnit;
	}

	/**
	 * Turning this on forces isTargetDoesNotAccumulatePerStaff to report true.
	 */
	public PackingSessionBonusStructure setPayPerInstructionUnit(boolean payPerInstructionUnit)
	{
		this.payPerInstructionUnit = payPerInstructionUnit;
		return this;
	}

	public boolean isPayPerToken()
	{
		return payPerToken;
	}

	public PackingSessionBonusStructure setPayPerToken(boolean payPerToken)
	{
		this.payPerToken = payPerToken;
		return this;
	}

	public double getTokenValue()
	{
		return tokenValue;
	}

	/**
	 * Stored as a double with no range check, so zero or negative values are kept as given.
	 */
	public PackingSessionBonusStructure setTokenValue(double tokenValue)
	{
		this.tokenValue = tokenValue;
		return this;
	}

	/**
	 * When you reach a certain amount of bonus
	 *
	 * @return The target ekw, reset to 4.5 when unset
	 */

	public double getTargetReachEKW()
	{
		// Zero counts as unset. This covers an instance whose field was never written, such as one
		// deserialized without the field, which is left at zero.
		if (targetReachEKW == 0.0)
		{
			// The getter writes the default back into the field, so a read can change the object's
			// state. A target of exactly zero can never be returned.
			targetReachEKW = 4.5;
		}
		return targetReachEKW;
	}

	/**
	 * Setting 0.0 is accepted here, but the next read replaces it with 4.5. Negative values are
	 * kept as given.
	 */
	public PackingSessionBonusStructure setTargetReachEKW(double targetReachEKW)
	{
		this.targetReachEKW = targetReachEKW;
		return this;
	}

	public int getNumberOfUnitsOfTargetReachEKW()
	{
		return numberOfUnitsOfTargetReachEKW;
	}

	public PackingSessionBonusStructure setNumberOfUnitsOfTargetReachEKW(int numberOfUnitsOfTargetReachEKW)
	{
		this.numberOfUnitsOfTargetReachEKW = numberOfUnitsOfTargetReachEKW;
		return this;
	}

	public int getPayTheStaffMemberCentsPerEKWThereafter()
	{
		return payTheStaffMemberCentsPerEKWThereafter;
	}

	/**
	 * Held in whole cents as an int. For example, 25 means 25 cents per EKW above the target.
	 */
	public PackingSessionBonusStructure setPayTheStaffMemberCentsPerEKWThereafter(int payTheStaffMemberCentsPerEKWThereafter)
	{
		this.payTheStaffMemberCentsPerEKWThereafter = payTheStaffMemberCentsPerEKWThereafter;
		return this;
	}

	public boolean isTrackProgressByHour()
	{
		return trackProgressByHour;
	}

	public PackingSessionBonusStructure setTrackProgressByHour(boolean trackProgressByHour)
	{
		this.trackProgressByHour = trackProgressByHour;
		return this;
	}

	public boolean isStationTotalTargetMustBeReached()
	{
		return stationTotalTargetMustBeReached;
	}

	public PackingSessionBonusStructure setStationTotalTargetMustBeReached(boolean stationTotalTargetMustBeReached)
	{
		this.stationTotalTargetMustBeReached = stationTotalTargetMustBeReached;
		return this;
	}

	public int getShiftDuration()
	{
		return shiftDuration;
	}

	/**
	 * In hours. It stays 0 until set, and nothing here checks the range.
	 */
	public PackingSessionBonusStructure setShiftDuration(int shiftDuration)
	{
		this.shiftDuration = shiftDuration;
		return this;
	}

	public boolean isImportStaffFromStation()
	{
		return importStaffFromStation;
	}

	public PackingSessionBonusStructure setImportStaffFromStation(boolean importStaffFromStation)
	{
		this.importStaffFromStation = importStaffFromStation;
		return this;
	}

	public boolean isStationsCleared()
	{
		return stationsCleared;
	}

	public PackingSessionBonusStructure setStationsCleared(boolean stationsCleared)
	{
		this.stationsCleared = stationsCleared;
		return this;
	}

	public boolean isStaffEarnIndividually()
	{
		return staffEarnIndividually;
	}

	public PackingSessionBonusStructure setStaffEarnIndividually(boolean staffEarnIndividually)
	{
		this.staffEarnIndividually = staffEarnIndividually;
		return this;
	}

	public boolean isBarcodesHave3Rows()
	{
		return barcodesHave3Rows;
	}

	public PackingSessionBonusStructure setBarcodesHave3Rows(boolean barcodesHave3Rows)
	{
		this.barcodesHave3Rows = barcodesHave3Rows;
		return this;
	}

	public boolean isBarcodesIgnoreDuplicate()
	{
		return barcodesIgnoreDuplicate;
	}

	public PackingSessionBonusStructure setBarcodesIgnoreDuplicate(boolean barcodesIgnoreDuplicate)
	{
		this.barcodesIgnoreDuplicate = barcodesIgnoreDuplicate;
		return this;
	}

	public boolean isImportStaffStartingStations()
	{
		return importStaffStartingStations;
	}

	public PackingSessionBonusStructure setImportStaffStartingStations(boolean importStaffStartingStations)
	{
		this.importStaffStartingStations = importStaffStartingStations;
		return this;
	}

	/**
	 * The name given to this packing session
	 *
	 * @return The session name
	 */

	public String getSessionName()
	{
		return sessionName;
	}

	public PackingSessionBonusStructure setSessionName(String sessionName)
	{
		this.sessionName = sessionName;
		return this;
	}

	/**
	 * Whether the total waste should be shown
	 *
	 * @return If the waste is shown
	 */

	public boolean isShowWaste()
	{
		return showWaste;
	}

	public PackingSessionBonusStructure setShowWaste(boolean showWaste)
	{
		this.showWaste = showWaste;
		return this;
	}

	public boolean isShowAverageEkw()
	{
		return showAverageEkw;
	}

	public PackingSessionBonusStructure setShowAverageEkw(boolean showAverageEkw)
	{
		this.showAverageEkw = showAverageEkw;
		return this;
	}

	/**
	 * Wraps a primitive int, so this never returns null. It returns 0 until set.
	 */
	public Integer getWhatIfNumberOfStaffMembers()
	{
		return whatIfNumberOfStaffMembers;
	}

	public PackingSessionBonusStructure setWhatIfNumberOfStaffMembers(int whatIfNumberOfStaffMembers)
	{
		this.whatIfNumberOfStaffMembers = whatIfNumberOfStaffMembers;
		return this;
	}

	/**
	 * Wraps a primitive int, so this never returns null. It returns 0 until set.
	 */
	public Integer getWhatIfEarnedxTimesMore()
	{
		return whatIfEarnedxTimesMore;
	}

	public PackingSessionBonusStructure setWhatIfEarnedxTimesMore(int whatIfEarnedxTimesMore)
	{
		this.whatIfEarnedxTimesMore = whatIfEarnedxTimesMore;
		return this;
	}

	public boolean isShowPackInstructionBoxAlerts()
	{
		return showPackInstructionBoxAlerts;
	}

	public PackingSessionBonusStructure setShowPackInstructionBoxAlerts(boolean showPackInstructionBoxAlerts)
	{
		this.showPackInstructionBoxAlerts = showPackInstructionBoxAlerts;
		return this;
	}

	public boolean isShowPackInstructionPalletAlerts()
	{
		return showPackInstructionPalletAlerts;
	}

	public PackingSessionBonusStructure setShowPackInstructionPalletAlerts(boolean showPackInstructionPalletAlerts)
	{
		this.showPackInstructionPalletAlerts = showPackInstructionPalletAlerts;
		return this;
	}

	public boolean isLogOutAllOnStart()
	{
		return logOutAllOnStart;
	}

	public PackingSessionBonusStructure setLogOutAllOnStart(boolean logOutAllOnStart)
	{
		this.logOutAllOnStart = logOutAllOnStart;
		return this;
	}

	public boolean isClearSessionOnStart()
	{
		return clearSessionOnStart;
	}

	public PackingSessionBonusStructure setClearSessionOnStart(boolean clearSessionOnStart)
	{
		this.clearSessionOnStart = clearSessionOnStart;
		return this;
	}

	public boolean isStartDashboardsOnStart()
	{
		return startDashboardsOnStart;
	}

	public PackingSessionBonusStructure setStartDashboardsOnStart(boolean startDashboardsOnStart)
	{
		this.startDashboardsOnStart = startDashboardsOnStart;
		return this;
	}

	/**
	 * Returns null when the value was never set. Callers must treat null separately from false.
	 */
	public Boolean getRequireSetMyShed()
	{
		return requireSetMyShed;
	}

	public PackingSessionBonusStructure setRequireSetMyShed(Boolean requireSetMyShed)
	{
		this.requireSetMyShed = requireSetMyShed;
		return this;
	}
}
