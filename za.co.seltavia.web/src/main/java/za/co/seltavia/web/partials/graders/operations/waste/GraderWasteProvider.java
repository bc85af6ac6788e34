/*
 * Registers GraderWasteService as an Angular service injected under the name data, exposing its
 * GraderDataType payload as data.grader for the form's bindings.
 */
package za.co.seltavia.web.partials.graders.operations.waste;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.graders.GraderDataType;

@NgServiceProvider(
		variableName = "grader",
		referenceName = "data",
		value = GraderWasteService.class,
		dataType = GraderDataType.class
)
public class GraderWasteProvider
		implements INgServiceProvider<GraderWasteProvider>
{
}
