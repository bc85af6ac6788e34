/*
 * Registers StaffListService with the client under the reference name staffList, exposing its data
 * as an array field called staff of StaffDataType records; the table reads this as
 * staffList.staff.
 */
package za.co.seltavia.web.partials.staff;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "staff",
		referenceName = "staffList",
		value = StaffListService.class,
		dataType = StaffDataType.class,
		dataArray = true)
public class StaffListProvider
		implements INgServiceProvider<StaffListProvider>
{
}
