/*
 * Declares, through its annotation alone, the provider that exposes SessionLineCreateService under
 * the reference `data` with item `line`, typed as PackInstructionDataType, for the create form.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.packinstructions.PackInstructionDataType;

@NgServiceProvider(variableName = "line",
                    referenceName = "data",
                    value = SessionLineCreateService.class,
                    dataType = PackInstructionDataType.class)
public class SessionLineCreateProvider
        implements INgServiceProvider<SessionLineCreateProvider>
{
}
