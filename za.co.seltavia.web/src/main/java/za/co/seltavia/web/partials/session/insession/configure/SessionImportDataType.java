/*
 * Declares a client-side Angular data type with four optional fields: two untyped file slots and
 * two base64 string slots, paired as a main file and a barcodes file.
 */
package za.co.seltavia.web.partials.session.insession.configure;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
@NgFields({@NgField("public file? : any;"),
		   @NgField("public base64Output?: string;"),
		   @NgField("public fileBarcodes? : any;"),
		   @NgField("public base64OutputBarcodes?: string;")})
public class SessionImportDataType implements INgDataType<SessionImportDataType>
{
	
}
