package za.co.seltavia.web.page.options;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;

/**
 * Mapped by field, like LayoutSidebarOptions. Null options are omitted and unknown keys are ignored.
 */
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class LayoutTopbarOptions extends JavaScriptPart<LayoutTopbarOptions> {
    /**
     * Reuses the page-level LayoutMode values as the top bar colour.
     */
    private LayoutMode color;

    public LayoutTopbarOptions setColor(LayoutMode color)
    {
        this.color = color;
        return this;
    }
}
