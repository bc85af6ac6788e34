/*
 * Emits the script body of a form-group validator that flags a unitWeight at or above highLimit.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.services.interfaces.INgFormGroupValidatorFunction;

public class PackInstructionFormUnitWeightNotGreaterThanHighLimitValidator
		implements INgFormGroupValidatorFunction<PackInstructionFormUnitWeightNotGreaterThanHighLimitValidator>
{
	@Override
	public StringBuilder renderFields()
	{
		StringBuilder sb = INgFormGroupValidatorFunction.super.renderFields();

		// Here the local name lowLimit holds the unitWeight control. For example, unitWeight 10
		// with highLimit 10 returns { unitWeightTooHigh: true }, because equality fails, while a
		// zero in either skips the check.
		sb.append("""
				const lowLimit = control.get('unitWeight');
				const highLimit = control.get('highLimit');
								
				if(lowLimit && highLimit)
				{
				    if(lowLimit.value != 0 && highLimit.value != 0)
				    if(lowLimit.value >= highLimit.value)
				    {
				        return { unitWeightTooHigh: true };
				    }
				}
				return null;""");

		return sb;
	}
}
