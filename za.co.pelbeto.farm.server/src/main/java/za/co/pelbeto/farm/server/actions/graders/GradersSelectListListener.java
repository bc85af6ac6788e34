/*
 * Builds the grader picker list from every grader in the shed, with id and status turned to text
 * through GradersListListener.text, sorted by grader number and sent to the
 * GradersSelectListWebUpdates group; unlike the graders table there is no server filter.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.GraderSelectDTO;

/**
 * Lists the shed's graders for the grader pickers (data service GradersSelectListWebUpdates).
 */
@QueueDefinition("GradersSelectListDataFetch")
public class GradersSelectListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        List<GraderSelectDTO> graders = new ArrayList<>();
        // A missing farm or shed leaves the list empty, and the empty list is still sent.
        if (packingShed != null)
        {
            for (Grader grader : packingShed.getAllGraders())
            {
                // The station is the grader number less one, so grader 5 becomes station 4 with
                // the name "Station 4"; selected always starts false.
                graders.add(new GraderSelectDTO().setId(GradersListListener.text(grader.getId()))
                                                 .setGraderNumber(grader.getGraderNumber())
                                                 .setStationNumber(grader.getGraderNumber() - 1)
                                                 .setStationFullName("Station " + (grader.getGraderNumber() - 1))
                                                 .setEnabled(grader.isEnabled())
                                                 .setSelected(false)
                                                 .setStatus(GradersListListener.text(grader.getStatus())));
            }
        }
        // Sorting by grader number gives the pickers a fixed order whatever order the shed holds.
        graders.sort(Comparator.comparing(GraderSelectDTO::getGraderNumber));
        sendToWeb(message, UWEWebSocketGroups.GradersSelectListWebUpdates.toString(), graders);
    }
}
