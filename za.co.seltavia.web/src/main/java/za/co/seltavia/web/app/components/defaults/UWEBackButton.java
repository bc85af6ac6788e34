/*
 * Declares the uwe-back-button Angular component, an outlined primary button showing a
 * doubled-size left arrow. Its click calls the generated goBack method, which runs
 * window.history.back().
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;

/**
 * The AppService reference and the appService constructor parameter supply the object that the
 * button's *ngIf reads. These annotations must stay together with that binding.
 */
@NgComponent("uwe-back-button")
@NgMethod(value = "goBack(){\n" +
		"        window.history.back();\n" +
		"    }")
@NgComponentReferences({@NgComponentReference(AppProvider.class),
		@NgComponentReference(AppService.class)
})
@NgConstructorParameter("public appService : AppService")
public class UWEBackButton
		extends BSButtonPrimaryOutline<UWEBackButton>
		implements INgComponent<UWEBackButton>
{
	public UWEBackButton()
	{
		add(FontAwesome.icon(FontAwesome5ProIcons.arrow_left, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid));
		addAttribute("(click)", "goBack()");
		// The button exists in the page only while appService.menuData.showBackButton is truthy on
		// the client, so screens switch it off through that flag.
		addAttribute("*ngIf", "appService.menuData.showBackButton");
	}
}
