/*
 * Entry point that names the transaction log files, turns HTTP and HTTPS off through system
 * properties, then starts dependency injection; the class annotations give the messaging
 * connection, its reconnect settings and the exchange.
 */
package za.co.pelbeto.barcode.server;

import bitronix.tm.TransactionManagerServices;

import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.RabbitConnectionOptions;

@RabbitConnectionOptions(value = "uwe-barcode-messaging-server",
		virtualHost = "PelbeTo",user = "messaging-user",password = "CHANGE_ME",
		automaticRecoveryEnabled = false,
		reconnectInterval = 2000,
		reconnectAttempts = 10)
@QueueExchange("PelbeTo-Barcode")
public class BootBarcodeServer
{
	public static void main(String[] args)
	{
		// These settings are made before inject() so they are already in place when the context
		// starts.
		bitronix.tm.TransactionManagerServices.getConfiguration().setLogPart1Filename("barcodeserver.tlog");
		bitronix.tm.TransactionManagerServices.getConfiguration().setLogPart2Filename("barcodeserver2.tlog");
		System.setProperty("HTTP_ENABLED", "false");
		System.setProperty("HTTPS_ENABLED", "false");
		GuiceContext.instance().inject();
	}
}
