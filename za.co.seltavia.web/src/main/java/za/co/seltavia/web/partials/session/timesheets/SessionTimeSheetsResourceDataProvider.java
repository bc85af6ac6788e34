/*
 * The annotation alone declares an Angular service provider that exposes
 * SessionTimeSheetsResourceDataService data as an array of FullCalendarResourceItem, under the
 * variable timeSheets and the reference data; the class body is empty.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;
import com.jwebmp.plugins.fullcalendar.options.resources.FullCalendarResourceItem;

@NgServiceProvider(variableName = "timeSheets", referenceName = "data",
		value = SessionTimeSheetsResourceDataService.class,
		dataType = FullCalendarResourceItem.class, dataArray = true)
public class SessionTimeSheetsResourceDataProvider implements INgServiceProvider<SessionTimeSheetsResourceDataProvider> {

}
