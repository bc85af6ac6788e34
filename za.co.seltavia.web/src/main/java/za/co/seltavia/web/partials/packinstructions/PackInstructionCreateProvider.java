/*
 * Registers PackInstructionCreateService as an Angular service provider, exposed as
 * packInstructions, with each item named packInstruction and typed by PackInstructionDataType.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		value = PackInstructionCreateService.class,
		referenceName = "packInstructions",
		variableName = "packInstruction",
		dataType = PackInstructionDataType.class
)
public class PackInstructionCreateProvider
		implements INgServiceProvider<PackInstructionCreateProvider>
{
}
