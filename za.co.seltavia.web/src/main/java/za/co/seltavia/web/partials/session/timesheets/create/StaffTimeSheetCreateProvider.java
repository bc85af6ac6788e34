/*
 * Carries only an annotation, which links SessionTimeSheetCreateService to a component as
 * staffTimesheetCreateData, exposing a SessionTimesheetDataType value under the timesheet variable
 * that bindings read as staffTimesheetCreateData.timesheet.
 */
package za.co.seltavia.web.partials.session.timesheets.create;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.session.timesheets.SessionTimesheetDataType;

@NgServiceProvider(variableName = "timesheet",
		referenceName = "staffTimesheetCreateData",
		value = SessionTimeSheetCreateService.class,
		dataType = SessionTimesheetDataType.class)
public class StaffTimeSheetCreateProvider
		implements INgServiceProvider<StaffTimeSheetCreateProvider>
{

}
