/*
 * Registers ServerStatusListDataService as an array of ServerDataType values under the reference
 * servers, with each element named server, which matches the servers.server shape the table
 * template iterates.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(value = ServerStatusListDataService.class,
		variableName = "server", referenceName = "servers",
		dataArray = true,
		dataType = ServerDataType.class)
public class ServerStatusListProvider implements INgServiceProvider<ServerStatusListProvider>
{ }
