/*
 * Builds the routed materials page: a titled default page with bulk-action buttons on its right
 * side and the materials table in its body, followed by a router outlet. Joining the
 * MaterialsListWebUpdates websocket group uses the same name the data service is registered under.
 * Each bulk button raises a server click event. The verify-all, check-all and set-all buttons also
 * route to /materials/tasks, and the plus button routes to create/ relative to this page.
 */
package za.co.seltavia.web.partials.materials;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("materials-screen")
@NgRoutable(path = "materials")
public class MaterialsScreen extends DefaultPage<MaterialsScreen>
{

	@Override
	protected String getTitle()
	{
		return "Materials";
	}

	public MaterialsScreen()
	{
		// The group name matches the value in MaterialsListDataService's data-service annotation,
		// tying this page to that service's updates.
		WebSocketGroupsDirective.addGroup(this, "MaterialsListWebUpdates");
		// The add button is built first but appended last, so it appears after the four bulk
		// icons.
		BSButtonPrimaryOutline addButton = new BSButtonPrimaryOutline();
		addButton.addAttribute("title", "Create a material entry for use in pack instructions")
		         .add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		         .addClass("mx-1")
		         .addAttribute("href", "#")
		         .addAttribute("[routerLink]", "'create/'")
		         .addAttribute("role", "button")
		         .addAttribute("type", "button");

		DivSimple rightSide = new DivSimple();
		// The verify-all button raises StartVerifyAllMaterialEvent and also navigates to
		// /materials/tasks.
		getRightSide().add(UWERouterLink.configureComponent(new Span()
				                                                    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Primary)
				                                                    .addClass("mx-1")
				                                                    .addEvent(new StartVerifyAllMaterialEvent())
				                                                    .add(FontAwesome.icon(FontAwesome5ProIcons.check_double, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
						                                                                    .addAttribute("title", "Confirm all missing graders status"))

				, "/materials/tasks"));
		// The check-all button raises StartCheckAllMaterialEvent and also navigates to
		// /materials/tasks.
		getRightSide().add(UWERouterLink.configureComponent(new Span()
				                                                    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Warning)
				                                                    .addEvent(new StartCheckAllMaterialEvent())

				                                                    .addClass("mx-1")
				                                                    .add(FontAwesome.icon(FontAwesome5ProIcons.building_circle_check, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
						                                                         .addAttribute("title", "Verify all images regardless of their checksum"))

				, "/materials/tasks"));
		// The reset-all button has no router link, so the page stays where it is. Its event
		// publishes the call's message to the ResetAllMaterialChecksum queue.
		getRightSide().add(new Span()
				                   .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)

				                   .addEvent(new ResetAllGradersMaterialsChecksumsEvent())
				                   .addClass("mx-1")
				                   .add(FontAwesome.icon(FontAwesome5ProIcons.rotate_exclamation, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
						                        .addAttribute("title", "Reset all materials checksums to zero to force an all image upload")));


		// The set-all button's event publishes to the UploadAllMaterials queue; the button then
		// navigates to /materials/tasks.
		getRightSide().add(UWERouterLink.configureComponent(new Span()
				                                                    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
				                                                    .addClass("mx-1")
				                                                    .addEvent(new SetAndUploadAllMaterialsEvent())
				                                                    .add(FontAwesome.icon(FontAwesome5ProIcons.house_signal, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
						                                                                    .addAttribute("title", "Set All Images"))

				, "/materials/tasks"));

		getRightSide().add(addButton);

		// The table is added before the outlet, so child route views render beneath the list.
		DivSimple<?> div = new DivSimple<>().add(new MaterialsDataTable());
		add(div);
		add(new RouterOutlet());
	}
}
