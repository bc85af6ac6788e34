// Stand-in for the dashboards display program: reads the web's dashboard messages (the monitor as the monitors screen
// shows it, under data.monitor as JSON text) and logs what the screens would show.
package za.co.pelbeto.dashboards;

import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fasterxml.jackson.core.type.TypeReference;
import io.vertx.rabbitmq.RabbitMQMessage;
import lombok.extern.java.Log;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;

@Log
public abstract class DisplayHost
		implements QueueConsumer
{
	@Override
	public void consume(RabbitMQMessage message)
	{
		try
		{
			Map<String, Object> body = IJsonRepresentation.getObjectMapper()
			                                              .readValue(message.body()
			                                                                .getBytes(), new TypeReference<Map<String, Object>>() {});
			Object data = body.get("data");
			log.info(show(body, data instanceof Map<?, ?> map ? map : Map.of()));
		}
		catch (Exception e)
		{
			log.log(Level.WARNING, "Not a dashboard message: " + message.body(), e);
		}
	}

	/**
	 * What the screens would show for the message.
	 */
	protected abstract String show(Map<String, Object> message, Map<?, ?> data) throws Exception;

	/**
	 * The monitor the message names, its start position (data.monitorStartPosition, else the monitor's own) and its
	 * first slide.
	 */
	protected static String monitor(Map<?, ?> data) throws Exception
	{
		Object monitorJson = data.get("monitor");
		Map<String, Object> monitor = monitorJson == null ? Map.of() : IJsonRepresentation.getObjectMapper()
		                                                                                 .readValue(monitorJson.toString(), new TypeReference<Map<String, Object>>() {});
		Object number = data.get("monitorNumber") != null ? data.get("monitorNumber") : monitor.get("monitorNumber");
		Object position = data.get("monitorStartPosition") != null ? data.get("monitorStartPosition") : monitor.get("monitorStartXPosition");
		Object slideshow = monitor.get("slideshow");
		List<?> slides = slideshow instanceof List<?> list ? list : List.of();
		String slide = slides.isEmpty() ? "no slide" : "slide 1 of " + slides.size() + " " + slide((Map<?, ?>) slides.get(0));
		return "monitor " + number + " (" + monitor.get("monitorName") + ") at start position " + position + ": " + slide;
	}

	private static String slide(Map<?, ?> slide)
	{
		return "[" + slide.get("type") + " stations " + slide.get("startStation") + "-" + slide.get("endStation") + ", " + slide.get("interval")
		       + " ms, title " + slide.get("dashboardName") + ", id " + slide.get("id") + "]";
	}
}
