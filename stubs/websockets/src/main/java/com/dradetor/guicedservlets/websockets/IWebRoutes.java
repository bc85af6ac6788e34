// Stand-in for com.dradetor.guicedservlets.websockets: adds HTTP routes to the web server (ServiceLoader, built by
// Guice).
package com.dradetor.guicedservlets.websockets;

import io.vertx.ext.web.Router;

public interface IWebRoutes
{
	void addRoutes(Router router);
}
