/*
 * Asks for the display of one or more graders to be cleared by publishing one message per click to
 * the GraderClearDisplayTask queue. Each message is the one UWEFormDataService derives from the
 * Ajax call, plus a single entry saying which graders are meant: graderId, graderNumber or
 * selectedGraders.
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
 * Clears the display of one or more graders.
 * <p>
 * This class is responsible for handling click events to clear the grader display.
 * It extends the ClickAdapter class and implements the onClick method to perform the necessary actions when a click event occurs.
 */
public class ClearUIDDisplayEvent extends ClickAdapter<ClearUIDDisplayEvent>
{
    /**
     * Chosen by its binding name, so changing the name sends every clear-display request to a
     * different queue.
     */
    @Inject
    @Named("GraderClearDisplayTask")
    private QueuePublisher graderClearDisplayTask;

    public ClearUIDDisplayEvent()
    {
    }

    public ClearUIDDisplayEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // First match wins: graderId, then graderNumber, then selectedgraders. For example, a call
        // with graderNumber 3 and no graderId publishes one message whose added entry is
        // graderNumber=3.
        if (call.getParameters().containsKey("graderId"))
        {
            graderClearDisplayTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderId", call.getParameters().get("graderId"))));
        }
        else if (call.getParameters().containsKey("graderNumber"))
        {
            graderClearDisplayTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderNumber", call.getParameters().get("graderNumber"))));
        }
        else if (call.getAttributes().containsKey("selectedgraders"))
        {
            // The selection is read from attributes, not parameters, and is sent as the text from
            // toString(). If this attribute is also absent, the click does nothing.
            String graderString = call.getAttributes().get("selectedgraders").toString();
            graderClearDisplayTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("selectedGraders", graderString)));
        }
    }
}
