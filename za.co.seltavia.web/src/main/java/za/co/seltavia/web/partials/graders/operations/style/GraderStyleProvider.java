/*
 * Supplies GraderStyleService to components as a data provider, exposed in templates under the
 * reference name data with its GraderDataType value under grader, which is why the form binds to
 * data.grader.style.
 */
package za.co.seltavia.web.partials.graders.operations.style;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.graders.GraderDataType;

@NgServiceProvider(value = GraderStyleService.class, variableName = "grader",referenceName = "data",dataType = GraderDataType.class)
public class GraderStyleProvider implements INgServiceProvider<GraderStyleProvider>
{
}
