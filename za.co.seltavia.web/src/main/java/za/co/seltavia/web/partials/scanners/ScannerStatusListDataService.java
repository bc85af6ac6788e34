/*
 * An Angular data service whose list call does not return rows. It publishes the inherited server
 * message to the ScannerStatusListDataFetch queue, but only when both farmId and packingShedId are
 * set. list always returns null. Buffering is switched on with a buffer time of 500, and /scanners
 * is the route used when nothing is selected.
 */
package za.co.seltavia.web.partials.scanners;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.app.components.UWEListDataService;
import za.co.seltavia.web.partials.servers.ServerConnectionDataType;

@NgDataService("ScannerStatusListWebUpdates")
@NgComponentReference(ServerConnectionDataType.class)
public class ScannerStatusListDataService
		extends UWEListDataService<ScannerStatusListDataService>
		implements INgDataService<ScannerStatusListDataService>
{
	@Inject
	@Named("ScannerStatusListDataFetch")
	private QueuePublisher scannerStatusListDataFetch;

	@Override
	public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// farmId, packingShedId and serverMessage are inherited. If either id is null or empty,
		// the publish is skipped.
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			scannerStatusListDataFetch.publish(writeValueAsString(serverMessage));
		}
		// Returns null on both paths, so this method supplies no list itself.
		return null;
	}

	@Override
	public String defaultRouteNoSelection()
	{
		return "/scanners";
	}

	public boolean buffer()
	{
		return true;
	}

	/**
	 * Read together with buffer(); 500 is returned as is, and its unit is set by whatever consumes
	 * it.
	 */
	public int bufferTime()
	{
		return 500;
	}
}
