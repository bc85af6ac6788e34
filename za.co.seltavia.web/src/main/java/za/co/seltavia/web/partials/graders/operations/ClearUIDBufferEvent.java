/*
 * Turns a click into one message on the GraderClearUIDBufferTask queue, asking for the UID buffer
 * of one or more graders to be cleared. The message starts from what UWEFormDataService builds out
 * of the Ajax call. It gets one extra data entry naming the target: a graderId parameter, else a
 * graderNumber parameter, else the selectedgraders attribute. A click carrying none of these
 * publishes nothing.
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
 * The ClearUIDBufferEvent class is responsible for handling click events to clear the UID buffer.
 * <p>
 * This class extends ClickAdapter and overrides the onClick method to process the UID buffer clearing operation.
 */
public class ClearUIDBufferEvent extends ClickAdapter<ClearUIDBufferEvent>
{
    /**
     * Injected by name, so the binding registered as GraderClearUIDBufferTask decides which queue
     * receives every clear-buffer request.
     */
    @Inject
    @Named("GraderClearUIDBufferTask")
    private QueuePublisher graderClearUIDBufferTask;

    public ClearUIDBufferEvent()
    {
    }

    public ClearUIDBufferEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The checks run in a fixed order and only the first match is used, so a call carrying
        // both graderId and graderNumber sends only graderId.
        if (call.getParameters().containsKey("graderId"))
        {
            graderClearUIDBufferTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderId", call.getParameters().get("graderId"))));
        }
        else if (call.getParameters().containsKey("graderNumber"))
        {
            graderClearUIDBufferTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderNumber", call.getParameters().get("graderNumber"))));
        }
        else if (call.getAttributes().containsKey("selectedgraders"))
        {
            // Unlike the two branches above, this value comes from the call's attributes rather
            // than its parameters, and the text is forwarded unparsed under the key
            // selectedGraders.
            String graderString = call.getAttributes().get("selectedgraders").toString();
            graderClearUIDBufferTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("selectedGraders", graderString)));
        }
    }
}
