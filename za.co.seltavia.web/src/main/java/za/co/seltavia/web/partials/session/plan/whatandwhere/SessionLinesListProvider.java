/*
 * Declares, by annotation, the provider exposing SessionLineListDataService as the array `lines`
 * of SessionLineListDataType items named `line`, the names the table iterates.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "line",
                    referenceName = "lines",
                    value = SessionLineListDataService.class,
                    dataType = SessionLineListDataType.class,
                    dataArray = true)
public class SessionLinesListProvider
        implements INgServiceProvider<SessionLinesListProvider>
{
}
