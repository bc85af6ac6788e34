package za.co.seltavia.web.app.components;

import com.google.common.base.Strings;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;

public class SaveFlyoutButton
		extends BSButtonPrimaryOutline<SaveFlyoutButton>
{
	/**
	 * Constructor for SaveFlyoutButton
	 *
	 * @param serviceName   Name of the service to be called
	 * @param formName      Name of the form to be checked against
	 * @param dataFieldName Data field being sent to the service
	 * @param routerLink    Route to navigate to on click
	 */
	public SaveFlyoutButton(String serviceName, String formName, String dataFieldName, String routerLink)
	{
		super("Save");
		addStyle("float", "right");
		addClass("mx-1");
		// With no form name, form validity never disables the button.
		if (!Strings.isNullOrEmpty(formName))
		{
			addAttribute("[disabled]", "!" + formName + ".form.valid");
		}
		// The service, form and data field names are pasted unquoted into Angular expressions, so
		// they must be valid expression text. Only the route is quoted.
		addAttribute("(click)", serviceName + ".sendData(" + dataFieldName + ");")
				.addAttribute("[routerLink]", "'" + routerLink + "'");
	}

}
