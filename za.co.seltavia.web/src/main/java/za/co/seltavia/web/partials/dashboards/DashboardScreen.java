/*
 * Routes "dashboard" to a full-height page that shows the carousel of just one monitor, chosen by
 * the "monitor" query parameter. After the view is ready, the script subscribes to the query
 * parameters and stores the selected number in monitorNum, which defaults to 0. The constructor
 * repeats a container for each monitor in the list, but renders content only where that monitor's
 * number equals monitorNum.
 */
package za.co.seltavia.web.partials.dashboards;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;
import za.co.seltavia.web.partials.DefaultPage;
import za.co.seltavia.web.partials.monitors.MonitorsListProvider;

@NgRoutable (path = "dashboard")
@NgComponent ("dashboard")
@NgConstructorParameters ({@NgConstructorParameter ("private route: ActivatedRoute"),
		@NgConstructorParameter ("public appService : AppService")})
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgComponentReferences ({@NgComponentReference (MonitorsListProvider.class), @NgComponentReference (AppService.class),@NgComponentReference (AppProvider.class)})
@NgAfterViewInit ("""
		this.route.queryParams.subscribe(params => {
		\t\ttry {
		        this.monitorNum = params['monitor'].substring(0,1);
		        }catch(e)
		        {
		        \tthis.monitorNum = 0;
		        }
		    });""")
@NgField ("monitorNum : number = 0;")
public class DashboardScreen extends DefaultPage<DashboardScreen> implements INgComponent<DashboardScreen>
{
	// Height 100% is set on the page, the repeated container and the content, so the carousel can
	// fill the screen.
	public DashboardScreen()
	{
		addStyle ("height", "100%");
		DivSimple<?> monitorContainer = new DivSimple<>().addStyle ("height", "100%");
		monitorContainer.addAttribute ("*ngFor", "let monitor of allMonitors.monitor");
		DivSimple<?> monitorContent = new DivSimple<>().addStyle ("height", "100%");
		// Unary plus turns both sides into numbers, so the string "3" taken from the URL matches a
		// monitorNumber of 3.
		monitorContent.addAttribute ("*ngIf", "+monitor.monitorNumber === +monitorNum");
		monitorContent.add (new DashboardCarousel ());
		monitorContainer.add (monitorContent);
		add(monitorContainer);
		
	}
	
	@Override
	protected String getTitle()
	{
		// Supplies no title for this page, unlike BlocksScreen, which returns "Blocks".
		return null;
	}
}
