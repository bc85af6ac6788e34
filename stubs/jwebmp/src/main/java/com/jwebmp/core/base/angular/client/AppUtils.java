// Stand-in for com.jwebmp.core.base.angular.client: writes an asset of the app to its assets folder, which the web
// host serves under /assets/.
package com.jwebmp.core.base.angular.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class AppUtils
{
	public static Path getAssetsDirectory(Class<?> app)
	{
		return Path.of(System.getProperty("java.io.tmpdir"), "jwebmp", app.getSimpleName(), "assets");
	}

	public static void saveAsset(Class<?> app, InputStream content, String fileName, boolean overwrite)
	{
		Path file = getAssetsDirectory(app).resolve(fileName);
		try
		{
			Files.createDirectories(file.getParent());
			if (overwrite)
			{
				Files.copy(content, file, StandardCopyOption.REPLACE_EXISTING);
			}
			else if (!Files.exists(file))
			{
				Files.copy(content, file);
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
