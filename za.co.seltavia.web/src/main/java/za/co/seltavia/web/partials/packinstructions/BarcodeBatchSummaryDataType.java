/*
 * Angular data type holding two counts, barcodes created and scanned; both are marked NotNull yet
 * start as null.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class BarcodeBatchSummaryDataType
        implements INgDataType<BarcodeBatchSummaryDataType>
{
    @NotNull
    private Integer barcodesCreated = null;
    @NotNull
    private Integer barcodesScanned = null;

}
