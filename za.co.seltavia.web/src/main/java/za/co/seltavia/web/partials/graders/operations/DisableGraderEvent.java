/*
 * Marks graders as disabled by publishing UpdateGraderAction messages to the FarmUpdate queue. A
 * single grader comes from the gradernumber attribute. A selection comes from the selectedgraders
 * attribute as JSON; it is read into a set of Grader objects, and one message is published per
 * grader. Every message is a FarmIdentifiableAction wrapped around the call's web socket message,
 * with graderNumber set and enabled set to the string false.
 */
package za.co.seltavia.web.partials.graders.operations;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.TreeSet;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;

public class DisableGraderEvent extends ClickAdapter<DisableGraderEvent> implements IUWESystem
{
    @Inject
    @Named("FarmUpdate")
    private QueuePublisher farmUpdateQueue;

    public DisableGraderEvent()
    {
    }

    public DisableGraderEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        Integer graderNumber = null;
        if (call.getAttributes().containsKey("gradernumber"))
        {
            // Parsed with Integer.valueOf, so "12" is sent as graderNumber 12, while text that is
            // not an integer throws NumberFormatException and nothing is published.
            graderNumber = Integer.valueOf(call.getAttributes().get("gradernumber").toString());
            FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(UWEFormDataService.getWebSocketMessage(call));
            fia.setFarmAction(FarmAction.UpdateGraderAction);
            fia.getServerMessage()
               .getData()
               .put("graderNumber", graderNumber);
            fia.getServerMessage()
               .getData()
               .put("enabled", "false");
            farmUpdateQueue.publish(writeValueAsString(fia));
        }
        else if (call.getAttributes().containsKey("selectedgraders"))
        {
            String selectedGradersString = call.getAttributes().get("selectedgraders").toString();
            TreeSet<Grader> selectedGraders = null;
            try
            {
                // Uses the default ObjectMapper from the Guice context. Because the target is a
                // TreeSet, graders that compare as equal collapse to one entry, and the rest are
                // visited in sorted order.
                selectedGraders = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(selectedGradersString, new TypeReference<TreeSet<Grader>>()
                {
                });
            }
            catch (JsonProcessingException e)
            {
                // Parsing finishes before the loop starts, so a malformed selection stops the
                // whole click before any message is sent.
                throw new RuntimeException(e);
            }
            selectedGraders.forEach(grader -> {
                // A fresh action is built for each grader, so one grader's data entries never
                // carry into the next message; two selected graders mean two separate publishes.
                FarmIdentifiableAction<?> fia1 = new FarmIdentifiableAction(UWEFormDataService.getWebSocketMessage(call));
                fia1.setFarmAction(FarmAction.UpdateGraderAction);
                fia1.getServerMessage()
                   .getData()
                   .put("graderNumber", grader.getGraderNumber());
                fia1.getServerMessage()
                   .getData()
                   .put("enabled", "false");
                farmUpdateQueue.publish(writeValueAsString(fia1));
            });
        }
    }
}
