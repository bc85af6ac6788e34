/*
 * Keeps the chart, queue request and web-socket group of BarcodeStationEkwGraph, because the
 * parent constructor still runs first, but is sized as a fixed 350px-high, full-width report block
 * instead of filling its parent.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgComponentTagAttribute;

import java.util.ArrayList;
import java.util.List;

@NgComponent ("barcode-station-ekw-graph-report" )
@NgComponentTagAttribute(key = "style", value = "width:100%")
public class BarcodeStationEkwGraphReport
		extends BarcodeStationEkwGraph
{
	public BarcodeStationEkwGraphReport()
	{
		addStyle("height", "350px");
	}

	@Override
	public List<String> styles()
	{
		List<String> out = new ArrayList<>();
		out.add(":host {height: 350px;width: 100%;display: block;}");
		return out;
	}
}
