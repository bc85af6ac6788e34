/*
 * Angular component that chooses between the scale and barcode per-hour EKW graphs. Like the
 * non-hourly selector, it calls checkData on the dashboard after the view initialises, keeps
 * dashboardConfig in step with each update and hides its host until a config arrives. Which graph
 * shows depends on app.scaleOrBarcode from the injected AppProvider, not on the config type. So a
 * graph appears only once the dashboard has sent a config and the app value is set.
 */
package za.co.seltavia.web.partials.session.insession.overview;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;

import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;
import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;
import za.co.seltavia.web.partials.dashboards.DashboardConfigProvider;
import za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs.BarcodeStationPerHourEkwGraph;
import za.co.seltavia.web.partials.session.insession.overview.scale.stations.graph.ScaleStationPerHourEkwGraph;

@NgComponent("ekw-graph-per-hour-report-selector")
@NgField("dashboardConfig? : DashboardConfigDataType;")
@NgComponentReferences(
		{
				@NgComponentReference(DashboardConfigDataType.class),
				@NgComponentReference(DashboardConfigProvider.class),
				@NgComponentReference(AppProvider.class),
				@NgComponentReference(AppService.class)
		}
)

@NgAfterViewInit("this.dashboard.checkData();\n" +
		"        this.dashboard.onUpdate.subscribe(a=>{\n" +
		"         //   alert('dashboard entry configured - ' + this.dashboard.config.type);\n" +
		"            this.dashboardConfig = this.dashboard.config;\n" +
		"        });")
@NgConstructorParameters(
		{
				// Declaring both parameters public lets the template bindings below read
				// app.scaleOrBarcode directly.
				@NgConstructorParameter(value = "public appService : AppService"),
				@NgConstructorParameter(value = "public app : AppProvider")
		}
)
public class EkwPerHourGraphReportSelector
		extends DivSimple<EkwPerHourGraphReportSelector>
		implements INgComponent<EkwPerHourGraphReportSelector>
{
	@Override
	public void init()
	{
		addStyle("height", "100%");
		// This is the same gate as the non-hourly selector: the host is removed until
		// dashboardConfig is set, even though neither inner condition reads it.
		addAttribute("*ngIf", "dashboardConfig != undefined");

		// The value must be exactly 'Scale' or 'Barcode'; anything else, including undefined
		// before the provider has a value, shows neither graph.
		DivSimple scale = new DivSimple()
				.addAttribute("*ngIf", "app.scaleOrBarcode === 'Scale'")
				.add(new ScaleStationPerHourEkwGraph());
		add(scale);
		WebSocketGroupsDirective.addGroup(scale, "scaleStationPerHourEkwGraph");

		DivSimple barcode = new DivSimple()
				.addAttribute("*ngIf", "app.scaleOrBarcode === 'Barcode'")
				.add(new BarcodeStationPerHourEkwGraph());
		// Each wrapper gets its own websocket group name, matching the graph it holds.
		WebSocketGroupsDirective.addGroup(barcode, "barcodeStationPerHourEkwGraph");

		add(barcode);

		super.init();
	}

	@Override
	public List<String> styles()
	{
		List<String> out = INgComponent.super.styles();
		// A full-size block host gives the 100% height from init something to fill.
		out.add(":host {" +
				"height: 100%;" +
				"width: 100%;" +
				"display: block" +
				"}");

		return out;
	}
}
