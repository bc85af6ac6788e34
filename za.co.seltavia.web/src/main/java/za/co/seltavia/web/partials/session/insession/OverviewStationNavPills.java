/*
 * Bootstrap pill navigation for the session overview with four items: Stations, Bonus, Analysis
 * and Packout. Each item holds a Scale and a Barcode variant of its screen, and the template
 * expression app.scaleOrBarcode picks which one renders in the browser. The whole structure is
 * built in the constructor. SessionOverviewScreen then gives it an ID and pairs it with a nav
 * outlet that shows the content of the active item.
 */
package za.co.seltavia.web.partials.session.insession;

import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.plugins.bootstrap.navs.BSNavs;
import com.jwebmp.plugins.bootstrap.navs.BSNavsOptions;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavContent;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavItem;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavLink;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.session.insession.overview.barcode.bonus.BarcodeAnalysisTable;
import za.co.seltavia.web.partials.session.insession.overview.barcode.bonus.BarcodeBonusTable;
import za.co.seltavia.web.partials.session.insession.overview.barcode.stations.BarcodeStationsDisplayScreen;
import za.co.seltavia.web.partials.session.insession.overview.packout.BarcodeStationsPackoutDisplayScreen;
import za.co.seltavia.web.partials.session.insession.overview.packout.ScaleStationsPackoutDisplayScreen;
import za.co.seltavia.web.partials.session.insession.overview.scale.bonus.ScaleAnalysisTable;
import za.co.seltavia.web.partials.session.insession.overview.scale.bonus.ScaleBonusTable;
import za.co.seltavia.web.partials.session.insession.overview.scale.stations.ScaleStationsDisplayScreen;

@NgComponentReference(AppProvider.class)
public class OverviewStationNavPills extends BSNavs<OverviewStationNavPills>
{
	public OverviewStationNavPills()
	{
		// Nav_Justified makes the pills share the row width equally.
		addClass(BSNavsOptions.Nav_Pills, BSNavsOptions.Nav_Justified);
		// Binds the active item to "active". In SessionOverviewScreen, which hosts these pills,
		// that property's setter saves the chosen item id to sessionStorage
		// "overviewSessionScreenTab". Picking Bonus stores "3", and the next view init restores 3
		// through +tab.
		setActiveId("active");
		addClass("border border-primary");

		// The item ids 1, 3, 4 and 6 are the values the active binding holds. Changing an id
		// changes which item a saved value restores, and the default activeValue of 1 selects
		// Stations.
		add(new BSNavItem(1).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Stations")))
		                    .setContent(new BSNavContent()
				                                .add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Scale'")
				                                                      .add(new ScaleStationsDisplayScreen()))
				                                .add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Barcode'")
				                                                      .add(new BarcodeStationsDisplayScreen()))));

		add(new BSNavItem(3).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Bonus")))
		                    .setContent(new BSNavContent()
				                                .add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Scale'")
				                                                      .add(new ScaleBonusTable()))
				                                .add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Barcode'")
				                                                      .add(new BarcodeBonusTable()))));

		add(new BSNavItem(4).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Analysis")))
		                    .setContent(new BSNavContent()
				                                .add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Scale'")
				                                                      .add(new ScaleAnalysisTable()))
				                                .add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Barcode'")
				                                                      .add(new BarcodeAnalysisTable()))));

		add(new BSNavItem(6).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Packout")))
		                    .setContent(new BSNavContent()
				                                .add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Scale'")
				                                                      .add(new ScaleStationsPackoutDisplayScreen()))
				                                .add(new DivSimple<>().addAttribute("*ngIf", "app.scaleOrBarcode === 'Barcode'")
				                                                      .add(new BarcodeStationsPackoutDisplayScreen()))));

		// Inactive items' content is destroyed rather than hidden, so each screen is created again
		// whenever its pill is selected.
		setDestroyOnHide(true);
		setAnimation(true);
	}

	/**
	 * Declares jQuery's $ for the generated TypeScript so code that uses $ compiles.
	 */
	public List<String> globalFields()
	{
		List<String> out = new ArrayList<>();
		out.add("declare var $:any;");
		return out;
	}
}
