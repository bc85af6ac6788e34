/*
 * Declares through annotations alone an Angular service provider that exposes data from
 * BarcodePackoutResultsService as result, referenced as packoutResults.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.session.insession.reportheader.PackInstructionResultsDataType;

@NgServiceProvider(variableName = "result",
        referenceName = "packoutResults",
        value = BarcodePackoutResultsService.class,
        dataType = PackInstructionResultsDataType.class,
        dataArray = true)
public class BarcodePackoutResultsProvider
        implements INgServiceProvider<BarcodePackoutResultsProvider>
{
}
