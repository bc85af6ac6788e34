/*
 * Full calendar component that shows timesheet entries as events on a resource timeline of
 * stations. The constructor sets default options and attaches a handler object for each calendar
 * interaction. Drags and resizes reach TimeSheetEventDrop and TimeSheetEventResize, and clicks on
 * an entry reach TimeSheetEntryClick. Initial events, resources and on-load options are not
 * returned directly. Each getter builds a message from the current AjaxCall, tags it with a
 * listener-name, publishes it on its own named queue and returns null.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.services.EventBusService;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.plugins.fullcalendar.options.FullCalendarEventsList;
import com.jwebmp.plugins.fullcalendar.options.FullCalendarOptions;
import com.jwebmp.plugins.fullcalendar.options.FullCalendarTimeSlot;
import com.jwebmp.plugins.fullcalendar.options.enumerations.FullCalendarHeaderParts;
import com.jwebmp.plugins.fullcalendar.options.enumerations.FullCalendarPlugins;
import com.jwebmp.plugins.fullcalendar.options.resources.FullCalendarResourceItemsList;
import com.jwebmp.plugins.fullcalendar.options.toolbars.FullCalendarHeaderToolBarOptions;
import com.jwebmp.plugins.fullcalendar.options.views.FullCalendarDefaultViews;
import com.jwebmp.plugins.fullcalendar.options.views.FullCalendarView;
import com.jwebmp.plugins.fullcalendar.options.views.defaults.FullCalendarViewResourceTimeLine;
import com.jwebmp.plugins.fullcalendarpro.FullCalendarPro;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalTime;
import java.util.List;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgComponent("session-timesheets")
@NgComponentReferences({
							   @NgComponentReference(SessionTimeSheetsResourceDataProvider.class),
							   @NgComponentReference(EventBusService.class)
					   })
@NgImportReference(value = "!resourceTimelinePlugin ", reference = "@fullcalendar/resource-timeline")
public class SessionTimeSheets extends FullCalendarPro<SessionTimeSheets> {

  // Receives the events-list request from getInitialEvents.
  @Named("StaffTimeSheetsListDataFetch")
  @Inject
  private QueuePublisher staffTimeSheetsListDataFetch;

  // Receives the resources-list request; SessionTimeSheetsResourceDataService injects a publisher
  // under this same name.
  @Named("StaffTimeSheetsResourcesListDataFetch")
  @Inject
  private QueuePublisher staffTimeSheetsResourcesListDataFetch;

  // Receives the options request from getOnLoadOptions.
  @Named("StaffTimeSheetOptionsToWeb")
  @Inject
  private QueuePublisher staffTimesheetOptionsToWeb;

  public SessionTimeSheets() {
    // The id sessionTimesheets matches the listener-name that getInitialEvents puts on its
    // request.
    super("sessionTimesheets");

    // Registers this component under the SessionTimeSheetsListWebUpdates web socket group.
    WebSocketGroupsDirective.addGroup(this, "SessionTimeSheetsListWebUpdates");
    setOptions(getDefaultOptions());
    // Each handler is a new instance; the select, date click, drop and receive handlers have empty
    // bodies, so those interactions run no server logic.
    setSelectEvent(new TimeSheetEntrySelect());
    setEventClickEvent(new TimeSheetEntryClick());
    setDateClickEvent(new TimeSheetDateClick());
    setEventDropEvent(new TimeSheetEventDrop());
    setDropEvent(new TimeSheetDrop());
    setEventResizeEvent(new TimeSheetEventResize());
    setReceiveEvent(new TimeSheetEventReceive());
  }

  // Header shows today/prev/next, the title, and buttons for the resource timeline and daily list
  // views; stations are grouped and ordered by groupName; entries are editable and selectable, and
  // external drops are off.
  public FullCalendarOptions getDefaultOptions() {
    // Slot and snap durations are both LocalTime 00:15, so an hour has four columns and a dragged
    // or resized entry moves in 15-minute steps, e.g. it can start at 10:00 or 10:15 but not at
    // 10:07.
    FullCalendarOptions fullCalendarOptions = new FullCalendarOptions().setHeaderToolbar(new FullCalendarHeaderToolBarOptions().setLeft(List.of(FullCalendarHeaderParts.today, FullCalendarHeaderParts.prev, FullCalendarHeaderParts.next))
                                                                                                                               .setCenter(List.of(FullCalendarHeaderParts.title))
                                                                                                                               .setRight(List.of(FullCalendarDefaultViews.resourceTimeline, FullCalendarDefaultViews.listDay)))
      .setDayMinWidth(25)
      .setHandleWindowResize(true)
      .setHeight("auto")
      .setResourceAreaWidth("120px")
      .setSlotMinWidth(5)
      .setResourceOrder("groupName")
      .setResourceGroupField("groupName")
      .setEventMaxStack(30)
      .setResourcesInitiallyExpanded(true)
      .setEditable(true)
      .setSelectable(true)
      .setDroppable(false)
      .setNowIndicator(true)
      .setSchedulerLicenseKey("YOUR-SCHEDULER-LICENSE-KEY")
      .setResourceAreaHeaderContent("Stations")
      .setInitialView(new FullCalendarViewResourceTimeLine())
      .setAspectRatio(1.8)
      .setScrollTimeReset(true)
      .setSlotDuration(new FullCalendarTimeSlot().setTime(LocalTime.of(0, 15, 0)))
      .setSnapDuration(new FullCalendarTimeSlot().setTime(LocalTime.of(0, 15, 0)))
      .addPlugin(FullCalendarPlugins.resourceTimelinePlugin)
      .addPlugin(FullCalendarPlugins.resourceDayGridPlugin)
      .addPlugin(FullCalendarPlugins.listPlugin)
      .addPlugin(FullCalendarPlugins.bootstrap5Plugin);

    // A custom view of type resourceTimeline, named after that type, labelled By Hour and spanning
    // one day.
    FullCalendarView<?> view = new FullCalendarView()
    {
    };
    view.setType(FullCalendarDefaultViews.resourceTimeline);
    view.setButtonText("By Hour");
    view.setName(FullCalendarDefaultViews.resourceTimeline.toString());
    view.setDayCount(1);

    fullCalendarOptions.getViews()
      .addView(view);

    return fullCalendarOptions;
  }

  @Override
  public FullCalendarEventsList getInitialEvents() {
    // The request in progress comes from the injector rather than a parameter, so this needs an
    // AjaxCall to be available there.
    AjaxCall<?> call = IGuiceContext.get(AjaxCall.class);
    UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
    serverMessage.getData().put("listener-name", "sessionTimesheets");
    // scaleOrBarcode falls back to Scale when session storage has no such key.
    serverMessage.getData().put("scaleOrBarcode", call.getSessionStorage().getOrDefault("scaleOrBarcode", "Scale"));

    staffTimeSheetsListDataFetch.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
    // Returning null supplies no events directly; the only effect of this method is the published
    // request.
    return null;
  }

  @Override
  public FullCalendarResourceItemsList getInitialResources() {

    // Same steps as getInitialEvents but without scaleOrBarcode, tagged sessionTimesheetsResources
    // as in SessionTimeSheetsResourceDataService.
    AjaxCall<?> call = IGuiceContext.get(AjaxCall.class);
    UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
    serverMessage.getData().put("listener-name", "sessionTimesheetsResources");
    staffTimeSheetsResourcesListDataFetch.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
    return null;
  }

  public FullCalendarOptions getOnLoadOptions() {
    // Publishes an options request tagged sessionTimesheetsOptions and returns null instead of
    // options.
    AjaxCall<?> call = IGuiceContext.get(AjaxCall.class);
    UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
    serverMessage.getData().put("listener-name", "sessionTimesheetsOptions");
    staffTimesheetOptionsToWeb.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
    return null;
  }
}
