/*
 * Lists the two menu positions, fixed and scrollable, that LayoutOptions can hold.
 */
package za.co.seltavia.web.page.options;

public enum LayoutMenuPosition {
    fixed,
    scrollable;
}
