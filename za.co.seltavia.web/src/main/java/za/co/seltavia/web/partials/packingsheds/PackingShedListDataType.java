/*
 * Client-side shape of one packing-shed list row, declared entirely through generated TypeScript
 * fields. The defaults are an empty string, 0 or false. The data table's template reads name,
 * sessionsCount, serverCount, scannerCount, monitorCount and printerName from it, and the list
 * provider uses it as the element type of its array.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
@NgFields({
        @NgField("public id : string = '';"),
        @NgField("public farmId : string = '';"),
        @NgField("public name : string = '';"),
        @NgField("public displayName : string = '';"),
        @NgField("public serverCount : number = 0;"),
        @NgField("public scannerCount : number = 0;"),
        @NgField("public graderCount : number = 0;"),
        @NgField("public monitorCount : number = 0;"),
        @NgField("public sessionsCount : number = 0;"),
        @NgField("public printerName : string = '';"),
        @NgField("public system : boolean = false;")
})
public class PackingShedListDataType implements INgDataType<PackingShedListDataType>
{
}
