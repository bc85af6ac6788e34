/*
 * Client-side shape of the staff import data: the selected file and its Base64 text, which the
 * upload form fills and the upload service reads as base64Output.
 */
package za.co.seltavia.web.partials.staff.upload;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
@NgFields({
		          @NgField("public file? : any;"),
		          @NgField("public base64Output?: string;")
          })
public class StaffImportDataType
		implements INgDataType<StaffImportDataType>
{

}
