/*
 * Lays out the packout overview screen. The first row is 350px high and holds a full-width
 * GraphSelector. The second row has two half-width cards for the top 5 and bottom 5 station
 * charts, and the packout table sits underneath. Inside each card only one chart is rendered,
 * chosen on the client by app.scaleOrBarcode. The generated client code also keeps an active tab
 * number in activeValue and mirrors it into sessionStorage, so it survives a reload of the same
 * browser tab.
 */
package za.co.seltavia.web.partials.session.insession.overview.packout;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInits;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H5;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.BSCardChildren;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardHeader;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;
import za.co.seltavia.web.partials.dashboards.DashboardConfigProvider;
import za.co.seltavia.web.partials.session.insession.overview.GraphSelector;
import za.co.seltavia.web.partials.session.insession.overview.packout.graphs.BarcodeStationEkwGraphBottom5;
import za.co.seltavia.web.partials.session.insession.overview.packout.graphs.BarcodeStationEkwGraphTop5;
import za.co.seltavia.web.partials.session.insession.overview.packout.graphs.ScaleStationEkwGraphBottom5;
import za.co.seltavia.web.partials.session.insession.overview.packout.graphs.ScaleStationEkwGraphTop5;

@NgComponent ("barcode-stations-packout-display-screen" )
@NgComponentReferences ({
		@NgComponentReference (AppProvider.class),
		@NgComponentReference(DashboardConfigProvider.class),
		@NgComponentReference(DashboardConfigDataType.class)
		
})
@NgFields ({
		// Starts at 1 and is replaced by the stored tab, if there is one, after the view
		// initialises.
		@NgField ("activeValue : number = 1;"),
		
		@NgField ("dashboardConfig? : DashboardConfigDataType;")
})
@NgMethods ({
		// The setter stores the number as a string under packoutTopScreenTab before updating the
		// field; the getter returns activeValue, so reads and writes stay in step.
		@NgMethod ("""
					public set active(value :number) {
						sessionStorage.setItem("packoutTopScreenTab",value + '');
						this.activeValue = value;
					}
				""" ),
		@NgMethod ("""
					get active() :number  {
						return this.activeValue;
					}
				""" ),

})
@NgAfterViewInits({
		// Restores the stored tab with unary +, so a stored "3" becomes 3. If the key is absent,
		// getItem returns null and the default of 1 stays; an empty string is also skipped by the
		// truthiness test. A non-numeric stored value would become NaN.
		@NgAfterViewInit("""
				let tab =sessionStorage.getItem("packoutTopScreenTab");
						if(tab)
						{
							this.activeValue = +tab;
						}
				"""),
		@NgAfterViewInit("this.dashboardConfig = this.dashboard.config;")
})
public class BarcodeStationsPackoutDisplayScreen
		extends DivSimple<BarcodeStationsPackoutDisplayScreen>
		implements INgComponent<BarcodeStationsPackoutDisplayScreen>
{
	// Children are added in display order: the selector row, then the card row, then the table.
	public BarcodeStationsPackoutDisplayScreen()
	{
		add(new BSRow().addStyle("height", "350px")
		               .add(new GraphSelector().addClass(BSColumnOptions.Col_12)));
		// Each card body holds both a scale chart and a barcode chart under *ngIf, so only the one
		// matching app.scaleOrBarcode is created. A value that is neither 'Scale' nor 'Barcode'
		// leaves the card body empty. Both cards carry col-6, so they share the row equally.
		add(new BSRow().add(new BSCard().addClass("col-6 px-0 border border-primary").add(
				                                (BSCardChildren) new BSCardHeader().addBackground(BSBackgroundOptions.Bg_Primary).add(new H5("Top 5").addClass(BSColoursOptions.Text_Light))
		                                ).add((BSCardChildren) new BSCardBody()
				                                      .add(
						                                      new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === 'Scale'").add(
								                                      new ScaleStationEkwGraphTop5()
						                                      )
				                                      )
				                                      .add(
						                                      new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === 'Barcode'").add(
								                                      new BarcodeStationEkwGraphTop5()
						                                      )
				                                      )
		                                )

		               )
		               .add(new BSCard().addClass("col-6 px-0  border border-primary").add(
						            (BSCardChildren) new BSCardHeader().addBackground(BSBackgroundOptions.Bg_Primary).add(new H5("Bottom 5").addClass(BSColoursOptions.Text_Light))
				            ).add((BSCardChildren) new BSCardBody()
						                  .add(
								                  new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === 'Scale'").add(
										                  new ScaleStationEkwGraphBottom5()
								                  )
						                  )
						                  .add(
								                  new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === 'Barcode'").add(
										                  new BarcodeStationEkwGraphBottom5()
								                  )
						                  )
				            )

		               )

		);
		// A new BarcodePackoutTable instance is built for each screen, and it joins its own
		// web-socket group.
		add(new BarcodePackoutTable());
		
	}
}
