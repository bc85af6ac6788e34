/*
 * Consumes "SaveImageToDistAssetsDirectory". When a fileName is given, the base64 "image" is
 * decoded and saved as an app asset under that name. The message is then marked for the
 * MaterialsListWebUpdates group and republished to the "MaterialsListDataFetch" queue. A message
 * with no fileName skips the save but is still republished.
 */
package za.co.seltavia.web.queues;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.angular.client.AppUtils;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Objects;

import za.co.seltavia.web.app.UWEApp;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;

@QueueDefinition("SaveImageToDistAssetsDirectory")
public class SaveImageToAssetsDirectoryListener
		extends DefaultWebListener<SaveImageToAssetsDirectoryListener>
{
	@Inject
	@Named("MaterialsListDataFetch")
	private QueuePublisher materialsListDataFetchPublisher;

	@Override
	public void consume(UWEServerMessage message) throws Exception
	{
		String fileName = (String) message.getData()
		                                  .get("fileName");
		if (fileName != null)
		{
			String b64 = Objects.toString(message.getData()
								.get("image"), null);
			// An empty image or a rejected path returns before the republish, so the materials
			// list is not refreshed.
			if(Strings.isNullOrEmpty(b64))
			{
				return;
			}
			if (!isRelativeWithinBase(fileName))
			{
				return;
			}
			// Malformed base64 throws IllegalArgumentException, which the base class logs.
			byte[] image = Base64.getDecoder().decode(b64);
			AppUtils.saveAsset(UWEApp.class, new ByteArrayInputStream(image), fileName, true);
		}
		message.setSendToGroup(true);
		message.setGroupName(UWEWebSocketGroups.MaterialsListWebUpdates.toString());
		materialsListDataFetchPublisher.publish(writeValueAsString(message));
	}

	private static boolean isRelativeWithinBase(String fileName)
	{
		// Normalizing first folds inner ".." steps. For example, "img/../a.png" becomes "a.png"
		// and is accepted, while "../a.png" and "/tmp/a.png" are rejected.
		Path path = Paths.get(fileName).normalize();
		return !path.isAbsolute() && path.getRoot() == null && !path.startsWith("..");
	}

}
