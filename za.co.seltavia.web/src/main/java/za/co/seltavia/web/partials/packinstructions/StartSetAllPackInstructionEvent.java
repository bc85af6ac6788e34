/*
 * Handles a click that starts setting all pack instructions by publishing the call's websocket
 * message, unchanged, to the SetAllPackInstructions queue.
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

public class StartSetAllPackInstructionEvent
        extends ClickAdapter<StartSetAllPackInstructionEvent>
{

    @Inject
    @Named("SetAllPackInstructions")
    private QueuePublisher setAllPackInstructions;

    public StartSetAllPackInstructionEvent()
    {

    }

    public StartSetAllPackInstructionEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    @Override
    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // Nothing here identifies a single instruction; the message carries only what
        // getWebSocketMessage extracts from the call. PackInstructionsScreen attaches this event
        // to its set-all button.
        setAllPackInstructions.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)));
    }
}
