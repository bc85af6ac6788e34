/*
 * A page routed at "barcodes", titled "Barcodes", whose content is the barcode setup form.
 */
package za.co.seltavia.web.partials.barcodes;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("barcodes-screen")
@NgRoutable(path = "barcodes")
public class BarcodesScreen extends DefaultPage<BarcodesScreen>
{

	@Override
	public void init()
	{

		// The form is added before super.init(), so it is already a child when the base page
		// initializes.
		add(new BarcodeSetupForm());

		super.init();
	}

	@Override
	protected String getTitle()
	{
		return "Barcodes";
	}
}
