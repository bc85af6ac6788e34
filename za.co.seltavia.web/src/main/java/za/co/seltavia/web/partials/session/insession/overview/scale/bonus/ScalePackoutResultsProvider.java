/*
 * Declares, through its annotation alone, the Angular provider "packoutResults". It exposes data
 * from ScalePackoutResultsService as an array of PackInstructionResultsDataType items, each bound
 * under the variable name "result".
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.session.insession.reportheader.PackInstructionResultsDataType;

@NgServiceProvider(
		variableName = "result",
		referenceName = "packoutResults",
		value = {
				ScalePackoutResultsService.class
		},
		dataType = PackInstructionResultsDataType.class,
		dataArray = true
)
public class ScalePackoutResultsProvider
		implements INgServiceProvider<ScalePackoutResultsProvider>
{
}
