/*
 * Marker annotation with no members; with no @Retention it keeps Java's default CLASS retention.
 */
package za.co.seltavia.web.app.components;

public @interface RequiresLogin {
}
