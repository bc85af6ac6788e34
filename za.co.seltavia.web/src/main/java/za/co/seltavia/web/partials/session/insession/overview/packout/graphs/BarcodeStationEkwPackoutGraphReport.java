/*
 * Reuses BarcodeStationEkwGraph under the barcode-station-packout-ekw-graph-report selector and
 * changes only its host size.
 */
package za.co.seltavia.web.partials.session.insession.overview.packout.graphs;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;

import za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs.BarcodeStationEkwGraph;

@NgComponent("barcode-station-packout-ekw-graph-report")
public class BarcodeStationEkwPackoutGraphReport
        extends BarcodeStationEkwGraph
{

    @Override
    public java.util.List<String> styles()
    {
        // Added after the inherited entries, so with equal specificity this 350px by 66% rule wins
        // over any earlier host size.
        var out = super.styles();
        out.add(":host {" +
                "height: 350px;" +
                "width: 66%;" +
                "}");
        return out;
    }
}
