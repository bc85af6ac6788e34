/*
 * Server side of a Chart.js mixed chart rendered as an Angular component, whose options are never
 * built here. When the framework asks for initial options, getInitialOptions turns the current
 * Ajax call into a websocket message, tags it with listener-name "scaleStationEkwGraph", publishes
 * it on the injected queue and returns null. The constructor puts the component in the websocket
 * group with that same string. The string also names the chart, so all three uses have to change
 * together.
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

@NgComponent("scale-station-ekw-graph")
@NgComponentReferences({@NgComponentReference(DashboardConfigProvider.class),
		@NgComponentReference(DashboardConfigDataType.class),
		@NgComponentReference(AppService.class),
		@NgComponentReference(AppProvider.class),
		@NgComponentReference(SessionMetaDataProvider.class)})
@NgField("dashboardConfig? : DashboardConfigDataType;")
@NgConstructorBody("sessionMetaData.checkData();")
@NgConstructorParameter("public appService : AppService")
public class ScaleStationEkwGraph
		extends ChartJS<Data, MixedChart, ScaleStationEkwGraph>
{
	// Chosen by its @Named binding. getInitialOptions publishes the options request on this
	// publisher.
	@Inject
	@Named("SendScaleEkwGraphOptionsToWebListener")
	private QueuePublisher sendScaleEkwGraphOptionsToWebListener;

	public ScaleStationEkwGraph()
	{
		super("scaleStationEkwGraph");
		WebSocketGroupsDirective.addGroup(this, "scaleStationEkwGraph");
		// Angular interpolation evaluated in the browser against appService, which the constructor
		// parameter annotation makes public. In dashboard mode the chart is centred in a
		// full-viewport flex box; otherwise it gets the reportGraph class.
		addClass("{{appService.menuData.dashboard ? 'min-vh-100 d-flex align-items-center justify-content-center' : 'reportGraph'}}");
	}

	@Override
	public Chart<Data, MixedChart> getInitialOptions()
	{
		// getInitialOptions takes no arguments, so the current call is looked up from the
		// injector. An AjaxCall must be available there whenever options are requested.
		AjaxCall<?> call = IGuiceContext.get(AjaxCall.class);
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
		serverMessage.getData()
		             .put("listener-name", "scaleStationEkwGraph");
		sendScaleEkwGraphOptionsToWebListener.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
		// Null means no options are returned directly; the published request takes their place.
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
