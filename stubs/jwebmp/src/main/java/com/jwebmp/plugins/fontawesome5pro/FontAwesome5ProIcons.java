// Stand-in for com.jwebmp.plugins.fontawesome5pro: an icon CSS class.
package com.jwebmp.plugins.fontawesome5pro;

import com.jwebmp.core.base.interfaces.ICssClassName;

/**
 * Lists only a few dozen icons, each written as its fa- class name; the library's enum covers the
 * whole Pro set, so any other icon needs a constant added here first.
 */
public enum FontAwesome5ProIcons implements ICssClassName
{
	arrow_left("fa-arrow-left"),
	arrow_up_from_bracket("fa-arrow-up-from-bracket"),
	badge_check("fa-badge-check"),
	barcode_read("fa-barcode-read"),
	bars_progress("fa-bars-progress"),
	box_check("fa-box-check"),
	boxes_packing("fa-boxes-packing"),
	boxes_stacked("fa-boxes-stacked"),
	building_circle_check("fa-building-circle-check"),
	calendar_circle_plus("fa-calendar-circle-plus"),
	check_double("fa-check-double"),
	chevron_circle_down("fa-chevron-circle-down"),
	circle_trash("fa-circle-trash"),
	clock_desk("fa-clock-desk"),
	conveyor_belt_boxes("fa-conveyor-belt-boxes"),
	crate_apple("fa-crate-apple"),
	display_code("fa-display-code"),
	down_from_dotted_line("fa-down-from-dotted-line"),
	dumpster_fire("fa-dumpster-fire"),
	edit("fa-edit"),
	exclamation_circle("fa-exclamation-circle"),
	farm("fa-farm"),
	file_binary("fa-file-binary"),
	file_chart_column("fa-file-chart-column"),
	file_circle_check("fa-file-circle-check"),
	file_circle_plus("fa-file-circle-plus"),
	filter("fa-filter"),
	gears("fa-gears"),
	hospitals("fa-hospitals"),
	house_signal("fa-house-signal"),
	images("fa-images"),
	inboxes("fa-inboxes"),
	info("fa-info"),
	paint_brush_fine("fa-paint-brush-fine"),
	pallet_box("fa-pallet-box"),
	pen_to_square("fa-pen-to-square"),
	people_group("fa-people-group"),
	person_from_portal("fa-person-from-portal"),
	play("fa-play"),
	plus("fa-plus"),
	print_magnifying_glass("fa-print-magnifying-glass"),
	question("fa-question"),
	rotate_exclamation("fa-rotate-exclamation"),
	router("fa-router"),
	save("fa-save"),
	scale_unbalanced("fa-scale-unbalanced"),
	scanner("fa-scanner"),
	scanner_gun("fa-scanner-gun"),
	scanner_keyboard("fa-scanner-keyboard"),
	screwdriver_wrench("fa-screwdriver-wrench"),
	space_station_moon_construction("fa-space-station-moon-construction"),
	stop("fa-stop"),
	stop_circle("fa-stop-circle"),
	sync("fa-sync"),
	table_rows("fa-table-rows"),
	times("fa-times"),
	toolbox("fa-toolbox"),
	trash("fa-trash"),
	triangle_exclamation("fa-triangle-exclamation"),
	up_from_bracket("fa-up-from-bracket"),
	up_right_and_down_left_from_center("fa-up-right-and-down-left-from-center"),
	user_clock("fa-user-clock"),
	users_gear("fa-users-gear"),
	video_arrow_up_right("fa-video-arrow-up-right"),
	warehouse_full("fa-warehouse-full"),
	wifi("fa-wifi"),
	wifi_slash("fa-wifi-slash");

	private final String text;

	FontAwesome5ProIcons(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
