package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDateTime;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * Updates one grader (data.graderNumber): enabled/disabled from the web, and the times of its last
 * reply, statistics clear and statistics read from the messaging server.
 */
@FarmActionable(FarmAction.UpdateGraderAction)
public class UpdateGraderAction extends DefaultFarmAction<UpdateGraderAction>
{
    @Inject
    @Named("GradersListDataFetch")
    private QueuePublisher gradersListDataFetchPublisher;

    @Override
    public void perform() throws Exception
    {
        Map<String, Object> data = getServerMessage().getData();
        if (data.get("graderNumber") == null)
        {
            return;
        }
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            return;
        }
        Grader grader = packingShed.getGrader(Integer.parseInt(data.get("graderNumber")
                                                                   .toString()));
        if (grader == null)
        {
            return;
        }
        if (data.containsKey("enabled"))
        {
            boolean enabled = Boolean.parseBoolean(data.get("enabled")
                                                       .toString());
            grader.setEnabled(enabled);
            grader.setStatus(enabled ? GraderStatus.Offline : GraderStatus.Disabled);
        }
        LocalDateTime now = LocalDateTime.now();
        if (data.containsKey("lastAckTime"))
        {
            grader.setLastAckTime(now);
        }
        if (data.containsKey("lastClsTime"))
        {
            grader.setLastClearedTime(now);
        }
        if (data.containsKey("lastXstTime"))
        {
            grader.setLastStatsTime(now);
        }
        saveFarm(farm);
        if (data.containsKey("enabled"))
        {
            gradersListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                           .setPackshedId(packingShed.getId())
                                                                                           .setSendToGroup(true)));
        }
    }
}
