/*
 * Log4J configuration hook that leaves the given configuration unchanged.
 */
package za.co.pelbeto.messaging.server.implementations;

import com.dradetor.guicedinjection.interfaces.Log4JConfigurator;

import org.apache.logging.log4j.core.config.Configuration;

public class MessagingServerLog4JConfigurator implements Log4JConfigurator {
    public void configure(Configuration config) {

    }
}
