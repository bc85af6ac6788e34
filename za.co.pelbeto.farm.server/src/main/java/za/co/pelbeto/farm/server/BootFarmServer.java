/*
 * Boots the farm server: the class annotations give the queue connection and exchange, and main
 * names the transaction logs and turns off HTTP and HTTPS before Guice injection starts.
 */
package za.co.pelbeto.farm.server;

import bitronix.tm.TransactionManagerServices;

import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.RabbitConnectionOptions;

@RabbitConnectionOptions(
		value = "uwe-grader-farm-server",
		virtualHost = "PelbeTo",
		user = "UWEAdmin",
		password = "<PASSWORD>",
		automaticRecoveryEnabled = false,
		reconnectInterval = 2 * 1000,
		reconnectAttempts = 10
)
@QueueExchange(value = "PelbeTo-Farm")
public class BootFarmServer
{
	public static void main(String[] args)
	{
		// Set before injection so these log names apply.
		TransactionManagerServices.getConfiguration().setLogPart1Filename("farmserver.tlog");
		TransactionManagerServices.getConfiguration().setLogPart2Filename("farmserver2.tlog");

		System.setProperty("HTTP_ENABLED", "false");
		System.setProperty("HTTPS_ENABLED", "false");

		GuiceContext.instance()
		             .inject();
	}
}
