/*
 * Takes a SelectFarm queue message and pushes the chosen farm id to web clients over the injected
 * websocket. The id is sent as a local-storage update under the key viewFarmId.
 */
package za.co.seltavia.web.queues.farms;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueDefinition;
import com.jwebmp.core.base.ajax.AjaxResponse;

import jakarta.inject.Inject;

import za.co.seltavia.web.queues.DefaultWebListener;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("SelectFarm")
public class SelectFarmUpdaterListener extends DefaultWebListener<SelectFarmUpdaterListener>
{

	@Inject
	private IGuicedWebSocket webSocket;


	@Override
	public void consume(UWEServerMessage mm)
	{
		// A message without a farm id throws here, before anything is sent.
		String farmIdSelected = mm.getFarmId()
		                          .toString();

		AjaxResponse<?> ajaxResponse = new AjaxResponse();
		ajaxResponse.getLocalStorage()
		            .put("viewFarmId", farmIdSelected);


		// The target is the socket id first, then the group name, then the Everyone group. For
		// example, an empty socket id with group "shedA" sends only to shedA.
		if (!Strings.isNullOrEmpty(mm.getSocketId()))
		{
			webSocket.broadcastMessage(mm.getSocketId(), ajaxResponse.toJson());
		}
		else if (!Strings.isNullOrEmpty(mm.getGroupName()))
		{
			webSocket.broadcastMessage(mm.getGroupName(), ajaxResponse.toJson());
		}
		else
		{
			webSocket.broadcastMessage("Everyone", ajaxResponse.toJson());
		}
	}

}
