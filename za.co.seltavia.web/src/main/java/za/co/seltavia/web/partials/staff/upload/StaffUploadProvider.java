/*
 * Registers the staff upload service under the variable staff and reference data, with the import
 * data type, which is why form bindings read data.staff.
 */
package za.co.seltavia.web.partials.staff.upload;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		variableName = "staff",
		referenceName = "data",
		value = StaffUploadService.class,
		dataType = StaffImportDataType.class
)
public class StaffUploadProvider
		implements INgServiceProvider<StaffUploadProvider>
{

}
