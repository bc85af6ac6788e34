/*
 * Server-side definition of the Angular page routed at "monitors". Its constructor body runs
 * allMonitors.checkData(). init puts the page in the MonitorsListWebUpdates socket group, places
 * stop, reset and save buttons on the right side, adds the monitors accordion, and then calls the
 * parent page's init. Each button carries a click event class that publishes a queue message. The
 * save button also serializes the client's allMonitors.monitor value into an attribute that
 * SaveAllMonitorsEvent reads back.
 */
package za.co.seltavia.web.partials.monitors;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonSuccessOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonWarningOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.DefaultPage;
import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;

/**
 * The component references expose AppProvider, MonitorsListProvider and the two data types to the
 * generated component. The constructor body and the save binding both rely on an allMonitors
 * instance being available there.
 */
@NgComponent("monitors-screen")
@NgRoutable(path = "monitors")
@NgComponentReferences({@NgComponentReference(AppProvider.class), @NgComponentReference(MonitorsListProvider.class),
        @NgComponentReference(MonitorDataType.class), @NgComponentReference(DashboardConfigDataType.class)})
@NgConstructorBody(value = "allMonitors.checkData()")
public class MonitorsScreen extends DefaultPage<MonitorsScreen>
{
    @Override
    public void init()
    {
        WebSocketGroupsDirective.addGroup(this, "MonitorsListWebUpdates");


        BSButtonPrimaryOutline<?> remoteMonitorsButton = new BSButtonPrimaryOutline<>()
                .addAttribute("title", "Add Remote Monitor")
                .add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                .addClass("mx-1")
                .addEvent(new AddRemoteMonitorEvent())
                .addAttribute("href", "#")
                .addAttribute("role", "button")
                .addAttribute("type", "button");

        BSButtonWarningOutline<?> stopAllMonitorsButton = new BSButtonWarningOutline<>()
                .addAttribute("title",  "Stop All Monitors")
                .add(FontAwesome.icon(FontAwesome5ProIcons.stop_circle, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                .addClass("mx-1")
                .addEvent(new StopAllMonitorsEvent())
                .addAttribute("href", "#")
                .addAttribute("role", "button")
                .addAttribute("type", "button");
        getRightSide().add(stopAllMonitorsButton);

        // The tag is changed to a div. The [confirm] binding and confirmMessage attach a warning
        // that every monitor's slide configuration will be removed.
        BSButtonDangerOutline<?> resetMonitorsButton = new BSButtonDangerOutline<>()
                .setTag("div")
                .addAttribute("title",  "Reset Monitors")
                .add(FontAwesome.icon(FontAwesome5ProIcons.sync, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                .addClass("mx-1")
                .addEvent(new ResetMonitorsEvent())
                .addAttribute("[confirm]", "true")
                .addAttribute("confirmMessage", "This will reset and remove all the monitors slide configurations. Are you sure you want to continue?")
                .addAttribute("href", "#")
                .addAttribute("role", "button")
                .addAttribute("type", "button");
        getRightSide().add(resetMonitorsButton);

        // The [attr.monitors] binding passes allMonitors.monitor through Angular's json pipe into
        // a "monitors" attribute. SaveAllMonitorsEvent parses that attribute as a list of Monitor,
        // so the attribute name and the JSON shape must stay in step with that class.
        BSButtonSuccessOutline<?> saveAllMonitorsButton = new BSButtonSuccessOutline<>()
                .addAttribute("title",  "Save Monitor Configuration")
                .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                .addClass("mx-1")
                .addEvent(new SaveAllMonitorsEvent())
                .addAttribute("href", "#")
                .addAttribute("role", "button")
                .addAttribute("[attr.monitors]", "allMonitors.monitor | json")
                .addAttribute("type", "button");

        getRightSide().add(saveAllMonitorsButton);
        // The accordion is added after the right-side buttons are attached to the page.
        add(new MonitorsAccordion());
        // Called last, once every button and the accordion are in place.
        super.init();
    }

    @Override
    protected String getTitle()
    {
        // The page title is a fixed string.
        return "Monitors";
    }
}
