package za.co.seltavia.web.page.options;

/**
 * The sidebar menu size of LayoutSidebarOptions. No size is set anywhere, so it has no constants.
 */
public enum LayoutMenuSize {
}
