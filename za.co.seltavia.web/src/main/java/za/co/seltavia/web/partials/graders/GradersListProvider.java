/*
 * Ties the row variable grader and the collection graders to GradersListDataService, with each
 * element typed as GraderDataType and the data handled as an array.
 */
package za.co.seltavia.web.partials.graders;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "grader",
		referenceName = "graders",
		value = GradersListDataService.class,
		dataType = GraderDataType.class,
		dataArray = true)
public class GradersListProvider
		implements INgServiceProvider<GradersListProvider>
{
}
