/*
 * Handles a click that asks for every pack instruction checksum to be reset. It takes the
 * websocket message from the AJAX call and publishes it, serialised and with nothing added, to the
 * ResetAllPackInstructionChecksum queue.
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

public class ResetAllPackInstructionChecksumsEvent
        extends ClickAdapter<ResetAllPackInstructionChecksumsEvent>
{

    @Inject
    @Named("ResetAllPackInstructionChecksum")
    private QueuePublisher resetAllPackInstructionChecksum;

    /**
     * Used by PackInstructionsScreen, which builds the event without a component and attaches it
     * with addEvent.
     */
    public ResetAllPackInstructionChecksumsEvent()
    {

    }

    public ResetAllPackInstructionChecksumsEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
        resetAllPackInstructionChecksum.publish(UWEFormDataService.getWebSocketMessageString(message));
    }
}
