// Stand-in for com.jwebmp.plugins.fullcalendar.options: a calendar's options, written as JSON.
package com.jwebmp.plugins.fullcalendar.options;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;
import com.jwebmp.plugins.fullcalendar.options.enumerations.FullCalendarPlugins;
import com.jwebmp.plugins.fullcalendar.options.toolbars.FullCalendarHeaderToolBarOptions;
import com.jwebmp.plugins.fullcalendar.options.views.FullCalendarView;
import com.jwebmp.plugins.fullcalendar.options.views.defaults.FullCalendarViewResourceTimeLine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only a small subset of the library's calendar options, written from fields with nulls left
 * out; any other option needs a field and setter here before it can be set.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FullCalendarOptions
		extends JavaScriptPart<FullCalendarOptions>
{
	private Integer dayMinWidth;
	private Boolean droppable;
	private Boolean editable;
	private Integer eventMaxStack;
	private Boolean handleWindowResize;
	private FullCalendarHeaderToolBarOptions headerToolbar;
	private String height;
	private FullCalendarViewResourceTimeLine initialView;
	private Boolean nowIndicator;
	private String resourceAreaHeaderContent;
	private String resourceAreaWidth;
	private String resourceGroupField;
	private String resourceOrder;
	private Boolean resourcesInitiallyExpanded;
	private String schedulerLicenseKey;
	private Boolean selectable;
	private Integer slotMinWidth;
	private Double aspectRatio;
	private Boolean scrollTimeReset;
	private FullCalendarTimeSlot slotDuration;
	private FullCalendarTimeSlot snapDuration;
	private final List<FullCalendarPlugins> plugins = new ArrayList<>();
	private final Views views = new Views();

	public FullCalendarOptions setDayMinWidth(int dayMinWidth)
	{
		this.dayMinWidth = dayMinWidth;
		return this;
	}

	public FullCalendarOptions setDroppable(boolean droppable)
	{
		this.droppable = droppable;
		return this;
	}

	public FullCalendarOptions setEditable(boolean editable)
	{
		this.editable = editable;
		return this;
	}

	public FullCalendarOptions setEventMaxStack(int eventMaxStack)
	{
		this.eventMaxStack = eventMaxStack;
		return this;
	}

	public FullCalendarOptions setHandleWindowResize(boolean handleWindowResize)
	{
		this.handleWindowResize = handleWindowResize;
		return this;
	}

	public FullCalendarOptions setHeaderToolbar(FullCalendarHeaderToolBarOptions headerToolbar)
	{
		this.headerToolbar = headerToolbar;
		return this;
	}

	public FullCalendarOptions setHeight(String height)
	{
		this.height = height;
		return this;
	}

	public FullCalendarOptions setInitialView(FullCalendarViewResourceTimeLine initialView)
	{
		this.initialView = initialView;
		return this;
	}

	public FullCalendarOptions setNowIndicator(boolean nowIndicator)
	{
		this.nowIndicator = nowIndicator;
		return this;
	}

	public FullCalendarOptions setResourceAreaHeaderContent(String resourceAreaHeaderContent)
	{
		this.resourceAreaHeaderContent = resourceAreaHeaderContent;
		return this;
	}

	public FullCalendarOptions setResourceAreaWidth(String resourceAreaWidth)
	{
		this.resourceAreaWidth = resourceAreaWidth;
		return this;
	}

	public FullCalendarOptions setResourceGroupField(String resourceGroupField)
	{
		this.resourceGroupField = resourceGroupField;
		return this;
	}

	public FullCalendarOptions setResourceOrder(String resourceOrder)
	{
		this.resourceOrder = resourceOrder;
		return this;
	}

	public FullCalendarOptions setResourcesInitiallyExpanded(boolean resourcesInitiallyExpanded)
	{
		this.resourcesInitiallyExpanded = resourcesInitiallyExpanded;
		return this;
	}

	public FullCalendarOptions setSchedulerLicenseKey(String schedulerLicenseKey)
	{
		this.schedulerLicenseKey = schedulerLicenseKey;
		return this;
	}

	public FullCalendarOptions setSelectable(boolean selectable)
	{
		this.selectable = selectable;
		return this;
	}

	public FullCalendarOptions setSlotMinWidth(int slotMinWidth)
	{
		this.slotMinWidth = slotMinWidth;
		return this;
	}

	public FullCalendarOptions setAspectRatio(double aspectRatio)
	{
		this.aspectRatio = aspectRatio;
		return this;
	}

	public FullCalendarOptions setScrollTimeReset(boolean scrollTimeReset)
	{
		this.scrollTimeReset = scrollTimeReset;
		return this;
	}

	public FullCalendarOptions setSlotDuration(FullCalendarTimeSlot slotDuration)
	{
		this.slotDuration = slotDuration;
		return this;
	}

	public FullCalendarOptions setSnapDuration(FullCalendarTimeSlot snapDuration)
	{
		this.snapDuration = snapDuration;
		return this;
	}

	public FullCalendarOptions addPlugin(FullCalendarPlugins plugin)
	{
		plugins.add(plugin);
		return this;
	}

	public Views getViews()
	{
		return views;
	}

	/**
	 * The calendar's named views, written as an object keyed by view name.
	 */
	public static class Views
	{
		@JsonValue
		private final Map<String, FullCalendarView<?>> views = new LinkedHashMap<>();

		public void addView(FullCalendarView<?> view)
		{
			views.put(view.getName(), view);
		}
	}
}
