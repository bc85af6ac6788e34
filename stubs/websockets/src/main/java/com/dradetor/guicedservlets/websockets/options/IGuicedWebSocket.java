// Stand-in for com.dradetor.guicedservlets.websockets.options: sends text to the web sockets of a group.
package com.dradetor.guicedservlets.websockets.options;

public interface IGuicedWebSocket
{
	/**
	 * Sends the message to every socket of the named group. A socket's id is a group of its own, and a name
	 * "socketId.listener" reaches that socket.
	 */
	void broadcastMessage(String groupName, String message);

	/**
	 * Sends the message to every connected socket.
	 */
	void broadcastMessage(String message);
}
