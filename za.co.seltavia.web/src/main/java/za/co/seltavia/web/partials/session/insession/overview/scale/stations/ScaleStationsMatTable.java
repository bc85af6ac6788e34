/*
 * Defines a sortable Angular Material table of per-station scale figures, bound to
 * stations.station. The constructor body subscribes to stations.onUpdate, and on each truthy
 * update it wraps stations.station in a new MatTableDataSource. It then reapplies the previous
 * filter string and reattaches sort and paginator when they exist, so a live refresh keeps the
 * user's search. After the view initialises, stations.checkData() runs, and on destroy the
 * subscription is dropped and the provider reset. The table joins a websocket group and offers
 * Excel and CSV export through mat-table-exporter.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnDestroy;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportModule;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.modules.directives.OnClickListenerDirective;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.TableCell;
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
 * The referenced providers and directives must be available to the generated component; the
 * template and hooks read stations and uweApp.
 */
@NgComponentReferences({
		@NgComponentReference(AppProvider.class),
		@NgComponentReference(UWEAppBoot.class),
		@NgComponentReference(OnClickListenerDirective.class),
		@NgComponentReference(StationsDetailsListProvider.class)
		                      })
@NgConstructorParameters({
		                         @NgConstructorParameter(value = "public uweApp : UWEAppBoot"),
		                         @NgConstructorParameter(value = "public dialog:MatDialog", onParent = true)
                         })
@NgComponent(value = "scale-stations-material-table")
@NgAfterViewInit(value = "this.stations.checkData();")
@NgImportReferences({
		// These imports supply the exporter module behind the matTableExporter directive and the
		// Material button used by the export buttons in the header.
		@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog"),
		@NgImportReference(value = "FormsModule", reference = "@angular/forms"),
		@NgImportReference(value = "MatTableExporterModule", reference = "mat-table-exporter"),
		@NgImportReference(value = "MatButton", reference = "@angular/material/button"),
                    })
@NgImportModule("MatTableExporterModule")
@NgConstructorBody("Object.assign(this, {stationsUpdateSub: stations.onUpdate.subscribe(data => {\n" +
                           "           if(data) {\n" +
                           "  const previousFilter = this.dataSource?.filter;\n" +
                           "  this.dataSource = new MatTableDataSource(this.stations.station);\n" +
                           "  if (typeof previousFilter === 'string')\n" +
                           "   this.dataSource.filter = previousFilter;\n" +
                           "  if (this.dataSource && this.sort)\n" +
                           "   this.dataSource.sort = this.sort!;\n" +
                           "  if (this.dataSource && this.paginator)\n" +
                           "   this.dataSource.paginator = this.paginator!;\n" +
                           " }\n" +
                           "       })});\n")
@NgOnDestroy(" (this as any).stationsUpdateSub?.unsubscribe();\n this.stations.reset()\n")
public class ScaleStationsMatTable
		extends UWEMatTable<ScaleStationsMatTable>
{


	// Adds to the set returned by the base table the standalone imports this template needs: the
	// click directive, forms, the exporter and the button, and returns that same set.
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

	// Appends the data check after whatever the base table already runs once the view is
	// initialised.
	@Override
	public List<String> afterViewInit()
	{
		List<String> ss = super.afterViewInit();

		ss.add("this.stations.checkData();");

		return ss;
	}

	// The unchecked warning is suppressed because the columns are built with raw-typed generic
	// components.
	@SuppressWarnings("unchecked")
	public ScaleStationsMatTable()
	{
		// The exporter directive, together with the #exporter reference, is what lets the header
		// buttons call exporter.exportTable on this table.
		addAttribute("matTableExporter", "");
		addAttribute("#exporter", "matTableExporter");

		// Joining this group ties the component to the StationsDetailsListWebUpdates channel that
		// drives the live updates.
		WebSocketGroupsDirective.addGroup(this, "StationsDetailsListWebUpdates");
		// Rows come from stations.station, the same array the constructor body wraps in a new data
		// source on each update.
		setDataSource("stations.station");

		// Both export buttons sit in the Line header. The xlsx export writes a sheet named Scale
		// to ScaleStationExport, and the CSV export uses the same file name.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("lineName")
				          .setSort(true)
				          .setHeader(new TableHeader("Line " +
						                                     "<button class=\"noPrint\" mat-button (click)=\"exporter.exportTable('xlsx', {fileName:'ScaleStationExport', sheet: 'Scale', Props: {Author: 'UWE Scales'}})\">Excel" + "</button>" +
						                                     "<button mat-button class=\"noPrint\" (click)=\"exporter.exportTable('csv',{fileName:'ScaleStationExport'})\">CSV" + "</button>"))
				          .setCell(new UWETablePrimaryCell("{{element.lineName}}")))
		;


		// '3.0' pads to three integer digits with no forced decimals, so station 7 shows as 007.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("stationNumber")
				          .setSort(true)
				          .setHeader(new TableHeader("Station"))
				          .setCell(new UWETablePrimaryCell("{{element.stationNumber | number : '3.0'}}")));

		// The right border closes the station group of columns. addStyle's result is cast back to
		// TableCell so that setCell accepts it, and the same pattern marks the end of each later
		// group.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("staffCountAtStation")
				          .setSort(true)
				          .setHeader(new TableHeader("Staff"))
				          .setCell((TableCell) new UWETablePrimaryCell("{{element.staffCountAtStation | number : '1.0'}}").addStyle("border-right: black solid 1px;")))
		;

		// '1.0' prints whole counts with grouping and no forced decimals, so 1234 shows as 1,234.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("totalWeighedCount")
				          .setSort(true)
				          .setHeader(new TableHeader("Units"))
				          .setCell(new UWETablePrimaryCell("{{element.totalWeighedCount | number : '1.0'}} ")))
		;

		// '1.2' forces two decimals, so 2.5 boxes shows as 2.50.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("weighedBoxes")
				          .setSort(true)
				          .setHeader(new TableHeader("Box"))
				          .setCell(new UWETablePrimaryCell("{{element.weighedBoxes | number : '1.2'}} ")))
		;

		addColumn(new MatTableColumn<>()
				          .setColumnDef("weighedPallets")
				          .setSort(true)
				          .setHeader(new TableHeader("Pallets"))
				          .setCell((TableCell) new UWETablePrimaryCell("{{element.weighedPallets | number : '1.2'}} ").addStyle("border-right: black solid 1px;")))
		;

		// '2.2' pads to two integer digits with two decimals, so 5.1 kg shows as 05.10.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("totalWeighedWeight")
				          .setSort(true)
				          .setHeader(new TableHeader("Weighed kg"))
				          .setCell(new UWETablePrimaryCell("{{element.totalWeighedWeight | number : '2.2'}}")))
		;


		// "&#64;" is the entity for "@". A bare "@" in an Angular template starts a control-flow
		// block.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("weighedEkwCount")
				          .setSort(true)
				          .setHeader(new TableHeader("&#64;4.5kg"))
				          .setCell(new UWETablePrimaryCell("{{element.weighedEkwCount | number : '2.2'}}")))
		;

		// The border after this cell ends the weight group before the waste columns begin.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("weighedEkwEquivalent")
				          .setSort(true)
				          .setHeader(new TableHeader("Equivalent kg"))
				          .setCell((TableCell) new UWETablePrimaryCell("{{element.weighedEkwEquivalent | number : '2.2'}}").addStyle("border-right: black solid 1px;")))
		;

		// The count also uses '2.2', so 3 waste items show as 03.00.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("totalWasteCount")
				          .setSort(true)
				          .setHeader(new TableHeader("Waste #"))
				          .setCell(new UWETablePrimaryCell("{{element.totalWasteCount | number : '2.2'}}")))
		;
		addColumn(new MatTableColumn<>()
				          .setColumnDef("totalWasteWeight")
				          .setSort(true)
				          .setHeader(new TableHeader("Waste kg"))
				          .setCell(new UWETablePrimaryCell("{{element.totalWasteWeight | number : '2.2'}}")))
		;

		// Waste percentage closes the waste group with a right border.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("wastePercentageScale")
				          .setSort(true)
				          .setHeader(new TableHeader("Waste %"))
				          .setCell((TableCell) new UWETablePrimaryCell("{{element.wastePercentageScale | number : '2.2'}}").addStyle("border-right: black solid 1px;")))
		;

		// A falsy timestamp (null, undefined or 0) shows a dash; otherwise the date pipe prints
		// 24-hour time, for example 14:05.
		addColumn(new MatTableColumn<>()
				          .setColumnDef("timeOfLastWeighedTransaction")
				          .setSort(true)
				          .setHeader(new TableHeader("Last Log"))
				          .setCell(new UWETablePrimaryCell("{{element.timeOfLastWeighedTransaction ? (element.timeOfLastWeighedTransaction | date:'HH:mm') : '-'}}")))
		;
	}
}
