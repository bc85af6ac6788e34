/*
 * Loads the stored session named in the message and copies its totals into one ordered map. It
 * derives the kept-weight percentages from the waste percentages and narrows the three transaction
 * counts to int. It returns the map in the same message through the DataToWebClient publisher. Any
 * exception sends a failure toast through ToastsUpdate instead. No farm lookup is made, unlike the
 * pack instruction results.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.listeners.DefaultStaffListener;

/**
 * The session's totals for the report headers: scale, barcode and waste units, boxes, pallets,
 * weights, EKW and bonus, named as the web's session results read them.
 */
@QueueDefinition("SendSessionResultsToWebListener")
public class SessionResultsToWebListener extends DefaultStaffListener
{
    @Inject
    @Named(value = "DataToWebClient")
    private QueuePublisher dataToWebClient;

    @Inject
    @Named(value = "ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        try
        {
            // The session comes from the store that the inherited getStoredSession reads. A failed
            // lookup or a null session ends up in the catch block as a toast.
            PackingSession<?> session = getStoredSession(message.getPackingSessionId());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("packingSessionId", session.getId());
            // The counts are cast to int, so a fractional part or any bits beyond the int range
            // are dropped before sending.
            result.put("totalScannedCount", (int) session.getTotalScannedCount());
            result.put("totalWeighedCount", (int) session.getTotalWeighedCount());
            result.put("totalWasteCount", (int) session.getTotalWasteCount());
            result.put("totalScannedWeight", session.getTotalScannedWeight());
            result.put("totalWeighedWeight", session.getTotalWeighedWeight());
            result.put("totalWasteWeight", session.getTotalWasteWeight());
            result.put("wastePercentageScale", session.getScaleWastePercentage());
            // The weighed share is the complement of the waste share, so 12.5 percent waste gives
            // 87.5. When the scale total kg is zero the value is 0.0 rather than 100, so an empty
            // session does not show full weight.
            result.put("weightPercentageScale", session.getScaleTotalKg() == 0 ? 0.0 : 100 - session.getScaleWastePercentage());
            result.put("wastePercentageBarcode", session.getBarcodeWastePercentage());
            // The barcode percentage follows the same rule, keyed on the barcode total kg.
            result.put("weightPercentageBarcode", session.getBarcodeTotalKg() == 0 ? 0.0 : 100 - session.getBarcodeWastePercentage());
            result.put("scannedEkwCount", session.getScannedEkwCount());
            result.put("weighedEkwCount", session.getWeighedEkwCount());
            result.put("scannedEkwEquivalent", session.getScannedEkwEquivalent());
            result.put("weighedEkwEquivalent", session.getWeighedEkwEquivalent());
            // The target EKW is sent under the plain key "target", not under a name built from its
            // getter.
            result.put("target", session.getTargetEkw());
            result.put("scannedBonusEkw", session.getScannedBonusEkw());
            result.put("scannedBonusCents", session.getScannedBonusCents());
            result.put("weighedBonusEkw", session.getWeighedBonusEkw());
            result.put("weighedBonusCents", session.getWeighedBonusCents());
            result.put("weighedUnits", session.getScaleTotalCount());
            result.put("weighedBoxes", session.getScaleTotalBoxes());
            result.put("weighedPallets", session.getScaleTotalPallets());
            result.put("scannedUnits", session.getBarcodeTotalCount());
            result.put("scannedBoxes", session.getBarcodeTotalBoxes());
            result.put("scannedPallets", session.getBarcodeTotalPallets());
            result.put("timeOfLastWeighedTransaction", session.getTimeOfLastWeighedTransaction());
            result.put("timeOfLateScannedTransaction", session.getTimeOfLateScannedTransaction());

            // The incoming message is reused as the reply and keeps its ids. Setting success and a
            // fresh data map replaces whatever payload it arrived with.
            message.setSuccess(true);
            message.setData(new HashMap<>());
            message.getData()
                   .put("listener-name", "uwe-session-result-service");
            message.getData()
                   .put("data", result);
            dataToWebClient.publish(writeValueAsString(message));
        }
        catch (Exception pse)
        {
            // Map.of rejects null values, so String.valueOf turns a missing exception message into
            // "null". Only Exception is caught, so an Error escapes consume without sending a
            // toast.
            message.setData(Map.of("success", "false",
                                   "header", "Session Results Fetch Failed",
                                   "body", String.valueOf(pse.getMessage())));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }
    }
}
