/*
 * Builds a right-floated outlined danger button that dismisses the surrounding modal and follows
 * an Angular router link when clicked. Passing any extra boolean, even false, drops both the
 * "Close" label and the times icon, because only the varargs length is checked.
 */
package za.co.seltavia.web.app.components;

import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

public class CloseModalButton
		extends BSButtonDangerOutline<CloseModalButton>
{
	/**
	 * Constructor for CloseModalButton
	 */
	public CloseModalButton(String routerLink, boolean... dontAddIcon)
	{
		super(dontAddIcon.length == 0 ? "Close" : "");
		addStyle("float", "right");
		addAttribute("(click)", "modal.dismiss('Cancel Click')");
		setName("closeModalButton");
		if (dontAddIcon.length == 0)
		{
			add(FontAwesome.icon(FontAwesome5ProIcons.times, FontAwesomeStyles.Solid))
			               .setRenderTextBeforeChildren(false);
		}

		// A link that already contains a quote is used as a ready expression. Otherwise it is
		// wrapped, so home becomes 'home' and binds as a string literal.
		if(routerLink.contains("'")){
			addAttribute("[routerLink]", routerLink);
		}
		else{
			addAttribute("[routerLink]", "'" + routerLink + "'");
		}
	}



}
