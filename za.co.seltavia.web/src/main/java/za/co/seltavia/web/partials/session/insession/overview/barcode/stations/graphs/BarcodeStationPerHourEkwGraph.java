/*
 * Server-side definition of an Angular per-hour chart component showing a Chart.js mixed chart. It
 * is built like the station graph but has no generated constructor body and no
 * SessionMetaDataProvider reference. getInitialOptions does not build the chart: it tags the
 * current request's message with the listener name, publishes it on the named queue and returns
 * null. The string barcodeStationPerHourEkwGraph serves as the chart id, web-socket group and
 * listener name, and must stay the same in all three places.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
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
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgComponent ("barcode-station-per-hour-ekw-graph" )
@NgComponentReferences ({
		@NgComponentReference (DashboardConfigProvider.class),
		@NgComponentReference (DashboardConfigDataType.class),
		@NgComponentReference (AppService.class),
		@NgComponentReference (AppProvider.class)
})
@NgField ("dashboardConfig? : DashboardConfigDataType;")
@NgConstructorParameter ("public appService : AppService")
public class BarcodeStationPerHourEkwGraph
		extends ChartJS<Data,MixedChart,BarcodeStationPerHourEkwGraph>
{
	// Chosen by the @Named key; BarcodeStationPerHourEkwGraphReport injects a publisher under the
	// same key.
	@Inject
	@Named ("SendBarcodeStationPerHourEkwGraphOptionsToWebListener")
	private QueuePublisher sendBarcodeStationPerHourEkwGraphOptionsToWebListener;
	
	public BarcodeStationPerHourEkwGraph()
	{
		super("barcodeStationPerHourEkwGraph");

		WebSocketGroupsDirective.addGroup(this, "barcodeStationPerHourEkwGraph");
		// In dashboard mode the chart is centred in a full-viewport-height flex box; otherwise the
		// reportGraph class applies.
		addClass("{{appService.menuData.dashboard ? 'min-vh-100 d-flex align-items-center justify-content-center' : 'reportGraph'}}");
	}

	@Override
	public List<String> styles()
	{
		List<String> out = new ArrayList<>();
		// The host element fills its parent so the chart can take the full space given to it.
		out.add(":host {width: 100%;height: 100%;display: block;}");
		return out;
	}
	
	public Chart<Data,MixedChart> getInitialOptions()
	{
		AjaxCall<?> ajaxCall = IGuiceContext.get(AjaxCall.class);
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(ajaxCall);
		// The listener-name entry matches the web-socket group joined in the constructor.
		message.getData()
		       .put("listener-name", "barcodeStationPerHourEkwGraph");
		sendBarcodeStationPerHourEkwGraphOptionsToWebListener.publish(UWEFormDataService.getWebSocketMessageString(message));
		
		return null;
	}
}
