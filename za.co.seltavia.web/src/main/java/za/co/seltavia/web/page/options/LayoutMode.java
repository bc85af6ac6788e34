/*
 * Names four colour modes, which LayoutOptions and the sidebar colour both use.
 */
package za.co.seltavia.web.page.options;

public enum LayoutMode {
    light,
    brand,
    gradient,
    dark;

}
