/*
 * Holds the session totals that the scale report header reads through the sessionResults service
 * as sessionResults.result. It covers scale (weighed), barcode (scanned) and waste counts and
 * weights, EKW figures, bonuses, units, boxes and pallets, first and last transaction times, and
 * per-hour totals. It has no methods, and every field carries @NotNull.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.TreeMap;

import za.co.pelbeto.client.session.totals.TotalsType;

/**
 * Of these fields, the header template binds only weighedUnits, weighedBoxes, weighedPallets,
 * weighedEkwCount, weighedEkwEquivalent, totalWeighedWeight and totalWasteWeight.
 */
@NgDataType
public class ResultsDataType
		implements INgDataType<ResultsDataType>
{
	@NotNull
	protected String packingSessionId;
	@NotNull
	protected Integer totalScannedCount;
	@NotNull
	protected Integer totalWeighedCount;
	@NotNull
	protected Integer totalWasteCount;
	@NotNull
	protected Double totalScannedWeight;
	@NotNull
	protected Double totalWeighedWeight;
	@NotNull
	protected Double totalWasteWeight;
	@NotNull
	protected Double wastePercentageScale;
	@NotNull
	protected Double weightPercentageScale;
	@NotNull
	protected Double wastePercentageBarcode;
	@NotNull
	protected Double weightPercentageBarcode;
	@NotNull
	protected Double scannedEkwCount;
	@NotNull
	protected Double weighedEkwCount;
	@NotNull
	protected Double scannedEkwEquivalent;
	@NotNull
	protected Double weighedEkwEquivalent;
	@NotNull
	protected Integer locks;
	@NotNull
	protected Double target;
	@NotNull
	protected Double scannedBonusEkw;
	@NotNull
	protected Double scannedBonusCents;
	@NotNull
	protected Double weighedBonusEkw;
	@NotNull
	protected Double weighedBonusCents;
	@NotNull
	protected Integer weighedUnits;
	@NotNull
	protected Double weighedBoxes;
	@NotNull
	protected Double weighedPallets;
	@NotNull
	protected Integer scannedUnits;
	@NotNull
	protected Double scannedBoxes;
	@NotNull
	protected Double scannedPallets;
	/**
	 * The transaction times are kept as strings, unlike the LocalDateTime keys of perHourTotals.
	 */
	@NotNull
	protected String timeOfFirstWeighedTransaction;
	@NotNull
	protected String timeOfFirstScannedTransaction;
	@NotNull
	protected String timeOfLastWeighedTransaction;
	@NotNull
	protected String timeOfLateScannedTransaction;
	/**
	 * A TreeMap keeps the hours sorted by time, so iterating it walks the totals in chronological
	 * order.
	 */
	@NotNull
	protected TreeMap<LocalDateTime, TotalsType> perHourTotals;
}
