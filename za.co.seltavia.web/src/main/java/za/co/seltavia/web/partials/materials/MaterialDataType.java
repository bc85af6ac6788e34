package za.co.seltavia.web.partials.materials;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import za.co.pelbeto.client.materials.Material;

/**
 * Data structure for the materials
 */
@NgDataType
public class MaterialDataType extends Material<MaterialDataType>
		implements INgDataType<MaterialDataType>
{

}
