/*
 * Builds a row of three outline buttons rendered as divs: Start Monitor, Preview Monitor and Add
 * Slide. Each is col-4, so together they fill the twelve-column Bootstrap row. Each button
 * attaches a click event and binds the current monitor's JSON, id, number and start position as
 * attributes. The server-side handler then reads these from the Ajax call; AddMonitorSlideEvent,
 * for example, reads monitorid. The row depends on a monitor variable in the surrounding template,
 * which the ngFor in MonitorsAccordion provides.
 */
package za.co.seltavia.web.partials.monitors;

import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.angular.material.accordion.interfaces.MatAccordionPanelChildren;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonSuccessOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonWarningOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

public class MonitorsActionRow extends DivSimple<MonitorsActionRow> implements MatAccordionPanelChildren
{
	public MonitorsActionRow()
	{
		addClass("row");

		// setRenderTextBeforeChildren(false) renders the icon child before the text, and the
		// leading &nbsp; keeps a space between icon and label.
		var startMonitorButton = new BSButtonSuccessOutline<>()
									 .setTag("div")
									 .addAttribute("title", "Start Monitor")
									 .setText("&nbsp;Start Monitor")
									 .add(FontAwesome.icon(FontAwesome5ProIcons.file_chart_column, FontAwesomeStyles.Duotone))
									 .addClass("col-4")
									 .setRenderTextBeforeChildren(false)
									 .addEvent(new StartMonitorSlideEvent())
									 .addAttribute("[attr.monitor]", "monitor | json")
									 .addAttribute("[attr.monitorid]", "monitor.id")
									 .addAttribute("[attr.monitornumber]", "monitor.monitorNumber")
									 .addAttribute("[attr.monitorstartposition]", "monitor.monitorStartXPosition");
		// The tag is a div, so role button gives it button semantics, and href and type are added
		// alongside.
		startMonitorButton.addAttribute("href", "#");
		startMonitorButton.addAttribute("role", "button");
		startMonitorButton.addAttribute("type", "button");

		var previewMonitorButton = new BSButtonPrimaryOutline<>()
										   .setTag("div")
										   .addAttribute("title", "Preview Monitor")
										   .setText("&nbsp;Preview Monitor")
										   .add(FontAwesome.icon(FontAwesome5ProIcons.file_circle_check, FontAwesomeStyles.Duotone))
										   .addClass("col-4")
										   .setRenderTextBeforeChildren(false)
										   .addEvent(new PreviewMonitorSlideEvent())
										   .addAttribute("[attr.monitor]", "monitor | json")
										   .addAttribute("[attr.monitorid]", "monitor.id")
										   .addAttribute("[attr.monitornumber]", "monitor.monitorNumber")
										   .addAttribute("[attr.monitorstartposition]", "monitor.monitorStartXPosition");
		previewMonitorButton.addAttribute("href", "#");
		previewMonitorButton.addAttribute("role", "button");
		previewMonitorButton.addAttribute("type", "button");

		// Same pattern as the buttons above; this one triggers AddMonitorSlideEvent, which reads
		// the monitorid binding.
		var configureMonitorButton =
				new BSButtonWarningOutline<>()
						.setTag("div")
						.addAttribute("title", "Add Slide")
						.setText("&nbsp;Add Slide")
						.add(FontAwesome.icon(FontAwesome5ProIcons.file_circle_plus, FontAwesomeStyles.Duotone))
						.addClass("col-4")
						.setRenderTextBeforeChildren(false)
						.addEvent(new AddMonitorSlideEvent())
						.addAttribute("[attr.monitor]", "monitor | json")
						.addAttribute("[attr.monitorid]", "monitor.id")
						.addAttribute("[attr.monitornumber]", "monitor.monitorNumber")
						.addAttribute("[attr.monitorstartposition]", "monitor.monitorStartXPosition");
		configureMonitorButton.addAttribute("href", "#");
		configureMonitorButton.addAttribute("role", "button");
		configureMonitorButton.addAttribute("type", "button");

		// Adding order sets the left-to-right order: start, preview, then add slide.
		add(startMonitorButton)
				.add(previewMonitorButton)
				.add(configureMonitorButton);
	}
}
