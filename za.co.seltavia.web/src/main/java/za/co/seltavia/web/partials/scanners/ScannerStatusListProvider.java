/*
 * Registers ScannerStatusListDataService as a provider of a ServerConnectionDataType array,
 * exposed as scanners with each item named scanner. These are the same names ScannersListProvider
 * uses for a different data service.
 */
package za.co.seltavia.web.partials.scanners;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.servers.ServerConnectionDataType;

@NgServiceProvider(variableName = "scanner",
		referenceName = "scanners",
		value = ScannerStatusListDataService.class,
		dataType = ServerConnectionDataType.class,
		dataArray = true)
public class ScannerStatusListProvider
		implements INgServiceProvider<ScannerStatusListProvider>
{
}
