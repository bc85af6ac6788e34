/*
 * Report variant of the eKW graph. It keeps the parent's chart name, websocket group and
 * queue-driven options, but fixes the host height at 350px.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.stations.graph;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgComponentTagAttribute;

import java.util.ArrayList;
import java.util.List;

@NgComponent("scale-station-ekw-graph-report")
@NgComponentTagAttribute(key = "style", value = "width:100%")
public class ScaleStationEkwGraphReport
		extends ScaleStationEkwGraph
{
	public ScaleStationEkwGraphReport()
	{
		addStyle("height", "350px");
	}

	@Override
	public List<String> styles()
	{
		List<String> out = new ArrayList<>();
		// Replaces the parent's host rule, so width comes from the tag attribute instead of this
		// rule.
		out.add(":host {height: 350px;display: block;}");
		return out;
	}
}
