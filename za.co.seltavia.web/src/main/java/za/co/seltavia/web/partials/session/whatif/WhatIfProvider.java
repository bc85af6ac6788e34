/*
 * Registers WhatIfService as an Angular provider exposed to components as sessionBonus, with its
 * data held in a bonus variable typed by BonusDataType.
 */
package za.co.seltavia.web.partials.session.whatif;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import za.co.seltavia.web.partials.session.bonus.BonusDataType;

@NgServiceProvider(variableName = "bonus"
		, referenceName = "sessionBonus"
		, value = WhatIfService.class
		, dataType = BonusDataType.class)
public class WhatIfProvider implements INgServiceProvider<WhatIfProvider>
{
}
