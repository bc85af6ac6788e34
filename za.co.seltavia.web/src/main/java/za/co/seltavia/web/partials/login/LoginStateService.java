package za.co.seltavia.web.partials.login;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

@NgDataService("login-check-service")
public class LoginStateService
		extends UWEFormDataService<LoginStateService>
{
	/**
	 * The name "LoginStateCheck" selects the queue the state checks go to.
	 */
	@Inject
	@Named("LoginStateCheck")
	private QueuePublisher loginStateCheckPublisher;

	/**
	 * Publishes a login state check and returns empty data
	 *
	 * @param call
	 * 		The call to check
	 * @param response
	 * 		The user's session
	 */
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Every data fetch publishes a state check before returning. The returned data is always
		// empty.
		loginStateCheckPublisher.publish(getWebSocketMessageString(getWebSocketMessage(call)));
		return new DynamicData();
	}

}
