// Stand-in for com.dradetor.guicedinjection: is handed the Log4j configuration at start.
package com.dradetor.guicedinjection.interfaces;

import org.apache.logging.log4j.core.config.Configuration;

public interface Log4JConfigurator
{
	void configure(Configuration config);
}
