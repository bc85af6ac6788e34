/*
 * Describes the data for one barcode-creation request: how many barcodes to make, whether to print
 * them, the pack instruction they belong to and the grader selection. Every field carries the
 * Jakarta @NotNull constraint. Each setter returns the same instance, so calls can be chained.
 */
package za.co.seltavia.web.partials.packinstructions.barcodes;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import za.co.seltavia.web.partials.packinstructions.PackInstructionDataType;

@NgDataType
public class BarcodeCreateDataType
        implements INgDataType<BarcodeCreateDataType>
{
	@NotNull
	private Integer barcodeCount;
	@NotNull
	private Boolean printBarcodes;
	@NotNull
	private PackInstructionDataType packInstructionDataType;
	/**
	 * Typed as Object, so any value the client sends is kept as is, with no fixed shape.
	 */
	@NotNull
	private Object selectedGraders;

	public BarcodeCreateDataType()
	{
	}

	public Integer getBarcodeCount()
	{
		return barcodeCount;
	}

	public BarcodeCreateDataType setBarcodeCount(Integer barcodeCount)
	{
		this.barcodeCount = barcodeCount;
		return this;
	}

	public Boolean getPrintBarcodes()
	{
		return printBarcodes;
	}

	public BarcodeCreateDataType setPrintBarcodes(Boolean printBarcodes)
	{
		this.printBarcodes = printBarcodes;
		return this;
	}

	public PackInstructionDataType getPackInstructionDataType()
	{
		return packInstructionDataType;
	}

	public BarcodeCreateDataType setPackInstructionDataType(PackInstructionDataType packInstructionDataType)
	{
		this.packInstructionDataType = packInstructionDataType;
		return this;
	}

	public Object getSelectedGraders()
	{
		return selectedGraders;
	}

	public BarcodeCreateDataType setSelectedGraders(Object selectedGraders)
	{
		this.selectedGraders = selectedGraders;
		return this;
	}
}
