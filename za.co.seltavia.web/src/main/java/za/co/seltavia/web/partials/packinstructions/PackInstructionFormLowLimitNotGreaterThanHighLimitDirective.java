/*
 * Attaches the lowLimit-versus-highLimit check to Angular forms through a directive selected by
 * the packInstructionLowLimitValidator attribute.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDirective;
import com.jwebmp.core.base.angular.client.annotations.angular.NgValidator;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgValidatorDirective;

/**
 * Holds no code. The annotations name the validator class both as the check to run and as a
 * component reference.
 */
@NgValidator(PackInstructionFormLowLimitNotGreaterThanHighLimitValidator.class)
@NgComponentReference(PackInstructionFormLowLimitNotGreaterThanHighLimitValidator.class)
@NgDirective("[packInstructionLowLimitValidator]")
public class PackInstructionFormLowLimitNotGreaterThanHighLimitDirective
		implements INgValidatorDirective<PackInstructionFormLowLimitNotGreaterThanHighLimitDirective>
{
}
