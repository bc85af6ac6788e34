/*
 * Serves as the data service behind the login form. getData answers with an empty DynamicData, so
 * the form starts blank. receiveData turns the submitted call into a websocket message string
 * through the inherited helpers and publishes it on the queue injected under the name Login.
 */
package za.co.seltavia.web.partials.login;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

@NgDataService("login-service")
@SuppressWarnings("unused")
public class LoginService
		extends UWEFormDataService<LoginService>
{
	@Inject
	@Named("Login")
	private QueuePublisher loginPublisher;

	/**
	 * Returns empty data for the login form
	 *
	 * @param call
	 * 		The call to login
	 * @param response
	 * 		The user's session
	 */
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		return new DynamicData();
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		loginPublisher.publish(getWebSocketMessageString(getWebSocketMessage(call)));
	}

}
