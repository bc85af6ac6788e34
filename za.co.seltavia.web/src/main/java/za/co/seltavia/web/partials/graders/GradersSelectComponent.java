/*
 * Builds the selection bar above the graders table: a Bootstrap row whose wide column holds
 * GraderSelectForm and whose narrow column holds a strip of bulk action icons. The icons act on a
 * selection rather than one row. Each one binds the selectedGraders.grader expression as an
 * element attribute, and the routing icons add multi:true as a query parameter instead of a grader
 * id. They route to the same relative child paths as the table's row icons plus a style/ path the
 * table lacks, and the two event icons reuse DisableGraderEvent and EnableGraderEvent.
 */
package za.co.seltavia.web.partials.graders;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.partials.graders.operations.DisableGraderEvent;
import za.co.seltavia.web.partials.graders.operations.EnableGraderEvent;

@NgComponent("grader-select")
@NgComponentReferences({
		@NgComponentReference(GraderSelectListProvider.class),
		@NgComponentReference(AppProvider.class)})
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter("private route: ActivatedRoute")
public class GradersSelectComponent
		extends DivSimple<GradersSelectComponent>
		implements INgComponent<GradersSelectComponent>
{
	// Everything is built in the constructor as BSRow, then a Col_10 holding GraderSelectForm,
	// then a Col_2 holding a div, a TableRow and a UWEActionTableCell with eight Links. Each Link
	// holds one UWETableCellActionIcon. Every instance builds its own row, form, icons and event
	// objects.
	public GradersSelectComponent()
	{
		// Raw BSRow used with a wildcard type; it is filled with both columns and attached to this
		// component only at the end of the constructor.
		BSRow<?> row = new BSRow();
		// Ten of Bootstrap's twelve grid columns hold the selection form, leaving two for the icon
		// column added below. If the widths summed to more than twelve, Bootstrap would wrap the
		// icon column onto a new line.
		row.add(new BSColumn(BSColumnOptions.Col_10).add(new GraderSelectForm()));
		// Applied to this component before the icon column is built; every routing icon below
		// depends on Angular router bindings, [routerLink] and [queryParams].
		RoutingModule.applyRequired(this);
		// The eight icons run in this order: configure/, weights/, filter/, style/, waste/ and
		// display/ navigate relatively with {multi:true}, then wifi_slash fires DisableGraderEvent
		// and wifi fires EnableGraderEvent. Every icon binds attr.selectedGraders to
		// selectedGraders.grader, so the current value of that expression is written onto each
		// icon element, and Angular removes the attribute while the value is null or undefined.
		// Unlike the table rows, neither event icon has an *ngIf, so both are always shown, and no
		// icon here sets graderid or gradernumber.
		row.add(new BSColumn(BSColumnOptions.Col_2).add(new DivSimple()
				                                .add(new TableRow()
						                                     .add(new UWEActionTableCell()
								                                          .add(new Link()
										                                               .add(new UWETableCellActionIcon(
												                                                    FontAwesome.icon(
														                                                    FontAwesome5ProIcons.screwdriver_wrench,
														                                                    FontAwesomeSizes.$2x,
														                                                    FontAwesomeStyles.Solid)
														                                                .addAttribute(
																                                                "[routerLink]",
																                                                "['configure/']")
														                                                .addAttribute(
																                                                "[queryParams]",
																                                                "{multi:true}")
														                                                .addAttribute(
																                                                "[attr.selectedGraders]",
																                                                "selectedGraders.grader")
														                                                .addClass(BSButtonOptions.Btn,
														                                                          BSButtonOptions.Btn_Outline_Danger),
												                                                    "Configure these stations")))
								                                          .add(new Link()
										                                               .add(new UWETableCellActionIcon(
												                                                    FontAwesome.icon(
														                                                    FontAwesome5ProIcons.scale_unbalanced,
														                                                    FontAwesomeSizes.$2x,
														                                                    FontAwesomeStyles.Solid)
														                                                .addAttribute(
																                                                "[attr.selectedGraders]",
																                                                "selectedGraders.grader")
														                                                .addAttribute(
																                                                "[routerLink]",
																                                                "['weights/']")
														                                                .addAttribute(
																                                                "[queryParams]",
																                                                "{multi:true}")
														                                                .addClass(BSButtonOptions.Btn,
														                                                          BSButtonOptions.Btn_Outline_Warning),
												                                                    "Configure the weights")))
								                                          .add(new Link()
										                                               .add(new UWETableCellActionIcon(
												                                                    FontAwesome.icon(
														                                                    FontAwesome5ProIcons.filter,
														                                                    FontAwesomeSizes.$2x,
														                                                    FontAwesomeStyles.Solid)
														                                                .addAttribute(
																                                                "[attr.selectedGraders]",
																                                                "selectedGraders.grader")
														                                                .addAttribute(
																                                                "[routerLink]",
																                                                "['filter/']")
														                                                .addAttribute(
																                                                "[queryParams]",
																                                                "{multi:true}")
														                                                .addClass(BSButtonOptions.Btn,
														                                                          BSButtonOptions.Btn_Outline_Warning),
												                                                    "Set the filter")))
								                                          .add(new Link()
										                                               .add(new UWETableCellActionIcon(
												                                                    FontAwesome.icon(
														                                                    FontAwesome5ProIcons.paint_brush_fine,
														                                                    FontAwesomeSizes.$2x,
														                                                    FontAwesomeStyles.Solid)
														                                                .addAttribute(
																                                                "[attr.selectedGraders]",
																                                                "selectedGraders.grader")
														                                                .addAttribute(
																                                                "[routerLink]",
																                                                "['style/']")
														                                                .addAttribute(
																                                                "[queryParams]",
																                                                "{multi:true}")
														                                                .addClass(BSButtonOptions.Btn,
														                                                          BSButtonOptions.Btn_Outline_Success),
												                                                    "Set the style")))
								                                          .add(new Link()
										                                               .add(new UWETableCellActionIcon(
												                                                    FontAwesome.icon(
														                                                    FontAwesome5ProIcons.dumpster_fire,
														                                                    FontAwesomeSizes.$2x,
														                                                    FontAwesomeStyles.Solid)
														                                                .addAttribute(
																                                                "[attr.selectedGraders]",
																                                                "selectedGraders.grader")
														                                                .addAttribute(
																                                                "[routerLink]",
																                                                "['waste/']")
														                                                .addAttribute(
																                                                "[queryParams]",
																                                                "{multi:true}")
														                                                .addClass(BSButtonOptions.Btn,
														                                                          BSButtonOptions.Btn_Outline_Danger),
												                                                    "Set the waste")))
								                                          .add(new Link()
										                                               .add(new UWETableCellActionIcon(
												                                                    FontAwesome.icon(
														                                                    FontAwesome5ProIcons.display_code,
														                                                    FontAwesomeSizes.$2x,
														                                                    FontAwesomeStyles.Solid)
														                                                .addAttribute(
																                                                "[attr.selectedGraders]",
																                                                "selectedGraders.grader")
														                                                .addAttribute(
																                                                "[routerLink]",
																                                                "['display/']")
														                                                .addAttribute(
																                                                "[queryParams]",
																                                                "{multi:true}")
														                                                .addClass(BSButtonOptions.Btn,
														                                                          BSButtonOptions.Btn_Outline_Danger),
												                                                    "Set the display")))
								                                          .add(new Link()
										                                               .add(new UWETableCellActionIcon(
												                                                    FontAwesome.icon(
														                                                    FontAwesome5ProIcons.wifi_slash,
														                                                    FontAwesomeSizes.$2x,
														                                                    FontAwesomeStyles.Solid)
														                                                .addAttribute(
																                                                "[attr.selectedGraders]",
																                                                "selectedGraders.grader")
														                                                .addEvent(
																                                                new DisableGraderEvent())
														                                                .addClass(BSButtonOptions.Btn,
														                                                          BSButtonOptions.Btn_Outline_Danger),
												                                                    "Disable this grader")))
								                                          .add(new Link()
										                                               .add(new UWETableCellActionIcon(
												                                                    FontAwesome.icon(
														                                                    FontAwesome5ProIcons.wifi,
														                                                    FontAwesomeSizes.$2x,
														                                                    FontAwesomeStyles.Solid)
														                                                .addAttribute(
																                                                "[attr.selectedGraders]",
																                                                "selectedGraders.grader")
														                                                .addEvent(
																                                                new EnableGraderEvent())
														                                                .addClass(BSButtonOptions.Btn,
														                                                          BSButtonOptions.Btn_Outline_Success),
												                                                    "Enable this grader"))))

				)));
		// The row, already holding both columns, is added to the component only after it is fully
		// built.
		add(row);
	}
}
