/*
 * Annotation-only Angular provider that exposes BonusAnalysisResultsService data as a result array
 * of StaffResultsDataType, referenced as staffResults.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.session.insession.reportheader.StaffResultsDataType;

@NgServiceProvider(variableName = "result",
        referenceName = "staffResults",
        value = BonusAnalysisResultsService.class,
        dataType = StaffResultsDataType.class,
        dataArray = true)
public class BonusAnalysisStaffResultsProvider
        implements INgServiceProvider<BonusAnalysisStaffResultsProvider>
{
}
