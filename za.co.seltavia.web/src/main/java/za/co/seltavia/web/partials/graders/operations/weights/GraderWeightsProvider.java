/*
 * Registers GraderWeightsService for injection into components under the name data and exposes its
 * payload as grader, typed by GraderDataType, which the form's data.grader bindings read.
 */
package za.co.seltavia.web.partials.graders.operations.weights;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.graders.GraderDataType;

@NgServiceProvider(
		variableName = "grader",
		referenceName = "data",
		dataType = GraderDataType.class,
		value = GraderWeightsService.class
)
public class GraderWeightsProvider
		implements INgServiceProvider<GraderWeightsProvider>
{

}
