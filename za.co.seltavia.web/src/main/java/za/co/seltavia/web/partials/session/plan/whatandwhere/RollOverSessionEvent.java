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

/**
 * Click handler for rolling over a session; it publishes one FarmUpdate action per setup step,
 * marking each step done.
 */
public class RollOverSessionEvent extends ClickAdapter<RollOverSessionEvent> implements IUWESystem
{
	private static final Logger	log	= Logger.getLogger(RollOverSessionEvent.class.getName());
	@Inject
	@Named("FarmUpdate")
	private QueuePublisher		farmUpdateQueue;
	
	public RollOverSessionEvent()
	{
	}
	
	public RollOverSessionEvent(IComponentHierarchyBase<?, ?> component)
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
		try
		{
			
			// Keys put into the shared data map stay there, so each later action is built from a
			// message holding all earlier done flags.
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
			// Any failure ends the sequence with no rollback of published steps; the error is
			// logged, not returned to the client.
			log.log(Level.SEVERE, "Cannot rollover session", e);
		}
	}
}
