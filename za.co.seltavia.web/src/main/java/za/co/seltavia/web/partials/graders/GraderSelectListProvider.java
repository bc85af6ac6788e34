/*
 * Declares the provider that exposes GradersSelectListDataService's grader array to templates as
 * selectedGraders.grader.
 */
package za.co.seltavia.web.partials.graders;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

/**
 * Provides the grader station data service with annotations
 */
@NgServiceProvider(
		variableName = "grader",
		referenceName = "selectedGraders",
		value = GradersSelectListDataService.class,
		dataType = GraderSelectDataType.class,
		dataArray = true,
		singleton = true
)
public class GraderSelectListProvider
		implements INgServiceProvider<GraderSelectListProvider>
{
	/**
	 * Returning root together with singleton = true registers one app-wide instance, so every
	 * component reading selectedGraders shares the same selection state.
	 */
	@Override
	public String providedIn()
	{
		return "root";
	}
}
