/*
 * Defines the barcode stations Material table: its columns, its data binding to stations.station,
 * Excel/CSV export and live refresh. The generated constructor subscribes to stations.onUpdate,
 * and each push rebuilds the data source. After the view initialises, stations.checkData() is
 * called. On destroy the subscription is dropped and stations.reset() runs, so the shared stations
 * object does not keep feeding a removed table.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnDestroy;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportModule;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.modules.directives.OnClickListenerDirective;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.TableHeader;
import com.jwebmp.plugins.angular.material.table.MatTableColumn;

import java.util.List;
import java.util.Set;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.material.UWEMatTable;
import za.co.seltavia.web.partials.session.stations.StationsDetailsListProvider;

/**
 * On each update a new MatTableDataSource starts with no filter, sort or paginator, so the
 * previous filter string is copied across, then sort and paginator are reattached when present;
 * without this, every push would clear the user's search and paging. The subscription is stored as
 * stationsUpdateSub via Object.assign so the destroy hook can unsubscribe it.
 */
@NgComponentReference(value = AppProvider.class)
@NgComponentReference(value = UWEAppBoot.class)
@NgComponentReference(OnClickListenerDirective.class)
@NgComponentReference(StationsDetailsListProvider.class)

@NgConstructorParameters(
		{
				// uweApp is injected directly; dialog is marked onParent.
				@NgConstructorParameter(value = "public uweApp : UWEAppBoot"),
				@NgConstructorParameter(value = "public dialog:MatDialog", onParent = true)
		})
@NgComponent("barcode-stations-material-table")
@NgAfterViewInit("this.stations.checkData();")
@NgImportReference( value = "MatDialog", reference = "@angular/material/dialog")
@NgImportReference( value = "FormsModule", reference = "@angular/forms")
@NgImportReference( value = "MatTableExporterModule", reference = "mat-table-exporter")
@NgImportReference( value = "MatButton", reference = "@angular/material/button")

@NgImportModule( value = "MatTableExporterModule")
@NgConstructorBody("Object.assign(this, {stationsUpdateSub: stations.onUpdate.subscribe(data => {\n" +
                           "           const previousFilter = this.dataSource?.filter;\n" +
                           "           this.dataSource = new MatTableDataSource(this.stations.station);\n" +
                           "           if (typeof previousFilter === 'string')\n" +
                           "               this.dataSource.filter = previousFilter;\n" +
                           "           if (this.dataSource && this.sort)\n" +
                           "               this.dataSource.sort = this.sort!;\n" +
                           "           if (this.dataSource && this.paginator)\n" +
                           "               this.dataSource.paginator = this.paginator!;\n" +
                           "       })});\n")

				@NgOnDestroy( " (this as any).stationsUpdateSub?.unsubscribe();\n this.stations.reset()\n")

public class BarcodeStationsMatTable extends UWEMatTable<BarcodeStationsMatTable>
{
	// Starts from the parent's module set and adds the directive and modules the template uses
	// (click listener, forms, exporter, mat-button); adding a name already present leaves the set
	// unchanged.
	@Override
	public Set<String> moduleImports()
	{
		 Set<String> ss = super.moduleImports();
         ss.add("OnClickListenerDirective");
         ss.add("FormsModule");
         ss.add("MatTableExporterModule");
         ss.add("MatButton");
         return ss;
	}

	// Appends the checkData call to whatever the parent already runs after view init, keeping the
	// parent's steps first.
	@Override
	public List<String> afterViewInit()
	{
		List<String> ss = super.afterViewInit();
		ss.add("this.stations.checkData();");
		return ss;
	}

	public BarcodeStationsMatTable()
	{
		// The exporter directive plus the "#exporter" reference give the header buttons a handle
		// for exporter.exportTable.
		addAttribute("matTableExporter", "");
		addAttribute("#exporter", "matTableExporter");

		// Joins the "StationsDetailsListWebUpdates" websocket group, which ties this table to
		// server pushes for that group.
		WebSocketGroupsDirective.addGroup(this, "StationsDetailsListWebUpdates");
		// A template expression, evaluated against the component, not a Java value.
		setDataSource("stations.station");

		// The first header also carries the export buttons: xlsx with sheet 'Scale' and CSV, both
		// named 'ScaleStationExport'. They are marked noPrint so printing shows only the label.
		addColumn(new MatTableColumn().setColumnDef("lineName")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Line " +
				                                                         "<button class=\"noPrint\" mat-button (click)=\"exporter.exportTable('xlsx', " +
				                                                         "{fileName:'ScaleStationExport', sheet: 'Scale', Props: {Author: 'Example Weighing'}})\">Excel</button>" +
				                                                         "<button mat-button class=\"noPrint\" (click)=\"exporter.exportTable('csv',{fileName:'ScaleStationExport'})\">CSV</button>"))
		                              .setCell(new UWETablePrimaryCell("{{element.lineName}}")));

		// Digits info '3.0' pads to three integer digits with no decimals, e.g. 7 shows as "007".
		addColumn(new MatTableColumn().setColumnDef("stationNumber")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Station"))
		                              .setCell(new UWETablePrimaryCell("{{element.stationNumber | number : '3.0'}}")));

		// '1.0' shows whole numbers only; the right border closes the station and staff group of
		// columns.
		addColumn(new MatTableColumn().setColumnDef("staffCountAtStation")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Staff"))
		                              .setCell(new UWETablePrimaryCell("{{element.staffCountAtStation | number : '1.0'}}").addStyle(
				                              "border-right: black solid 1px;")));

		addColumn(new MatTableColumn().setColumnDef("totalScannedCount")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Units"))
		                              .setCell(new UWETablePrimaryCell("{{element.totalScannedCount | number : '1.0'}} ")));
		// '1.2' forces at least two decimals, up to the pipe's default maximum of three, e.g. 2.5
		// shows as "2.50" and 1.23456 as "1.235".
		addColumn(new MatTableColumn().setColumnDef("scannedBoxes")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Box"))
		                              .setCell(new UWETablePrimaryCell("{{element.scannedBoxes | number : '1.2'}} ")));
		addColumn(new MatTableColumn().setColumnDef("scannedPallets")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Pallets"))
		                              .setCell(new UWETablePrimaryCell("{{element.scannedPallets | number : '1.2'}} ").addStyle(
				                              "border-right: black solid 1px;")));

		// '2.2' pads to two integer digits and at least two decimals, e.g. 3.1 shows as "03.10".
		addColumn(new MatTableColumn().setColumnDef("totalScannedWeight")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Scanned kg"))
		                              .setCell(new UWETablePrimaryCell("{{element.totalScannedWeight | number : '2.2'}}")));
		// The header "&#64;" renders as "@4.5kg"; the entity keeps a bare @ out of the Angular
		// template text.
		addColumn(new MatTableColumn().setColumnDef("scannedEkwCount")
		                              .setSort(true)
		                              .setHeader(new TableHeader("&#64;4.5kg"))
		                              .setCell(new UWETablePrimaryCell("{{element.scannedEkwCount | number : '2.2'}}")));
		addColumn(new MatTableColumn().setColumnDef("scannedEkwEquivalent")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Equivalent kg"))
		                              .setCell(new UWETablePrimaryCell("{{element.scannedEkwEquivalent | number : '2.2'}}").addStyle(
				                              "border-right: black solid 1px;")));

		// Waste count uses the same '2.2' format as the weights, so whole counts still show
		// decimals.
		addColumn(new MatTableColumn().setColumnDef("totalWasteCount").setSort(true).setHeader(new TableHeader("Waste #"))
		                              .setCell(new UWETablePrimaryCell("{{element.totalWasteCount | number : '2.2'}}")));

		addColumn(new MatTableColumn().setColumnDef("totalWasteWeight").setSort(true).setHeader(new TableHeader("Waste kg"))
		                              .setCell(new UWETablePrimaryCell("{{element.totalWasteWeight | number : '2.2'}}")));

		addColumn(new MatTableColumn().setColumnDef("wastePercentageScale").setSort(true).setHeader(new TableHeader("Waste %"))
		                              .setCell(new UWETablePrimaryCell("{{element.wastePercentageScale | number : '2.2'}}").addStyle(
				                              "border-right: black solid 1px;")));

		// A missing or falsy time shows "-"; otherwise it is shown as 24-hour hours and minutes.
		addColumn(new MatTableColumn().setColumnDef("timeOfLateScannedTransaction")
		                              .setSort(true)
		                              .setHeader(new TableHeader("Last Log"))
		                              .setCell(new UWETablePrimaryCell(
				                              "{{element.timeOfLateScannedTransaction ? (element.timeOfLateScannedTransaction | " +
						                              "date:'HH:mm') : '-'}}")));
		
	}
}
