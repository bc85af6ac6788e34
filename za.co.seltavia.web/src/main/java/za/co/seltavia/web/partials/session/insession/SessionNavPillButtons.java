/*
 * Justified pill navigation with three items, Overview, Time and Configure, with ids 1, 2 and 3,
 * each holding its screen. Those ids match the '1', '2' and '3' tab values that
 * SessionFinalizedScreen compares against. The ID "sessionActiveNavs" is also the input name
 * declared by the in-session and finalized components.
 */
package za.co.seltavia.web.partials.session.insession;

import com.jwebmp.core.base.html.Span;
import com.jwebmp.plugins.bootstrap.navs.BSNavs;
import com.jwebmp.plugins.bootstrap.navs.BSNavsOptions;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavContent;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavItem;
import com.jwebmp.plugins.bootstrap.navs.parts.BSNavLink;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.partials.session.insession.configure.SessionConfigureScreen;
import za.co.seltavia.web.partials.session.timesheets.SessionTimeSheetScreen;

public class SessionNavPillButtons extends BSNavs<SessionNavPillButtons>
{
	public SessionNavPillButtons()
	{
		setID("sessionActiveNavs");

		addClass(BSNavsOptions.Nav_Pills, BSNavsOptions.Nav_Justified);
		// The active item is bound to a property named "active", the same name SessionActiveScreen
		// gives its sessionStorage-backed getter and setter.
		setActiveId("active");

		add(new BSNavItem(1).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Overview")))
		                    .setContent(new BSNavContent().add(new SessionOverviewScreen())));

		add(new BSNavItem(2).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Time")))
		                    .setContent(new BSNavContent().add(new SessionTimeSheetScreen())));

		add(new BSNavItem(3).setLinkItem(new BSNavLink().add(new Span().addClass("number"))
		                                                .add(new Span().addClass("d-none d-sm-inline")
		                                                               .setText("Configure")))
		                    .setContent(new BSNavContent().add(new SessionConfigureScreen())));

		// Content of inactive items is destroyed, so each screen is rebuilt whenever its pill is
		// reselected.
		setDestroyOnHide(true);
		setAnimation(true);
	}

	/**
	 * Declares jQuery's $ so generated code using it compiles.
	 */
	public List<String> globalFields()
	{
		List<String> out = new ArrayList<>();
		out.add("declare var $:any;");
		return out;
	}
}
