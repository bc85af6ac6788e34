/*
 * Annotation-only provider: it supplies ScannerCreateService to the form as `data`, exposing a
 * `scanner` variable typed by ServerConnectionDataType.
 */
package za.co.seltavia.web.partials.scanners.create;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.servers.ServerConnectionDataType;

@NgServiceProvider(variableName = "scanner", referenceName = "data",value = ScannerCreateService.class,dataType = ServerConnectionDataType.class)
public class ScannerCreateProvider implements INgServiceProvider<ScannerCreateProvider>
{

}
