/*
 * Builds the packout results data table. Two header rows are fixed in the constructor, one
 * templated data row per result is added in init, and the rows are supplied through
 * BarcodePackoutResultsProvider. The component joins the uwe-barcode-packout-service web-socket
 * group, and after the view initialises the generated code calls packoutResults.checkData().
 * Paging and ordering are off, so every result is shown on one page in the order the data holds
 * it.
 */
package za.co.seltavia.web.partials.session.insession.overview.packout;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.core.base.html.interfaces.children.TableHeaderGroupChildren;
import com.jwebmp.core.base.html.interfaces.children.TableRowChildren;
import com.jwebmp.plugins.datatable.options.DataTableFixedHeaderOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.partials.session.insession.overview.scale.bonus.BarcodePackoutResultsProvider;

/**
 * Rendered by the tag barcode-stations-packout-table; BarcodeStationsPackoutDisplayScreen places
 * it at the bottom of its layout.
 */
@NgComponent ("barcode-stations-packout-table" )
@NgComponentReferences ({@NgComponentReference (AppProvider.class),
		@NgComponentReference(UWEAppBoot.class)
})
@NgConstructorParameter ("public uweApp : UWEAppBoot")
@NgAfterViewInit ("this.packoutResults.checkData();")
public class BarcodePackoutTable
		extends UWETable<BarcodePackoutTable>
{
	// Passes the header group and a new results provider to UWETable, then sets the DataTables
	// options below.
	public BarcodePackoutTable()
	{
		// There are two header rows. The top row's spans, 3+1+1+4+2, total 11: "Pack Instruction"
		// covers Name, Description and Unit kg, "Actual" covers kg, Units, Boxes and Pallets, and
		// "Equivalent" covers the two last columns. Both header rows must stay at 11 columns to
		// match the 11 data cells in init. "&#64;" is the HTML entity for "@".
		super("barcodeStationsPackoutTable",
				new TableHeaderGroup().add((TableHeaderGroupChildren) new TableRow()
				                                      .add((TableRowChildren) new UWETableHeaderCell("Pack Instruction").setColumnSpan(3)
				                                                                                     .addClass("text-center   "))
				                                      .add((TableRowChildren) new UWETableHeaderCell("")
						                                           .setColumnSpan(1)
						                                           .addClass("text-center   "))
				                                      .add((TableRowChildren) new UWETableHeaderCell("")
						                                           .setColumnSpan(1)
						                                           .addClass("text-center   "))
				                                      .add((TableRowChildren) new UWETableHeaderCell("Actual")
						                                           .setColumnSpan(4)
						                                           .addClass("text-center   "))
				                                      .add((TableRowChildren) new UWETableHeaderCell("Equivalent")
						                                           .setColumnSpan(2)
						                                           .addClass("text-center   "))
				)
				                      .add((TableHeaderGroupChildren) new TableRow().add(new UWETableHeaderCell("Name").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("Description").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("Unit kg").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("Station").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("Avg %").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("kg").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("Units").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("Boxes").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("Pallets").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("&#64;4.5kg").setColumnSpan(1))
				                                         .add(new UWETableHeaderCell("kg").setColumnSpan(1))
				)
				, new BarcodePackoutResultsProvider());
		// Uses its own group name, uwe-barcode-packout-service, which is unrelated to the chart
		// components' listener names.
		WebSocketGroupsDirective.addGroup(this, "uwe-barcode-packout-service");
		setResponsive(true);
		setGroupFilters(true);
		// With two header rows, false makes DataTables use the lower row, the per-column names,
		// for ordering controls instead of the spanning top row.
		getOptions().setOrderCellsTop(false);
		// Ordering and paging are disabled so that all rows appear on one page in data order.
		getOptions().setOrdering(false);
		getOptions().setPaging(false);
		getOptions().setOrderFixed(true);
		setResponsive(true);
		// Keeps the header rows pinned to the top of the viewport while the page scrolls.
		getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
	}

	// Each cell reads a field of result, the loop variable named in addDataRow.
	@Override
	public void init()
	{

		// Cells follow header order, and the numeric ones use Angular's number pipe. With '2.2' at
		// least two integer digits and two fraction digits show, up to the default maximum of
		// three fraction digits, so 5.5 renders as 05.50 and 12.3456 as 12.346. '0.2' for Unit kg
		// asks for two fraction digits with no minimum on integer digits. The Avg % cell appends a
		// literal percent sign.
		addDataRow("result").addStyle("vertical-align", "baseline")
		                    .add(new UWETablePrimaryCell("{{result.packInstructionName}}"))
		                    .add(new UWETablePrimaryCell("{{result.packInstructionDescription}}"))
		                    .add(new UWETablePrimaryCell("{{result.packInstructionUnitKg | number : '0.2'}}"))
		                    .add(new UWETablePrimaryCell("{{result.stationName}}"))
		                    .add(new UWETablePrimaryCell(
				                    "{{result.stationPercentage | number : '2.2'}} %"))
		                    .add(new UWETablePrimaryCell("{{result.stationKg | number : '2.2'}}"))
		                    .add(new UWETablePrimaryCell("{{result.stationUnits | number : '2.2'}}"))
		                    .add(new UWETablePrimaryCell("{{result.stationBoxes | number : '2.2'}}"))
		                    .add(new UWETablePrimaryCell("{{result.stationPallets | number : '2.2'}}"))
		                    .add(new UWETablePrimaryCell(
				                    "{{result.stationWeighedEkwEquivalent | number : '2.2'}}"))
		                    .add(new UWETablePrimaryCell(
				                    "{{result.stationWeighedEkwEquivalentKg | number : '2.2'}}"));

		super.init();
	}
}
