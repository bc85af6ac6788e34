/*
 * Enables graders by publishing UpdateGraderAction messages to the FarmUpdate queue, with enabled
 * set to the string true. The gradernumber attribute yields one message. The selectedgraders
 * attribute is deserialized from JSON into a TreeSet of Grader and yields one message per grader,
 * in the set's order. Each message wraps a fresh web socket message built from the call, so data
 * entries never leak between graders.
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

public class EnableGraderEvent extends ClickAdapter<EnableGraderEvent> implements IUWESystem
{
    @Inject
    @Named("FarmUpdate")
    private QueuePublisher farmUpdateQueue;

    public EnableGraderEvent()
    {
    }

    public EnableGraderEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        Integer graderNumber = null;
        if (call.getAttributes().containsKey("gradernumber"))
        {
            // The attribute key is the lowercase gradernumber, unlike the graderNumber data key
            // written below. A value such as "5" becomes Integer 5, and text that is not an
            // integer throws before anything is published.
            graderNumber = Integer.valueOf(call.getAttributes().get("gradernumber").toString());
            FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(UWEFormDataService.getWebSocketMessage(call));
            fia.setFarmAction(FarmAction.UpdateGraderAction);
            fia.getServerMessage()
               .getData()
               .put("graderNumber", graderNumber);
            fia.getServerMessage()
               .getData()
               .put("enabled", "true");
            farmUpdateQueue.publish(writeValueAsString(fia));
        }
        else if (call.getAttributes()
                     .containsKey("selectedgraders"))
        {
            String selectedGradersString = call.getAttributes()
                                               .get("selectedgraders")
                                               .toString();
            TreeSet<Grader> selectedGraders = null;
            try
            {
                // The anonymous TypeReference subclass keeps the generic type TreeSet<Grader>, so
                // Jackson builds Grader elements instead of plain maps. Graders that compare as
                // equal are kept once.
                selectedGraders = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                               .readValue(selectedGradersString, new TypeReference<TreeSet<Grader>>() {});
            }
            catch (
                    JsonProcessingException e)
            {
                // Parse errors come back as an unchecked exception, so the click fails with no
                // messages sent.
                throw new RuntimeException(e);
            }
            selectedGraders.forEach(grader -> {
                FarmIdentifiableAction<?> fia1 = new FarmIdentifiableAction(UWEFormDataService.getWebSocketMessage(call));
                fia1.setFarmAction(FarmAction.UpdateGraderAction);
                fia1.getServerMessage()
                    .getData()
                    .put("graderNumber", grader.getGraderNumber());
                // enabled is written as the text true, not a boolean, matching the text false
                // written when a grader is disabled.
                fia1.getServerMessage()
                    .getData()
                    .put("enabled", "true");
                farmUpdateQueue.publish(writeValueAsString(fia1));
            });
        }
    }
}
