/*
 * Defines a standalone Angular accordion listing every monitor from the monitors input. That input
 * is bound to allMonitors.monitor, the names declared by MonitorsListProvider. Each monitor gets a
 * panel with a header, a MonitorsActionRow of buttons, and a nested MonitorSlideAccordion. Inside
 * the panel, the loop variable monitor feeds both the buttons' attribute bindings and the nested
 * accordion's monitor.slideshow input.
 */
package za.co.seltavia.web.partials.monitors;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.modules.directives.OnClickListenerDirective;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.plugins.angular.material.accordion.MatAccordion;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionContent;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionHeader;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionHeaderDescription;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionHeaderTitle;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionPanel;

import java.util.Set;

@NgComponent(value = "monitors-accordion",standalone = true)
@NgInput(value = "monitors",attributeReference = "allMonitors.monitor")
@NgComponentReferences({@NgComponentReference(MonitorSlideAccordion.class),@NgComponentReference(OnClickListenerDirective.class)})
public class MonitorsAccordion extends MatAccordion
{
	public MonitorsAccordion()
	{
		// Here the ngFor is on the panel rather than the accordion, so all monitors share one
		// accordion with a panel each.
		add(new MatAccordionPanel()
				    .addAttribute("*ngFor","let monitor of monitors; index as i")
				    .add(new MatAccordionHeader()
						         .add(new MatAccordionHeaderTitle()
								              .setText("Monitor {{i + 1}}"))
						         .add(new MatAccordionHeaderDescription()
								              .addClass("row")
								              .add(new Span().addClass("col")
										                   .setText("{{monitor.slideshow.length}} Slide(s) starting at {{monitor.monitorStartXPosition}} pixels"))))
				    .add(new MonitorsActionRow())
				    .add(new MatAccordionContent()
						         .add(new MonitorSlideAccordion()))
		);

	}

	@Override
	public Set<String> moduleImports()
	{
		var strings = super.moduleImports();
		// Both names are added because the template uses both referenced types and the component
		// is standalone.
		strings.add("MonitorSlideAccordion");
		strings.add("OnClickListenerDirective");
		return strings;
	}
}
