/*
 * Declares a smaller client-side farm record for lists: id, name, four counts and the system flag,
 * without the display name and timestamps that FarmDataType carries. Strings default to empty,
 * counts to 0 and system to false.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

/**
 * Represents a farm's data
 */
@NgDataType
@NgFields({
		          @NgField("public id : string = '';"),
		          @NgField("public name : string = '';"),
		          @NgField("public shedCount : number = 0;"),
		          @NgField("public materialsCount : number = 0;"),
		          @NgField("public instructionsCount : number = 0;"),
		          @NgField("public staffCount : number = 0;"),
		          @NgField("public system : boolean = false;")
          })
public class FarmListDataType implements INgDataType<FarmListDataType>
{ }
