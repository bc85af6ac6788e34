/*
 * Registers BonusService with BonusDataType as a provider named sessionBonus, holding a bonus
 * variable; the form's bindings read it as sessionBonus.bonus.
 */
package za.co.seltavia.web.partials.session.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(
		variableName = "bonus",
		referenceName = "sessionBonus",
		value = BonusService.class,
		dataType = BonusDataType.class)
public class BonusProvider
		implements INgServiceProvider<BonusProvider>
{

}
