/*
 * Builds a settings drop-down for a nav bar. The Bootstrap toggle button is reshaped into an
 * anchor styled as a nav link, carrying a large purple duotone gears icon with waves and grow
 * hover classes. The menu gets a Logout item, a Restart All Services item, a divider, then ten
 * per-service restart items in a fixed order. Everything is set up in the constructor, and the
 * items carry only text.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.bootstrap.dropdown.BSDropDown;
import com.jwebmp.plugins.bootstrap.dropdown.parts.BSDropDownItem;
import com.jwebmp.plugins.bootstrap.navs.BSNavsOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;
import com.jwebmp.plugins.waveseffect.WavesEffects;

public class ConfigureAppDropDown
		extends BSDropDown<ConfigureAppDropDown>
{
	public ConfigureAppDropDown()
	{
		Button<GlobalChildren, ?, ?, ?, ?> dropDownButton = getDropDownButton();
		// Switching the tag to a and dropping btn makes the toggle render as a nav link rather
		// than a Bootstrap button.
		dropDownButton.setTag("a");
		dropDownButton.addClass(BSNavsOptions.Nav_Link);
		dropDownButton.removeClass("btn");
		
		dropDownButton.addClass("text-purple");
		dropDownButton.addClass("d-inline-block");
		dropDownButton.addClass("fa-3x");
		
		// toString turns the waves enum values into class name strings.
		dropDownButton.addClass(WavesEffects.Waves_Effect.toString());
		dropDownButton.addClass(WavesEffects.Waves_Light.toString());
		dropDownButton.addClass("hvr-grow");
		
		dropDownButton.add(
				new Span().add(FontAwesome.icon(FontAwesome5ProIcons.gears, FontAwesomeStyles.Duotone)));
		
		// Logout is added through addItem, while the others are BSDropDownItem instances given
		// text. The divider separates the all-services item from the per-service ones.
		getDropDownMenu().addItem("Logout");
		getDropDownMenu().add(new BSDropDownItem().setText("Restart All Services"));
		getDropDownMenu().addDivider();
		
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Dashboards"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Messaging"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Measurements"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Staff"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Barcode"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Barcode Batch"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Sessions"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Farms"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Web Server"));
		getDropDownMenu().add(new BSDropDownItem().setText("Restart Web"));
	}
	
}
