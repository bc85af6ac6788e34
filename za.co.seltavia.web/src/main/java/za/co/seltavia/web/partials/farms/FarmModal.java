/*
 * Builds the farm management modal: a title with a duotone farm icon and the /farms route, and a
 * body holding a new FarmForm. getTemplateName returns farmCreateModal, the same name that
 * FarmCreateModal's ViewChild looks up.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEModal;

public class FarmModal
		extends UWEModal<FarmModal>
{
	
	public FarmModal()
	{
		super();
		
		addTitle("Farm Management", FontAwesome.icon(
				                                         FontAwesome5ProIcons.farm,
				                                         FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone),
		         "/farms");
		
		FarmForm farmForm = new FarmForm();
		getModalBody().add(farmForm);
	}
	
	public String getTemplateName()
	{
		return "farmCreateModal";
	}
}
