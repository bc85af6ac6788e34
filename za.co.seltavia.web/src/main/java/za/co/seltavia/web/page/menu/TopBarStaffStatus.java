/*
 * Builds the staff queue indicator in the top bar: a people-group icon with a count badge, a thin
 * progress bar and a popover message, all bound to staffQueueStatus.status. The component joins
 * the StaffQueueStatusWebUpdates websocket group, the same name the staff data service is
 * registered under, and references the staff provider so the bindings resolve. Every binding uses
 * one ladder. A severeCount of 0 means no figures yet. Otherwise currentCount is tested against
 * severeCount, warningCount and displayCount in that order, and the first threshold reached
 * decides.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.H3;
import com.jwebmp.core.htmlbuilder.css.measurement.MeasurementCSSImpl;
import com.jwebmp.plugins.bootstrap.BSPlacements;
import com.jwebmp.plugins.bootstrap.BSTriggers;
import com.jwebmp.plugins.bootstrap.navs.BSNavsOptions;
import com.jwebmp.plugins.bootstrap.popovers.BSPopOver;
import com.jwebmp.plugins.bootstrap.popovers.BSPopOverContent;
import com.jwebmp.plugins.bootstrap.popovers.BSPopOverTitle;
import com.jwebmp.plugins.bootstrap.progressbar.BSProgressBar;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.FontAwesomeLayerCounter;
import com.jwebmp.plugins.fontawesome5.FontAwesomeLayers;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;
import com.jwebmp.plugins.waveseffect.WavesEffects;

import java.util.List;

@NgComponent("top-bar-staff-status")
@NgComponentReference(TopBarStaffQueueStatusProvider.class)
public class TopBarStaffStatus
        extends BSPopOver<TopBarStaffStatus>
        implements INgComponent<TopBarStaffStatus> {

    public TopBarStaffStatus() {
        setTag("span");
        // This string must stay equal to the NgDataService value on
        // TopBarStaffQueueStatusDataService so the two stay paired.
        WebSocketGroupsDirective.addGroup(this, "StaffQueueStatusWebUpdates");
        addClass(BSNavsOptions.Nav_Link);
        // Stripping btn keeps the popover trigger looking like a nav link rather than a button.
        removeClass("btn");

        addClass("d-inline-block");

        addClass("fa-3x");
        addClass(WavesEffects.Waves_Effect.toString());
        addClass(WavesEffects.Waves_Light.toString());
        addClass("hvr-grow");


        setPlacement(BSPlacements.bottom);
        BSPopOverTitle title = new BSPopOverTitle();
        title.add(new H3("Staff Queue Status"));
        setPopOverTitle(title);
        BSPopOverContent content = new BSPopOverContent();
        // Worked example with severeCount 40, warningCount 25 and displayCount 10: a currentCount
        // of 45 gives the many-items message about delayed timesheet actions, 30 the
        // slightly-delayed message, 12 the slowing-rate message and 5 the all-good text.
        content.add("{{ staffQueueStatus.status.severeCount == 0 ? 'The server has not yet responded with the status of the farm queue' : " +
                "   staffQueueStatus.status.currentCount >= staffQueueStatus.status.severeCount  ? 'There are currently many items waiting in the queue, " +
                "Work can continue, Timesheet actions may be delayed' : staffQueueStatus.status.currentCount >= staffQueueStatus.status.warningCount ? 'The staff queue service is slightly delayed, a short time in loading. Please wait till the queue is empty before continuing.' :" +
                " staffQueueStatus.status.currentCount >= staffQueueStatus.status.displayCount ? 'The staff queue service is performing at a rate that will slow down processing. Please wait till the queue is empty before continuing.' : 'Everything is looking good'}}");
        setPopOverContent(content);
        setTriggers(List.of(BSTriggers.Outside));
        // Keeping the popover in the body lets it show outside the top bar's bounds.
        setContainInBody(true);
        // Text colour follows the same ladder: purple with no figures, danger at or above
        // severeCount, warning at or above warningCount, success below that.
        addClass("{{ staffQueueStatus.status.severeCount == 0 ? 'text-purple' : staffQueueStatus.status.currentCount >= staffQueueStatus.status.severeCount  ?" +
                " 'text-danger ' : staffQueueStatus.status.currentCount >= staffQueueStatus.status.warningCount ? 'text-warning' : staffQueueStatus.status.currentCount >= " +
                "staffQueueStatus.status.displayCount ? 'text-success' : 'text-success'}}");


        FontAwesomeLayers layers = new FontAwesomeLayers()
                .addClass("fa-3x");
        layers.addIcon(FontAwesome.icon(FontAwesome5ProIcons.people_group, FontAwesomeStyles.Duotone));
        // The badge shows currentCount and is coloured through a [classList] binding. From
        // displayCount up to warningCount it is already bg-warning while the text is still
        // success; a count of 12 with the thresholds above is one such case.
        layers.addCounter(new FontAwesomeLayerCounter().setText("{{staffQueueStatus.status.currentCount}}")
                                                       .addAttribute("[classList]", "[ staffQueueStatus.status.severeCount == 0 ? 'bg-purple' : staffQueueStatus.status.currentCount >= staffQueueStatus.status.severeCount  ?" +
                                                               " 'bg-danger ' : staffQueueStatus.status.currentCount >= staffQueueStatus.status.warningCount ? 'bg-warning' : staffQueueStatus.status.currentCount >= " +
                                                               "staffQueueStatus.status.displayCount ? 'bg-warning' : 'bg-success']"));
        add(layers);
        BSProgressBar<?> progressBar = new BSProgressBar<>();
        progressBar.setHeight(new MeasurementCSSImpl(5));
        // A relative offset of -15px lifts the 5px bar up against the icon instead of leaving it
        // below.
        progressBar.addStyle("top", "-15px");
        progressBar.addStyle("position", "relative");
        // The bar fills currentCount out of severeCount, so 30 of 40 is three quarters full.
        // Before any figures arrive, severeCount is 0 and the bar has a zero maximum.
        progressBar.addAttribute("[value]", "staffQueueStatus.status.currentCount");
        progressBar.addAttribute("[max]", "staffQueueStatus.status.severeCount");
        progressBar.addAttribute("[showValue]", "false");
        progressBar.addAttribute("[height]", "'5px'");
        progressBar.addAttribute("[striped]", "false");
        progressBar.addAttribute("[animated]", "false");

        add(progressBar);
    }


}
