/*
 * Turns a Reset All Checksums click into a FarmIdentifiableAction carrying ResetAllChecksumsAction
 * and publishes its JSON on the FarmUpdate publisher. The target goes into the action's server
 * message: graderId, else graderNumber, else the selectedgraders attribute. With none of these,
 * the method returns before publishing.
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
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;

/**
 * Click handler for Reset All Checksums. It sends a ResetAllChecksumsAction to the FarmUpdate
 * queue for the graderId or graderNumber parameter, otherwise for the selectedgraders attribute.
 */
public class StartResetAllChecksumsEvent
		extends ClickAdapter<StartResetAllChecksumsEvent>
		implements IUWESystem
{
	/**
	 * Filled by injection with the publisher bound to the name FarmUpdate.
	 */
	@Inject
	@Named("FarmUpdate")
	private QueuePublisher farmUpdateQueue;

	public StartResetAllChecksumsEvent()
	{
	}

	@SuppressWarnings("unused")
	public StartResetAllChecksumsEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Raw constructor call wrapping the call's web socket message, hence the rawtypes
		// suppression above.
		FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(UWEFormDataService.getWebSocketMessage(call));
		fia.setFarmAction(FarmAction.ResetAllChecksumsAction);
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			fia.getServerMessage()
			   .addData("graderId", call.getParameters()
			                            .get("graderId"));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			fia.getServerMessage()
			   .addData("graderNumber", call.getParameters()
			                                .get("graderNumber"));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// Read from the lowercase attribute key and written as text under selectedGraders.
			fia.getServerMessage()
			   .addData("selectedGraders", call.getAttributes()
			                                   .get("selectedgraders")
			                                   .toString());
		}
		else
		{
			return;
		}
		// Serialised with writeValueAsString from IUWESystem and published once, after whichever
		// branch added the target.
		farmUpdateQueue.publish(writeValueAsString(fia));
	}
}
