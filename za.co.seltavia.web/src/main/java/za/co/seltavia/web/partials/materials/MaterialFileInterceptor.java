/*
 * Handles uploads registered as materialimage. onUploadCompleted shrinks the image until its byte
 * length fits UWEConstants.maxFileSize. If it fits, it publishes the Base64 image and file name as
 * a create-material message; if not, it publishes a failure toast to the Everyone group. Each
 * shrink pass decodes the original bytes, resizes them to 150 with Scalr and re-encodes them as
 * JPEG at a lower quality. Both messages carry the farm id from getSystemFarmId.
 */
package za.co.seltavia.web.partials.materials;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.plugins.angularfileupload.OnFileUploadInterceptor;

import io.vertx.ext.web.FileUpload;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.UWEConstants;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class MaterialFileInterceptor
		implements OnFileUploadInterceptor<MaterialFileInterceptor>, IUWESystem
{
	private static final Logger log = Logger.getLogger(MaterialFileInterceptor.class.getName());
	@Inject
	@Named("ToastsUpdate")
	private QueuePublisher toastsUpdate;

	@Inject
	@Named("CreateMaterial")
	private QueuePublisher createMaterial;

	public static byte[] toByteArray(BufferedImage bi, String format)
			throws IOException
	{
		return compressImageToByteArray(bi, 0.3f);
	}

	/**
	 * Encodes as JPEG with explicit compression, where quality runs from 0 (smallest) to 1 (best).
	 * It takes the first JPEG writer ImageIO lists, and next() throws if there is none.
	 */
	public static byte[] compressImageToByteArray(BufferedImage image, float quality) throws IOException
	{
		ImageWriter jpgWriter = ImageIO.getImageWritersByFormatName("jpg").next();

		ImageWriteParam jpgWriteParam = jpgWriter.getDefaultWriteParam();

		// Set compression mode to explicit
		jpgWriteParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);

		// Set compression quality
		jpgWriteParam.setCompressionQuality(quality);

		// Create ByteArrayOutputStream to hold the compressed image data
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		// Create ImageOutputStream to write image data
		ImageOutputStream ios = ImageIO.createImageOutputStream(bos);
		try
		{
			// Set the output stream of the writer
			jpgWriter.setOutput(ios);

			// Set the image to be compressed
			IIOImage outputImage = new IIOImage(image, null, null);

			// Write the image data to the output stream with specified compression parameters
			jpgWriter.write(null, outputImage, jpgWriteParam);
		}
		finally
		{
			// Clean up resources
			ios.close();
			// Closing in finally flushes data into bos before toByteArray reads it, and dispose
			// frees the writer even when write throws.
			jpgWriter.dispose();
		}

		// Get the compressed image data bytes
		byte[] result = bos.toByteArray();

		return result;
	}


	public String name()
	{
		return "materialimage";
	}

	public void onUploadCompleted(FileUpload file, byte[] bytes)
	{
		UWEServerMessage serverMessage = new UWEServerMessage();
		UUID farmId = getSystemFarmId();
		serverMessage.setFarmId(farmId);
		//If too large, compress the size
		serverMessage.setData(new HashMap<>());
		byte[] orig = bytes;

		// Runs only while the bytes exceed the limit, and an upload already small enough goes out
		// unchanged. Each pass starts again from the original bytes at 0.1 lower quality (1.0, 0.9
		// and so on) until quality drops below zero.
		for (float f = 1.0f; (bytes.length > UWEConstants.maxFileSize && f >= 0); f = f - 0.1f)
		{
			BufferedImage bufferedImage = toBufferedImage(orig);
			try
			{
				// A failed resize is only printed, and the unresized image is then compressed.
				bufferedImage = Scalr.resize(bufferedImage, Scalr.Mode.AUTOMATIC, 150);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				bytes = compressImageToByteArray(bufferedImage, f);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// If the bytes are still too large after the lowest quality, the code sends a failure
		// toast to everyone and returns, so no material is created.
		if (bytes.length > UWEConstants.maxFileSize)
		{
			serverMessage.getData()
						 .putAll(Map.of("success", "false", "header", "Unable to compress material to smaller than 5kb",

								 "body", "Unable to compress material to smaller than " + UWEConstants.maxFileSize + " bytes", "className", "bg-danger text-light"));
			serverMessage.setGroupName("Everyone");
			serverMessage.setSendToGroup(true);
			toastsUpdate.publish(writeValueAsString(serverMessage));
			return;
		}

		String contentB64 = Base64.getEncoder()
								  .encodeToString(bytes);
		serverMessage.getData()
					 .put("fileName", file.fileName());
		serverMessage.getData()
					 .put("data", contentB64);
		createMaterial.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));

	}

	public BufferedImage toBufferedImage(byte[] dataBytes)
	{
		// Returns null for null or empty input, and ImageIO.read also yields null when no reader
		// recognises the bytes.
		if (dataBytes == null || dataBytes.length == 0)
		{
			return null;
		}
		BufferedImage image = null;
		try
		{
			image = ImageIO.read(new ByteArrayInputStream(dataBytes));
		}
		catch (IOException e)
		{
			log.log(Level.SEVERE, "Error reading bytes", e);
		}
		return image;
	}

	/**
	 * Stretches the image to exactly the target size in an RGB buffer, so neither aspect ratio nor
	 * alpha is kept.
	 */
	BufferedImage resizeImage(BufferedImage originalImage, int targetWidth, int targetHeight) throws IOException
	{
		BufferedImage resizedImage = new BufferedImage(targetWidth, targetHeight, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics2D = resizedImage.createGraphics();
		graphics2D.drawImage(originalImage, 0, 0, targetWidth, targetHeight, null);
		graphics2D.dispose();
		return resizedImage;
	}
}
