/*
 * Reuses ScaleStationEkwGraph under scale-station-packout-ekw-graph-report, adding an Angular
 * host-bound classField that controls class col-8 and a 350px host height.
 */
package za.co.seltavia.web.partials.session.insession.overview.packout.graphs;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnInit;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;

import za.co.seltavia.web.partials.session.insession.overview.scale.stations.graph.ScaleStationEkwGraph;

@NgComponent("scale-station-packout-ekw-graph-report")
@NgField("@HostBinding('class.col-8') classField: boolean = false;")
@NgOnInit("this.classField = true;")
public class ScaleStationEkwPackoutGraphReport
        extends ScaleStationEkwGraph
{
    @Override
    public java.util.List<String> styles()
    {
        // Only the height is set here; width is left to the inherited styles and the col-8 class.
        var out = super.styles();
        out.add(":host {" +
                "height: 350px;" +
                "}");
        return out;
    }
}
