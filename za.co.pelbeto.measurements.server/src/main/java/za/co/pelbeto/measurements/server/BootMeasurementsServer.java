/*
 * Starts the measurements server by naming the Bitronix transaction-log files, switching off HTTP
 * and HTTPS through system properties, then building the Guice context, while the class
 * annotations carry the RabbitMQ connection settings and exchange.
 */
package za.co.pelbeto.measurements.server;

import com.dradetor.guicedinjection.GuiceContext;

@com.dradetor.rabbit.RabbitConnectionOptions(
        value = "uwe-grader-measurements-server",
        virtualHost = "PelbeTo",
        user = "serviceUser",
        password = "CHANGE_ME",
        automaticRecoveryEnabled = false,
        reconnectInterval = 2000L,
        reconnectAttempts = 10
)
@com.dradetor.rabbit.QueueExchange(value = "PelbeTo-Measurements")
public class BootMeasurementsServer
{

  public static void main(String[] args)
  {
    bitronix.tm.TransactionManagerServices.getConfiguration().setLogPart1Filename("measurementsserver.tlog");
    bitronix.tm.TransactionManagerServices.getConfiguration().setLogPart2Filename("measurementsserver2.tlog");
    // Both properties are set before inject, so they are already present when the context is
    // built.
    System.setProperty("HTTP_ENABLED",
                         "false");
    System.setProperty("HTTPS_ENABLED",
                         "false");
    
    GuiceContext.instance()
                .inject();
  }
}
