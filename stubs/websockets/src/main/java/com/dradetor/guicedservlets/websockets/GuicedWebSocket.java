// Stand-in for com.dradetor.guicedservlets.websockets: the program's web sockets, each with its own id, and the named
// groups they belong to.
package com.dradetor.guicedservlets.websockets;

import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import io.vertx.core.Vertx;
import io.vertx.core.http.ServerWebSocket;
import lombok.extern.java.Log;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

@Log
@Singleton
public class GuicedWebSocket
		implements IGuicedWebSocket
{
	/**
	 * The group every socket joins.
	 */
	public static final String EVERYONE = "Everyone";

	private final Map<String, ServerWebSocket> sockets = new ConcurrentHashMap<>();
	private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();

	@Inject
	private Vertx vertx;

	/**
	 * Takes a new socket: gives it an id, joins it to Everyone and hands its text messages to the receivers.
	 */
	void accept(ServerWebSocket socket, List<IWebSocketMessageReceiver> receivers)
	{
		String id = UUID.randomUUID()
		                .toString();
		sockets.put(id, socket);
		addToGroup(EVERYONE, id);
		socket.closeHandler(v -> {
			sockets.remove(id);
			groups.values()
			      .forEach(members -> members.remove(id));
		});
		socket.textMessageHandler(message -> vertx.executeBlocking(() -> {
			CallScopeProperties.runInScope(new HashMap<>(Map.of("RequestContextId", id)), () -> {
				for (IWebSocketMessageReceiver receiver : receivers)
				{
					try
					{
						receiver.receive(id, message);
					}
					catch (RuntimeException e)
					{
						log.log(Level.SEVERE, "Web socket message not handled: " + message, e);
					}
				}
			});
			return null;
		}));
	}

	public void addToGroup(String groupName, String socketId)
	{
		groups.computeIfAbsent(groupName, name -> ConcurrentHashMap.newKeySet())
		      .add(socketId);
	}

	@Override
	public void broadcastMessage(String groupName, String message)
	{
		if (groupName == null)
		{
			return;
		}
		Set<String> members = groups.get(groupName);
		if (members == null && sockets.containsKey(groupName.split("\\.")[0]))
		{
			members = Set.of(groupName.split("\\.")[0]);
		}
		if (members == null || members.isEmpty())
		{
			log.fine("No socket in group " + groupName);
			return;
		}
		for (String member : members)
		{
			ServerWebSocket socket = sockets.get(member);
			if (socket != null)
			{
				socket.writeTextMessage(message);
			}
		}
	}

	@Override
	public void broadcastMessage(String message)
	{
		broadcastMessage(EVERYONE, message);
	}
}
