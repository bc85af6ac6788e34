/*
 * Registers MaterialsListDataService as the allMaterials reference, which supplies an array of
 * MaterialListDataType whose rows bind as material.
 */
package za.co.seltavia.web.partials.materials;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "material", referenceName = "allMaterials", value = MaterialsListDataService.class, dataType = MaterialListDataType.class, dataArray = true)
public class MaterialsListProvider implements INgServiceProvider<MaterialsListProvider>
{
}
