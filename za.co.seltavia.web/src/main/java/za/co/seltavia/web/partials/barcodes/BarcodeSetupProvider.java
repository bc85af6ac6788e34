/*
 * Ties BarcodeSetupService and BarcodeSetupDataType to the client variable barcodeSetup under
 * reference name data, the path the form's bindings use.
 */
package za.co.seltavia.web.partials.barcodes;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "barcodeSetup", referenceName = "data", value = BarcodeSetupService.class, dataType = BarcodeSetupDataType.class)
public class BarcodeSetupProvider implements INgServiceProvider<BarcodeSetupProvider>
{
}
