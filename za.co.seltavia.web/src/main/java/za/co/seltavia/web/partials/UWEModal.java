/*
 * A Bootstrap modal with a secondary-coloured header and a light footer. addTitle fills the header
 * with an icon and a title. Unless addTitleDismissButton is overridden to return false, it also
 * adds a dismiss icon that either routes away or dismisses the modal, using renderOptions for the
 * route's extra arguments.
 */
package za.co.seltavia.web.partials;

import com.google.common.base.Strings;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.interfaces.events.GlobalEvents;
import com.jwebmp.plugins.bootstrap.modal.BSModal;
import com.jwebmp.plugins.bootstrap.modal.parts.BSModalHeader;
import com.jwebmp.plugins.bootstrap.modal.parts.BSModalTitle;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;

import za.co.seltavia.web.partials.tasks.UnpauseSweepTaskGroupEvent;

public class UWEModal<J extends UWEModal<J>> extends BSModal<J> {

	private String renderOptions;

	public UWEModal() {
		getModalHeader().addClass(BSBackgroundOptions.Bg_Secondary);
		getModalHeader().addClass(BSColoursOptions.Text_Light);

		getModalFooter().addClass(BSBackgroundOptions.Bg_Light);

		// With keyboard closing turned off and a static backdrop, neither Escape nor a click
		// outside the modal closes it.
		this.setKeyboard(false);
		this.setBackdropStatic(true);

	}

	public boolean addTitleDismissButton() {
		return true;
	}

	protected void addTitle(String title, FontAwesome<?> icon, String redirectToOnClose) {
		addTitle(title, icon, redirectToOnClose, null, null);

	}

	/**
	 * renderOptions is read here, so it must be set before this is called. Each non-empty router
	 * argument adds its own attribute, together with the light background class and an
	 * UnpauseSweepTaskGroupEvent.
	 */
	protected void addTitle(String title, FontAwesome<?> icon, String redirectToOnClose, String routerParams, String routerState) {

		((BSModalTitle<?>) ((BSModalHeader<?>) getModalHeader()
				.addClass(BSBackgroundOptions.Bg_Secondary))
				.addTitle()
				.addClass(BSColoursOptions.Text_Light))
				.add(icon)
				.add(new Span(title).addClass("h3 mx-2")
				                    .addClass(BSColoursOptions.Text_Light));
		if (addTitleDismissButton()) {
			Button<?, ?, ?, GlobalEvents<?>, ?> dismissIcon = getModalHeader().addDismissIcon();
			if (!Strings.isNullOrEmpty(routerParams))
			{
				dismissIcon
						.addClass(BSBackgroundOptions.Bg_Light)
						.addEvent(new UnpauseSweepTaskGroupEvent())
						.addAttribute("[queryParams]", "['" + routerParams + "']");
			}
			if (!Strings.isNullOrEmpty(routerState))
			{
				dismissIcon
						.addClass(BSBackgroundOptions.Bg_Light)
						.addEvent(new UnpauseSweepTaskGroupEvent())
						.addAttribute("[state]", "" + routerState);
			}
			// For redirectToOnClose /farms and renderOptions {x:1}, the link becomes
			// ['/farms',{x:1}]. With no redirect, the icon calls modal.dismiss instead, whatever
			// query params or state were given.
			if (!Strings.isNullOrEmpty(redirectToOnClose)) {
				dismissIcon
						.addClass(BSBackgroundOptions.Bg_Light)
						.addEvent(new UnpauseSweepTaskGroupEvent())
						.addAttribute("[routerLink]", "['" + redirectToOnClose + "'" + (Strings.isNullOrEmpty(renderOptions) ? "" : "," + renderOptions) + "]");
				RoutingModule.applyRoute(dismissIcon, redirectToOnClose,(Strings.isNullOrEmpty(renderOptions) ? "" : "," + renderOptions));
			}
			else
			{
				dismissIcon
						.addClass(BSBackgroundOptions.Bg_Light)
						.addEvent(new UnpauseSweepTaskGroupEvent())
						.addAttribute("(click)", "modal.dismiss('Title Close')");
			}
		}

	}

	public String getRenderOptions() {
		return renderOptions;
	}

	public UWEModal<J> setRenderOptions(String renderOptions) {
		this.renderOptions = renderOptions;
		return this;
	}
}
