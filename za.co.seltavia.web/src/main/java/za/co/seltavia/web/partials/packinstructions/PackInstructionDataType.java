/*
 * Declares the full set of fields for one pack instruction as an Angular data type. It covers
 * naming, berry and weight limits, tare and lockout limits, packing counts, token rates, three
 * images and barcode summaries.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import za.co.seltavia.web.partials.materials.MaterialListDataType;

@NgDataType
public class PackInstructionDataType implements INgDataType<PackInstructionDataType>
{

	@NotNull
	private UUID id;

	@NotNull
	private String name;

	@NotNull
	private String description;

	@NotNull
	private String fileNumber;

	@NotNull
	private Double berryWeight;

	@NotNull
	private Double berrySizeLow;

	@NotNull
	private Double berrySizeHigh;

	/**
	 * These names match the form controls read by the low-limit validator, which rejects a
	 * non-zero lowLimit at or above a non-zero highLimit. unitWeight is checked against highLimit
	 * the same way.
	 */
	@NotNull
	private Double lowLimit;
	@NotNull
	private Double highLimit;

	@NotNull
	private Double unitWeight;

	@NotNull
	private Integer unitsPerPallet;

	@NotNull
	private Integer unitsPerBox;
	@NotNull
	private Double centsBonusPerStaffMember;

	/**
	 * These two token rates are the only fields given non-null starting values. summary and
	 * dailySummaries are set to null explicitly.
	 */
	@NotNull
	private Double tokenRating = 1.0;
	@NotNull
	private Double tokenEkwRate = 4.5;

	@NotNull
	private Double tareLowLimit;
	@NotNull
	private Double tareHighLimit;

	@NotNull
	private Double lockoutLowLimit;
	@NotNull
	private Double lockoutDelay;

	@NotNull
	private MaterialListDataType image1;

	@NotNull
	private MaterialListDataType image2;

	@NotNull
	private MaterialListDataType image3;

	@NotNull
	private BarcodeBatchSummaryDataType summary = null;
	@NotNull
	private Object dailySummaries = null;
	@NotNull
	private Integer boxCountWarning;
	@NotNull
	private Integer boxCountReached;
	@NotNull
	private Integer palletCountWarning;
	@NotNull
	private Integer palletCountReached;
}
