/*
 * Loads the grader named by data.graderNumber from the farm's shed, applies whichever of the
 * enabled flag, time stamps and acknowledged setting the data holds, and saves the farm. Only an
 * enabled change publishes a GradersListDataFetch request with no serverId and send-to-group set,
 * which has GradersListListener send the whole shed's list again.
 */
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
    /**
     * Publishes to the queue GradersListListener reads, to refresh the graders table after an
     * enable change.
     */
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
            // parseBoolean takes "true" in any letter case as true and any other text as false, so
            // such text disables the grader.
            boolean enabled = Boolean.parseBoolean(data.get("enabled")
                                                       .toString());
            grader.setEnabled(enabled);
            // An enabled grader starts Offline, not Idle; UnitOnline or SetGraderStatus moves it
            // on once it answers.
            grader.setStatus(enabled ? GraderStatus.Offline : GraderStatus.Disabled);
        }
        // Only the presence of each time key counts; its value is ignored and the server's clock
        // is used, one instant shared by all three.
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
        // A setting the grader acknowledged (the sent message under data.originatingMessage) is
        // kept on it only now.
        Map<?, ?> sent = data.get("originatingMessage") instanceof Map<?, ?> map ? map : Map.of();
        // String.valueOf turns a missing command into "null", which falls to default, so a reply
        // without a sent message changes no setting; the keys match the setters of
        // SetStatsDisplayMode, SetTareWasteWeight, SetWeightFilter and SetStandardizedWeights.
        switch (String.valueOf(sent.get("command")))
        {
            // The int cast truncates: a statMode of 2.0 stores 2.
            case "SDM" -> grader.setStatsDisplayMode((int) number(sent, "statMode", grader.getStatsDisplayMode()));
            case "TAR" -> grader.setWasteTare(number(sent, "tareWeight", grader.getWasteTare()));
            case "FLT" -> grader.setFilter((int) number(sent, "filterSetting", grader.getFilter()));
            case "STD" ->
            {
                grader.setStandardWeight1(number(sent, "weight1", grader.getStandardWeight1()));
                grader.setStandardWeight2(number(sent, "weight2", grader.getStandardWeight2()));
                grader.setStandardWeight3(number(sent, "weight3", grader.getStandardWeight3()));
                grader.setStandardWeight4(number(sent, "weight4", grader.getStandardWeight4()));
                grader.setStandardWeight5(number(sent, "weight5", grader.getStandardWeight5()));
                grader.setStandardWeight6(number(sent, "weight6", grader.getStandardWeight6()));
                grader.setStandardWeight7(number(sent, "weight7", grader.getStandardWeight7()));
            }
            default ->
            {
            }
        }
        // Saved whenever the grader was found, even if nothing in data changed it.
        saveFarm(farm);
        if (data.containsKey("enabled"))
        {
            gradersListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                           .setPackshedId(packingShed.getId())
                                                                                           .setSendToGroup(true)));
        }
    }

    private static double number(Map<?, ?> sent, String key, double fallback)
    {
        // Only Number values count: {tareWeight: 1.25} gives 1.25, but {tareWeight: "1.25"} or a
        // missing key keeps the fallback.
        return sent.get(key) instanceof Number value ? value.doubleValue() : fallback;
    }
}
