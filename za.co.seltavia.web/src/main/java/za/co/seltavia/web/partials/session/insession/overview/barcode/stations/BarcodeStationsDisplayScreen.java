/*
 * Builds the barcode-stations screen as an Angular component: a full-width block holding a
 * fixed-height graph area, a threshold row, then a search field and paginator above the stations
 * table. The search input's keyup is passed to the table through the "#staffMatTable" template
 * reference, which the staffTable @ViewChild field resolves, and the paginator is picked up by the
 * MatPaginator @ViewChild. After the view initialises, dashboardConfig is copied from
 * this.dashboard.config.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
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
import za.co.seltavia.web.partials.session.insession.overview.scale.stations.PackInstructionThresholdRow;

@NgComponent("barcode-stations-display-screen")
@NgComponentReference(value = DashboardConfigProvider.class)
@NgComponentReference(value = DashboardConfigDataType.class)
@NgField(value = "dashboardConfig? : DashboardConfigDataType;")
@NgField(value = "filter? : string")
@NgField(value = "@ViewChild(MatPaginator) paginator?: MatPaginator;")
@NgField(value = "@ViewChild(\"staffMatTable\") staffTable?: BarcodeStationsMatTable;")
@NgAfterViewInit(value = "this.dashboardConfig = this.dashboard.config;")

@NgImportReference(value = "ViewChild", reference = "@angular/core")
@NgImportReference(value = "MatPaginator", reference = "@angular/material/paginator")
@NgImportReference(value = "MatPaginatorModule", reference = "@angular/material/paginator")

public class BarcodeStationsDisplayScreen
		extends DivSimple<BarcodeStationsDisplayScreen>
		implements INgComponent<BarcodeStationsDisplayScreen>
{
	public BarcodeStationsDisplayScreen()
	{
		addStyle("width:100%;");


		// The fixed 350px height gives the graph selector a bounded area so it does not push the
		// table down by a varying amount.
		add(new DivSimple().addStyle("height","350px")
		                   .add(new GraphSelector()));

		add(new PackInstructionThresholdRow());


		DivSimple<?> elevated = new DivSimple();

		// The "noPrint" class keeps search and paging controls out of printed output; "col" and
		// "col-8" place them side by side.
		DivSimple<?> tableRow = new DivSimple().addClass("row noPrint");
		elevated.add(tableRow);
		// The optional chaining in "staffTable?.applyFilter" makes keystrokes do nothing until the
		// child table has been resolved.
		tableRow.add(new MatFormField().setLabel(new MatLabel("Search"))
		                               .addClass("col")
		                               .setOutline(true)
		                               .setInput(new MatInput().setInputType(InputTypes.Text)
		                                                       .addAttribute("(keyup)", "staffTable?.applyFilter($event)")));
		// Page sizes appear in the order given, so 400 is listed before the smaller options.
		tableRow.add(new MatTablePaginator().addClass("col-8")
		                                    .setPageSizeOptions(List.of(400, 25, 50, 100, 200)));

		// An empty value renders a bare "#staffMatTable" template reference variable on the table
		// element.
		elevated.add(new BarcodeStationsMatTable().addOverrideAttribute("#staffMatTable", ""));
		add(elevated);


	}
}
