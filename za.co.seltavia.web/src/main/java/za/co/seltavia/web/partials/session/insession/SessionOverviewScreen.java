/*
 * Angular component "overview-session" that shows the Scale or Barcode report header above
 * OverviewStationNavPills and an outlet for the selected pill's content. The active getter and
 * setter persist the selected pill id in sessionStorage "overviewSessionScreenTab". After the view
 * initialises, that value is restored and ready is set to true, and only then does any content
 * render.
 */
package za.co.seltavia.web.partials.session.insession;

import com.google.inject.Inject;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInits;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.navbar.BSNavOutlet;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.session.insession.reportheader.BarcodeReportHeader;
import za.co.seltavia.web.partials.session.insession.reportheader.ScaleReportHeader;

/**
 * ready starts false and is set inside setTimeout, so the change happens after the current
 * change-detection pass. The second after-view-init hook uses jQuery to clear the inline display
 * style on every .page-title-box element.
 */
@NgComponent("overview-session")
@NgFields({@NgField("activeValue : number = 1;"), @NgField("ready : boolean = false;")})
@NgMethods({@NgMethod("\tpublic set active(value :number) {\n" +
                              "\t\tsessionStorage.setItem(\"overviewSessionScreenTab\",value + '');\n" +
                              "\t\tthis.activeValue = value;\n" +
                              "\t}\n"), @NgMethod("\tget active() :number  {\n" +
		                                                "\t\treturn this.activeValue;\n" +
		                                                "\t}\n")})
@NgAfterViewInits({@NgAfterViewInit("         let tab =sessionStorage.getItem(\"overviewSessionScreenTab\");\n" +
                                    "         \t\tif(tab)\n" +
                                    "         \t\t{\n" +
                                    "         \t\t\tthis.activeValue = +tab;\n" +
                                    "         \t\t}\n" +
                                    "\t\tsetTimeout(() => this.ready = true);\n"),
		@NgAfterViewInit("$('.page-title-box').css('display','');")
})
@NgComponentReference(AppProvider.class)
public class SessionOverviewScreen extends DivSimple<SessionOverviewScreen>
		implements INgComponent<SessionOverviewScreen>
{
	@Inject
	void initialize()
	{
		DivSimple<?> scaleDiv = new DivSimple<>();
		// Headers, pills and outlet all sit inside this wrapper, so none of them appear until
		// ready is true.
		scaleDiv.addAttribute("*ngIf", "ready");

		scaleDiv.add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Scale'")
		                              .add(new ScaleReportHeader()));

		scaleDiv.add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Barcode'")
		                              .add(new BarcodeReportHeader()));

		OverviewStationNavPills overviewStationNavPills = new OverviewStationNavPills();
		// The ID and name identify this pill instance in the generated markup.
		overviewStationNavPills.setID("sessionOverviewStationPills")
		                       .setName("sessionOverviewStationPills");

		scaleDiv.add(overviewStationNavPills);

		add(scaleDiv);
		// This is added after scaleDiv is attached to the component, but it goes into the same
		// object, so the outlet still renders inside the ready wrapper, below the pills.
		scaleDiv.add(new BSNavOutlet(overviewStationNavPills));
	}

	@Override
	public List<String> globalFields()
	{
		// Declares jQuery's $ for the $('.page-title-box') call in the after-view-init hook.
		List<String> out = new ArrayList<>();
		out.add("declare var $:any;");
		return out;
	}
}
