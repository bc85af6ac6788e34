/*
 * Lays out the packout overview screen as the Angular component
 * scale-stations-packout-display-screen. A 350px-high row holds a full-width GraphSelector, a
 * second row holds two half-width cards with the top-five and bottom-five graphs, and a
 * ScalePackoutTable sits below them. In each card an *ngIf on app.scaleOrBarcode shows either the
 * scale graph or the barcode graph. The generated component also keeps a numeric active value that
 * is written to sessionStorage on every set and read back after the view initialises, so it
 * survives a reload within the same browser tab.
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

@NgComponent("scale-stations-packout-display-screen")
@NgComponentReferences({
		       @NgComponentReference(AppProvider.class),
		       @NgComponentReference(DashboardConfigProvider.class),
		       @NgComponentReference(DashboardConfigDataType.class)
       })
@NgFields({
		          // activeValue starts at 1 and keeps that value only when sessionStorage has no
		          // stored tab. dashboardConfig stays undefined until the after-view-init hook
		          // fills it.
		          @NgField("activeValue : number = 1;"),
		          @NgField("dashboardConfig? : DashboardConfigDataType;")
          })
@NgMethods({
		           // The setter stores the value as a string under packoutTopScreenTab before it
		           // updates activeValue, so setting active to 2 stores "2".
		           @NgMethod("\tpublic set active(value :number) {\n" +
		                     "\t\tsessionStorage.setItem(\"packoutTopScreenTab\",value + '');\n" +
		                     "\t\tthis.activeValue = value;\n" +
		                     "\t}\n"),
		           @NgMethod("\tget active() :number  {\n" +
		                     "\t\treturn this.activeValue;\n" +
		                     "\t}\n")

           })
@NgAfterViewInits({
		                  // Restores the tab with unary plus, so a stored "2" becomes 2. A missing
		                  // key gives null and leaves the default of 1. A stored "0" is a
		                  // non-empty string, so it passes the check and becomes 0. The hook
		                  // writes activeValue directly, so restoring the tab does not store the
		                  // value again.
		                  @NgAfterViewInit("let tab =sessionStorage.getItem(\"packoutTopScreenTab\");\n" +
		                                   "\t\tif(tab)\n" +
		                                   "\t\t{\n" +
		                                   "\t\t\tthis.activeValue = +tab;\n" +
		                                   "\t\t}\n"),
		                  @NgAfterViewInit("this.dashboardConfig = this.dashboard.config;")
                  })
public class ScaleStationsPackoutDisplayScreen extends DivSimple<ScaleStationsPackoutDisplayScreen>
		implements INgComponent<ScaleStationsPackoutDisplayScreen>
{
	public ScaleStationsPackoutDisplayScreen()
	{


		addStyle("width:100%;");

		add(new BSRow().addStyle("height", "350px")
		               .add(new GraphSelector()
				                    .addClass(BSColumnOptions.Col_12)
		               ));
		// col-6 on each card splits the row in half, and px-0 removes the horizontal padding. If
		// app.scaleOrBarcode is neither 'Scale' nor 'Barcode', both card bodies render empty under
		// their headers.
		add(new BSRow()
				    .add(new BSCard()
						         .addClass("col-6 px-0")
						         .add(new BSCardHeader()
								              .addBackground(BSBackgroundOptions.Bg_Primary)
								              .add(new H5("Top 5")
										                   .addClass(BSColoursOptions.Text_Light)
								              )
						         )
						         .add(new BSCardBody()
								              .add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === \'Scale\'")
								                                  .add(new ScaleStationEkwGraphTop5()))
								              .add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === \'Barcode\'")
								                                  .add(new BarcodeStationEkwGraphTop5()))

						         )
				    )
				    .add(new BSCard()
						         .addClass("col-6 px-0")
						         .add(new BSCardHeader()
								              .addBackground(BSBackgroundOptions.Bg_Primary)
								              .add(new H5("Bottom 5")
										                   .addClass(BSColoursOptions.Text_Light))
						         )
						         .add(new BSCardBody()
								              .add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === \'Scale\'")
								                                  .add(new ScaleStationEkwGraphBottom5()))
								              .add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === \'Barcode\'")
								                                  .add(new BarcodeStationEkwGraphBottom5()))
						         )
				    )
		);

		// The table comes last, under the graphs, and brings its own websocket group and its own
		// checkData call after view init.
		add(new ScalePackoutTable());


	}
}
