/*
 * Angular component that picks which EKW graph to show from the dashboard configuration. After the
 * view initialises it calls checkData on the dashboard and subscribes to its onUpdate stream,
 * copying each new config into the dashboardConfig field; the constructor body likewise calls
 * checkData on sessionMetaData. The host stays off the page until that field is set, and then the
 * config type decides which of two graph wrappers appears.
 */
package za.co.seltavia.web.partials.session.insession.overview;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;

import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;
import za.co.seltavia.web.partials.dashboards.DashboardConfigProvider;
import za.co.seltavia.web.partials.session.SessionMetaDataProvider;
import za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs.BarcodeStationEkwGraph;
import za.co.seltavia.web.partials.session.insession.overview.scale.stations.graph.ScaleStationEkwGraph;

@NgComponentReferences(
		{
				@NgComponentReference(AppProvider.class),
				@NgComponentReference(DashboardConfigDataType.class),
				@NgComponentReference(DashboardConfigProvider.class),
				@NgComponentReference(SessionMetaDataProvider.class)
		}
)

@NgComponent("ekw-graph-report-selector")
@NgField("dashboardConfig? : DashboardConfigDataType;")
@NgAfterViewInit("this.dashboard.checkData();\n" +
		"        this.dashboard.onUpdate.subscribe(a=>{\n" +
		"         //   alert('dashboard entry configured - ' + this.dashboard.config.type);\n" +
		"            this.dashboardConfig = this.dashboard.config;\n" +
		"        });")
@NgConstructorBody("sessionMetaData.checkData();")
public class EkwGraphReportSelector
		extends DivSimple<EkwGraphReportSelector>
		implements INgComponent<EkwGraphReportSelector>

{
	@Override
	public void init()
	{
		addStyle("height", "100%");
		// Nothing renders until the first onUpdate callback has set dashboardConfig, so the graphs
		// below are never built against an absent config.
		addAttribute("*ngIf", "dashboardConfig != undefined");

		// Only the exact type 'Scales' shows the scale graph and only 'Barcode' shows the barcode
		// graph; any other type leaves the host present but empty.
		DivSimple<?> out = new DivSimple()
				.addAttribute("*ngIf", "dashboardConfig?.type === 'Scales'")
				.add(new ScaleStationEkwGraph());

		// The websocket group is set on the wrapper div, not on the graph inside it.
		WebSocketGroupsDirective.addGroup(out, "scaleStationEkwGraph");
		add(out);

		DivSimple<?> barcode = new DivSimple()
				.addAttribute("*ngIf", "dashboardConfig?.type === 'Barcode'")
				.add(new BarcodeStationEkwGraph());

		WebSocketGroupsDirective.addGroup(barcode, "barcodeStationEkwGraph");
		add(barcode);

		super.init();
	}

	@Override
	public List<String> styles()
	{
		List<String> out = INgComponent.super.styles();
		// A custom host element is inline by default, and an inline box ignores height, so it is
		// made a full-size block for the 100% height set in init to take effect.
		out.add(":host {" +
				"height: 100%;" +
				"width: 100%;" +
				"display: block" +
				"}");

		return out;
	}
}
