/*
 * Click handler that returns the session overview screens to their starting state by writing
 * values into browser session storage through the response; it sends nothing to any queue.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import java.util.logging.Logger;

public class ResetOverviewSessionPageEvent extends ClickAdapter<ResetOverviewSessionPageEvent>
{
	private static final Logger	log	= Logger.getLogger(ResetOverviewSessionPageEvent.class.getName());
	
	public ResetOverviewSessionPageEvent()
	{
	}
	
	public ResetOverviewSessionPageEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}
	
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		//Needs to reset all the overview screen attributes
		response.getSessionStorage().put("activeSessionScreenTab", "1");
		// Each tab key goes back to 1 and scaleOrBarcode back to Scale, all as strings, since
		// session storage holds only strings.
		response.getSessionStorage().put("packoutTopScreenTab", "1");
		response.getSessionStorage().put("overviewSessionScreenTab", "1");
		response.getSessionStorage().put("scaleOrBarcode", "Scale");
	}
}
