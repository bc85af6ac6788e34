/*
 * Declares the Angular provider that exposes PackInstructionSessionResultsService under
 * packInstructionsResult, typed as an array of PackInstructionResultsDataType rows. The class body
 * is empty because the annotation carries everything.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		variableName = "packInstructionsResult",
		referenceName = "packInstructionSessionResults",
		value = PackInstructionSessionResultsService.class,
		dataType = PackInstructionResultsDataType.class,
		dataArray = true
)
public class PackInstructionSessionResultsProvider
		implements INgServiceProvider<PackInstructionSessionResultsProvider>
{

}
