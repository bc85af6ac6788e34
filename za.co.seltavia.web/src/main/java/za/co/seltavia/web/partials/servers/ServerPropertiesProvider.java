/*
 * Registers ServerPropertiesService for forms under the reference data, holding one
 * ServerPropertiesDataType value named properties, so templates read data.properties.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(value = ServerPropertiesService.class,
		variableName = "properties",
		referenceName = "data",
		dataType = ServerPropertiesDataType.class)
public class ServerPropertiesProvider implements INgServiceProvider<ServerPropertiesProvider>
{
}
