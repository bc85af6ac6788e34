/*
 * Registers StaffCreateService as an Angular service provider that components reach as
 * `staffContainer`, holding its data in `staff` typed as StaffDataType.
 */
package za.co.seltavia.web.partials.staff.create;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.staff.StaffDataType;

@NgServiceProvider(variableName = "staff", referenceName = "staffContainer", value = StaffCreateService.class, dataType = StaffDataType.class)
public class StaffCreateProvider implements INgServiceProvider<StaffCreateProvider>
{
}
