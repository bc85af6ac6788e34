/*
 * Exposes GraderDisplayService to components as data, with its GraderDataType payload under the
 * variable grader, as in data.grader.statsDisplayMode.
 */
package za.co.seltavia.web.partials.graders.operations.display;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.graders.GraderDataType;

@NgServiceProvider(value = GraderDisplayService.class, dataType = GraderDataType.class, variableName = "grader", referenceName = "data")
public class GraderDisplayProvider implements INgServiceProvider<GraderDisplayProvider> {
}
