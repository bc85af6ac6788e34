// Stand-in for the sign-in service: answers the login form's Login queue with LoginRedirectUpdate (to the start
// screen) for the user and password of the settings, and LoginFailUpdate for anything else.
package za.co.pelbeto.signin;

import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import io.vertx.rabbitmq.RabbitMQMessage;
import jakarta.inject.Inject;
import jakarta.inject.Named;
import lombok.extern.java.Log;
import za.co.pelbeto.constants.actions.UWEServerMessage;

import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;

@Log
@QueueDefinition("Login")
public class LoginConsumer
		implements QueueConsumer
{
	@Inject
	@Named("LoginRedirectUpdate")
	private QueuePublisher loginRedirectUpdate;

	@Inject
	@Named("LoginFailUpdate")
	private QueuePublisher loginFailUpdate;

	@Override
	public void consume(RabbitMQMessage message)
	{
		UWEServerMessage login;
		try
		{
			login = IJsonRepresentation.getObjectMapper()
			                           .readValue(message.body()
			                                             .getBytes(), UWEServerMessage.class);
		}
		catch (IOException e)
		{
			log.log(Level.WARNING, "Not a login message: " + message.body(), e);
			return;
		}
		boolean signedIn = SignIn.signIn(login.getSocketId(), login.getData());
		UWEServerMessage reply = new UWEServerMessage();
		reply.setSocketId(login.getSocketId());
		reply.setSuccess(signedIn);
		reply.setData(new HashMap<>());
		if (signedIn)
		{
			reply.getData()
			     .put("pathRoute", SignIn.START_ROUTE);
			loginRedirectUpdate.publish(reply);
		}
		else
		{
			loginFailUpdate.publish(reply);
		}
	}
}
