/*
 * Outer switch that shows one of three graph selectors according to the session bonus settings,
 * each in a div gated by an ngIf on the sessionBonus.bonus flags.
 */
package za.co.seltavia.web.partials.session.insession.overview;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;
import za.co.seltavia.web.partials.session.bonus.BonusProvider;

@NgComponent("graph-selector")
@NgComponentReferences(
		{
				@NgComponentReference(DashboardConfigDataType.class),
				@NgComponentReference(BonusProvider.class)
		}
)

@NgField("dashboardConfig? : DashboardConfigDataType;")
@SuppressWarnings("unused")
public class GraphSelector
		extends DivSimple<GraphSelector>
		implements INgComponent<GraphSelector>
{
	private boolean heightFixed;

	@Override
	public void init()
	{
		super.init();

		// The three conditions exclude one another and cover every flag combination, so exactly
		// one child renders. For example, staffEarnIndividually false with trackProgressByHour
		// true matches only the per-hour branch.
		add(buildPerStation());
		add(buildPerStationPerHour());
		add(buildPerStaff());
	}
	
	private DivSimple buildPerStation()
	{
		DivSimple out = new DivSimple();
		out.addAttribute("*ngIf","!sessionBonus.bonus.staffEarnIndividually && !sessionBonus.bonus.trackProgressByHour" );
		out.add(new EkwGraphReportSelector());
		
		return out;
	}
	private DivSimple buildPerStationPerHour()
	{
		DivSimple out = new DivSimple();
		out.addAttribute("*ngIf", "!sessionBonus.bonus.staffEarnIndividually && sessionBonus.bonus.trackProgressByHour");
		out.add(new EkwPerHourGraphReportSelector());
		
		return out;
	}
	
	private DivSimple buildPerStaff()
	{
		DivSimple out = new DivSimple();
		// When staff earn individually the hourly flag is ignored, and the same non-hourly
		// selector as in buildPerStation is used.
		out.addAttribute("*ngIf", "sessionBonus.bonus.staffEarnIndividually" );
		out.add(new EkwGraphReportSelector());
		
		return out;
	}
	
	public boolean isHeightFixed()
	{
		return heightFixed;
	}
	
	// Fluent setter that returns this so calls can be chained; the flag is only stored and read
	// back through the getter.
	public GraphSelector setHeightFixed(boolean heightFixed)
	{
		this.heightFixed = heightFixed;
		return this;
	}
}
