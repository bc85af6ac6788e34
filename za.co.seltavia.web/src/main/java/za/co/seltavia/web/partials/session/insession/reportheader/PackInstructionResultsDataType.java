/*
 * Angular data type describing one pack-instruction result row. It has only validated fields and
 * no methods, so it carries data to the client and nothing else. The pack-instruction results
 * provider declares it as the element type of an array.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class PackInstructionResultsDataType
		implements INgDataType<PackInstructionResultsDataType>
{
	@NotNull
	private String packInstructionName;


	@NotNull
	private String packInstructionDescription;

	/**
	 * Held as a String, while the station weights below are Double.
	 */
	@NotNull
	private String packInstructionUnitKg;

	/**
	 * Per-station figures sit in the same row as session totals such as totalScannedWeight further
	 * down.
	 */
	@NotNull
	private String stationName;
	@NotNull
	private Double stationPercentage;
	@NotNull
	private Double stationKg;
	@NotNull
	private Double stationUnits;
	@NotNull
	private Double stationBoxes;
	@NotNull
	private Double stationPallets;
	@NotNull
	private Double stationWeighedEkwEquivalent;
	@NotNull
	private Double stationWeighedEkwEquivalentKg;
	@NotNull
	private Boolean allRow;
	@NotNull
	private Integer boxCountWarning;
	@NotNull
	private Integer boxCountReached;
	@NotNull
	private Integer palletCountWarning;
	@NotNull
	private Integer palletCountReached;
	@NotNull
	private String packingSessionId;
	@NotNull
	private Integer totalScannedCount;
	@NotNull
	private Integer totalWeighedCount;
	@NotNull
	private Integer totalWasteCount;
	@NotNull
	private Double totalScannedWeight;
	@NotNull
	private Double totalWeighedWeight;
	@NotNull
	private Double totalWasteWeight;
	/**
	 * Waste and weight percentages come in pairs, one for the scale and one for the barcode side,
	 * each stored as a Double.
	 */
	@NotNull
	private Double wastePercentageScale;
	@NotNull
	private Double weightPercentageScale;
	@NotNull
	private Double wastePercentageBarcode;
	@NotNull
	private Double weightPercentageBarcode;
	@NotNull
	private Double scannedEkwCount;
	@NotNull
	private Double weighedEkwCount;
	@NotNull
	private Double scannedEkwEquivalent;
	@NotNull
	private Double weighedEkwEquivalent;
	@NotNull
	private Integer locks;
	@NotNull
	private Double target;
	@NotNull
	private Double scannedBonusEkw;
	@NotNull
	private Double scannedBonusCents;
	@NotNull
	private Double weighedBonusEkw;
	@NotNull
	private Double weighedBonusCents;

	@NotNull
	private Integer weighedUnits;

	@NotNull
	private Double weighedBoxes;

	@NotNull
	private Double weighedPallets;

	@NotNull
	private Integer scannedUnits;

	@NotNull
	private Double scannedBoxes;

	@NotNull
	private Double scannedPallets;

	/**
	 * Transaction times are kept as Strings, so this type does no date parsing or time zone
	 * handling.
	 */
	@NotNull
	private String timeOfFirstWeighedTransaction;

	@NotNull
	private String timeOfFirstScannedTransaction;

	@NotNull
	private String timeOfLastWeighedTransaction;

	@NotNull
	private String timeOfLateScannedTransaction;
	@NotNull
	private String alertTypeBoxes;
}
