// Stand-in for com.dradetor.guicedservlets.websockets: starts the program's HTTP server on the port of the setting
// webPort (8080): the routes of every IWebRoutes, and web sockets at /ws.
package com.dradetor.guicedservlets.websockets;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.google.inject.Inject;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import lombok.extern.java.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

@Log
public class WebServerPostStartup
		implements IGuicePostStartup<WebServerPostStartup>
{
	public static final String SOCKET_PATH = "/ws";

	@Inject
	private Vertx vertx;
	@Inject
	private GuicedWebSocket webSocket;

	@Override
	public List<Future<Boolean>> postLoad()
	{
		int port = Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("webPort", "8080"));
		List<IWebSocketMessageReceiver> receivers = new ArrayList<>();
		ServiceLoader.load(IWebSocketMessageReceiver.class)
		             .forEach(receiver -> receivers.add(IGuiceContext.get(receiver.getClass())));
		Router router = Router.router(vertx);
		ServiceLoader.load(IWebRoutes.class)
		             .forEach(routes -> IGuiceContext.get(routes.getClass())
		                                             .addRoutes(router));
		return List.of(vertx.createHttpServer()
		                    .requestHandler(request -> {
			                    if (SOCKET_PATH.equals(request.path()))
			                    {
				                    request.toWebSocket()
				                           .onSuccess(socket -> webSocket.accept(socket, receivers));
			                    }
			                    else
			                    {
				                    router.handle(request);
			                    }
		                    })
		                    .listen(port)
		                    .onSuccess(server -> log.info("Web server listening on port " + server.actualPort()))
		                    .map(true));
	}

	@Override
	public Integer sortOrder()
	{
		return 45;
	}
}
