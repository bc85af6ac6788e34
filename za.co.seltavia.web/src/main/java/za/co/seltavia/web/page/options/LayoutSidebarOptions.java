/*
 * Describes the sidebar part of the layout: its colour, the showuser flag and its menu size. Like
 * LayoutOptions, it is mapped to JSON through its fields, and its setters chain.
 */
package za.co.seltavia.web.page.options;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;

@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class LayoutSidebarOptions extends JavaScriptPart<LayoutSidebarOptions> {
    /**
     * The sidebar colour reuses the LayoutMode values, so it takes one of light, brand, gradient
     * or dark.
     */
    private LayoutMode color;
    /**
     * Serialised under the key showuser, and a null value leaves that key out of the output.
     */
    @JsonProperty("showuser")
    private Boolean showUser;
    private LayoutMenuSize size;

    public LayoutMode getColor()
    {
        return color;
    }

    public LayoutSidebarOptions setColor(LayoutMode color)
    {
        this.color = color;
        return this;
    }

    public Boolean getShowUser()
    {
        return showUser;
    }

    public LayoutSidebarOptions setShowUser(Boolean showUser)
    {
        this.showUser = showUser;
        return this;
    }

    public LayoutMenuSize getSize()
    {
        return size;
    }

    public LayoutSidebarOptions setSize(LayoutMenuSize size)
    {
        this.size = size;
        return this;
    }
}
