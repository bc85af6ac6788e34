// Stand-in for com.dradetor.rabbit: the program's RabbitMQ settings, from its boot class's @RabbitConnectionOptions and
// @QueueExchange and the RABBITMQ_* settings.
package com.dradetor.rabbit.implementations;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.RabbitConnectionOptions;
import io.vertx.rabbitmq.RabbitMQOptions;
import lombok.extern.java.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

@Log
public final class BootOptions
{
	static final String DEFAULT_CONNECTION_NAME = "pelbeto";
	static final String DEFAULT_EXCHANGE = "PelbeTo";
	static final String DEFAULT_VIRTUAL_HOST = "PelbeTo";

	private BootOptions()
	{
	}

	/**
	 * The exchange of the program: the boot class's @QueueExchange, else "PelbeTo".
	 */
	public static String exchange()
	{
		Class<?> boot = bootClass(QueueExchange.class);
		return boot == null ? DEFAULT_EXCHANGE : boot.getAnnotation(QueueExchange.class)
		                                             .value();
	}

	public static RabbitMQOptions connectionOptions()
	{
		Class<?> boot = bootClass(RabbitConnectionOptions.class);
		RabbitConnectionOptions annotation = boot == null ? null : boot.getAnnotation(RabbitConnectionOptions.class);
		RabbitMQOptions options = new RabbitMQOptions();
		options.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		options.setPort(Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PORT", "5672")));
		options.setUser(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_USER", "guest"));
		options.setPassword(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PASSWORD", "guest"));
		options.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST",
		                                                                       annotation == null ? DEFAULT_VIRTUAL_HOST : annotation.virtualHost()));
		options.setConnectionName(annotation == null ? DEFAULT_CONNECTION_NAME : annotation.value());
		if (annotation != null)
		{
			options.setAutomaticRecoveryEnabled(annotation.automaticRecoveryEnabled());
			options.setReconnectAttempts(annotation.reconnectAttempts());
			options.setReconnectInterval(annotation.reconnectInterval());
		}
		log.config("RabbitMQ connection " + options.getConnectionName() + " to " + options.getHost() + ":" + options.getPort() + " vhost "
		           + options.getVirtualHost() + " (boot class " + (boot == null ? "none" : boot.getName()) + ")");
		return options;
	}

	/**
	 * Of the scanned classes carrying the annotation: the java command's main class, else the main thread's first
	 * class, else one with a static main method, else the first one; null when none carries it.
	 */
	static Class<?> bootClass(Class<? extends Annotation> annotation)
	{
		List<Class<?>> annotated = IGuiceContext.instance()
		                                        .getScanResult()
		                                        .getClassesWithAnnotation(annotation.getName())
		                                        .loadClasses();
		if (annotated.isEmpty())
		{
			return null;
		}
		String command = System.getProperty("sun.java.command", "");
		String commandClass = command.isBlank() ? "" : command.trim()
		                                                      .split("\\s+")[0];
		String mainThreadClass = "";
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces()
		                                                          .entrySet())
		{
			StackTraceElement[] stack = entry.getValue();
			if ("main".equals(entry.getKey()
			                       .getName()) && stack.length > 0)
			{
				mainThreadClass = stack[stack.length - 1].getClassName();
			}
		}
		for (String name : List.of(commandClass, mainThreadClass))
		{
			for (Class<?> type : annotated)
			{
				if (type.getName()
				        .equals(name))
				{
					return type;
				}
			}
		}
		for (Class<?> type : annotated)
		{
			try
			{
				Method main = type.getDeclaredMethod("main", String[].class);
				if (Modifier.isStatic(main.getModifiers()))
				{
					return type;
				}
			}
			catch (NoSuchMethodException e)
			{
				// not a boot class
			}
		}
		return annotated.getFirst();
	}
}
