/*
 * Holds the page layout settings (colour mode, width, menu position, sidebar and top bar options,
 * and whether the right sidebar opens on page load) as one fluent object mapped to JSON. Each
 * setter stores its value and returns the same instance so calls can be chained, and the enums and
 * LayoutSidebarOptions supply the nested values.
 */
package za.co.seltavia.web.page.options;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;

@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@NgDataType
public class LayoutOptions
        extends JavaScriptPart<LayoutOptions>
        implements INgDataType<LayoutOptions>
{
    private LayoutMode mode;
    private LayoutWidths width;
    private LayoutMenuPosition menuPosition;
    private LayoutSidebarOptions sidebar;
    /**
     * Written and read under the lowercase key topbar, not topBar.
     */
    @JsonProperty("topbar")
    private LayoutTopbarOptions topBar;
    /**
     * This is a Boolean rather than a boolean, so leaving it unset keeps it null and out of the
     * JSON.
     */
    private Boolean showRightSidebarOnPageLoad;

    public LayoutMode getMode()
    {
        return mode;
    }

    public LayoutOptions setMode(LayoutMode mode)
    {
        this.mode = mode;
        return this;
    }

    public LayoutWidths getWidth()
    {
        return width;
    }

    public LayoutOptions setWidth(LayoutWidths width)
    {
        this.width = width;
        return this;
    }

    public LayoutMenuPosition getMenuPosition()
    {
        return menuPosition;
    }

    public LayoutOptions setMenuPosition(LayoutMenuPosition menuPosition)
    {
        this.menuPosition = menuPosition;
        return this;
    }

    public LayoutSidebarOptions getSidebar()
    {
        return sidebar;
    }

    public LayoutOptions setSidebar(LayoutSidebarOptions sidebar)
    {
        this.sidebar = sidebar;
        return this;
    }

    public LayoutTopbarOptions getTopBar()
    {
        return topBar;
    }

    public LayoutOptions setTopBar(LayoutTopbarOptions topBar)
    {
        this.topBar = topBar;
        return this;
    }

    public Boolean getShowRightSidebarOnPageLoad()
    {
        return showRightSidebarOnPageLoad;
    }

    public LayoutOptions setShowRightSidebarOnPageLoad(Boolean showRightSidebarOnPageLoad)
    {
        this.showRightSidebarOnPageLoad = showRightSidebarOnPageLoad;
        return this;
    }
}
