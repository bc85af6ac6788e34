/*
 * Service-provider binding for the packing-shed create service. It exposes the service's data
 * under the reference "data" and the variable "shedCreate" using the farm-create data type, which
 * is why form fields use paths starting with data.shedCreate.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.farms.FarmCreateData;

@NgServiceProvider(variableName = "shedCreate",
                   referenceName = "data",
                   value = PackingShedsCreateService.class,
                   dataType = FarmCreateData.class
)
public class PackingShedCreateProvider implements INgServiceProvider<PackingShedCreateProvider>
{	
}
