// Stand-in for com.dradetor.activitymaster.cerialmaster.client: a receiver of the messages a port reads (found through
// ServiceLoader by the port's owner).
package com.dradetor.activitymaster.cerialmaster.client.services;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;

public interface IReceiveMessage<J extends IReceiveMessage<J>>
{
	void receiveMessage(String message, ComPortConnection<?> comPortConnection);
}
