// Stand-in for com.dradetor.guicedservlets.websockets.options: the properties of the web socket call being handled on
// this thread; "RequestContextId" is the calling socket's id.
package com.dradetor.guicedservlets.websockets.options;

import java.util.HashMap;
import java.util.Map;

public class CallScopeProperties
{
	private static final ThreadLocal<Map<String, Object>> CURRENT = ThreadLocal.withInitial(HashMap::new);

	public Map<String, Object> getProperties()
	{
		return CURRENT.get();
	}

	/**
	 * Runs the work in a call scope holding the given properties.
	 */
	public static void runInScope(Map<String, Object> properties, Runnable work)
	{
		CURRENT.set(properties);
		try
		{
			work.run();
		}
		finally
		{
			CURRENT.remove();
		}
	}
}
