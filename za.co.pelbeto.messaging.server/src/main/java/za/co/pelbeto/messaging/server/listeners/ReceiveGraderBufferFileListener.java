/*
 * Stores an image buffer for a material number. The Base64 "imageData" is decoded to text and
 * written to the material's image file. The same text is then parsed line by line as hex records
 * and saved as a picture file beside it.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.logging.Level;

import lombok.extern.java.Log;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.images.TransferImage;

@QueueDefinition(value = "ReceiveImageBufferFile", options = @QueueOptions(fetchCount = 1))
@Log
public class ReceiveGraderBufferFileListener
		extends DefaultListener
{

	@Override
	public void consume(UWEServerMessage serverMessage)
	{
		// A missing or non-numeric material number throws before the try, so the base class logs
		// that failure instead of this method.
		Integer materialNumber = Integer.valueOf(serverMessage.getData()
				.get("materialNumber")
				.toString());
		try
		{
			File imageFile = TransferImage.getFileForImage(materialNumber);
			// Deleting first means the new buffer fully replaces any earlier one for the same
			// material.
			if (imageFile.exists())
			{
				imageFile.delete();
			}
			imageFile.createNewFile();
			String imageBase64 = serverMessage.getData()
					.get("imageData")
					.toString();

			byte[] imageData = Base64.getDecoder()
					.decode(imageBase64);
			//Writing to hex first
			String hexString = new String(imageData);
			try (FileOutputStream fos = new FileOutputStream(imageFile))
			{
				IOUtils.write(hexString, fos, StandardCharsets.UTF_8);
			}
			//Read it back to make sure it works before storing

			log.fine("Writing out jpeg bytes to confirm hex - material " + materialNumber);
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();

			StringBuilder sb = new StringBuilder();

			try (StringReader sr = new StringReader(hexString);
				 LineNumberReader lnr = new LineNumberReader(sr))
			{
				String line = null;
				while ((line = lnr.readLine()) != null)
				{
					// Each record needs at least 43 characters: three for type, four for number,
					// and 36 hex digits, which is 18 bytes. A shorter line throws, and the inner
					// catch stops the rebuild.
					String lineType = line.substring(0, 3);
					String lineNumber = line.substring(3, 7);
					String hexLine = line.substring(7, 43);
					sb.append(hexLine);
				}
				// Only the hex digits of all records are joined and decoded. Any odd length or
				// non-hex character fails here.
				byte[] jpeg2 = Hex.decodeHex(sb.toString());
				String fileWithoutExtension = FilenameUtils.removeExtension(imageFile.getAbsolutePath());
				String fJpeg = fileWithoutExtension + ".jpg";
				// The picture goes to the image file's path with its extension replaced by .jpg.
				FileUtils.writeByteArrayToFile(new File(fJpeg), jpeg2);
			} catch (Throwable T)
			{
				// A rebuild failure is logged without its exception, and the saved buffer file is
				// kept.
				log.log(Level.SEVERE, "Cannot build image from saved hex string - " + materialNumber);
			}
		} catch (Throwable e)
		{
			log.log(Level.SEVERE, "CANNOT SAVE image buffer file for material " + materialNumber, e);
		}
	}
}
