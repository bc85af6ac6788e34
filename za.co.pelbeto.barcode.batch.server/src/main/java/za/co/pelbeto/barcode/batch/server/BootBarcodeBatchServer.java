/*
 * Starts the barcode batch server. Its annotations hold the RabbitMQ connection options and
 * exchange name. main names the transaction logs, turns HTTP and HTTPS off through system
 * properties, then builds the injection context.
 */
package za.co.pelbeto.barcode.batch.server;

import bitronix.tm.TransactionManagerServices;

import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.RabbitConnectionOptions;

@RabbitConnectionOptions(value = "uwe-grader-barcodebatch-server",
        virtualHost = "PelbeTo",
        user = "UWEAdmin",
        password = "CHANGE_ME",
        automaticRecoveryEnabled = false,
        reconnectInterval = 2000L,
        reconnectAttempts = 10)
@QueueExchange(value = "PelbeTo-BarcodeBatch")
public class BootBarcodeBatchServer {

    public static void main(String[] args)
    {
        // Both journal parts get server-specific names before injection starts anything that uses
        // transactions.
        TransactionManagerServices.getConfiguration()
                .setLogPart1Filename("barcodebatchserver.tlog");
        TransactionManagerServices.getConfiguration()
                .setLogPart2Filename("barcodebatchserver2.tlog");
        // These are set before inject so they are in place while the context starts.
        System.setProperty("HTTP_ENABLED","false");
        System.setProperty("HTTPS_ENABLED","false");
        GuiceContext.instance().inject();
    }

}
