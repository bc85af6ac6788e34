/*
 * Builds one task group that asks every enabled grader on every server connection for its
 * statistics, using the system's packing session, farm and packing shed. It walks the server
 * connections held by ComPortQueueLoader and looks up each port's timings. It resolves the shed's
 * server for each entry and adds one GetStatistics message per enabled grader. Failures while
 * filling the group are logged, and whatever was added by then is returned. The class also keeps a
 * static grader-to-port map and two flags, all changed through fluent setters.
 */
package za.co.pelbeto.messaging.server.senders;

import com.google.inject.Singleton;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.client.IGuiceContext;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.graders.GetStatistics;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;

@Singleton
@Log
public class ServerSweepTimer
		implements IUWESystem
{
	/**
	 * Static, so every instance shares one map, sorted by grader number, that maps each grader to
	 * a port number.
	 */
	private static TreeMap<Integer, Integer> graderToComPortNumbers = new TreeMap<>();

	private boolean sessionStarted;

	private boolean started;


	public TaskGroupRequest<?> getGSTSweepTaskGroup()
	{
		// Set before any lookup, so the flag reads true even when building the group fails.
		started = true;
		TaskGroupRequest<?> group = new TaskGroupRequest<>();


		IPackingSessionService<?> packingSessionService = IGuiceContext.get(IPackingSessionService.class);

		PackingSession<? extends PackingSession<?>> session = packingSessionService.getSession(getSystemPackingSessionId());
		// The session, farm and shed lookups run outside the try block, so an exception from them
		// reaches the caller instead of the log below.
		Farm<?> farm = IGuiceContext.get(IFarmService.class)
		                            .getFarm(getSystemFarmId(),
				                            IActivityMasterService.getISystem("GraderSystem"),
				                            IActivityMasterService.getISystemToken("GraderSystem"));

		PackingShed<?> packingShed = farm.getPackingShed(getSystemPackingShedId());
		try
		{
			UWEServerMessage message = new UWEServerMessage();

			// The message holds the group object itself, so messages added in the loop below are
			// visible through it.
			message.getData()
			       .put("taskGroup", group);

			for (Map.Entry<Integer, CerialPortConnection<?>> entry : ComPortQueueLoader.getServers()
			                                                                           .entrySet())
			{
				Integer serverComPortNumber = entry.getKey();
				CerialPortConnection<?> connection = entry.getValue();

				// Timings are keyed by the connection's own com port, not by the server map key.
				// If no timings exist for that port, the first enabled grader throws here and the
				// catch below ends the sweep.
				UWEGraderConnectionProperties<?> portTimings = ComPortQueueLoader.graderTimings.get(connection.getComPort());

				Server server = packingShed.getServer(serverComPortNumber, true);

				session.getStations();
				List<Grader> graders = server.getGraders();
				//For all the graders
				for (Grader grader : graders)
				{
					if (!grader.isEnabled())
					{
						continue;
					}
					// The arguments, in order, are the port's delay, retry, timeout and retry
					// again, then the physical com port and the server key. The grader number is
					// set last through the fluent setter.
					group.addMessage(new GetStatistics(portTimings.getGetStatisticsMessageDelay(),
					                                   portTimings.getGetStatisticsMessageRetry(),
					                                   portTimings.getGetStatisticsMessageTimeout(),
					                                   portTimings.getGetStatisticsMessageRetry(),
					                                   connection.getComPort(),
					                                   serverComPortNumber).setGraderNumber(grader.getGraderNumber())
					);
					// These flags are set again for each grader with the same values. A group with
					// no enabled grader keeps its defaults and the default title.
					group.setPauseGST(false);
					group.setStartSweepOnComplete(true);
					group.setGstSweep(true);
					group.setTitle("Server Sweep");
				}
			}
		}
		catch (Exception e)
		{
			// The exception is not rethrown; messages added before the failure stay in the
			// returned group.
			log.log(Level.SEVERE, "Unable to work on session sweep", e);
		}
		return group;
	}

	/**
	 * A second call for the same grader number replaces its port.
	 */
	public ServerSweepTimer addGrader(int graderNumber,int comPort)
	{
		graderToComPortNumbers.put(graderNumber, comPort);
		return this;
	}
	/**
	 * Removing a grader that is not in the map changes nothing.
	 */
	public ServerSweepTimer removeGrader(int graderNumber)
	{
		graderToComPortNumbers.remove(graderNumber);
		return this;
	}

	public boolean isSessionStarted()
	{
		return sessionStarted;
	}

	public ServerSweepTimer setSessionStarted(boolean sessionStarted)
	{
		this.sessionStarted = sessionStarted;
		return this;
	}

	public boolean isStarted()
	{
		return started;
	}

	public ServerSweepTimer setStarted(boolean started)
	{
		this.started = started;
		return this;
	}
}
