/*
 * Builds an Angular Material dialog, rendered as the standalone component "task-group-modal", that
 * shows the progress of one task group read from the allTasks.tasks binding. TasksProvider is
 * provided to the component. The dialog joins the "TaskWebUpdates" websocket group, which is the
 * group name TasksUpdateListener stamps on task updates. The body holds an overall progress bar,
 * then one column per server with an arch gauge and a scrolling list of its completed messages,
 * each shown by TaskComponent. The footer offers Retry for a finished, errored group and a Close
 * button.
 */
package za.co.seltavia.web.partials.tasks.modals;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportModule;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H1;
import com.jwebmp.core.htmlbuilder.css.measurement.MeasurementCSSImpl;
import com.jwebmp.plugins.angular.material.MatButton;
import com.jwebmp.plugins.angular.material.dialog.MatDialog;
import com.jwebmp.plugins.angular.material.dialog.MatDialogActions;
import com.jwebmp.plugins.angular.material.dialog.MatDialogContent;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.bootstrap.progressbar.BSProgressBar;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.Set;

import za.co.seltavia.web.partials.tasks.RetryTaskGroupEvent;
import za.co.seltavia.web.partials.tasks.TaskComponent;
import za.co.seltavia.web.partials.tasks.TasksProvider;
import za.co.seltavia.web.partials.tasks.UnpauseSweepTaskGroupEvent;

/**
 * A simple task group modal which holds and displays all the tasks given
 */
@NgImportReferences({
		@NgImportReference(value = "NgxGaugeModule", reference = "ngx-gauge"),
		@NgImportReference(value = "CommonModule", reference = "@angular/common"),
		@NgImportReference(value = "NgForOf", reference = "@angular/common"),
		@NgImportReference(value = "NgIf", reference = "@angular/common")
})
@NgImportModule(value = "CommonModule")
@NgComponent(value = "task-group-modal", standalone = true)
@NgComponentReference(value = TasksProvider.class, provides = true)
public class TaskGroupSimpleModal
		extends MatDialog
{

	// Adds CommonModule and NgxGaugeModule to the imports inherited from the dialog. The
	// standalone component needs them for *ngFor, *ngIf and the ngx-gauge tag used below.
	@Override
	public Set<String> moduleImports() {
		Set<String> strings = super.moduleImports();
		strings.add("CommonModule");
		strings.add("NgxGaugeModule");
		return strings;
	}

	public TaskGroupSimpleModal()
	{

		// With text rendering after children, the icon comes first and the leading &nbsp; keeps a
		// space between it and the title.
		H1<?> head = (H1<?>) ((H1) new H1("&nbsp;{{allTasks.tasks.title}}")
				.add(FontAwesome.icon(FontAwesome5ProIcons.bars_progress, FontAwesomeStyles.Duotone)))

				.setRenderTextBeforeChildren(false);
		setTitle(head);

		// Registers the component in the same group name that TasksUpdateListener sets on outgoing
		// task updates.
		WebSocketGroupsDirective.addGroup(this, "TaskWebUpdates");

		DivSimple<?> container = new DivSimple().addClass("container-fluid");
		{
			DivSimple<?> bars = (DivSimple<?>) new DivSimple().addClass("");
			{
				BSProgressBar<?> bar = new BSProgressBar();
				bar.setHeight(new MeasurementCSSImpl(25));
				bar.addAttribute("[value]", "allTasks.tasks.percentage");
				bar.addAttribute("[max]", "100");
				bar.addAttribute("[showValue]", "true");
				// Striping, and the matching animation on the next line, turns on while the group
				// waits for a timeout. It also turns on when the group is completed but
				// inProgressMessages still holds entries. For example, completed with two
				// in-progress messages gives a striped bar, and completed with none gives a plain
				// bar.
				bar.addAttribute("[striped]", "allTasks.tasks.waitingForTimeout  || (allTasks.tasks.completed && allTasks.tasks.inProgressMessages && allTasks.tasks.inProgressMessages.length != 0)");
				bar.addAttribute("[animated]", "allTasks.tasks.waitingForTimeout || (allTasks.tasks.completed && allTasks.tasks.inProgressMessages && allTasks.tasks.inProgressMessages.length != 0)");
				bar.addAttribute("[height]", "'25px'");
				// Colour choice: errored gives danger. Otherwise, when possible minus completed is
				// 0, an empty inProgressMessages list gives success and anything else gives
				// warning, including a missing list. Any remaining gap gives primary. For example,
				// 10 possible and 10 completed with no messages gives success, while 10 possible
				// and 7 completed gives primary.
				bar.addAttribute("[type]", "allTasks.tasks.errored ? 'danger' : (allTasks.tasks.totalPossibleTasks - allTasks.tasks.totalCompletedTasks == 0) ?  allTasks.tasks.inProgressMessages && allTasks.tasks.inProgressMessages.length == 0 ? 'success' : 'warning' : 'primary'");
				bars.add(bar);
			}
			container.add(bars);
			DivSimple<?> select = (DivSimple<?>) new DivSimple().addClass("row mt-2");
			{
				DivSimple<?> server = (DivSimple<?>) new DivSimple().addClass("col");
				// Repeats this column once per entry in allTasks.tasks.servers, so the row widens
				// with the server count.
				server.addAttribute("*ngFor", "let server of allTasks.tasks.servers");
				{
					// The div is retagged as an ngx-gauge arch on a 0 to 100 scale showing
					// server.percentage. Its colour switches on server.errored.
					DivSimple<?> attribute = (DivSimple<?>) new DivSimple()
							.addClass("row")
							.setTag("ngx-gauge")
							.addAttribute("type", "arch")
							.addAttribute("[label]", "server.title")
							.addAttribute("[foregroundColor]", "server.errored ? 'rgb(241, 85, 108)' : 'green'")
							.addAttribute("[append]", "'%'")
							.addAttribute("[thick]", "10")
							.addAttribute("[size]", "300")
							.addAttribute("[min]", "0")
							.addAttribute("[max]", "100")
							.addAttribute("[value]", "server.percentage")
							.addAttribute("[animate]", "false");
					server.add(attribute);
					// Caps each server's message list at 300px and scrolls vertically beyond that.
					DivSimple<?> msg = ((DivSimple<?>) new DivSimple()
							.addClass("row")
							.addStyle("max-height", "300px")
							.addStyle("overflow-y", "auto"));
					{
						DivSimple<?> task = new DivSimple();
						// Renders one TaskComponent per completed message, exposed to it as the
						// loop variable task.
						task.addAttribute("*ngFor", "let task of server.completedMessages");
						task.add(new TaskComponent());
						msg.add(task);
					}
					server.add(msg);
				}
				select.add(server);
			}
			container.add(select);
		}
		setContent(new MatDialogContent()
				.add(container));

		BSButton<?> btn = new BSButtonDangerOutline("Retry");
		// Retry appears only when the group has errored and no possible tasks remain outstanding.
		btn.addAttribute("*ngIf", "allTasks.tasks.errored && (allTasks.tasks.totalPossibleTasks - allTasks.tasks.totalCompletedTasks == 0)");
		btn.addClass(BSButtonOptions.Btn);
		btn.addClass(BSButtonOptions.Btn_Outline_Danger);
		btn.addEvent(new RetryTaskGroupEvent());

		// Close both calls closeDialog(null) on the client and raises UnpauseSweepTaskGroupEvent.
		MatDialogActions actions = new MatDialogActions()
				.add(btn)
				.add(new MatButton().setText("Close")
				.addAttribute("(click)", "closeDialog(null)")
				.addEvent(new UnpauseSweepTaskGroupEvent()));
		setFooter(actions);
	}

}
