// Stand-in for com.dradetor.activitymaster.cerialmaster.client: ServiceLoader'd hook called (members injected) with each
// status change of a ComPortConnection.
package com.dradetor.activitymaster.cerialmaster.client.services;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;

public interface IComPortStatusChanged<J extends IComPortStatusChanged<J>>
{
	void onComPortStatusChanged(ComPortConnection<?> comPortConnection, ComPortStatus oldStatus, ComPortStatus newStatus);
}
