/*
 * Lays out the application's top navigation bar: a fluid Bootstrap container holding the right
 * side, the logo box and the left side, followed by a clearfix. The parts are created in the
 * constructor but attached only in init. The right and left sides render only while
 * appService.menuData.showTopBar is true. The generated component gets the activated route, the
 * router and AppService through its constructor.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.containers.BSContainer;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSContainerOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;

@NgImportReferences({
		@NgImportReference(value = "ActivatedRoute", reference = "@angular/router"),
		@NgImportReference(value = "Router", reference = "@angular/router")})
@NgConstructorParameters({
		@NgConstructorParameter(value = "private route: ActivatedRoute"),
		@NgConstructorParameter(value = "private router: Router"),
		@NgConstructorParameter(value = "public appService : AppService")})
@NgComponent(value = "top-bar")
@NgComponentReferences({
		@NgComponentReference(value = AppProvider.class),
		@NgComponentReference(AppService.class)})
public class TopBar extends DivSimple<TopBar> implements INgComponent<TopBar>
{
	// Created in the constructor and attached to this bar, with its three children, in init.
	private BSContainer<?> menuContainer;
	private TopBarRightSide rightSide;
	private TopBarLogoBox logoBox;
	private TopBarLeftSide leftSide;

	public TopBar()
	{
		addClass("navbar-custom");

		menuContainer = new BSContainer<>(BSContainerOptions.Container_Fluid);

		rightSide = new TopBarRightSide();
		leftSide = new TopBarLeftSide();
		logoBox = new TopBarLogoBox();

		// The logo box has no such condition, so it stays visible when showTopBar is false.
		rightSide.addAttribute("*ngIf", "appService.menuData.showTopBar");
		leftSide.addAttribute("*ngIf", "appService.menuData.showTopBar");
	}


	// Adds the right side, logo and left side in that order, then a div whose row class is swapped
	// for clearfix to end the floats. All of this happens before super.init(), so the full tree
	// exists when the base init runs.
	@Override
	public void init()
	{
		add(menuContainer);

		menuContainer.add(rightSide);

		menuContainer.add(logoBox);

		menuContainer.add(leftSide);

		menuContainer.add(new BSRow<>().removeClass("row").addClass("clearfix"));

		super.init();
	}
}
