/*
 * Boots the web application. Class annotations configure the RabbitMQ connection and exchange and
 * add two npm packages to the generated Angular project. The constructor registers the package
 * with Guice, turns off the Angular app build flag, sets up the default regular expressions plus a
 * password rule, and copies the bundled key store to a temporary file. It then publishes that
 * file's path and an IPv4 preference as system properties. Only after all of that does it trigger
 * injection, so startup hooks see every setting.
 */
package za.co.seltavia.web;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.RabbitConnectionOptions;
import com.jwebmp.core.base.angular.client.annotations.typescript.TsDependencies;
import com.jwebmp.core.base.angular.client.annotations.typescript.TsDependency;
import com.jwebmp.core.base.angular.implementations.AngularTSPostStartup;
import com.jwebmp.core.utilities.regex.RegularExpressionsDTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

/**
 * Automatic recovery is disabled; reconnection is governed by the interval and attempt limit given
 * here.
 */
@RabbitConnectionOptions(value = "uwe-web",
		virtualHost = "PelbeTo",
		user = "rabbit-user",
		password = "CHANGE_ME",
		automaticRecoveryEnabled = false,
		reconnectInterval = 2000,
		reconnectAttempts = 10)
@QueueExchange(value = "PelbeTo-Web")
@TsDependencies({
		@TsDependency(name = "mat-table-exporter", value = "mat-table-exporter", version = "*"),
		@TsDependency(name = "ngx-gauge", value = "ngx-gauge", version = "*")
})
public class BootWeb
{
	public BootWeb() throws Exception
	{
		IGuiceContext.registerModule("za.co.seltavia.web");

		var v = Boolean.valueOf(GlobalProperties.getSystemPropertyOrEnvironment("isLocal", "false"));
		// This is a static flag, so it must be set before `inject()` for the startup hook to read
		// it.
		AngularTSPostStartup.buildApp = false;

		new RegularExpressionsDTO()
				.addDefaults()
				.addPasswordRegex(10, true, false, true, false);

		// Copy the bundled key store to a temporary file so it can be referenced by path
		File tempFile = File.createTempFile("uwelocal", "jks");
		// The temporary copy is removed when the JVM shuts down normally.
		tempFile.deleteOnExit();
		try (InputStream resourceAsStream = this.getClass().getResourceAsStream("uwelocal.jks");
		     FileOutputStream fos = new FileOutputStream(tempFile))
		{
			// If the resource is absent, the temp file stays empty but its path is still published
			// as `storeLocation`.
			if (resourceAsStream != null)
			{
				IOUtils.copy(resourceAsStream, fos);
			}
		}

		String resourcePath = tempFile.getCanonicalPath();
		var port = Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("webPort", "8080"));
		// Both properties are set before injection so that components configured during `inject()`
		// can read them.
		System.setProperty("storeLocation", resourcePath);
		System.setProperty("java.net.preferIPv4Stack", "true");

		GuiceContext.instance().inject();
	}

	public static void main(String[] args) throws Exception
	{
		try
		{
			IGuiceContext.registerModule("za.co.seltavia.web");
			BootWeb bootWeb = new BootWeb();
		}
		catch (Throwable T)
		{
			// Any Throwable from startup is logged as SEVERE and main then returns normally
			// instead of propagating the error.
			Logger.getLogger("BootWeb")
			      .log(Level.SEVERE, "Cannot start ", T);
		}
	}
}
