/*
 * Client-side shape of one row in the station details list that StationsDetailsListProvider
 * serves. The identity fields match StationDataType, and the rest are scan totals, weighed totals
 * and two count-only figures. Every field is @NotNull.
 */
package za.co.seltavia.web.partials.session.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.time.OffsetDateTime;

@NgDataType
@SuppressWarnings("FieldMayBeFinal")
public class StationDetailsDataType implements INgDataType<StationDetailsDataType>
{

	@NotNull
	private String id;
	@NotNull
	private String packInstructionGroupID;

	@NotNull
	private Integer stationNumber;
	@NotNull
	private Integer graderNumber;

	@NotNull
	private Integer staffCountAtStation;

	//scan Data
	@NotNull
	private String lineName;
	/**
	 * Counts are held as Double like the weights, so they can carry fractional values such as EKW
	 * equivalents.
	 */
	@NotNull
	private Double totalScannedCount;
	@NotNull
	private Double scannedBoxes;
	@NotNull
	private Double scannedPallets;
	@NotNull
	private Double totalScannedWeight;
	@NotNull
	private Double scannedEkwEquivalent;
	@NotNull
	private Double totalWasteCount;
	@NotNull
	private Double totalWasteWeight;
	@NotNull
	private Double wastePercentageBarcode;
	@NotNull
	private OffsetDateTime timeOfLateScannedTransaction;
	//Weighed Data
	@NotNull
	private Double totalWeighedCount;
	@NotNull
	private Double weighedBoxes;
	@NotNull
	private Double weighedPallets;
	@NotNull
	private Double totalWeighedWeight;
	@NotNull
	private Double weighedEkwEquivalent;
	@NotNull
	private Double wastePercentageScale;
	@NotNull
	private Double locks;
	@NotNull
	private OffsetDateTime timeOfLastWeighedTransaction;

	//count only
	@NotNull
	private Double weighedEkwCount;
	@NotNull
	private Double scannedEkwCount;

}
