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
 * The ClearImagesAllFlashEvent class is responsible for handling click events related to clearing all images flash.
 * <p>
 * This class extends the ClickAdapter class, which enables it to respond to click events on components within the application interface.
 * <p>
 * The class includes the following functionalities:
 * <p>
 * - Handling click events on components within the application interface.
 * - Clearing all images flash based on different criteria such as grader id, grader number, or selected graders.
 */
public class ClearImagesAllFlashEvent extends ClickAdapter<ClearImagesAllFlashEvent>
{
    /**
     * Every branch below publishes to the queue bound under this name, and each click sends at
     * most one message.
     */
    @Inject
    @Named("GraderClearImageAllFlashTask")
    private QueuePublisher graderClearImageAllFlashTask;

    public ClearImagesAllFlashEvent()
    {
    }

    public ClearImagesAllFlashEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The checks are exclusive and ordered: graderId wins over graderNumber, and both win over
        // a selection. A click carrying none of them publishes nothing.
        if (call.getParameters().containsKey("graderId"))
        {
            graderClearImageAllFlashTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderId", call.getParameters().get("graderId"))));
        }
        else if (call.getParameters().containsKey("graderNumber"))
        {
            graderClearImageAllFlashTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("graderNumber", call.getParameters().get("graderNumber"))));
        }
        else if (call.getAttributes().containsKey("selectedgraders"))
        {
            // The selection is read from the attributes, not the parameters. It is forwarded as
            // raw text without parsing, and the key changes from selectedgraders to
            // selectedGraders.
            String graderString = call.getAttributes().get("selectedgraders").toString();
            graderClearImageAllFlashTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                                                                                                    .addData("selectedGraders", graderString)));
        }
    }
}
