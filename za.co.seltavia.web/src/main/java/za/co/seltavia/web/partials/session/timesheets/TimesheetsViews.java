/*
 * Three calendar view type names, usable wherever a FullCalendar view type is accepted.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.jwebmp.plugins.fullcalendar.options.views.IFullCalendarViewType;

public enum TimesheetsViews implements IFullCalendarViewType<TimesheetsViews> {

    ByHour,
    OverviewGrid,
    ListReport;

}
