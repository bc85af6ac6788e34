/*
 * Answers a what-if staff bonus request by resolving the farm, pack shed and packing session, then
 * replying on the web client queue. The message is mutated in place and reused for every outgoing
 * publish. Its data is read first: the "bonus" JSON is parsed into a bonus structure, and a
 * scale-or-barcode choice is read from session storage. The data is then replaced, either with the
 * reply payload or, if parsing or publishing fails, with a failure toast for the toasts queue.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.listeners.DefaultStaffListener;
import za.co.pelbeto.web.dto.StaffBonusResultsDTO;

@QueueDefinition("SendScaleBonusWhatIfStaffResultsToWebListener")
public class StaffBonusWhatIfResultsToWebListener extends DefaultStaffListener {

    @Inject
    @Named("DataToWebClient")
    private QueuePublisher dataToWebClient;

    @Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    @Override
    public void consume(UWEServerMessage message) {
        // farmService, system and identityToken are not declared here, so they come from the
        // parent listener.
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        PackingShed<?> packingShed = farm.getPackingShed(message.getPackshedId());
        // Without a session id, fall back to the pack shed's system session
        if(message.getPackingSessionId() == null) {
            // The loop does not break, so if several entries are flagged as system the last one
            // wins; if none is, the id stays null.
            for (PackingSessionMetaData packingSessionMetaDatum : packingShed.getPackingSessionMetaData()) {
                if(packingSessionMetaDatum.isSystem())
                    message.setPackingSessionId(packingSessionMetaDatum.getPackingSessionId());
            }
        }
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        boolean barcode = false;
        PackingSessionBonusStructure bonusStructure = null;
        // Any failure here, including a missing "bonus" entry, sends a failure toast and stops.
        try {
            String bonus = message.getData().get("bonus").toString();
            // The value is turned into a string before parsing, so the "bonus" entry must hold
            // JSON text.
            bonusStructure = IGuiceContext.<ObjectMapper>get(ObjectBinderKeys.DefaultObjectMapper).readValue(bonus, PackingSessionBonusStructure.class);
        }catch (Exception e){
            // Map.of rejects null values, so a null exception message becomes an empty string.
            message.setData(Map.of("success", "false", "header", "Staff Scale Bonus Fetch Failed", "body", Objects.toString(e.getMessage(), "")));
            toastsUpdatePublisher.publish(writeValueAsString(message));
            return;
        }
        // Only the exact, case-sensitive text "Scale" keeps barcode false; "scale" or "Barcode"
        // sets it true.
        if(message.getData().containsKey("sessionstorage")){
            Map<String,Object> ss = (Map)message.getData().get("sessionstorage");
            if(ss.containsKey("scaleOrBarcode")){
                if("Scale".equals(ss.get("scaleOrBarcode").toString())){
                    barcode = false;
                }else{
                    barcode = true;
                }
            }
        }
        // Sorting a copy leaves the session's own station collection untouched; a null station
        // number throws during the sort.
        ArrayList<Station<?>> stations = new ArrayList<>(packingSession.getStations());
        stations.sort(Comparator.comparing(Station::getStationNumber));
        // A LinkedHashSet keeps insertion order and drops results that are equal to one already
        // added.
        Set<StaffBonusResultsDTO> outcome = new LinkedHashSet<>();

        try {
            message.setSuccess(true);
            // A fresh mutable map replaces the incoming data, which may be immutable, before the
            // reply entries are added.
            message.setData(new HashMap<>());
            message.getData().put("listener-name","uwe-scale-bonus-whatif-staff-service");
            message.getData().put("data",outcome);
            dataToWebClient.publish(writeValueAsString(message));
        } catch (Exception pse) {
            // Failure toasts use the same shape as on the parse path above.
            message.setData(Map.of("success", "false", "header", "Staff Scale Bonus Fetch Failed", "body", Objects.toString(pse.getMessage(), "")));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }

    }
}
