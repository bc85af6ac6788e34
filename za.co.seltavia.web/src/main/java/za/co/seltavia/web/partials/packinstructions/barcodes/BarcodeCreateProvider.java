/*
 * Links BarcodeCreateService to the client variable "barcodes" under "data". BarcodeCreateDataType
 * serves as its data type.
 */
package za.co.seltavia.web.partials.packinstructions.barcodes;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		variableName = "barcodes",
		referenceName = "data",
		value = BarcodeCreateService.class,
		dataType = BarcodeCreateDataType.class
)
public class BarcodeCreateProvider
		implements INgServiceProvider<BarcodeCreateProvider>
{
	public BarcodeCreateProvider()
	{
	}
}
