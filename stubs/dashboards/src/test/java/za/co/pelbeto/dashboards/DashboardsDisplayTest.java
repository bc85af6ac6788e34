package za.co.pelbeto.dashboards;

import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The monitors screen's four dashboard events, as the web publishes them, reach the display host,
 * which tells which monitor, start position and slide it would show.
 */
class DashboardsDisplayTest
{
	private static final BlockingQueue<String> shown = new LinkedBlockingQueue<>();
	private static final Logger displayLog = Logger.getLogger(DisplayHost.class.getName());

	@BeforeAll
	static void startDisplayHost()
	{
		displayLog.addHandler(new Handler()
		{
			@Override
			public void publish(LogRecord record)
			{
				shown.add(record.getMessage());
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
			}
		});
		GuiceContext.instance()
		            .inject();
	}

	private static String next() throws InterruptedException
	{
		String line = shown.poll(60, TimeUnit.SECONDS);
		assertNotNull(line, "the display host showed nothing");
		return line;
	}

	@Test
	void theFourDashboardEventsReachTheDisplayHost() throws Exception
	{
		String shed = "\"farmId\":\"6f1c0e52-4a43-4a49-9d34-0a3f0e6b2a11\",\"packshedId\":\"0b7b8f7e-2f1e-4c4e-8d55-3c1f7a9d4e22\",\"socketId\":\"display-test\"";
		// MonitorsActionRow binds the monitor as JSON text; the start button adds its number and start position.
		String monitor = "{\\\"id\\\":\\\"8a4f\\\",\\\"monitorName\\\":\\\"Display 2\\\",\\\"monitorNumber\\\":2,\\\"monitorStartXPosition\\\":1920.0,"
		                 + "\\\"slideshow\\\":[{\\\"id\\\":\\\"s1\\\",\\\"type\\\":\\\"Scales\\\",\\\"startStation\\\":1,\\\"endStation\\\":20,\\\"interval\\\":30000},"
		                 + "{\\\"id\\\":\\\"s2\\\",\\\"type\\\":\\\"Barcode\\\"}]}";
		new QueuePublisher("StartDashboardListener").publish("{" + shed + ",\"data\":{\"monitor\":\"" + monitor + "\",\"monitorNumber\":\"2\",\"monitorStartPosition\":\"1920\"}}");
		String started = next();
		assertTrue(started.startsWith("Start dashboard: monitor 2 (Display 2) at start position 1920: slide 1 of 2 [Scales stations 1-20, 30000 ms"), started);

		new QueuePublisher("PreviewDashboardListener").publish("{" + shed + ",\"data\":{\"monitor\":\"" + monitor + "\",\"monitorNumber\":\"2\"}}");
		assertTrue(next().startsWith("Preview dashboard: monitor 2 (Display 2) at start position 1920.0: slide 1 of 2"));

		new QueuePublisher("StartAllMonitorsEventListener").publish("{" + shed + ",\"data\":{}}");
		assertTrue(next().contains("packing shed 0b7b8f7e-2f1e-4c4e-8d55-3c1f7a9d4e22"));

		new QueuePublisher("StopAllDashboardsListener").publish("{" + shed + ",\"data\":{}}");
		assertTrue(next().startsWith("Stop all dashboards of packing shed 0b7b8f7e"));
	}
}
