/*
 * Angular data service that turns the current router URL into the menu visibility flags the
 * templates bind to. Generated TypeScript subscribes to NavigationEnd events, records each URL in
 * `currentUrl` and passes it to `handleUrlChange`. That method sets dashboard, showMenu,
 * showTopBar and showBackButton on `menuDataInstance`. The constructor, the init script and the
 * `menuData` getter also run it against `router.url`, so the flags are set before any navigation
 * event arrives. `routerSubscription` holds the subscription so the destroy hook can release it.
 * On the server side, `getData` sends a new `AppDataType` as the service payload.
 */
package za.co.seltavia.web;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnDestroy;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgDataTypeReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.annotations.structures.NgInterface;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import java.util.List;

import za.co.seltavia.web.app.AppDataType;
import za.co.seltavia.web.page.menu.MenuData;

@NgDataService(value = "app-service")
@NgImportReferences({
  // The `filter` operator and the `NavigationEnd` type guard narrow the router event stream to
  // completed navigations, and `Subscription` types the stored handle.
  @NgImportReference(value = "OnInit", reference = "@angular/core"),
  @NgImportReference(value = "filter", reference = "rxjs"),
  @NgImportReference(value = "Subscription", reference = "rxjs"),
  @NgImportReference(value = "ActivatedRoute", reference = "@angular/router"),
  @NgImportReference(value = "NavigationEnd", reference = "@angular/router"),
  @NgImportReference(value = "Router", reference = "@angular/router")
})
@NgConstructorParameters({
  // The router is injected as a constructor parameter, so the constructor body can call
  // `handleUrlChange(router.url)` before ngOnInit runs.
  @NgConstructorParameter("private route: ActivatedRoute"),
  @NgConstructorParameter("private router: Router")
})
@NgDataTypeReference(MenuData.class)
@NgFields({
  // Starts as an empty object, so every flag is undefined until the first `handleUrlChange` call;
  // the constructor body makes that call at once.
  @NgField("public menuDataInstance: MenuData = {}"),

  @NgField("routerSubscription!: Subscription;"),
  @NgField("currentUrl: string = '';")
})
@NgOnInit("""
  // Subscribe to router events
      this.routerSubscription = this.router.events
       .pipe(filter((event): event is NavigationEnd => event instanceof NavigationEnd))
       .subscribe((event: NavigationEnd) => {
         this.currentUrl = event.url;
         this.handleUrlChange(this.currentUrl);
         console.log('Current URL:', this.currentUrl);
       });

     // Initialize with the current URL
     this.currentUrl = this.router.url;
     this.handleUrlChange(this.currentUrl);

  """)
@NgOnDestroy("""
  // Unsubscribe from the router events to avoid memory leaks
      if (this.routerSubscription) {
        this.routerSubscription.unsubscribe();
      }

  """)
@NgMethods({
  // Matches by substring anywhere in the URL. '/dashboard/farm' gives dashboard true, showMenu
  // false and showTopBar false, while '/sessions' gives dashboard false with the menu and top bar
  // shown. showBackButton is false in both branches. The `menuData` getter reruns this on every
  // read, so template bindings follow `router.url` directly.
  @NgMethod(
    "handleUrlChange(url: string): void {\n" +
    "    // Example: Check for \"dashboard\" in the URL\n" +
    "    if (url.includes('dashboard')) {\n" +
    "      // Check for the word \"dashboard\" in the URL and populate `isDashboard`.\n" +
    "\tthis.menuDataInstance.dashboard = true\n" +
    "\tthis.menuDataInstance.showMenu = !this.menuDataInstance.dashboard;\n" +
    "\tthis.menuDataInstance.showTopBar = !this.menuDataInstance.dashboard;\n" +
    "\tthis.menuDataInstance.showBackButton = false;\n" +
    "      // Update your MenuData logic here\n" +
    "    } else {\n" +
    "   //   console.log('URL does not contain dashboard.');\n" +
    "\tthis.menuDataInstance.dashboard = false\n" +
    "\tthis.menuDataInstance.showMenu = !this.menuDataInstance.dashboard;\n" +
    "\tthis.menuDataInstance.showTopBar = !this.menuDataInstance.dashboard;\n" +
    "\tthis.menuDataInstance.showBackButton = false;\n" +
    "    }\n" +
    "  }\n\n"
  ),
  @NgMethod(
    """
    get menuData()
        {
            this.handleUrlChange(this.router.url);
            return this.menuDataInstance;
        }"""
  ),
  @NgMethod(
    """
    ngOnInit()
        {
            this.routerSubscription = this.router.events
                .pipe(filter((event): event is NavigationEnd => event instanceof NavigationEnd))
                .subscribe((event: NavigationEnd) => {
                    this.currentUrl = event.url;
                    this.handleUrlChange(this.currentUrl);
                    console.log('Current URL:', this.currentUrl);
                });
    
            // Initialize with the current URL
            this.currentUrl = this.router.url;
            this.handleUrlChange(this.currentUrl);
        }"""
  )
})
@NgConstructorBody("this.handleUrlChange(router.url);")
@NgInterface("OnInit")
public class AppService implements INgDataService<AppService>
{
	// Builds a new `AppDataType` on every call, so the system ids are fetched again for each
	// request rather than cached.
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		return new DynamicData().addData(new AppDataType());
	}

	// Adds the same subscription and initial-URL script to the lifecycle lines from the interface
	// default.
	@Override
	public List<String> onInit()
	{
		List<String> s = INgDataService.super.onInit();
		s.add("""
				// Subscribe to router events
				  this.routerSubscription = this.router.events
				  .pipe(filter((event): event is NavigationEnd => event instanceof NavigationEnd))
				  .subscribe((event: NavigationEnd) => {
				    this.currentUrl = event.url;
				    this.handleUrlChange(this.currentUrl);
				    console.log('Current URL:', this.currentUrl);
				  });

				// Initialize with the current URL
				this.currentUrl = this.router.url;
				this.handleUrlChange(this.currentUrl);

				""");

		return s;
	}

	// 'root' registers the service with the application-wide injector, giving one shared instance.
	public String providedIn()
	{
		return "root";
	}
}
