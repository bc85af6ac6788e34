/*
 * Bootstrap justified nav pills for a barcode session with three tabs, Stations, Bonus and
 * Packout, carrying ids 1 to 3 in display order. Only the first tab has content, the barcode
 * stations display screen; the other two hold empty panes.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode;

import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.core.base.interfaces.ICssClassName;
import com.jwebmp.plugins.bootstrap.navs.BSNavs;
import com.jwebmp.plugins.bootstrap.navs.BSNavsOptions;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavContent;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavItem;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavLink;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.partials.session.insession.overview.barcode.stations.BarcodeStationsDisplayScreen;

/**
 * A basic navs component
 */
public class SessionBarcodeNavPills
		extends BSNavs<SessionBarcodeNavPills>
{
	public SessionBarcodeNavPills()
	{
		addClass(BSNavsOptions.Nav_Pills, new ICssClassName[]{BSNavsOptions.Nav_Justified});
		setActiveId("active");
		
		// Each link holds an empty span with class number and a label span. The Bootstrap classes
		// d-none d-sm-inline hide the label on extra-small screens and show it inline from the sm
		// breakpoint up.
		add(
				new BSNavItem(1)
						.setLinkItem(
								new BSNavLink()
										.add(new Span().addClass("number"))
										.add((GlobalChildren) new Span().addClass("d-none d-sm-inline")
												            .setText("Stations"))
						)
						.setContent(new BSNavContent()
								            .add(new BarcodeStationsDisplayScreen())
						)
		);
		add(
				new BSNavItem(2)
						.setLinkItem(
								new BSNavLink()
										.add(new Span().addClass("number"))
										.add((GlobalChildren) new Span().addClass("d-none d-sm-inline")
												            .setText("Bonus"))
						)
						.setContent(new BSNavContent())
		);
		add(
				new BSNavItem(3)
						.setLinkItem(
								new BSNavLink()
										.add(new Span().addClass("number"))
										.add((GlobalChildren) new Span().addClass("d-none d-sm-inline")
												            .setText("Packout"))
						)
						.setContent(new BSNavContent())
		);
		
		setDestroyOnHide(true);
		setAnimation(true);
	}
	
	/**
	 * Adds a TypeScript ambient declaration so the generated code can refer to a global $ without
	 * a compile error.
	 */
	public List<String> globalFields()
	{
		List<String> out = new ArrayList<>();
		
		out.add("declare var $:any;");
		
		return out;
	}
}
