/*
 * Lists the two layout widths, fluid and boxed, that LayoutOptions can hold.
 */
package za.co.seltavia.web.page.options;

public enum LayoutWidths {
    fluid,
    boxed;
}
