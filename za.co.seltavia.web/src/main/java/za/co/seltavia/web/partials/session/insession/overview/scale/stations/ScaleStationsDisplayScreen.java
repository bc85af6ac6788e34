/*
 * Lays out a station overview page from top to bottom: a graph area 350px high, the pack
 * instruction threshold row, then a header with a search field and a paginator above the
 * ScaleStationsMatTable. The search field sends each keyup to the table's applyFilter through the
 * staffTable view child. That view child resolves because the table carries the #staffMatTable
 * template reference. After the view initialises, dashboardConfig is copied from
 * this.dashboard.config.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.attributes.InputTypes;
import com.jwebmp.plugins.angular.material.formfield.MatFormField;
import com.jwebmp.plugins.angular.material.forms.MatInput;
import com.jwebmp.plugins.angular.material.forms.MatLabel;
import com.jwebmp.plugins.angular.material.table.MatTablePaginator;

import java.util.List;

import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;
import za.co.seltavia.web.partials.dashboards.DashboardConfigProvider;
import za.co.seltavia.web.partials.session.insession.overview.GraphSelector;

@NgComponent("scale-stations-display-screen")
@NgComponentReferences({
		@NgComponentReference(DashboardConfigProvider.class),
		@NgComponentReference(DashboardConfigDataType.class),
		                      })
@NgFields({
		// The paginator and staffTable are filled by @ViewChild only once the view exists, which
		// is why they are optional and the keyup handler uses ?. before calling into the table.
		@NgField("dashboardConfig? : DashboardConfigDataType;")
		, @NgField("filter? : string")
		, @NgField("@ViewChild(MatPaginator) paginator?: MatPaginator;")
		, @NgField("@ViewChild(\"staffMatTable\") staffTable?: ScaleStationsMatTable;")
})
@NgAfterViewInit("this.dashboardConfig = this.dashboard.config;")
@NgImportReferences({
		// ViewChild and MatPaginator are imported for the view-child fields declared above.
		@NgImportReference(value = "ViewChild", reference = "@angular/core"),
		@NgImportReference(value = "MatPaginator", reference = "@angular/material/paginator"),
		@NgImportReference(value = "MatPaginatorModule", reference = "@angular/material/paginator"),
                    })
public class ScaleStationsDisplayScreen
		extends DivSimple<ScaleStationsDisplayScreen>
		implements INgComponent<ScaleStationsDisplayScreen>
{

	// Children are added in display order: graph, threshold row, then search and table.
	public ScaleStationsDisplayScreen()
	{
		addStyle("width:100%;");
		// A fixed height gives the graph selector a stable area so the content below does not
		// shift as the chart loads.
		DivSimple<?> graphDiv = new DivSimple<>().addStyle("height", "350px");
		graphDiv.add(new GraphSelector());
		add(graphDiv);

		add(new PackInstructionThresholdRow());

		DivSimple<?> child1 = new DivSimple<>();
		DivSimple<?> sessionHeaderRow = new DivSimple<>().addClass("row noPrint");
		child1.add(sessionHeaderRow);

		// Each keyup passes the raw event to applyFilter; if staffTable has not resolved yet, the
		// ?. makes the call do nothing.
		sessionHeaderRow.add(new MatFormField<>()
				                     .setLabel(new MatLabel("Search"))
				                     .addClass("col")
				                     .setOutline(true)
				                     .setInput(new MatInput().setInputType(InputTypes.Text)
				                                       .addAttribute("(keyup)", "staffTable?.applyFilter($event)")));

		// The size options are shown in the order given, so 400 appears first in the selector,
		// ahead of the smaller sizes.
		sessionHeaderRow.add(new MatTablePaginator<>()
				                     .setPageSizeOptions(List.of(400, 25, 50, 100, 200))
				                     .addClass("col-8"));
		ScaleStationsMatTable table = new ScaleStationsMatTable();
		// This reference name must match the "staffMatTable" string in the @ViewChild field; if
		// one is renamed without the other, staffTable stays undefined and search stops working.
		table.addOverrideAttribute("#staffMatTable", "");
		child1.add(table);
		add(child1);
	}
}
