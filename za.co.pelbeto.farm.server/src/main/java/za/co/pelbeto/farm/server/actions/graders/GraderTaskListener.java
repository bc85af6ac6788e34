package za.co.pelbeto.farm.server.actions.graders;

import jakarta.inject.Inject;

import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Base of the grader task consumers: one task group with the subclass's messages for each grader
 * the web names, sent to the messaging server.
 */
public abstract class GraderTaskListener extends DefaultFarmListener
{
    @Inject
    protected GraderTasks graderTasks;

    protected abstract String title();

    protected abstract List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message);

    protected GraderTasks.Timing timing()
    {
        return GraderTasks.Timing.General;
    }

    protected String tasksRoute()
    {
        return "graders/configure/tasks";
    }

    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        if (packingShed == null)
        {
            sendToast(message, false, title(), "No packing shed for the graders");
            return;
        }
        if (graderTasks.targetGraders(packingShed, message)
                       .isEmpty())
        {
            Object named = message.getData()
                                  .getOrDefault("graderNumber", message.getData()
                                                                       .get("graderId"));
            sendToast(message, false, title(), named == null ? "No grader to send to" : "No grader " + named + " in the packing shed");
            return;
        }
        TaskGroupRequest<?> taskGroup = graderTasks.forGraders(packingShed, message, title(), timing(), grader -> messages(grader, message));
        graderTasks.start(message, taskGroup, tasksRoute());
        afterStart(farm, packingShed, message);
    }

    /**
     * A whole number the web sent under the key, else the fallback (a grader's own value).
     */
    protected static int intValue(UWEServerMessage message, String key, Object fallback)
    {
        Object value = message.getData()
                              .get(key);
        String text = String.valueOf(value == null || value.toString()
                                                             .isBlank() ? fallback : value);
        return text.isBlank() || "null".equals(text) ? 0 : (int) Double.parseDouble(text);
    }

    /**
     * A number the web sent under the key, else the fallback (a grader's own value).
     */
    protected static double doubleValue(UWEServerMessage message, String key, Object fallback)
    {
        Object value = message.getData()
                              .get(key);
        String text = String.valueOf(value == null || value.toString()
                                                             .isBlank() ? fallback : value);
        return text.isBlank() || "null".equals(text) ? 0 : Double.parseDouble(text);
    }

    /**
     * Hook for subclasses that also keep the sent values on the graders.
     */
    protected void afterStart(Farm<?> farm, PackingShed<?> packingShed, UWEServerMessage message)
    {
    }
}
