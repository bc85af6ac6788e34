/*
 * Exposes GraderFilterService to components as data, holding a GraderDataType under grader; the
 * form's data.grader.filter binding and data.checkData() resolve through it.
 */
package za.co.seltavia.web.partials.graders.operations.filter;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.graders.GraderDataType;

@NgServiceProvider(variableName = "grader", referenceName = "data", value = GraderFilterService.class,
        dataType = GraderDataType.class
)
public class GraderFilterProvider implements INgServiceProvider<GraderFilterProvider>
{

}
