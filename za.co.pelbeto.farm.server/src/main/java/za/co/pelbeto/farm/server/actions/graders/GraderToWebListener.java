/*
 * Finds one grader of the message's farm and shed by its UUID, turns it into a GraderDTO through
 * GradersListListener.toGraderDTO and sends that to two web data services; a missing farm, shed,
 * id or grader ends the call with nothing sent.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Sends one grader (data.graderId) to the asking grader form: the settings forms share the data
 * service grader-service, the image form is grader-clear-image-service.
 */
@QueueDefinition("GraderToWeb")
public class GraderToWebListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        Object graderId = message.getData()
                                 .get("graderId");
        // The graderId is read through toString, so a UUID object and its text both work; text
        // that is not a UUID makes UUID.fromString throw.
        Grader grader = packingShed == null || graderId == null ? null : packingShed.getGrader(UUID.fromString(graderId.toString()));
        if (grader == null)
        {
            return;
        }
        sendToWeb(message, "grader-service", GradersListListener.toGraderDTO(grader));
        sendToWeb(message, "grader-clear-image-service", GradersListListener.toGraderDTO(grader));
    }
}
