// Stand-in for com.dradetor.cerial: watches an open connection and marks it Silent once nothing has been read for its
// idle time (idleTimerSeconds, 0 = not watched).
package com.dradetor.cerial.implementations;

import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;

import java.time.LocalDateTime;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ComPortMonitor
{
	private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
		Thread thread = new Thread(runnable, "com-port-monitor");
		thread.setDaemon(true);
		return thread;
	});

	private ScheduledFuture<?> check;

	/**
	 * Starts watching the connection (any earlier watch ends).
	 */
	public synchronized void start(CerialPortConnection<?> connection)
	{
		end();
		if (connection.getIdleTimerSeconds() > 0)
		{
			check = TIMER.scheduleWithFixedDelay(() -> idleCheck(connection), 1, 1, TimeUnit.SECONDS);
		}
	}

	public synchronized void end()
	{
		if (check != null)
		{
			check.cancel(false);
			check = null;
		}
	}

	private static void idleCheck(CerialPortConnection<?> connection)
	{
		LocalDateTime last = connection.getLastMessageTime();
		if (connection.isRun() && connection.getComPortStatus() == ComPortStatus.Running && last != null && last.plusSeconds(connection.getIdleTimerSeconds())
		                                                                                                         .isBefore(LocalDateTime.now()))
		{
			connection.setComPortStatus(ComPortStatus.Silent);
		}
	}
}
