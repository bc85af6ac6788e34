/*
 * Server-side definition of an Angular chart component that shows a Chart.js mixed chart; the
 * JWebMP annotations on the class generate its client fields, constructor parameter and
 * constructor body. The chart content is not built here: getInitialOptions publishes a request
 * message on a named queue, tagged with a listener name, and returns null. The same string,
 * barcodeStationEkwGraph, is used as the chart id, the web-socket group and that listener name, so
 * changing one without the others breaks the match between them.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs;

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

@NgComponent ("barcode-station-ekw-graph" )
@NgComponentReferences ({
		@NgComponentReference (DashboardConfigProvider.class),
		@NgComponentReference (DashboardConfigDataType.class),
		@NgComponentReference (AppProvider.class),
		@NgComponentReference (AppService.class),
		@NgComponentReference (SessionMetaDataProvider.class)
})
@NgField ("dashboardConfig? : DashboardConfigDataType;")
@NgConstructorBody ("sessionMetaData.checkData();")
@NgConstructorParameter ("public appService : AppService")
public class BarcodeStationEkwGraph
		extends ChartJS<Data, MixedChart, BarcodeStationEkwGraph>
{
	// Supplied by injection under this @Named key; the key, not the field name, decides which
	// publisher is used.
	@Inject
	@Named ("SendBarcodeEkwGraphOptionsToWebListener")
	private QueuePublisher sendBarcodeEkwGraphOptionsToWebListener;

	public BarcodeStationEkwGraph()
	{
		super("barcodeStationEkwGraph");

		// Joins the web-socket group whose name matches the listener-name sent in
		// getInitialOptions.
		WebSocketGroupsDirective.addGroup(this, "barcodeStationEkwGraph");
		// A client-side binding: in dashboard mode the chart is centred in a full-viewport-height
		// flex box, otherwise it gets the reportGraph class.
		addClass("{{appService.menuData.dashboard ? 'min-vh-100 d-flex align-items-center justify-content-center' : 'reportGraph'}}");
	}

	@Override
	public List<String> styles()
	{
		List<String> out = new ArrayList<>();
		out.add(":host {height: 100%;width: 100%;display: block;}");
		return out;
	}
	
	public Chart<Data, MixedChart> getInitialOptions()
	{
		// Builds the outgoing message from the current request's AjaxCall, looked up in the Guice
		// context.
		AjaxCall<?> ajaxCall = IGuiceContext.get(AjaxCall.class);
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(ajaxCall);
		message.getData()
		       .put("listener-name", "barcodeStationEkwGraph");
		sendBarcodeEkwGraphOptionsToWebListener.publish(UWEFormDataService.getWebSocketMessageString(message));

		return null;
	}
}
