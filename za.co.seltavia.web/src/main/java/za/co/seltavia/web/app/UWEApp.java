/*
 * Root Angular application 'pelbeto', booted through the `UWEAppBoot` component. Annotations
 * declare the SCSS stylesheets, global scripts and copied assets, plus an ng-matero dependency
 * whose native datetime adapter is registered as a boot provider together with its import. The
 * constructor installs `UWEBody` as the page body and adds Roboto and Material Icons stylesheet
 * links to the head. `init` fills in the page title, favicon and author and picks the running
 * environment before handing over to the base initialisation.
 */
package za.co.seltavia.web.app;

import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.jwebmp.core.base.angular.client.annotations.angular.NgApp;
import com.jwebmp.core.base.angular.client.annotations.angularconfig.NgAsset;
import com.jwebmp.core.base.angular.client.annotations.angularconfig.NgAssets;
import com.jwebmp.core.base.angular.client.annotations.angularconfig.NgScript;
import com.jwebmp.core.base.angular.client.annotations.angularconfig.NgScripts;
import com.jwebmp.core.base.angular.client.annotations.angularconfig.NgStyleSheet;
import com.jwebmp.core.base.angular.client.annotations.angularconfig.NgStyleSheets;
import com.jwebmp.core.base.angular.client.annotations.boot.NgBootImportProvider;
import com.jwebmp.core.base.angular.client.annotations.boot.NgBootImportReference;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.typescript.TsDependency;
import com.jwebmp.core.base.angular.services.NGApplication;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.interfaces.children.HeadChildren;
import com.jwebmp.core.base.servlets.enumarations.DevelopmentEnvironments;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProPageConfigurator;

@NgApp(value = "pelbeto", bootComponent = UWEAppBoot.class)
@NgStyleSheets({
		// The name 'bootstrap' with `replaces` makes this SCSS take the place of the stock
		// Bootstrap stylesheet.
		@NgStyleSheet(value = "app/scss/creative/bootstrap.scss",
				name = "bootstrap", replaces = "bootstrap"),
		@NgStyleSheet(value = "app/scss/creative/app.scss",
				name = "app"),
		@NgStyleSheet(value = "app/scss/hover/scss/hover.scss",
				name = "hover")
})
@NgScripts({
		// With sortOrder 10000 and 10001, layout.js is ordered before app.js.
		@NgScript(value = "app/layout.js", sortOrder = 10000),
		@NgScript(value = "app/app.js", sortOrder = 10001)
})
@NgAssets({
		@NgAsset("src/assets/grapes-bg.jpg"),
		@NgAsset("src/assets/StaffUploadTemplate.xlsx")
})
@NgConstructorBody(value = "faConfig.fixedWidth = true;")
@TsDependency(value = "@ng-matero/extensions", version = "*")
@NgBootImportProvider(value = "provideNativeDatetimeAdapter()")
@NgBootImportReference(value = "provideNativeDatetimeAdapter",
		reference = "@ng-matero/extensions/core")
public class UWEApp
		extends NGApplication<UWEApp>
{
	public UWEApp()
	{
		setBody(new UWEBody());
		FontAwesome5ProPageConfigurator.setProKey("YOUR_FONTAWESOME_PRO_KEY");
		// `setTag("link")` and `rel=stylesheet` make this a stylesheet link for the Roboto weights
		// 300, 400 and 500.
		getHead().add(new Link("https://fonts.googleapis.com/css2?family=Roboto:wght@300;400;500&display=swap").setTag("link")
		                                                                                                       .addAttribute("rel", "stylesheet"));
		getHead().add(new Link("https://fonts.googleapis.com/icon?family=Material+Icons").setTag("link")
		                                                                                .addAttribute("rel", "stylesheet"));
	}

	@Override
	public void init()
	{
		getOptions().setTitle("UWE Assist 2025");
		getOptions().setFavIcon("assets/logo/logo-small.png");
		getOptions().setAuthor("Alex Example");
		// Only the exact string 'PRODUCTION' selects Production. Unset, 'production' or any other
		// value falls back to Development.
		setRunningEnvironment(GlobalProperties.getSystemPropertyOrEnvironment("WEB_ENVIRONMENT", "DEVELOPMENT")
		                                      .equals("PRODUCTION") ? DevelopmentEnvironments.Production
				: DevelopmentEnvironments.Development);
		// The options are set first so the base init runs with them in place.
		super.init();
	}
}
