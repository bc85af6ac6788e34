/*
 * Declares, by annotation, the provider exposing SessionNameUpdateService under the reference
 * `sessionName` with variable `name`, typed as PackingSessionNameDataType, through which
 * SessionNameForm binds its input.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.session.plan.PackingSessionNameDataType;

@NgServiceProvider(variableName="name",
                    referenceName = "sessionName",
                    value = SessionNameUpdateService.class,
                    dataType = PackingSessionNameDataType.class)
public class SessionNameUpdateProvider implements INgServiceProvider<SessionNameUpdateProvider>
{
}
