/*
 * Builds the top-bar Angular component that shows one router icon per server, each inside a
 * Bootstrap popover. The constructor builds the template once. An *ngFor repeats a popover for
 * every entry of servers.server. The popover title shows the server number and COM port, the body
 * holds start and stop buttons, and five *ngIf spans colour the icon by
 * server.connection.comPortStatus. A slim progress bar under the icon shows the server's task
 * count against its grader count. The annotations register the play and stop icons and wire in the
 * server list and app providers.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBodys;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.H3;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.attributes.NoAttributes;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.core.htmlbuilder.css.measurement.MeasurementCSSImpl;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.navs.BSNavsOptions;
import com.jwebmp.plugins.bootstrap.popovers.BSPopOver;
import com.jwebmp.plugins.bootstrap.popovers.BSPopOverContent;
import com.jwebmp.plugins.bootstrap.popovers.BSPopOverTitle;
import com.jwebmp.plugins.bootstrap.progressbar.BSProgressBar;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.FontAwesomeLayers;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;
import com.jwebmp.plugins.waveseffect.WavesEffects;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.partials.servers.ServerStatusListProvider;
import za.co.seltavia.web.partials.servers.StartServerClickEvent;
import za.co.seltavia.web.partials.servers.StopServerClickEvent;

@NgComponentReferences({
		@NgComponentReference(ServerStatusListProvider.class),
		@NgComponentReference(AppProvider.class)})
@NgComponent(value = "top-bar-servers-status")
@NgConstructorBodys({
		// The generated constructor adds the faPlay and faStop icons, imported from the pro solid
		// icon package below, to the Font Awesome library.
		@NgConstructorBody(value = "library.addIcons(faPlay);"),
		@NgConstructorBody(value = "library.addIcons(faStop);"),
})
@NgImportReferences({
		@NgImportReference(value = "faPlay", reference = "@fortawesome/pro-solid-svg-icons"),
		@NgImportReference(value = "faStop", reference = "@fortawesome/pro-solid-svg-icons"),
})
public class ServersStatus
		extends Span<GlobalChildren, NoAttributes, ServersStatus> implements INgComponent<ServersStatus>
{
	public ServersStatus()
	{
		 // Makes this component a member of the web socket group named ServerStatusListWebUpdates;
		 // the name is passed here as a literal string.
		 WebSocketGroupsDirective.addGroup(this,"ServerStatusListWebUpdates");

		Span<GlobalChildren, ?, ?> overallSpan = new Span<>();
		BSPopOver<?> content = new BSPopOver<>();
		overallSpan.add(content);
		content.setTag("span");
		content.addClass("d-inline-block");
		content.addClass(BSNavsOptions.Nav_Link);
		// Takes any btn class off the component's own span; the styling classes go on the inner
		// popover.
		this.removeClass("btn");
		content.addClass("fa-3x");
		content.addClass(WavesEffects.Waves_Effect.toString());
		content.addClass(WavesEffects.Waves_Light.toString());
		content.addClass("hvr-grow");
		this.add(overallSpan);
		// Repeats overallSpan for each element of servers.server and binds it as server; an empty
		// list renders nothing.
		overallSpan.addAttribute("*ngFor", "let server of servers.server");

		BSPopOverContent<?> popOverContent = new BSPopOverContent<>();

		// Both buttons carry *ngIf server.serverNumber != 0, so the popover for server number 0
		// has an empty body. The COM port for the buttons comes from server.connection, not from
		// the server itself.
		popOverContent.add(
				new Link<>().add(
						new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.play, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Start this server")
								.addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
								.addEvent(new StartServerClickEvent())
						.addAttribute("[attr.farmid]", "app.farmId")
						.addAttribute("[attr.packingshedid]", "app.packingShedId")
						.addAttribute("[attr.serverid]", "server.id")
						.addAttribute("[attr.comport]", "server.connection.comPort")
						.addAttribute("*ngIf", "server.serverNumber != 0")
						)).add(
				new Link<>().add(
						new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.stop, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Stop this server").addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
								.addEvent(new StopServerClickEvent())
						.addAttribute("[attr.farmid]", "app.farmId")
						.addAttribute("[attr.packingshedid]", "app.packingShedId")
						.addAttribute("[attr.serverid]", "server.id")
						.addAttribute("[attr.comport]", "server.connection.comPort")
						.addAttribute("*ngIf", "server.serverNumber != 0")
				)
						);

		// With serverNumber 2 on comPort 5, the title reads "Server 2 - COM5".
		content.setPopOverTitle(new BSPopOverTitle<>().add(new H3<>("Server {{server.serverNumber}} - COM{{server.connection.comPort}}")));
		content.setPopOverContent(popOverContent);

		// Five mutually exclusive status spans follow, each using the same router icon without a
		// counter, so only the colour tells the states apart. This one shows red for
		// GeneralException, Missing or InUse; a status none of the spans names shows no icon.
		Span<GlobalChildren, ?, ?> status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "server.connection.comPortStatus == 'GeneralException' || server.connection.comPortStatus == 'Missing' || server.connection.comPortStatus == 'InUse'");
		status.addClass("text-danger");
		FontAwesomeLayers layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeStyles.Duotone));
		status.add(layers);


		status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "server.connection.comPortStatus == " +
				"'Offline'");
		status.addClass("text-purple");
		layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeStyles.Duotone));
		status.add(layers);

		status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "server.connection.comPortStatus == " +
				"'Opening'");
		status.addClass("text-info");
		layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeStyles.Duotone));
		status.add(layers);

		status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "server.connection.comPortStatus == 'Running'");
		status.addClass("text-success");
		layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeStyles.Duotone));
		status.add(layers);

		status = new Span<>();
		content.add(status);
		// Logging, Idle and Silent share the warning colour and cannot be told apart on the icon.
		status.addAttribute("*ngIf", "server.connection.comPortStatus == 'Logging' || server.connection.comPortStatus == 'Idle' || server.connection.comPortStatus == 'Silent'");
		status.addClass("text-warning");
		layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeStyles.Duotone));
		status.add(layers);

		// The bar's fill is server.taskCount out of server.graderCount; for example, 3 tasks
		// against 12 graders fills a quarter. The 5px height is set both as a measurement and
		// through the bound [height] input.
		BSProgressBar<?> bar = new BSProgressBar<>();
		bar.setHeight(new MeasurementCSSImpl(5));
		// Relative positioning shifts the bar up 15px, so it overlaps the bottom of the icon span
		// above it.
		bar.addStyle("top", "-15px");
		bar.addStyle("position", "relative");

		bar.addAttribute("[value]", "server.taskCount");
		bar.addAttribute("[max]", "server.graderCount");
		bar.addAttribute("[showValue]", "false");
		bar.addAttribute("[height]", "'5px'");
		bar.addAttribute("[striped]", "false");
		bar.addAttribute("[animated]", "false");

		// Added after the five status spans, so the bar follows them inside the popover.
		content.add(bar);
	}
}
