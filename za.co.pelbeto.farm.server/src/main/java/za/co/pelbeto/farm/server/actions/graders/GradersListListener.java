/*
 * Builds the list of GraderDTOs for the graders table, from the whole shed or from one server's
 * graders when data.serverId names a server the shed knows, sorted by grader number and sent to
 * the GradersListWebUpdates group. The static helpers text, number and toGraderDTO are shared with
 * GraderToWebListener and GradersSelectListListener, so a change to the DTO mapping reaches every
 * grader view.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.GraderDTO;

/**
 * Lists the graders of the shed, or of one server (data.serverId), for the graders table (data
 * service GradersListWebUpdates).
 */
@QueueDefinition("GradersListDataFetch")
public class GradersListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        List<GraderDTO> graders = new ArrayList<>();
        // When the farm or shed is not found the list stays empty and is still sent.
        if (packingShed != null)
        {
            Object serverId = message.getData()
                                     .get("serverId");
            // A missing or empty serverId means the whole shed; a malformed one makes
            // UUID.fromString throw.
            Server server = serverId == null || Strings.isNullOrEmpty(serverId.toString()) ? null : packingShed.getServer(UUID.fromString(serverId.toString()));
            // A serverId the shed does not know gives a null server and so also falls back to
            // every grader in the shed.
            Collection<? extends Grader> source = server == null ? packingShed.getAllGraders() : server.<List<Grader>>getGraders();
            for (Grader grader : source)
            {
                graders.add(toGraderDTO(grader));
            }
        }
        // Sorting after the loop makes the order depend only on grader number, not on shed or
        // server order.
        graders.sort(Comparator.comparing(GraderDTO::getGraderNumber));
        sendToWeb(message, UWEWebSocketGroups.GradersListWebUpdates.toString(), graders);
    }

    static String text(Object value)
    {
        return value == null ? null : value.toString();
    }

    /**
     * Accepts a Number or numeric text through toString: 3 and "3" both give 3.0, while null, ""
     * or "  " give null and other text makes Double.valueOf throw NumberFormatException.
     */
    static Double number(Object value)
    {
        return value == null || value.toString()
                                     .isBlank() ? null : Double.valueOf(value.toString());
    }

    static GraderDTO toGraderDTO(Grader grader)
    {
        // Whole-number fields go through number and then intValue, which truncates: a stored "3.7"
        // becomes 3, and a null or blank value stays null.
        Double filter = number(grader.getFilter());
        Double statsDisplayMode = number(grader.getStatsDisplayMode());
        Double style = number(grader.getStyle());
        Double signal = number(grader.getSignal());
        // Station numbers are one below grader numbers (grader 1 is station 0), and selected
        // always starts false.
        return new GraderDTO().setId(text(grader.getId()))
                              .setGraderNumber(grader.getGraderNumber())
                              .setStationNumber(grader.getGraderNumber() - 1)
                              .setLastClearedTime(text(grader.getLastClearedTime()))
                              .setLastStatsTime(text(grader.getLastStatsTime()))
                              .setLastAckTime(text(grader.getLastAckTime()))
                              .setIdleSinceTime(text(grader.getIdleSinceTime()))
                              .setStandardWeight1(number(grader.getStandardWeight1()))
                              .setStandardWeight2(number(grader.getStandardWeight2()))
                              .setStandardWeight3(number(grader.getStandardWeight3()))
                              .setStandardWeight4(number(grader.getStandardWeight4()))
                              .setStandardWeight5(number(grader.getStandardWeight5()))
                              .setStandardWeight6(number(grader.getStandardWeight6()))
                              .setStandardWeight7(number(grader.getStandardWeight7()))
                              .setFilter(filter == null ? null : filter.intValue())
                              .setStatsDisplayMode(statsDisplayMode == null ? null : statsDisplayMode.intValue())
                              .setStyle(style == null ? null : style.intValue())
                              .setWasteTare(number(grader.getWasteTare()))
                              .setSignal(signal == null ? null : signal.intValue())
                              .setSerial(grader.getSerial())
                              .setModule(grader.getModule())
                              .setFirmware(grader.getFirmware())
                              .setEnabled(grader.isEnabled())
                              .setSelected(false)
                              .setStatus(text(grader.getStatus()));
    }
}
