/*
 * Handles farm creation submissions on the server. receiveData publishes the incoming call,
 * converted to a websocket message string, to the CreateFarm queue. It then sends a toast over the
 * websocket to the group keyed by the call's RequestContextId, saying the farm is being created.
 * getData returns an empty DynamicData, so the client service starts with no data.
 */
package za.co.seltavia.web.partials.farms;

import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;

import za.co.seltavia.web.partials.UWEFormDataService;

@NgDataService(value = "uwe-farms-create-service")
@NgComponentReference(FarmDataType.class)
public class FarmCreateService
		extends UWEFormDataService<FarmCreateService>
		implements INgDataService<FarmCreateService>
{
	
	@Inject
	@Named("CreateFarm")
	private QueuePublisher createFarmQueue;
	
	@Inject
	private IGuicedWebSocket webSocket;
	
	@Inject
	private CallScopeProperties properties;
	
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> ar)
	{
		return new DynamicData();
	}
	
	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> ar)
	{
		var datas = (Map<String, Object>)call.getUnknownFields()
		                                     .get("data");
		// Publish the farm creation request to the queue
		createFarmQueue.publish(getWebSocketMessageString(getWebSocketMessage(call)));
		
		var toastUpdate = new AjaxResponse<>();
		// The response is addressed to the client's toasts-service, and setAutohide(false) keeps
		// the toast from hiding on its own.
		toastUpdate.addDataResponse("toasts-service",
		                            new DynamicData().addData(new ToastInfo()
				                                                     .setHeader("Farm Creating")
				                                                     .setBody("The farm is being created, Please wait....")
				                                                     .setAutohide(false)));
		
		// The broadcast needs the call-scoped RequestContextId property; if it is absent, id is
		// null and id.toString() throws before anything is sent.
		var id = properties.getProperties().get("RequestContextId");
		
		webSocket.broadcastMessage(id.toString(), toastUpdate.toJson());
		
	}
}
