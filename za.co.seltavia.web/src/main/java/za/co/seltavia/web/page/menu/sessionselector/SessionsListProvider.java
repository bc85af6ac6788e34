/*
 * Declares an Angular service provider that exposes SessionsListDataService as packingSessions,
 * holding an array of PackingSessionMetaDataDataType. SessionSelectorDropDown reads that name in
 * its template and after view init.
 */
package za.co.seltavia.web.page.menu.sessionselector;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.session.PackingSessionMetaDataDataType;

@NgServiceProvider(
		variableName = "packingSessions",
		referenceName = "packingSessions",
		value = SessionsListDataService.class,
		dataType = PackingSessionMetaDataDataType.class,
		dataArray = true
)
public class SessionsListProvider
		implements INgServiceProvider<SessionsListProvider>
{

}
