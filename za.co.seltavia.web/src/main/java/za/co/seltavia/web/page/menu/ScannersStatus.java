/*
 * Builds the top-bar Angular component that shows one icon per scanner, each inside a Bootstrap
 * popover. The constructor builds the whole template once. An *ngFor repeats a popover for every
 * entry of scanners.scanner. The popover title and body show the scanner's COM port and start and
 * stop buttons, and five *ngIf spans pick the icon, colour and label from scanner.comPortStatus.
 * The annotations wire in the scanner list and app providers and call checkData on scanners after
 * the view initialises.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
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
import com.jwebmp.plugins.fontawesome5.FontAwesomeLayerCounter;
import com.jwebmp.plugins.fontawesome5.FontAwesomeLayers;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;
import com.jwebmp.plugins.waveseffect.WavesEffects;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.partials.scanners.ScannerStatusListProvider;
import za.co.seltavia.web.partials.scanners.StartScannerClickEvent;
import za.co.seltavia.web.partials.scanners.StopScannerClickEvent;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;

/**
 * Runs in the generated component only after its view exists, so checkData on scanners comes after
 * the template that reads scanners.scanner has been created.
 */
@NgAfterViewInit(value = "this.scanners.checkData();")
@NgComponentReferences({
		@NgComponentReference(ScannerStatusListProvider.class),
		@NgComponentReference(AppProvider.class)})
@NgComponent(value = "top-bar-scanners-status")
public class ScannersStatus
		extends Span<GlobalChildren, NoAttributes, ScannersStatus> implements INgComponent<ScannersStatus>
{
	public ScannersStatus()
	{
		 // Makes this component a member of the web socket group named by
		 // ScannerStatusListWebUpdates.
		 WebSocketGroupsDirective.addGroup(this,UWEWebSocketGroups.ScannerStatusListWebUpdates.toString());

		// The outer span carries the *ngFor, and each repetition holds one popover, so every
		// scanner gets its own icon and popover.
		Span<GlobalChildren, ?, ?> overallSpan = new Span<>();
		BSPopOver<?> content = new BSPopOver<>();
		overallSpan.add(content);
		// The popover renders as an inline-block span styled as a nav link, with triple-size
		// icons, a light wave effect and grow-on-hover, so it sits in line in the top bar.
		content.setTag("span");
		content.addClass("d-inline-block");
		content.addClass(BSNavsOptions.Nav_Link);
		this.removeClass("btn");
		content.addClass("fa-3x");
		content.addClass(WavesEffects.Waves_Effect.toString());
		content.addClass(WavesEffects.Waves_Light.toString());
		content.addClass("hvr-grow");
		this.add(overallSpan);
		// Repeats overallSpan for each element of scanners.scanner and binds it as scanner for
		// every binding below; an empty list renders no icons.
		overallSpan.addAttribute("*ngFor", "let scanner of scanners.scanner");

		// The popover body holds two links, each wrapping an outlined action-icon button with a
		// start or stop click event. The farm and packing shed ids come from app, the scanner id
		// and COM port from the current scanner, and all four are bound as DOM attributes on that
		// button.
		BSPopOverContent<?> popOverContent = new BSPopOverContent<>();
		popOverContent.add(
				new Link<>().add(
						new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.play, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Start this scanner").addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
								.addEvent(new StartScannerClickEvent())
						.addAttribute("[attr.farmid]", "app.farmId")
						.addAttribute("[attr.packingshedid]", "app.packingShedId")
						.addAttribute("[attr.scannerid]", "scanner.id")
						.addAttribute("[attr.comport]", "scanner.comPort")
						)).add(
				new Link<>().add(
						new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.stop, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Stop this scanner").addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
								.addEvent(new StopScannerClickEvent())
						.addAttribute("[attr.farmid]", "app.farmId")
						.addAttribute("[attr.packingshedid]", "app.packingShedId")
						.addAttribute("[attr.scannerid]", "scanner.id")
						.addAttribute("[attr.comport]", "scanner.comPort")
				)
						);

		// The title interpolates the port, so a scanner with comPort 3 shows "Scanner - COM3".
		content.setPopOverTitle(new BSPopOverTitle<>().add(new H3<>("Scanner - COM{{scanner.comPort}}")));
		content.setPopOverContent(popOverContent);

		// Each of the five status spans below has its own *ngIf on scanner.comPortStatus. No two
		// conditions match the same value, so at most one span renders, and a status named in none
		// of them shows no icon. This span covers the three failure states in red with a fixed
		// Error counter, so an InUse port reads Error, not InUse.
		Span<GlobalChildren, ?, ?> status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "scanner.comPortStatus == 'GeneralException' || scanner.comPortStatus == 'Missing' || scanner.comPortStatus == 'InUse'");
		status.addClass("text-danger");
		FontAwesomeLayers layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.scanner_gun, FontAwesomeStyles.Duotone));
		layers.addCounter(new FontAwesomeLayerCounter<>().setText("Error"));
		status.add(layers);


		// For Offline, the scanner gun is purple and its counter shows the status text, Offline.
		status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "scanner.comPortStatus == " +
				"'Offline'");
		status.addClass("text-purple");
		layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.scanner_gun, FontAwesomeStyles.Duotone));
		layers.addCounter(new FontAwesomeLayerCounter<>().setText("{{scanner.comPortStatus}}"));
		status.add(layers);

		status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "scanner.comPortStatus == " +
				"'Opening'");
		status.addClass("text-info");
		layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.scanner_gun, FontAwesomeStyles.Duotone));
		layers.addCounter(new FontAwesomeLayerCounter<>().setText("{{scanner.comPortStatus}}"));
		status.add(layers);

		// For Running, the counter also gets bg-success through the [classList] binding, so its
		// badge is green like the icon.
		status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "scanner.comPortStatus == 'Running'");
		status.addClass("text-success");
		layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.scanner_gun, FontAwesomeStyles.Duotone));
		layers.addCounter(new FontAwesomeLayerCounter<>().addAttribute("[classList]", "['bg-success']").setText("{{scanner.comPortStatus}}"));
		status.add(layers);

		// Logging, Idle and Silent share one warning-coloured span using the plain scanner icon
		// instead of the scanner gun; the counter text tells which of the three applies.
		status = new Span<>();
		content.add(status);
		status.addAttribute("*ngIf", "scanner.comPortStatus == 'Logging' || scanner.comPortStatus == 'Idle' || scanner.comPortStatus == 'Silent'");
		status.addClass("text-warning");
		layers = new FontAwesomeLayers<>();
		layers.addClass("fa-3x");
		layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.scanner, FontAwesomeStyles.Duotone));
		layers.addCounter(new FontAwesomeLayerCounter<>().setText("{{scanner.comPortStatus}}"));
		status.add(layers);

		BSProgressBar<?> bar = new BSProgressBar<>();
		bar.setHeight(new MeasurementCSSImpl(5));
		bar.addStyle("top", "-21px");
		bar.addStyle("position", "relative");

		bar.addAttribute("[value]", "10");
		bar.addAttribute("[max]", "100");
		bar.addAttribute("[showValue]", "false");
		bar.addAttribute("[height]", "'5px'");
		bar.addAttribute("[striped]", "false");
		bar.addAttribute("[animated]", "false");
	}
}
