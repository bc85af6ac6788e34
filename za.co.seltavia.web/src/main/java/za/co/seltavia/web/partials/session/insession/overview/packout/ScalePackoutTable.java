/*
 * Defines the Angular component scale-stations-packout-table, a DataTable whose rows come from a
 * ScalePackoutResultsProvider passed to the base constructor. The constructor builds a two-row
 * header and sets the table options. init then adds a templated data row that repeats for each
 * result and formats every numeric field with Angular's number pipe. The component joins the
 * uwe-scale-packout-service websocket group, and after its view initialises it calls checkData on
 * packoutResults.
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
import com.jwebmp.plugins.datatable.options.DataTableFixedHeaderOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.partials.session.insession.overview.scale.bonus.ScalePackoutResultsProvider;

@NgComponentReferences({
		       @NgComponentReference(AppProvider.class),
		       @NgComponentReference(UWEAppBoot.class)
       })
@NgConstructorParameter("public uweApp : UWEAppBoot")
@NgComponent("scale-stations-packout-table")
@NgAfterViewInit("this.packoutResults.checkData();")
public class ScalePackoutTable extends UWETable<ScalePackoutTable>
{
	public ScalePackoutTable()
	{
		// Both header rows must cover the same 11 columns as the data row. The top row's spans add
		// up to 3+1+1+4+2 = 11: Pack Instruction groups Name, Description and Unit kg, Station and
		// Avg % sit under blank cells, Actual spans kg, Units, Boxes and Pallets, and Equivalent
		// spans the last two columns. Adding or removing a data cell needs a matching change in
		// both rows.
		super("scaleStationsPackoutTable",
		      new TableHeaderGroup()
				      .add(new TableRow()
						           .add(new UWETableHeaderCell("Pack Instruction").setColumnSpan(3)
						                                                          .addClass("text-center   "))
						           .add(new UWETableHeaderCell("").setColumnSpan(1)
						                                          .addClass("text-center   "))
						           .add(new UWETableHeaderCell("").setColumnSpan(1)
						                                          .addClass("text-center   "))
						           .add(new UWETableHeaderCell("Actual").setColumnSpan(4)
						                                                .addClass("text-center   "))
						           .add(new UWETableHeaderCell("Equivalent").setColumnSpan(2)
						                                                    .addClass("text-center   "))
				      )
				      .add(new TableRow()
						           .add(new UWETableHeaderCell("Name").setColumnSpan(1))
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
				,
		      new ScalePackoutResultsProvider());
		WebSocketGroupsDirective.addGroup(this, "uwe-scale-packout-service");

		setResponsive(true);
		setGroupFilters(true);
		getOptions().setOrderCellsTop(false);
		// With ordering off, rows keep the order the provider supplies. With paging off, every row
		// renders at once, and the fixed header stays visible while a long list is scrolled.
		getOptions().setOrdering(false);
		getOptions().setPaging(false);
		getOptions().setOrderFixed(true);
		setResponsive(true);
		getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
	}

	@Override
	public void init()
	{
		// Each result field maps to one cell in header order. The '2.2' pipe pads to at least two
		// integer digits and two decimals, so 7.5 shows as 07.50, while Unit kg uses '0.2' and
		// gets no integer padding.
		addDataRow("result")
				.addStyle("vertical-align", "baseline")
				.add(new UWETablePrimaryCell("{{result.packInstructionName}}"))
				.add(new UWETablePrimaryCell("{{result.packInstructionDescription}}"))
				.add(new UWETablePrimaryCell("{{result.packInstructionUnitKg | number : '0.2'}}"))
				.add(new UWETablePrimaryCell("{{result.stationName}}"))
				.add(new UWETablePrimaryCell("{{result.stationPercentage | number : '2.2'}} %"))
				.add(new UWETablePrimaryCell("{{result.stationKg | number : '2.2'}}"))
				.add(new UWETablePrimaryCell("{{result.stationUnits | number : '2.2'}}"))
				.add(new UWETablePrimaryCell("{{result.stationBoxes | number : '2.2'}}"))
				.add(new UWETablePrimaryCell("{{result.stationPallets | number : '2.2'}}"))
				.add(new UWETablePrimaryCell("{{result.stationWeighedEkwEquivalent | number : '2.2'}}"))
				.add(new UWETablePrimaryCell("{{result.stationWeighedEkwEquivalentKg | number : '2.2'}}"));
		// The data row is added before super.init() so that it is already in place when the
		// inherited initialisation runs.
		super.init();
	}
}
