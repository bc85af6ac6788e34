/*
 * Exposes SessionMetaDataDataService to the client as sessionMetaData, typed as
 * PackingSessionMetaDataDataType under the variable session. Singleton is set here, unlike the
 * array-typed servers list provider.
 */
package za.co.seltavia.web.partials.session;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		variableName = "session",
		referenceName = "sessionMetaData",
		value = SessionMetaDataDataService.class,
		dataType = PackingSessionMetaDataDataType.class,
		singleton = true
)
public class SessionMetaDataProvider implements INgServiceProvider<SessionMetaDataProvider>
{

}
