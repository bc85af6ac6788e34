/*
 * Starts the messaging server as a headless process: it switches off HTTP and HTTPS, names the
 * Bitronix transaction log files, then boots the Guice context. The annotations on the class
 * supply the RabbitMQ connection and the exchange used for the server's queues.
 */
package za.co.pelbeto.messaging.server;

import bitronix.tm.TransactionManagerServices;

import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.RabbitConnectionOptions;

import lombok.extern.java.Log;

/**
 * Automatic recovery is off, and the reconnect settings give 10 attempts spaced 2000 ms apart.
 */
@RabbitConnectionOptions(value = "uwe-grader-messaging-server", virtualHost = "PelbeTo", user = "messaging-admin", password = "CHANGE_ME", automaticRecoveryEnabled = false, reconnectInterval = 2000, reconnectAttempts = 10)
@QueueExchange(value = "PelbeTo-Messaging")
@Log
public class BootMessagingServer
{
	public static void main(String[] args)
	{
		// These properties are set before inject() so that they are already in place when the
		// context boots.
		System.setProperty("HTTP_ENABLED", "false");
		System.setProperty("HTTPS_ENABLED", "false");
		// Bitronix configuration has to be changed before the transaction manager starts, so these
		// calls come before injection.
		TransactionManagerServices.getConfiguration().setLogPart1Filename("messagingserver.tlog");
		TransactionManagerServices.getConfiguration().setLogPart2Filename("messagingserver2.tlog");
		GuiceContext.instance().inject();
	}
}
