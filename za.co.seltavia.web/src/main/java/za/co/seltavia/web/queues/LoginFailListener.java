/*
 * Consumes the "LoginFailUpdate" queue through DefaultWebListener, which decodes each message
 * before calling consume.
 */
package za.co.seltavia.web.queues;

import com.google.inject.Inject;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("LoginFailUpdate")
public class LoginFailListener
		extends DefaultWebListener<LoginFailListener>
{
	@Inject
	private CallScopeProperties properties;

	@Override
	public void consume(UWEServerMessage message)
	{
	}
}
