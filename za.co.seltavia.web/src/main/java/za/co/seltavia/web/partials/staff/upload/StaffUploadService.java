/*
 * Server side of the staff Excel upload. receiveData takes the submitted form data, checks that
 * base64Output decodes as Base64 and publishes the call's web socket message to the ImportStaff
 * queue. It then redirects the caller to /staff and broadcasts a toast through the injected web
 * socket.
 */
package za.co.seltavia.web.partials.staff.upload;

import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.ajax.AjaxResponseReaction;
import com.jwebmp.core.base.ajax.ReactionType;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Base64;
import java.util.Map;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("staff-upload-service")
@NgComponentReference(StaffImportDataType.class)
public class StaffUploadService
		extends UWEFormDataService<StaffUploadService>
		implements INgDataService<StaffUploadService>
{

	@Inject
	@Named("ImportStaff")
	private QueuePublisher importStaffQueue;

	@Inject
	private IGuicedWebSocket webSocket;

	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The call must carry a data map with a base64Output entry; if either is absent, the
		// get/toString chain throws before anything is published or redirected.
		Map<String, Object> datas = (Map<String, Object>) call.getUnknownFields()
		                                                      .get("data");
		String base64 = datas.get("base64Output")
		                     .toString();
		// fails on a payload that is not valid Base64
		Base64.getDecoder()
		      .decode(base64);
		// Only reached after the decode check passes, so an invalid Base64 payload never reaches
		// the ImportStaff queue.
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
		importStaffQueue.publish(getWebSocketMessageString(serverMessage));

		// Redirects the uploader to /staff, which leaves the upload route and closes the flyout.
		response.addReaction(new AjaxResponseReaction("/staff", ReactionType.RedirectUrl));

		// The toast travels in a separate response aimed at toasts-service and sent by
		// broadcastMessage. The caller's own response carries only the redirect.
		AjaxResponse<?> toastUpdate = new AjaxResponse<>();
		toastUpdate.addDataResponse("toasts-service", new DynamicData()
				.addData(new ToastInfo().setHeader("Staff Member being Creating")
				                        .setBody("The staff members are being imported, Please wait....")
				                        .setClassname("bg-success")
				                        .setAutohide(true)));
		webSocket.broadcastMessage(toastUpdate.toJson());


	}


}
