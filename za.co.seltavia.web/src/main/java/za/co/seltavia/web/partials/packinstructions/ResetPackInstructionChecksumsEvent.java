/*
 * Handles a click that resets the checksum of one pack instruction. The instruction id from the
 * call attributes is added to the websocket message data before the message is published to the
 * ResetPackInstructionChecksum queue.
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
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ResetPackInstructionChecksumsEvent
        extends ClickAdapter<ResetPackInstructionChecksumsEvent>
{

    @Inject
    @Named("ResetPackInstructionChecksum")
    private QueuePublisher resetPackInstructionChecksum;

    public ResetPackInstructionChecksumsEvent()
    {

    }

    public ResetPackInstructionChecksumsEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
        // The attribute is read under the lowercase key packinstructionid and stored under
        // packInstructionId. It is stored as-is, with no toString call, unlike in
        // StartSetPackInstructionEvent.
        var packinstructionid = call.getAttributes().get("packinstructionid");
        message.getData().put("packInstructionId", packinstructionid);
        resetPackInstructionChecksum.publish(UWEFormDataService.getWebSocketMessageString(message));
    }
}
