/*
 * Handles a click that sets one pack instruction. The packinstructionid call attribute is added as
 * a string to the websocket message, which is then published to the SetPackInstruction queue.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

public class StartSetPackInstructionEvent
        extends ClickAdapter<StartSetPackInstructionEvent>
{

    @Inject
    @Named("SetPackInstruction")
    private QueuePublisher setPackInstruction;

    public StartSetPackInstructionEvent()
    {

    }

    public StartSetPackInstructionEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // Holds the packinstructionid attribute. If the lookup yields null, the toString call
        // below throws before anything is published.
        var materialId = call.getAttributes().get("packinstructionid");
        setPackInstruction.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                .addData("packInstructionId", materialId.toString())));
    }
}
