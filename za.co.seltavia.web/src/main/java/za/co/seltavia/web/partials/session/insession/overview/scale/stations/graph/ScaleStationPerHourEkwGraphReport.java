/*
 * Standalone per-hour eKW chart for reports. It does not extend the dashboard per-hour graph, but
 * it repeats that graph's chart name, websocket group, listener name and queue binding, so both
 * components request and join under one name. Unlike that graph, it takes dashboardConfig as an
 * Angular input, has no appService class binding, and fixes the host height at 350px.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.stations.graph;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.plugins.graphing.chartjs.Chart;
import com.jwebmp.plugins.graphing.chartjs.ChartJS;
import com.jwebmp.plugins.graphing.chartjs.MixedChart;
import com.jwebmp.plugins.graphing.chartjs.data.Data;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgComponent("scale-station-per-hour-ekw-graph-report")
@NgInput(value = "dashboardConfig",
		type = DashboardConfigDataType.class)
@NgComponentReferences({@NgComponentReference(DashboardConfigDataType.class),
		@NgComponentReference(WebSocketGroupsDirective.class)})
public class ScaleStationPerHourEkwGraphReport
		extends ChartJS<Data, MixedChart, ScaleStationPerHourEkwGraphReport>
{
	@Inject
	@Named("SendScaleStationPerHourEkwGraphOptionsToWebListener")
	private QueuePublisher sendScaleStationPerHourEkwGraphOptionsToWebListener;

	public ScaleStationPerHourEkwGraphReport()
	{
		super("scaleStationPerHourEkwGraph");
		WebSocketGroupsDirective.addGroup(this, "scaleStationPerHourEkwGraph");
	}

	@Override
	public Chart<Data, MixedChart> getInitialOptions()
	{
		// As in the dashboard graph, the call comes from the injector and its message is tagged
		// scaleStationPerHourEkwGraph before publishing. Null is returned because no options are
		// built here.
		AjaxCall<?> call = IGuiceContext.get(AjaxCall.class);
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
		serverMessage.getData()
		             .put("listener-name", "scaleStationPerHourEkwGraph");
		sendScaleStationPerHourEkwGraphOptionsToWebListener.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
		return null;
	}

	@Override
	public List<String> styles()
	{
		List<String> out = new ArrayList<>();
		out.add(":host {width: 100%;height: 350px;display: block;}");
		return out;
	}
}
