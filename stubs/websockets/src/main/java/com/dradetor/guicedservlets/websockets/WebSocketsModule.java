// Stand-in for com.dradetor.guicedservlets.websockets: binds the program's web sockets.
package com.dradetor.guicedservlets.websockets;

import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.google.inject.AbstractModule;

public class WebSocketsModule
		extends AbstractModule
		implements IGuiceModule<WebSocketsModule>
{
	@Override
	protected void configure()
	{
		bind(IGuicedWebSocket.class).to(GuicedWebSocket.class);
	}
}
