/*
 * Exposes ServerCreateService to the create form with a ServerDataType under the reference data
 * and variable name server, giving the form its data.server binding paths.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "server",
                   referenceName = "data",
                   value = ServerCreateService.class,
                   dataType = ServerDataType.class)
public class ServerCreateProvider
		implements INgServiceProvider<ServerCreateProvider>
{
}
