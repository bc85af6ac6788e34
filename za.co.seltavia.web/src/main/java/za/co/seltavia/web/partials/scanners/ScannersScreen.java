/*
 * Builds the scanners page. It joins the page to a websocket update group and puts two buttons on
 * the right side: one routes to the child create route, and one fires a server-side click that
 * asks for a restart. It then adds the scanners data table and a router outlet where child routes
 * render.
 */
package za.co.seltavia.web.partials.scanners;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("scanners")
@NgRoutable(path = "scanners")
public class ScannersScreen
        extends DefaultPage<ScannersScreen>
{

    public ScannersScreen()
    {
        // Subscribes this page to the "ScannersListWebUpdates" websocket group, so messages sent
        // to that group reach this screen.
        WebSocketGroupsDirective.addGroup(this, "ScannersListWebUpdates");

        // The relative routerLink 'create/' resolves to the "create" route that
        // ScannerCreateFlyout declares with ScannersScreen as its parent, so the flyout renders
        // inside the outlet added below.
        BSButtonPrimaryOutline<?> createServerButton = new BSButtonPrimaryOutline().addAttribute("title", "Add A New Scanner")
                .add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                .addClass("mx-1")
                .addAttribute("[routerLink]", "'create/'");
        getRightSide().add(createServerButton);

        // The click is handled on the server by ShutdownBarcodeServerClickEvent, which publishes a
        // message carrying a restart entry.
        BSButtonDangerOutline<?> restartMessagingService = new BSButtonDangerOutline<>().addAttribute("title", "Restart the barcode listener service")
                .add(FontAwesome.icon(FontAwesome5ProIcons.sync, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                .addEvent(new ShutdownBarcodeServerClickEvent())
                .addClass("mx-1");
        getRightSide().add(restartMessagingService);

        add(new ScannersDataTable());
        // Child routes such as the create flyout need this outlet to appear on this page.
        add(new RouterOutlet());
    }

    /**
     * Adds nothing of its own and returns the parent's after-view-init statements unchanged.
     */
    @Override
    public List<String> afterViewInit()
    {
        return super.afterViewInit();
    }

    @Override
    protected String getTitle()
    {
        return "Scanners";
    }
}
