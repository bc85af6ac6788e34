/*
 * Requests a UID format for one or more graders by publishing one message to the
 * GraderFormatUIDTask queue. The message is the call's web socket message from UWEFormDataService,
 * plus one entry naming the target, taken from a graderId parameter, a graderNumber parameter or
 * the selectedgraders attribute, in that order.
 */
package za.co.seltavia.web.partials.graders.operations;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

/**
 * This class is responsible for handling click events to format UID.
 * <p>
 * It extends the ClickAdapter class and overrides the onClick method to process the UID formatting operation.
 */
public class FormatUIDEvent extends ClickAdapter<FormatUIDEvent>
{
    @Inject
    @Named("GraderFormatUIDTask")
    private QueuePublisher graderFormatUIDTask;

    public FormatUIDEvent()
    {
    }

    public FormatUIDEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // Only the first matching identifier is used; for example, a call with graderId 9 and
        // graderNumber 2 adds only graderId=9.
        if (call.getParameters().containsKey("graderId"))
        {
            graderFormatUIDTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderId", call.getParameters().get("graderId"))));
        }
        else if (call.getParameters().containsKey("graderNumber"))
        {
            graderFormatUIDTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderNumber", call.getParameters().get("graderNumber"))));
        }
        else if (call.getAttributes().containsKey("selectedgraders"))
        {
            // The selection is read from attributes and forwarded as raw text under
            // selectedGraders. A call with no identifier at all publishes nothing.
            String graderString = call.getAttributes().get("selectedgraders").toString();
            graderFormatUIDTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("selectedGraders", graderString)));
        }
    }
}
