/*
 * Creates or extends a session line and gives it stations for the selected graders. Farm, shed and
 * session are resolved first, and a failure toast is sent if there is no session. The line form
 * comes from data.line or from the loose name and id fields. A line with a known id is reused;
 * otherwise a new one is created through ISessionLineService and added to the session. Each
 * selected grader not already mapped in the session gets a station, linked as a child of the line.
 * The session cache is updated once, then a toast and a group refresh of the lines list go out.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.services.ISessionLineService;
import za.co.pelbeto.server.services.IStationService;

/**
 * Creates a session line (data.line, or the line form's id and name) with a station for each
 * selected grader (data.selectedGraders) that no other line uses, then refreshes the lines list.
 */
@QueueDefinition("CreateLineListener")
public class CreateLineListener extends DefaultFarmListener
{
    /**
     * Publishes the lines-list refresh after a save.
     */
    @Inject
    @Named("SessionLinesListDataFetch")
    private QueuePublisher sessionLinesListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        if (session == null)
        {
            sendToast(message, false, "Line Not Created", "No packing session to add the line to");
            return;
        }
        // One mapper serves both the line form and the selected graders list.
        var mapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
        Map<String, Object> data = message.getData();
        // data.line takes precedence; the name and id fields are used only when it is absent, and
        // an id that is not a UUID string throws IllegalArgumentException.
        SessionLine form = data.get("line") != null
                           ? mapper.convertValue(data.get("line"), SessionLine.class)
                           : new SessionLine().setName((String) data.get("name"))
                                              .setId(data.get("id") == null ? null : UUID.fromString(data.get("id")
                                                                                                         .toString()));
        // With no id, or an id not in the session, a new line is created. An existing line is kept
        // as stored, and the form's name is not applied to it.
        SessionLine line = form.getId() == null ? null : session.getLine(form.getId());
        if (line == null)
        {
            line = IGuiceContext.get(ISessionLineService.class)
                                .createSessionLine(farm.getName(), farm, packingShed.getName(), packingShed, form.getName(), session, form,
                                                   system, identityToken);
            session.addLine(line);
        }

        // An absent selectedGraders gives an empty list, so a line can be saved with no stations.
        List<Map<String, Object>> selectedGraders = data.get("selectedGraders") == null ? List.of()
                                                                                         : mapper.convertValue(data.get("selectedGraders"), new TypeReference<List<Map<String, Object>>>() {});
        IStationService<?> stationService = IGuiceContext.get(IStationService.class);
        for (Map<String, Object> selected : selectedGraders)
        {
            // Only an explicit false skips an entry, so a missing "selected" key counts as
            // selected. For example, {graderNumber: 3} is used and {graderNumber: 3, selected:
            // false} is not.
            if (Boolean.FALSE.equals(selected.get("selected")) || selected.get("graderNumber") == null)
            {
                continue;
            }
            Grader grader = packingShed.getGrader(Integer.parseInt(selected.get("graderNumber")
                                                                           .toString()));
            // The stations-to-line map uses the zero-based index, grader number minus one, so
            // grader 3 is looked up as 2. A grader already mapped in the session, on any line, is
            // skipped, as is an unknown grader number.
            if (grader == null || session.getStationsToLineMap()
                                         .containsKey(grader.getGraderNumber() - 1))
            {
                continue;
            }
            // The grader and line name are set before createStation, which returns the station
            // that is used from here on.
            Station<?> station = new Station<>();
            station.setGrader(grader);
            station.setLineName(line.getName());
            // The same zero-based index as the map check above is passed as the station's
            // position.
            station = stationService.createStation(farm.getName(), farm, packingShed.getName(), line, grader.getGraderNumber() - 1, station, session,
                                                   new HashMap<>(), system, identityToken);
            // The station under its line, valued with its grader number: the line's stations and the
            // session's timesheets are read through this link.
            line.getDb()
                .addChild((IWarehouseTable) station.getDb(), PackingSessionClassifications.PackingSessionStationClassifications.toString(),
                          grader.getGraderNumber() + "", system, identityToken);
            // The station goes onto the line with the session passed along, after its database
            // link exists.
            line.addStation(station, session);
        }
        // The cache is refreshed once, after all stations are added, rather than per station.
        packingSessionService.updateCache(session.getId(), session, system, identityToken);
        sendToast(message, true, "Line Saved", "The session line " + line.getName() + " has been saved");
        // The copy has its socket id cleared and is marked for the group, so the refresh reaches
        // the whole group and not only the requesting socket.
        sessionLinesListDataFetchPublisher.publish(writeValueAsString(message.copy()
                                                                             .setSocketId(null)
                                                                             .setSendToGroup(true)));
    }
}
