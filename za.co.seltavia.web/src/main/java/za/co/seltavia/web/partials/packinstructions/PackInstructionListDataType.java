/*
 * Declares the lighter pack-instruction shape used for list rows, and the list table's row
 * template reads every one of its fields.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import za.co.seltavia.web.partials.materials.MaterialListDataType;

@NgDataType
public class PackInstructionListDataType implements INgDataType<PackInstructionListDataType>
{
	@NotNull
	private UUID id;

	@NotNull
	private String name;
	@NotNull
	private String description;
	@NotNull
	private Double unitWeight;

	@NotNull
	private Integer unitsPerPallet;
	@NotNull
	private Integer unitsPerBox;

	/**
	 * Typed Integer here, while the full data type holds fileNumber as a String.
	 */
	@NotNull
	private Integer fileNumber;

	/**
	 * Shown under the table's Required header. The full data type has no such field.
	 */
	@NotNull
	private Integer missingGraders;

	@NotNull
	private MaterialListDataType image1;

	@NotNull
	private MaterialListDataType image2;

	@NotNull
	private MaterialListDataType image3;

	/**
	 * Supplies barcodesScanned and barcodesCreated for the Barcodes column.
	 */
	@NotNull
	private BarcodeBatchSummaryDataType summary;
}
