/*
 * Click handler that marks the planning steps of a packing session as done by publishing a chain
 * of farm actions to the FarmUpdate queue. For each step it builds a FarmIdentifiableAction from
 * the session message sent with the click, sets the step's FarmAction, records a done flag in the
 * message data and publishes the action as JSON. One data map gains a flag per step, so each later
 * action is built from a map that already holds the earlier flags.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ContinueWithNoClearStatsSessionEvent extends ClickAdapter<ContinueWithNoClearStatsSessionEvent> implements IUWESystem
{
	private static final Logger	log	= Logger.getLogger(ContinueWithNoClearStatsSessionEvent.class.getName());
	/**
	 * Filled by name only when the injector creates the handler; with plain new it stays null, and
	 * the first publish then throws inside the try and is only logged.
	 */
	@Inject
	@Named("FarmUpdate")
	private QueuePublisher		farmUpdateQueue;
	
	public ContinueWithNoClearStatsSessionEvent()
	{
	}
	
	public ContinueWithNoClearStatsSessionEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
		FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(serverMessage);
		fia.setFarmAction(FarmAction.SessionMetaDataDoneGroups);
		serverMessage.getData().put("doneGroups", "true");
		// Steps go in a fixed order: lines, staff, unallocated, then packing shed. If serialising
		// or publishing throws, the remaining steps are skipped, while those already published
		// stay sent.
		try
		{
			
			fia = new FarmIdentifiableAction(serverMessage);
			fia.setFarmAction(FarmAction.SessionMetaDataDoneLines);
			serverMessage.getData().put("doneLines", "true");
			farmUpdateQueue.publish(writeValueAsString(fia));
			fia = new FarmIdentifiableAction(serverMessage);
			fia.setFarmAction(FarmAction.SessionMetaDataDoneStaff);
			serverMessage.getData().put("doneStaff", "true");
			farmUpdateQueue.publish(writeValueAsString(fia));
			fia = new FarmIdentifiableAction(serverMessage);
			fia.setFarmAction(FarmAction.SessionMetaDataDoneUnallocated);
			serverMessage.getData().put("doneUnallocated", "true");
			farmUpdateQueue.publish(writeValueAsString(fia));
			fia = new FarmIdentifiableAction(serverMessage);
			fia.setFarmAction(FarmAction.SessionMetaDataDoneConfigurePackingshed);
			serverMessage.getData().put("donePackshed", "true");
			farmUpdateQueue.publish(writeValueAsString(fia));
			
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, "Cannot rollover session", e);
		}
	}
}
