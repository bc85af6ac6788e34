// Stand-in for com.dradetor.guicedinjection: named rolling-file loggers on Log4j.
package com.dradetor.guicedinjection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.appender.rolling.SizeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class LogUtils
{
	/**
	 * A logger writing to logs/{fileName}.log (rolled at 10 MB), created once per name.
	 */
	public static synchronized Logger getSpecificRollingLogger(String name, String fileName, String pattern, boolean additive)
	{
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		Configuration config = context.getConfiguration();
		if (!config.getLoggers()
		           .containsKey(name))
		{
			RollingFileAppender appender = RollingFileAppender.newBuilder()
			                                                  .setName(name)
			                                                  .withFileName("logs/" + fileName + ".log")
			                                                  .withFilePattern("logs/" + fileName + "-%i.log")
			                                                  .setLayout(PatternLayout.newBuilder()
			                                                                          .withPattern(pattern)
			                                                                          .build())
			                                                  .withPolicy(SizeBasedTriggeringPolicy.createPolicy("10MB"))
			                                                  .setConfiguration(config)
			                                                  .build();
			appender.start();
			config.addAppender(appender);
			LoggerConfig loggerConfig = new LoggerConfig(name, Level.INFO, additive);
			loggerConfig.addAppender(appender, null, null);
			config.addLogger(name, loggerConfig);
			context.updateLoggers();
		}
		return context.getLogger(name);
	}
}
