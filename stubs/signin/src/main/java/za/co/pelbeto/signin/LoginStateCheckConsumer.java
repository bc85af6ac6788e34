// Stand-in for the sign-in service: answers the LoginStateCheck queue for a web socket that has not signed in with a
// LoginStateCheckUpdate that sends it to the login screen.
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
@QueueDefinition("LoginStateCheck")
public class LoginStateCheckConsumer
		implements QueueConsumer
{
	@Inject
	@Named("LoginStateCheckUpdate")
	private QueuePublisher loginStateCheckUpdate;

	@Override
	public void consume(RabbitMQMessage message)
	{
		UWEServerMessage check;
		try
		{
			check = IJsonRepresentation.getObjectMapper()
			                           .readValue(message.body()
			                                             .getBytes(), UWEServerMessage.class);
		}
		catch (IOException e)
		{
			log.log(Level.WARNING, "Not a login state message: " + message.body(), e);
			return;
		}
		if (!SignIn.isSignedIn(check.getSocketId()))
		{
			UWEServerMessage reply = new UWEServerMessage();
			reply.setSocketId(check.getSocketId());
			reply.setData(new HashMap<>());
			reply.getData()
			     .put("pathRoute", SignIn.LOGIN_ROUTE);
			loginStateCheckUpdate.publish(reply);
		}
	}
}
