/*
 * Shrinks oversized material images for every farm. Each image whose stored bytes exceed
 * UWEConstants.maxFileSize is re-encoded as JPEG at falling quality until it fits. Its checksum is
 * then refreshed, and the material, its image and the farm are saved. Each farm is handled inside
 * a ServiceScoper scope that is exited in finally. update drives toBufferedImage, which decodes
 * bytes, and compressImageToByteArray, which encodes JPEG at a given quality. An error on one
 * material is logged, and the loop moves on.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialCategory;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.UWEConstants;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IMaterialsService;

/**
 * Recompresses material images that are larger than UWEConstants.maxFileSize
 */
@SortedUpdate(sortOrder = 734, taskCount = 5, force = false)
@Log
public class UWE2024ImageSizeCompressionUpdate implements ISystemUpdate, IUWESystem
{
	
	@Inject
	private IResourceItemService<?> resourceItemService;
	
	@Inject
	ServiceScoper scope;
	
	@Transactional
	@SuppressWarnings({"unchecked", "unused", "rawtypes"})
	public void update(IEnterprise<?, ?> enterprise)
	{
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		
		logProgress("Farm Image Decompression", "Checking Image Sizes.....");
		
		IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
		IMaterialsService<?> materialsService = IGuiceContext.get(IMaterialsService.class);
		Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();
		uuidStringMap.forEach((farmId,farmName)->
		{
			
			try {
				scope.enter(farmId, null, null, null, 2025);
				
				Farm<?> farm = (Farm<?>) farmService.getFarm(farmId, system, identityToken);
				if (uuidStringMap.size() ==1)
					farm.setSystem(true);
                for (MaterialCategory materialCategory : farm.getMaterialCategories())
				{
					
					for (Material<?> material : materialCategory.getMaterials())
					{
						
						MaterialImage<?> materialImage = material.getImages();
						IResourceItem<?,?> imagesResourceItem = materialImage.getResourceItem();
						
						IResourceItem text = resourceItemService.findByUUID(materialImage.getMaterialImageBufferTextResourceID());
						byte[] bytes = imagesResourceItem.getData();
						// Empty image data is only logged. With zero bytes the size check below is
						// false, so that material is left untouched.
						if(bytes.length==0){
							log.severe(material.getName() +" is invalid, no bytes. must delete");
						}
						Integer materialNumber = material.getImages().getImageNumber();
						try
						{
							boolean requiresShrink = false;
							if (bytes.length > UWEConstants.maxFileSize)
							{
								requiresShrink = true;
								log.warning("Material " + materialNumber + " requires to be further compressed, greater than [" + UWEConstants.maxFileSize + "]-[" + bytes.length + "]");
								byte[] orig = bytes;
								// Lower the jpeg quality step by step until the image fits
								for (float f = 1.0f; bytes.length > UWEConstants.maxFileSize && f >= 0; f -= 0.1f)
								{
									// Each pass decodes the original bytes, not the previous
									// attempt, so quality loss does not build up. For example, if
									// 1.0 and 0.9 are still too large but 0.8 fits, the saved
									// image is the original encoded once at 0.8.
									BufferedImage bufferedImage = toBufferedImage(orig);
									try
									{
										bytes = compressImageToByteArray(bufferedImage, f);
									}
									catch(Exception e)
									{
										// A failed encode leaves bytes at its last value, so the
										// loop simply tries the next lower quality.
										log.log(Level.SEVERE,"Cannot compress image to byte[]???",e);
									}
								}
							}
							// If even the lowest quality tried is still too large, nothing is
							// saved for this material and the stored image stays as it was.
							if (bytes.length > UWEConstants.maxFileSize)
							{
								log.severe("Material " + materialNumber + " cannot be shrunk to the required size, must still be made the smallest it can be");
							}
							else if(requiresShrink)
							{
								try(ByteArrayInputStream bais = new ByteArrayInputStream(bytes))
								{
								
									// The decoded image is discarded. This read only checks that
									// the new bytes decode, and a failure is logged without
									// stopping the save.
									ImageIO.read(bais);
								}
								catch(Throwable T)
								{
									log.log(Level.SEVERE, "Not a jpeg image!!! - " + material.getName(),T);
								}
								// The checksum is computed over the UTF-8 bytes of the grader hex
								// form of the image, not over the raw JPEG bytes.
								String hexString = materialsService.toGraderHex(bytes);
								materialImage.processImageForChecksum(hexString.getBytes(StandardCharsets.UTF_8));
								log.log(Level.CONFIG,material.getName() + " now has checksum - " + materialImage.getChecksum() + " / " + materialImage.getOriginalFileChecksum());
								
								// The material returned by updateMaterial is the one passed to
								// updateMaterialImage, and the farm is saved last, after both.
								material = materialsService.updateMaterial(farm.getName(), farm, materialCategory.getName(), materialCategory, material.getName(), material, system, identityToken);
								materialImage = materialsService.updateMaterialImage(farm.getName(), farm, materialCategory.getName(), material.getName(), material, materialNumber, materialImage, bytes, system, identityToken);
								farmService.updateFarm(farmId,farm,system,identityToken);
							}
						}
						catch (Throwable e)
						{
							// Any throwable for this material, including one from the saves, is
							// logged with its image number, and the loop goes on to the next
							// material.
							log.log(Level.SEVERE,"CANNOT SAVE image buffer file for material " + materialNumber, e);
						}
					}
				}
			}
			finally {
				scope.exit();
			}
		});
		
		logProgress("Farm Decompression", "Creating Farm Decompression...");
	}
	
	public BufferedImage toBufferedImage(byte[] dataBytes) {
		// Returns null for null or empty input and after an IOException. ImageIO.read also returns
		// null when no installed reader recognises the format.
		if(dataBytes == null || dataBytes.length == 0)
			return null;
		try {
			
			return ImageIO.read(new ByteArrayInputStream(dataBytes));
		} catch (IOException e) {
			log.log(Level.SEVERE,"Error reading bytes",e);
		}
		return null;
	}
	
	private byte[] compressImageToByteArray(BufferedImage image, float quality) throws IOException
	{
		// Uses the first JPEG writer ImageIO offers; next() throws if no such writer is installed.
		ImageWriter jpgWriter = ImageIO.getImageWritersByFormatName("jpg").next();
		ImageWriteParam jpgWriteParam = jpgWriter.getDefaultWriteParam();
		// ImageIO accepts setCompressionQuality only in explicit mode. Quality runs from 0.0 to
		// 1.0, and higher values keep more detail.
		jpgWriteParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		jpgWriteParam.setCompressionQuality(quality);
		try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
			 ImageOutputStream ios = ImageIO.createImageOutputStream(bos))
		{
			jpgWriter.setOutput(ios);
			IIOImage outputImage = new IIOImage(image, null, null);
			jpgWriter.write(null, outputImage, jpgWriteParam);
			ios.flush();
			return bos.toByteArray();
		}
		finally
		{
			// The writer is disposed in finally, so its resources are released even when writing
			// fails.
			jpgWriter.dispose();
		}
	}
}
