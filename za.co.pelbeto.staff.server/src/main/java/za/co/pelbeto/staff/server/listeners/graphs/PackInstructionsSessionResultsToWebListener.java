/*
 * Loads the farm and the stored session named in the message. It collects every pack instruction
 * id found in the session's scale or barcode results and builds one ordered map per pack
 * instruction the farm knows. Each map holds the weighed and scanned totals, the pack
 * instruction's box and pallet thresholds, and an alert level derived from its box count. The list
 * of rows is then sent back in the same message object through the DataToWebClient publisher. Any
 * exception instead sends a failure toast through ToastsUpdate.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.listeners.DefaultStaffListener;

/**
 * One row per pack instruction of the session, with what was weighed and scanned against it and
 * the alert its box count reaches, for the pack instruction threshold rows.
 */
@QueueDefinition("SendPackInstructionsSessionResultsToWebListener")
public class PackInstructionsSessionResultsToWebListener extends DefaultStaffListener
{
    @Inject
    @Named(value = "DataToWebClient")
    private QueuePublisher dataToWebClient;

    /**
     * Receives only the failure toast from the catch block.
     */
    @Inject
    @Named(value = "ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        try
        {
            // farmService, system and identityToken are inherited from DefaultStaffListener. The
            // farm is needed only to turn pack instruction ids into names, descriptions and
            // thresholds.
            Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
            PackingSession<?> session = getStoredSession(message.getPackingSessionId());
            // The LinkedHashSet lists scale ids first in their map order, then ids that appear
            // only in the barcode results. Each id appears once, even when it has both kinds of
            // result.
            Set<UUID> packInstructionIds = new LinkedHashSet<>(session.getScaleResults()
                                                                      .keySet());
            packInstructionIds.addAll(session.getBarcodeResults()
                                             .keySet());
            List<Map<String, Object>> outcome = new ArrayList<>();
            for (UUID packInstructionId : packInstructionIds)
            {
                PackInstruction pi = farm.getPackInstruction(packInstructionId);
                // An id that the farm no longer resolves produces no row, and the loop moves on to
                // the next id.
                if (pi == null)
                {
                    continue;
                }
                // When a pack instruction has results on only one side, a freshly constructed
                // totals object stands in for the other side, so the row is still built.
                ScaleTotalsType scale = session.getScaleResults()
                                               .getOrDefault(packInstructionId, new ScaleTotalsType());
                BarcodeTotalsType barcode = session.getBarcodeResults()
                                                   .getOrDefault(packInstructionId, new BarcodeTotalsType());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("packingSessionId", session.getId());
                row.put("packInstructionName", pi.getName());
                row.put("packInstructionDescription", pi.getDescription());
                // Concatenating with an empty string sends the unit weight as text rather than as
                // a number.
                row.put("packInstructionUnitKg", "" + pi.getUnitWeight());
                row.put("weighedUnits", scale.getWeighedUnits());
                row.put("weighedBoxes", scale.getWeighedBoxes());
                row.put("weighedPallets", scale.getWeighedPallets());
                row.put("totalWeighedWeight", scale.getTotalWeighedWeight());
                row.put("weighedEkwCount", scale.getWeighedEkwCount());
                row.put("scannedUnits", barcode.getScannedUnits());
                row.put("scannedBoxes", barcode.getScannedBoxes());
                row.put("scannedPallets", barcode.getScannedPallets());
                row.put("totalScannedWeight", barcode.getTotalScannedWeight());
                row.put("scannedEkwCount", barcode.getScannedEkwCount());
                row.put("boxCountWarning", pi.getBoxCountWarning());
                row.put("boxCountReached", pi.getBoxCountReached());
                row.put("palletCountWarning", pi.getPalletCountWarning());
                row.put("palletCountReached", pi.getPalletCountReached());
                // The larger of the weighed and scanned box counts drives the alert. For example,
                // 40 weighed and 55 scanned boxes give 55, which makes a reached threshold of 50
                // "danger".
                double boxes = Math.max(scale.getWeighedBoxes(), barcode.getScannedBoxes());
                String alertType = "info";
                // A threshold of zero or less counts as unset and is skipped. Reached is checked
                // before warning, so when both are met the alert is "danger".
                if (pi.getBoxCountReached() > 0 && boxes >= pi.getBoxCountReached())
                {
                    alertType = "danger";
                }
                else if (pi.getBoxCountWarning() > 0 && boxes >= pi.getBoxCountWarning())
                {
                    alertType = "warning";
                }
                row.put("alertTypeBoxes", alertType);
                outcome.add(row);
            }

            // The incoming message is reused as the reply, so it keeps the ids it arrived with.
            message.setSuccess(true);
            message.setData(new HashMap<>());
            message.getData()
                   .put("listener-name", "uwe-pack-instruction-session-result-service");
            message.getData()
                   .put("data", outcome);
            dataToWebClient.publish(writeValueAsString(message));
        }
        catch (Exception pse)
        {
            // Map.of rejects null values, so String.valueOf turns a null exception message into
            // the text "null". The map is immutable and replaces whatever data the message held.
            message.setData(Map.of("success", "false",
                                   "header", "Pack Instruction Results Fetch Failed",
                                   "body", String.valueOf(pse.getMessage())));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }
    }
}
