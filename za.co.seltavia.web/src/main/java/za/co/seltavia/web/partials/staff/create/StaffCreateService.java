/*
 * Server side of the "staff-create-service" data service, whose two entry points both start from
 * the message built by `getWebSocketMessage(call)`. `getData` asks for a staff member by
 * forwarding a lookup on the StaffToWeb queue. `receiveData` publishes the submitted form to the
 * CreateStaff queue, then sends the submitter a redirect and a toast.
 */
package za.co.seltavia.web.partials.staff.create;

import com.google.common.base.Strings;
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

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.staff.StaffDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("staff-create-service")
@NgComponentReference(StaffDataType.class)
public class StaffCreateService extends UWEFormDataService<StaffCreateService> implements INgDataService<StaffCreateService>
{
	/**
	 * Publisher for create requests, injected by the name "CreateStaff".
	 */
	@Inject
	@Named("CreateStaff")
	private QueuePublisher createStaffQueue;
	/**
	 * Publisher injected by the name "StaffToWeb", used to request the member data that `getData`
	 * does not return itself.
	 */
	@Inject
	@Named("StaffToWeb")
	private QueuePublisher staffToWebQueue;

	/**
	 * Returns `null`, so this reply carries no staff data; the data arrives later through the
	 * queue round trip.
	 */
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessge = getWebSocketMessage(call);
		// Copies `staffId` and `staffNumber` only when present and non-empty. A request with
		// `staffId=""` publishes a message without that key.
		if(!Strings.isNullOrEmpty(call.getParameters()
				.get("staffId")))
		{
			serverMessge.getData()
					.put("staffId", call.getParameters()
							.get("staffId"));
		}
		if(!Strings.isNullOrEmpty(call.getParameters()
				.get("staffNumber")))
		{
			serverMessge.getData()
					.put("staffNumber", call.getParameters()
							.get("staffNumber"));
		}

		// The member (or a blank one) comes back from the staff server on "staff-create-service".
		staffToWebQueue.publish(getWebSocketMessageString(serverMessge));
		return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		createStaffQueue.publish(getWebSocketMessageString(getWebSocketMessage(call)));
		// Adds a redirect to /staff to the submitter's reply after publishing, before creation has
		// finished.
		response.addReaction(new AjaxResponseReaction("/staff", ReactionType.RedirectUrl));
		// Queues an auto-hiding success toast for "toasts-service" in the same reply as the
		// redirect.
		response.addDataResponse("toasts-service", new DynamicData().addData(new ToastInfo().setHeader("Staff Member being Creating")
		                                                                          .setBody("The staff member is being created, Please wait....")
		                                                                          .setClassname("bg-success")
		                                                                          .setAutohide(true)));
	}
}
