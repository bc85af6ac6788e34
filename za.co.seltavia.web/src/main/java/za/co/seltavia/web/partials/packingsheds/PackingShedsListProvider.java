/*
 * Exposes the list data service to components as allSheds with an array variable sheds of
 * PackingShedListDataType rows. The data table's template and its checkData hook refer to these
 * exact names.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "sheds",
        referenceName = "allSheds",
        value = PackingShedsListDataService.class,
        dataType = PackingShedListDataType.class, dataArray = true)
public class PackingShedsListProvider implements INgServiceProvider<PackingShedsListProvider>
{
}
