/*
 * Report-sized variant of the per-hour chart. It extends ChartJS directly rather than
 * BarcodeStationPerHourEkwGraph, so it repeats the publishing logic. It shares the chart id,
 * web-socket group, queue key and listener name with the non-report component, so both send
 * identical requests and join the same group. Unlike that component, it receives dashboardConfig
 * as an Angular input and has no dashboard-dependent class binding, and its height is fixed.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs;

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

@NgComponent ("barcode-station-per-hour-ekw-graph-report" )
@NgInput(value = "dashboardConfig",type = DashboardConfigDataType.class)
@NgComponentReferences ({
		@NgComponentReference (DashboardConfigDataType.class),
		@NgComponentReference(WebSocketGroupsDirective.class)
})
public class BarcodeStationPerHourEkwGraphReport
		extends ChartJS<Data,MixedChart,BarcodeStationPerHourEkwGraphReport>
{
	@Inject
	@Named ("SendBarcodeStationPerHourEkwGraphOptionsToWebListener")
	private QueuePublisher sendBarcodeStationPerHourEkwGraphOptionsToWebListener;
	
	public BarcodeStationPerHourEkwGraphReport()
	{
		super("barcodeStationPerHourEkwGraph");

		WebSocketGroupsDirective.addGroup(this, "barcodeStationPerHourEkwGraph");
	}

	@Override
	public List<String> styles()
	{
		List<String> out = new ArrayList<>();
		// A fixed 350px host height, matching the sizing of the other Report component.
		out.add(":host {width: 100%;height: 350px;display: block;}");
		return out;
	}

	public Chart<Data,MixedChart> getInitialOptions()
	{
		AjaxCall<?> ajaxCall = IGuiceContext.get(AjaxCall.class);
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(ajaxCall);
		message.getData()
		       .put("listener-name", "barcodeStationPerHourEkwGraph");
		// Publishes the serialised message and then returns null in every case.
		sendBarcodeStationPerHourEkwGraphOptionsToWebListener.publish(UWEFormDataService.getWebSocketMessageString(message));
		
		return null;
	}
}
