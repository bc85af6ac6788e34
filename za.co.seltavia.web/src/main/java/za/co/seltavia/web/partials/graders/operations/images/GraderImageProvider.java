/*
 * Injects GraderImageService into components as data and holds its GraderDataType payload under
 * grader, which is why the form binds data.grader.filter.
 */
package za.co.seltavia.web.partials.graders.operations.images;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.graders.GraderDataType;

@NgServiceProvider(variableName = "grader", referenceName = "data", value = GraderImageService.class,dataType = GraderDataType.class)
public class GraderImageProvider implements INgServiceProvider<GraderImageProvider>
{

}
