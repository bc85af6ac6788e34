/*
 * Builds a right-floated outlined primary Save button with a save icon. A click sends the named
 * data field through the named client service, then dismisses the modal with 'Save Click'. The
 * route is applied through RoutingModule.
 */
package za.co.seltavia.web.app.components;

import com.google.common.base.Strings;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

public class SaveModalButton
		extends BSButtonPrimaryOutline<SaveModalButton>
{
	/**
	 * Constructor for SaveModalButton
	 */
	public SaveModalButton(String serviceName, String formName, String dataFieldName,String routerLink)
	{
		super("Save");
		addStyle("float", "right");
		addClass("mx-1");
		setName("saveModalButton");
		add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeStyles.Solid))
				.setRenderTextBeforeChildren(false);
		// The button is disabled while the named form is invalid. A null or empty form name binds
		// no check, so the button is always clickable.
		if (!Strings.isNullOrEmpty(formName))
		{
			addAttribute("[disabled]", "!" + formName + ".form.valid");
		}
		addAttribute("(click)", serviceName + ".sendData(" + dataFieldName + ");modal.dismiss('Save Click');");
		RoutingModule.applyRoute(this, routerLink, null);
	}



}
