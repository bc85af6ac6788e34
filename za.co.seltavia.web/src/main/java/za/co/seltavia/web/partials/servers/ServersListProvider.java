/*
 * Binds ServersListDataService to the client under the variable name server, typed as an array of
 * ServerDataType items rather than a single object.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		variableName = "server",
		referenceName = "servers",
		value = ServersListDataService.class,
		dataType = ServerDataType.class,
		dataArray = true
)
public class ServersListProvider implements INgServiceProvider<ServersListProvider>
{

}
