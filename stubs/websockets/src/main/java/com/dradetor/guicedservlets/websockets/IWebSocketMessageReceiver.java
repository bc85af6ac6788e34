// Stand-in for com.dradetor.guicedservlets.websockets: takes the text messages sockets send (ServiceLoader, built by
// Guice). It runs on a worker thread inside the call scope of the sending socket.
package com.dradetor.guicedservlets.websockets;

public interface IWebSocketMessageReceiver
{
	void receive(String socketId, String message);
}
