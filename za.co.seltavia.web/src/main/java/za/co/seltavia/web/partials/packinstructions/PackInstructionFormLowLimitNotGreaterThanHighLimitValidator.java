/*
 * Emits the script body of a form-group validator that flags a lowLimit at or above highLimit.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.services.interfaces.INgFormGroupValidatorFunction;

public class PackInstructionFormLowLimitNotGreaterThanHighLimitValidator
		implements INgFormGroupValidatorFunction<PackInstructionFormLowLimitNotGreaterThanHighLimitValidator>
{
	@Override
	public StringBuilder renderFields()
	{
		// Starts from the interface's default text and appends the check after it. The appended
		// code reads a variable named control, which must be in scope where the text lands.
		StringBuilder sb = INgFormGroupValidatorFunction.super.renderFields();

		// Returns null when either control is absent or either value is zero. For example,
		// lowLimit 5 with highLimit 3 gives { lowLimitTooHigh: true }, equal values also fail, and
		// 0 with 3 passes.
		sb.append("""
				    const lowLimit = control.get('lowLimit');
				    const highLimit = control.get('highLimit');
								
				if(lowLimit && highLimit)
				{
				    if(lowLimit.value != 0 && highLimit.value != 0)
				    if(lowLimit.value >= highLimit.value)
				    {
				      //  alert('invalid - ' + lowLimit.value + ' / ' + highLimit.value);

				        return { lowLimitTooHigh: true };
				    }
				}
				    return null;""");

		return sb;
	}
}
