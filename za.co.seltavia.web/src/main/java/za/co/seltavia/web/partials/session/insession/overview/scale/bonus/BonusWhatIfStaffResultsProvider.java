/*
 * Annotation-only provider that maps BonusWhatIfResultsService data to result, a
 * StaffResultsDataType array referenced as staffResults.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.session.insession.reportheader.StaffResultsDataType;

@NgServiceProvider(variableName = "result",
        referenceName = "staffResults",
        value = BonusWhatIfResultsService.class,
        dataType = StaffResultsDataType.class,
        dataArray = true)
public class BonusWhatIfStaffResultsProvider
        implements INgServiceProvider<BonusWhatIfStaffResultsProvider>
{
}
