/*
 * Defines a standalone Angular accordion that shows the slides of one monitor. Its slides input is
 * bound to monitor.slideshow from the enclosing loop. Each slide gets a panel whose header shows
 * the slide's index and type and its station range, and whose content holds a MonitorSlideForm.
 */
package za.co.seltavia.web.partials.monitors;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.plugins.angular.material.accordion.MatAccordion;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionContent;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionHeader;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionHeaderDescription;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionHeaderTitle;
import com.jwebmp.plugins.angular.material.accordion.MatAccordionPanel;

import java.util.Set;

import za.co.seltavia.web.partials.monitors.create.MonitorSlideForm;

@NgComponent(value = "monitor-slide-accordion",standalone = true)
@NgInput(value = "slides",attributeReference = "monitor.slideshow")
@NgComponentReference(MonitorSlideForm.class)
public class MonitorSlideAccordion extends MatAccordion
{
	public MonitorSlideAccordion()
	{
		// The ngFor sits on the accordion element itself, so it repeats the whole accordion, one
		// panel each, per slide. The index i starts at 0, so the first slide's title reads Slide
		// 0.
		addAttribute("*ngFor","let slide of slides;index as i;");

		add(
				new MatAccordionPanel()
						.add(new MatAccordionHeader()
								.add(new MatAccordionHeaderTitle()
										     .setText("Slide {{i}} - {{slide.type}}"))
								.add(new MatAccordionHeaderDescription()
										     .setText("Stations {{slide.startStation}} - {{slide.endStation}}"))
						)
						.add(new MatAccordionContent()
								     .add(new MonitorSlideForm())
						)
		);
	}

	@Override
	public Set<String> moduleImports()
	{
		var strings = super.moduleImports();
		// Needed alongside the NgComponentReference so that the standalone component can use the
		// form's tag in its template.
		strings.add("MonitorSlideForm");
		return strings;
	}
}
