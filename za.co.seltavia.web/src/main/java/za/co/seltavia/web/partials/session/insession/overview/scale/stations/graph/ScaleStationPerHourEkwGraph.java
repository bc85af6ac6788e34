/*
 * Per-hour counterpart of the eKW chart component, with the same flow. Its options are requested
 * rather than built: the current Ajax call is wrapped in a websocket message tagged listener-name
 * "scaleStationPerHourEkwGraph" and published on the injected queue, and getInitialOptions then
 * returns null. The constructor puts the component in the websocket group of that same name, which
 * is also the chart's name. The publisher binding is shared with the per-hour report graph, which
 * sends under the same listener name.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.stations.graph;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.plugins.graphing.chartjs.Chart;
import com.jwebmp.plugins.graphing.chartjs.ChartJS;
import com.jwebmp.plugins.graphing.chartjs.MixedChart;
import com.jwebmp.plugins.graphing.chartjs.data.Data;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;
import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;
import za.co.seltavia.web.partials.dashboards.DashboardConfigProvider;
import za.co.seltavia.web.partials.session.SessionMetaDataProvider;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgComponent("scale-station-per-hour-ekw-graph")
@NgComponentReferences({@NgComponentReference(DashboardConfigProvider.class),
		@NgComponentReference(DashboardConfigDataType.class),
		@NgComponentReference(SessionMetaDataProvider.class),
		@NgComponentReference(AppService.class),
		@NgComponentReference(AppProvider.class)})
@NgField("dashboardConfig? : DashboardConfigDataType;")
@NgConstructorBody("sessionMetaData.checkData();")
@NgConstructorParameter("public appService : AppService")
public class ScaleStationPerHourEkwGraph
		extends ChartJS<Data, MixedChart, ScaleStationPerHourEkwGraph>
{
	// Uses the same @Named binding as the report variant, so both components publish to one queue.
	@Inject
	@Named("SendScaleStationPerHourEkwGraphOptionsToWebListener")
	private QueuePublisher sendScaleStationPerHourEkwGraphOptionsToWebListener;

	public ScaleStationPerHourEkwGraph()
	{
		super("scaleStationPerHourEkwGraph");
		// In dashboard mode the chart is centred in a full-viewport flex box; otherwise it takes
		// the reportGraph class.
		addClass("{{appService.menuData.dashboard ? 'min-vh-100 d-flex align-items-center justify-content-center' : 'reportGraph'}}");
		WebSocketGroupsDirective.addGroup(this, "scaleStationPerHourEkwGraph");
	}

	@Override
	public Chart<Data, MixedChart> getInitialOptions()
	{
		// Looked up from the injector because the override has no parameters. It requires an
		// AjaxCall to be available when options are requested.
		AjaxCall<?> call = IGuiceContext.get(AjaxCall.class);
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
		serverMessage.getData()
		             .put("listener-name", "scaleStationPerHourEkwGraph");
		sendScaleStationPerHourEkwGraphOptionsToWebListener.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
		// No options are returned here; the published request replaces them.
		return null;
	}

	@Override
	public List<String> styles()
	{
		List<String> out = new ArrayList<>();
		out.add(":host {width: 100%;height: 100%;display: block;}");
		return out;
	}
}
