/*
 * Click handler on the grader style Save button that queues a style update on GraderUpdateStyle.
 * It picks the target from the request: a graderId parameter first, then a graderNumber parameter,
 * then a selectedgraders attribute. If none of these is present, nothing is published.
 */
package za.co.seltavia.web.partials.graders.operations.style;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

public class StartGraderStyleEvent extends ClickAdapter<StartGraderStyleEvent>
{

    @Inject
    @Named("GraderUpdateStyle")
    private QueuePublisher graderUpdateStyle;
    /**
     * The no-argument form is the one GraderStyleForm uses; the other binds the event to a given
     * component.
     */
    public StartGraderStyleEvent() {
    }

    public StartGraderStyleEvent(IComponentHierarchyBase<?, ?> component) {
        super(component);
    }

    /**
     * The else-if order sets the precedence: a request with both graderId and graderNumber
     * publishes only graderId. Only key presence is checked, so a key present with an empty value
     * is still published.
     */
    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response) {
        if(call.getParameters().containsKey("graderId"))
        {
            graderUpdateStyle.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                    .addData("graderId",call.getParameters()
                                       .get("graderId"))));
        }
        else if(call.getParameters().containsKey("graderNumber"))
        {
            graderUpdateStyle.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                    .addData("graderNumber",call.getParameters()
                                                   .get("graderNumber"))));
        }
        else if(call.getAttributes().containsKey("selectedgraders"))
        {
            // The attribute value is sent as a string under the key selectedGraders, which differs
            // in case from the incoming attribute name.
            String graderString =  call.getAttributes().get("selectedgraders").toString();
            graderUpdateStyle.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                    .addData("selectedGraders",graderString)));
        }
    }
}
