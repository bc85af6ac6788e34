/*
 * Root Angular component 'uwe-app' that lays out the page. It renders `UWEApplication`, then a
 * full-height dashboard screen shown only while `appService.menuData.dashboard` is truthy, then
 * the right sidebar and the toasts. It references `AppService` and `AppProvider`, and flags the
 * event bus and the grader and station select-list providers to be provided by this component.
 * `AppService` is injected as a public field so the template can reach it. The overridden hooks
 * just delegate to the interface and superclass defaults.
 */
package za.co.seltavia.web.app;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.EventBusService;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import jakarta.validation.constraints.NotNull;

import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;
import za.co.seltavia.web.page.menu.rightsidebar.RightSideBar;
import za.co.seltavia.web.partials.dashboards.DashboardScreen;
import za.co.seltavia.web.partials.graders.GraderSelectListProvider;
import za.co.seltavia.web.partials.session.stations.StationAvailableSelectListProvider;

@NgComponent("uwe-app")
@NgComponentReferences(
		{
				// `provides = true` on the last three entries marks them for the component's own
				// provider list; the first two are referenced only.
				@NgComponentReference(AppService.class),
				@NgComponentReference(AppProvider.class),
				@NgComponentReference(value = EventBusService.class,provides = true),
				@NgComponentReference(value = GraderSelectListProvider.class,provides = true),
				@NgComponentReference(value = StationAvailableSelectListProvider.class,provides = true)
		}
)
@NgConstructorParameter("public appService : AppService")
@NgFields({
		// Holds the element marked `#tasksCreateModal` through ViewChild.
		@NgField("@ViewChild('tasksCreateModal')\n" +
				"    public content: any;"),
		@NgField("data:any = {};")
})
@NgImportReference(value = "ViewChild", reference = "@angular/core")
public class UWEAppBoot
		extends DivSimple<UWEAppBoot>
		implements INgComponent<UWEAppBoot>
{
	public UWEAppBoot()
	{
		addStyle("height:100%");
		add(new UWEApplication());
		// Each change-detection pass reads the `menuData` getter, which reruns the URL check. So
		// the dashboard appears whenever the current URL contains 'dashboard', for example
		// '/dashboard'.
		add(new DivSimple().addAttribute("*ngIf", "appService.menuData.dashboard")
		                   .addStyle("height:100%;")
		                   .add(new DashboardScreen()));
		add(new RightSideBar());
		add(new AppToasts());
	}

	@Override
	public List<String> styleUrls()
	{
		return INgComponent.super.styleUrls();
	}

	@Override
	public List<String> methods()
	{
		return INgComponent.super.methods();
	}

	@Override
	public @NotNull String toString(Integer tabCount)
	{
		return super.toString(tabCount);
	}
}
