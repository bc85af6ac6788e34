/*
 * Angular chart component for the barcode-station-ekw-bottom-graph selector that asks for its
 * chart options over a message queue instead of building them. getInitialOptions takes the current
 * AjaxCall from the injection context and converts it through UWEFormDataService into a web-socket
 * message. It tags the message with a listener-name equal to the component id given to the
 * superclass, publishes the serialised message and returns null. styles keeps the inherited
 * entries and adds a 314px high, full-width host rule.
 */
package za.co.seltavia.web.partials.session.insession.overview.packout.graphs;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.plugins.graphing.chartjs.Chart;
import com.jwebmp.plugins.graphing.chartjs.ChartJS;
import com.jwebmp.plugins.graphing.chartjs.MixedChart;
import com.jwebmp.plugins.graphing.chartjs.data.Data;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

@NgComponent("barcode-station-ekw-bottom-graph")
@SuppressWarnings("FieldCanBeLocal")
public class BarcodeStationEkwGraphBottom5
        extends ChartJS<Data, MixedChart, BarcodeStationEkwGraphBottom5>
{
    @Inject
    @Named("SendBarcodeEkwGraphOptionsBottom5ToWebListener")
    private QueuePublisher sendBarcodeEkwGraphOptionsBottom5ToWebListener;

    public BarcodeStationEkwGraphBottom5()
    {
        super("barcodeStationEkwGraphBottom5");
    }

    public Chart<Data, MixedChart> getInitialOptions()
    {
        var ajaxCall = IGuiceContext.get(AjaxCall.class);
        var webMessage = UWEFormDataService.getWebSocketMessage(ajaxCall);
        // Keep this value equal to the id passed to super, since both name the same component.
        webMessage.getData()
                  .put("listener-name", "barcodeStationEkwGraphBottom5");
        // the request goes out over the listener queue; nothing is returned directly
        sendBarcodeEkwGraphOptionsBottom5ToWebListener.publish(UWEFormDataService.getWebSocketMessageString(webMessage));
        return null;
    }

    @Override
    public java.util.List<String> styles()
    {
        var out = super.styles();
        out.add(":host {" +
                "height: 314px;" +
                "width: 100%;" +
                "}");
        return out;
    }
}
