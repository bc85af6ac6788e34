/*
 * Declares, through its annotation alone, that PackInstructionsListDataService supplies an array
 * of PackInstructionListDataType items, named packInstruction and packInstructions for templates.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
        value = PackInstructionsListDataService.class,
        variableName = "packInstruction",
        referenceName = "packInstructions",
        dataType = PackInstructionListDataType.class,
        dataArray = true
)
public class PackInstructionsListProvider
        implements INgServiceProvider<PackInstructionsListProvider>
{

}
