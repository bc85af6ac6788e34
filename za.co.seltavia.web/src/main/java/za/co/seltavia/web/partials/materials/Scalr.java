package za.co.seltavia.web.partials.materials;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Scales an uploaded material image before it is compressed. AUTOMATIC fits the longer side to
 * the target size and keeps the aspect ratio. The result has no alpha channel, since it is written
 * as JPEG.
 */
public class Scalr
{
	public enum Mode
	{
		AUTOMATIC
	}

	public static BufferedImage resize(BufferedImage image, Mode mode, int targetSize)
	{
		boolean landscape = image.getWidth() >= image.getHeight();
		int width = landscape ? targetSize : Math.max(1, Math.round((float) image.getWidth() * targetSize / image.getHeight()));
		int height = landscape ? Math.max(1, Math.round((float) image.getHeight() * targetSize / image.getWidth())) : targetSize;
		BufferedImage resized = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics2D = resized.createGraphics();
		graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		graphics2D.drawImage(image, 0, 0, width, height, null);
		graphics2D.dispose();
		return resized;
	}
}
