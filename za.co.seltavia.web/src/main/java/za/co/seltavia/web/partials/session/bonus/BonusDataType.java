package za.co.seltavia.web.partials.session.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

/**
 * The field names here are the binding paths under sessionBonus.bonus in BonusCreateForm. Renaming
 * a field silently breaks its form control.
 */
@NgDataType
public class BonusDataType
		implements INgDataType<BonusDataType>
{
	/**
	 * Name of my session
	 */
	@NotNull
	private String sessionName;


	/**
	 * Import Staff Starting Station
	 */
	@NotNull
	private Boolean importStaffStartingStations;

	@NotNull
	private Boolean showWaste;

	@NotNull
	private Boolean wasteAsEKW;

	@NotNull
	private Boolean showWasteAverageLine;

	/**
	 * A staffmember has worked for 3 or 6 hours and has reached this many units
	 */
	@NotNull
	private Double whenAMemberReachesUnits;
	@NotNull
	private Boolean payPerInstructionUnit;
	@NotNull
	private Boolean payPerToken;
	/**
	 * Cents per token. The form only shows this when payPerToken is set and enforces a minimum of
	 * 0.01.
	 */
	@NotNull
	private Double tokenValue;


	/**
	 * When a member reaches this many EKW
	 */
	@NotNull
	private Double targetReachEKW = 4.50;

	/**
	 * This is the value the "Target EKW" input edits. targetReachEKW above keeps its 4.50 default
	 * because no form control sets it.
	 */
	@NotNull
	private Integer numberOfUnitsOfTargetReachEKW;

	/**
	 * Cents paid per EKW after the target is reached, with form minimum 0.
	 */
	@NotNull
	private Integer payTheStaffMemberCentsPerEKWThereafter;


	/**
	 * That target does not accumulate of other staff Members
	 */
	@NotNull
	private Boolean targetDoesNotAccumulatePerStaff;
	/**
	 * When track hours is selected
	 */
	@NotNull
	private Boolean trackProgressByHour;

	/**
	 * If the total target per station is reached the bonus relies on this
	 */
	@NotNull
	private Boolean stationTotalTargetMustBeReached;
	/**
	 * The shift duration if in hours
	 */
	@NotNull
	private Integer shiftDuration;

	/**
	 * If the staff is imported when a station is active
	 */
	@NotNull
	private Boolean importStaffFromStation;

	/**
	 * Imported staff from a station stays there
	 */
	@NotNull
	private Boolean stationsCleared;
	/**
	 * Used by stations. If more than 1 staff member works at a station, do they all accumulate their own units through the work done by all, after they've reached the ekw target
	 */
	@NotNull
	private Boolean staffEarnIndividually;    //station
	/**
	 * When enabled barcodes get a European Number of rows and uom
	 */
	@NotNull
	private Boolean barcodesHave3Rows;
	/**
	 * No control in BonusCreateForm sets this field.
	 */
	@NotNull
	private Boolean barcodesIgnoreDuplicate;
	/**
	 * Show Box Pack Instruction Alerts
	 */
	@NotNull
	private Boolean showPackInstructionBoxAlerts;
	/**
	 * Pallet alerts
	 */
	@NotNull
	private Boolean showPackInstructionPalletAlerts;        //Show Alerts

	@NotNull
	private Boolean showAverageEkw;

	/**
	 * What if default value
	 */

	@NotNull
	private Integer whatIfNumberOfStaffMembers;

	@NotNull
	private Integer whatIfEarnedxTimesMore;

	@NotNull
	private Boolean logOutAllOnStart;

	@NotNull
	private Boolean clearSessionOnStart;

	@NotNull
	private Boolean startDashboardsOnStart;

	@NotNull
	private Boolean requireSetMyShed;
}
