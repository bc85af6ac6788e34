/*
 * Declares the client-side shape of one farm record as generated TypeScript fields; the Java class
 * is empty and only carries the annotations. Strings default to empty, the four counts to 0 and
 * system to false, so a fresh instance renders without undefined values.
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
		          @NgField("public displayName : string = '';"),
		          @NgField("public createdOn : string = '';"),
		          @NgField("public lastUpdated : string = '';"),
		          @NgField("public shedCount : number = 0;"),
		          @NgField("public materialsCount : number = 0;"),
		          @NgField("public instructionsCount : number = 0;"),
		          @NgField("public staffCount : number = 0;"),
		          @NgField("public system : boolean = false;")
          })
public class FarmDataType implements INgDataType<FarmDataType>
{}
