/*
 * Registers ScannersListDataService as a provider of a ServerConnectionDataType array, exposed as
 * scanners with each item named scanner. ScannersDataTable builds its rows from this provider.
 */
package za.co.seltavia.web.partials.scanners;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.servers.ServerConnectionDataType;

@NgServiceProvider(variableName = "scanner",
		referenceName = "scanners",
		value = ScannersListDataService.class,
		dataType = ServerConnectionDataType.class,
		dataArray = true)
public class ScannersListProvider
		implements INgServiceProvider<ScannersListProvider>
{
}
