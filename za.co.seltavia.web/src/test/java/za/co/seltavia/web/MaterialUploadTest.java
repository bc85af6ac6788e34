/*
 * Starts the web application and posts a small JPEG to /materials/create as a multipart form
 * upload. It then reads the CreateMaterial queue on RabbitMQ to check that the published message
 * carries the file name and the exact image bytes in Base64. The queue is declared and purged
 * before the post, so only this upload's message can be found. The queue is then polled up to 300
 * times, 100 ms apart, which is about 30 seconds.
 */
package za.co.seltavia.web;

import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import za.co.pelbeto.constants.actions.UWEServerMessage;

import static org.junit.jupiter.api.Assertions.*;

/**
 * An image posted over HTTP as the material form's file input ("materialimage") posts it
 * reaches MaterialFileInterceptor, which hands it to CreateMaterial for the farm server.
 */
class MaterialUploadTest
{
	@Test
	void anUploadedImageGoesToCreateMaterial() throws Exception
	{
		// A webPort that is already set is kept. Otherwise a free port is found by binding port 0,
		// and that socket is closed before the server starts so the server can take the port.
		if (System.getProperty("webPort") == null)
		{
			try (ServerSocket free = new ServerSocket(0))
			{
				System.setProperty("webPort", String.valueOf(free.getLocalPort()));
			}
		}
		// The post below builds its URL from webPort, so the property is settled before BootWeb is
		// created.
		new BootWeb();
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		// The assertion compares the encoded JPEG bytes, so the picture only needs to be fixed
		// before ImageIO writes it once.
		image.setRGB(10, 10, Color.RED.getRGB());
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", jpeg);

		ConnectionFactory factory = new ConnectionFactory();
		factory.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		factory.setPort(Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PORT", "5672")));
		factory.setUsername(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_USER", "guest"));
		factory.setPassword(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PASSWORD", "guest"));
		factory.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST", "PelbeTo"));
		try (Connection rabbit = factory.newConnection(); Channel channel = rabbit.createChannel())
		{
			// Declaring the queue first makes it exist before it is purged. The durable,
			// non-exclusive, non-auto-delete flags must match any existing declaration, or the
			// broker rejects the call. Purging removes messages left by earlier runs.
			channel.queueDeclare("CreateMaterial", true, false, false, null);
			channel.queuePurge("CreateMaterial");

			String boundary = "material-form-boundary";
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// The part header mimics a browser file input named materialimage. The filename
			// berry.jpg is what the test later expects back as fileName. CRLF separators and the
			// closing boundary ending in -- are required by the multipart format.
			body.writeBytes(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"materialimage\"; filename=\"berry.jpg\"\r\n"
			                 + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			body.writeBytes(jpeg.toByteArray());
			body.writeBytes(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
			HttpResponse<String> posted = HttpClient.newHttpClient()
			                                        .send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + System.getProperty("webPort") + "/materials/create"))
			                                                         .header("Content-Type", "multipart/form-data; boundary=" + boundary)
			                                                         .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()))
			                                                         .build(), HttpResponse.BodyHandlers.ofString());
			// Passing the response body as the failure message shows what the server answered if
			// the status is not 200.
			assertEquals(200, posted.statusCode(), posted.body());

			GetResponse created = null;
			// basicGet with autoAck true removes a message as soon as it is fetched. Stopping once
			// one is found means only the first published message is checked.
			for (int i = 0; i < 300 && created == null; i++)
			{
				created = channel.basicGet("CreateMaterial", true);
				if (created == null)
				{
					Thread.sleep(100);
				}
			}
			assertNotNull(created, "the upload published nothing to CreateMaterial");
			UWEServerMessage create = IJsonRepresentation.getObjectMapper()
			                                             .readValue(created.getBody(), UWEServerMessage.class);
			assertEquals("berry.jpg", create.getData()
			                                .get("fileName"));
			// The data field must decode to exactly the posted bytes, so any change to the image
			// on its way to the queue fails the test.
			assertArrayEquals(jpeg.toByteArray(), Base64.getDecoder()
			                                            .decode((String) create.getData()
			                                                                   .get("data")));
		}
	}
}
