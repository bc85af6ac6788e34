/*
 * Declares the Angular provider that exposes SessionResultsService to templates as sessionResults,
 * with its data held in result and typed by ResultsDataType.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "result", referenceName = "sessionResults", value = SessionResultsService.class, dataType = ResultsDataType.class)
public class SessionResultsProvider
		implements INgServiceProvider<SessionResultsProvider>
{

}
