/*
 * Builds the what-if screen as two stacked Bootstrap rows: a form row holding a WhatIfCreateForm,
 * then a results row holding a ScaleWhatIfTable. AppProvider and BonusProvider are declared as
 * references of the generated Angular component.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus.whatif;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.containers.BSRow;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.session.bonus.BonusProvider;
import za.co.seltavia.web.partials.session.insession.overview.scale.bonus.ScaleWhatIfTable;
import za.co.seltavia.web.partials.session.whatif.WhatIfCreateForm;

/**
 * The selector what-if-screen is the tag other templates use to place this component.
 */
@NgComponent("what-if-screen")
@NgComponentReferences({
		@NgComponentReference(AppProvider.class),
		@NgComponentReference(BonusProvider.class),
})
public class WhatIfScaleScreen
		extends DivSimple<WhatIfScaleScreen>
		implements INgComponent<WhatIfScaleScreen>
{
	// Each call adds both rows again, and the order of the add calls puts the create form above
	// the results table.
	@Override
	public void init()
	{
		BSRow<?> bsRow = new BSRow<>();
		WhatIfCreateForm bonusCreateForm = new WhatIfCreateForm();
		bsRow.add(bonusCreateForm);

		add(bsRow);
		BSRow<?> resultsRow = new BSRow<>();
		resultsRow.add(new ScaleWhatIfTable());
		add(resultsRow);
	}
}
