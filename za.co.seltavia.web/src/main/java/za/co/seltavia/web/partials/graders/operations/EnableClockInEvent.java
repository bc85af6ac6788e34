/*
 * Asks for clock-in to be enabled on one or more graders by publishing a single message to the
 * GraderEnableClockInTask queue. The payload is UWEFormDataService's web socket message for the
 * call, extended with whichever identifier the call supplies first: graderId, graderNumber, or the
 * selectedgraders text.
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
 * This class is responsible for enabling clock in events.
 * It extends ClickAdapter and overrides the onClick method to process the clock in operation.
 */
public class EnableClockInEvent extends ClickAdapter<EnableClockInEvent>
{
    @Inject
    @Named("GraderEnableClockInTask")
    private QueuePublisher graderEnableClockInTask;

    public EnableClockInEvent()
    {
    }

    public EnableClockInEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // Both identifier checks read the call's parameters; only when neither is present does the
        // handler fall back to the attributes.
        if (call.getParameters().containsKey("graderId"))
        {
            graderEnableClockInTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderId", call.getParameters().get("graderId"))));
        }
        else if (call.getParameters().containsKey("graderNumber"))
        {
            graderEnableClockInTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderNumber", call.getParameters().get("graderNumber"))));
        }
        else if (call.getAttributes().containsKey("selectedgraders"))
        {
            // The selection text is passed through unparsed under selectedGraders, so interpreting
            // its format is left to whatever reads the queue. With no selection either, the click
            // publishes nothing.
            String graderString = call.getAttributes().get("selectedgraders").toString();
            graderEnableClockInTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("selectedGraders", graderString)));
        }
    }
}
