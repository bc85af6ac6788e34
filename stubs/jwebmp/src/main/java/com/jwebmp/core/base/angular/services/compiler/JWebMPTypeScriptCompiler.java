// Stand-in for com.jwebmp.core.base.angular.services.compiler: renders the application page. This stand-in builds no
// client script; it writes the page's HTML as index.html beside the app's assets folder.
package com.jwebmp.core.base.angular.services.compiler;

import com.jwebmp.core.base.angular.client.AppUtils;
import com.jwebmp.core.base.angular.client.services.interfaces.INgApp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class JWebMPTypeScriptCompiler
{
	private final INgApp app;

	public JWebMPTypeScriptCompiler(INgApp app)
	{
		this.app = app;
	}

	public void renderAppTS(INgApp rendered) throws IOException
	{
		Path index = AppUtils.getAssetsDirectory(app.getClass())
		                     .resolveSibling("index.html");
		Files.createDirectories(index.getParent());
		Files.writeString(index, "<!DOCTYPE html>" + rendered);
	}
}
