/*
 * Holds the barcode layout settings the setup form edits: main, three-column main, left, middle
 * and right template strings plus a three-column flag, each one annotated @NotNull.
 */
package za.co.seltavia.web.partials.barcodes;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class BarcodeSetupDataType implements INgDataType<BarcodeSetupDataType>
{
	@NotNull
	private String mainTemplate;
	@NotNull
	private String mainTemplate3Column;

	@NotNull
	private String leftTemplate;
	@NotNull
	private String middleTemplate;
	@NotNull
	private String rightTemplate;
	@NotNull
	private Boolean threeColumns;


}
