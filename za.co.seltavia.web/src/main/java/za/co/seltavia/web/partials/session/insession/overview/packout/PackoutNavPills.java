/*
 * Builds a justified Bootstrap pill navigation with two items, Top 5 and Bottom 5, and each item
 * holds a pair of graph panels. Inside each item, Angular *ngIf on app.scaleOrBarcode renders only
 * the scale graph or only the barcode graph, so changing that value swaps the chart without
 * rebuilding the nav. globalFields adds a TypeScript declaration for the global $.
 */
package za.co.seltavia.web.partials.session.insession.overview.packout;

import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.plugins.bootstrap.navs.BSNavs;
import com.jwebmp.plugins.bootstrap.navs.BSNavsOptions;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavContent;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavItem;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavLink;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.partials.session.insession.overview.packout.graphs.BarcodeStationEkwGraphBottom5;
import za.co.seltavia.web.partials.session.insession.overview.packout.graphs.BarcodeStationEkwGraphTop5;
import za.co.seltavia.web.partials.session.insession.overview.packout.graphs.ScaleStationEkwGraphBottom5;
import za.co.seltavia.web.partials.session.insession.overview.packout.graphs.ScaleStationEkwGraphTop5;

public class PackoutNavPills extends BSNavs<PackoutNavPills>
{
	public PackoutNavPills()
	{
		setID("packoutNavPills");

		addClass(BSNavsOptions.Nav_Pills, BSNavsOptions.Nav_Justified);
		setActiveId("active");

		// The link label is an empty span with class number followed by the text in a span that is
		// hidden below the small breakpoint (d-none d-sm-inline), so on the narrowest screens the
		// pill shows no visible text. The two *ngIf checks exclude each other, and if
		// app.scaleOrBarcode holds any other value the content is empty.
		add(new BSNavItem(1).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Top 5")))
		                    .setContent(new BSNavContent()
				                                .add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === \'Scale\'")
				                                                    .add(new ScaleStationEkwGraphTop5()))
				                                .add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === \'Barcode\'")
				                                                    .add(new BarcodeStationEkwGraphTop5()))));

		// Same structure as the first item, but wired to the bottom-five graphs, so a change to
		// one item's layout or conditions should be mirrored in the other.
		add(new BSNavItem(2).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Bottom 5")))
		                    .setContent(new BSNavContent()
				                                .add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === \'Scale\'")
				                                                    .add(new ScaleStationEkwGraphBottom5()))
				                                .add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode === \'Barcode\'")
				                                                    .add(new BarcodeStationEkwGraphBottom5()))));

		setDestroyOnHide(true);
		setAnimation(true);

	}


	/**
	 * Returns one line of TypeScript, an ambient declaration that types the global $ as any so
	 * that code referring to it compiles without typings.
	 */
	@Override
	public List<String> globalFields()
	{
		List<String> out = new ArrayList<>();
		out.add("declare var $:any;");
		return out;
	}
}
