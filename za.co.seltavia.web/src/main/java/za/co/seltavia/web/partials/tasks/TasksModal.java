/*
 * Builds the extra-large tasks modal, whose bindings all read allTasks.tasks as exposed by
 * TasksProvider. The body stacks a row of three task-list columns, a text line of counts and
 * flags, and an overall progress bar. The footer holds a Retry button shown only when an errored
 * group has no tasks left, and a close button that also publishes an unpause message. Remaining
 * work is computed in the template as totalPossibleTasks minus totalCompletedTasks.
 */
package za.co.seltavia.web.partials.tasks;

import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H6;
import com.jwebmp.core.htmlbuilder.css.measurement.MeasurementCSSImpl;
import com.jwebmp.plugins.bootstrap.BSSizes;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.progressbar.BSProgressBar;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.app.components.CloseModalButton;
import za.co.seltavia.web.partials.UWEModal;

public class TasksModal
		extends UWEModal<TasksModal>
{
	public TasksModal(String redirectToOnClose)
	{
		setSize(BSSizes.ExtraLarge);
		// The same redirect is given to the title and to the close button in the footer.
		addTitle("{{allTasks.tasks.title}}",
		         FontAwesome.icon(FontAwesome5ProIcons.bars_progress, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone),
		         redirectToOnClose);

		var operationsDiv = new DivSimple<>();
		var progressRow = new BSRow();
		var progressBar = new BSProgressBar();
		progressBar.setHeight(new MeasurementCSSImpl(25));
		progressBar.addAttribute("[value]", "allTasks.tasks.percentage");
		progressBar.addAttribute("[max]", "100");
		progressBar.addAttribute("[showValue]", "true");
		// Stripes show while waiting for a timeout, or when the group is marked completed yet its
		// in-progress list is not empty.
		progressBar.addAttribute("[striped]", "allTasks.tasks.waitingForTimeout  || (allTasks.tasks.completed && allTasks.tasks.inProgressMessages.length != 0)");
		progressBar.addAttribute("[animated]", "allTasks.tasks.waitingForTimeout");
		progressBar.addAttribute("[height]", "'25px'");
		// The first matching case wins: errored gives danger; with nothing remaining, an empty
		// in-progress list gives success and otherwise warning; any remainder gives primary.
		// Example: 10 possible, 10 completed, 2 in progress, not errored gives warning.
		progressBar.addAttribute("[type]", "allTasks.tasks.errored ? 'danger' : (allTasks.tasks.totalPossibleTasks - allTasks.tasks.totalCompletedTasks == 0) ? allTasks.tasks.inProgressMessages.length == 0 ? 'success' : 'warning' : 'primary'");

		var detailsRow = (BSRow) new BSRow().addClass("mt-3");
		// Shows the counts and raw flags, with the remainder computed inline, so 10 possible and 7
		// completed read Remaining - 3.
		var taskCount = new H6("Completed - {{allTasks.tasks.totalCompletedTasks}} - Remaining - {{allTasks.tasks.totalPossibleTasks - allTasks.tasks.totalCompletedTasks}} - Total - {{allTasks.tasks.totalPossibleTasks}} - Completed [{{allTasks.tasks.completed}}] - [{{allTasks.tasks.waitingForTimeout}}] / [{{allTasks.tasks.errored}}]");
		detailsRow.add(taskCount);

		// The body order is the task lists first, then the details line, then the overall bar.
		operationsDiv.add(tasksRow());
		operationsDiv.add(detailsRow);
		progressRow.add(progressBar);
		operationsDiv.add(progressRow);
		getModalBody().add(operationsDiv);

		var bsButton = new BSButtonDangerOutline("Retry");
		// Retry appears only for an errored group with no remainder, such as 5 of 5 completed with
		// errored true, and its click publishes to the RetryTaskGroup queue.
		bsButton.addAttribute("*ngIf", "allTasks.tasks.errored && (allTasks.tasks.totalPossibleTasks - allTasks.tasks.totalCompletedTasks == 0)");
		bsButton.addClass(BSButtonOptions.Btn);
		bsButton.addClass(BSButtonOptions.Btn_Outline_Danger);
		bsButton.addEvent(new RetryTaskGroupEvent());
		getModalFooter().add(bsButton);

		// The close button also carries an UnpauseSweepTaskGroupEvent, so its click publishes an
		// unpause message as well.
		getModalFooter().add(new CloseModalButton(redirectToOnClose).addEvent(
				new UnpauseSweepTaskGroupEvent()));
	}

	/**
	 * Builds three col-4 columns, each capped at 450px, that repeat a TaskComponent with ngFor
	 * over one list: every task message, the in-progress ones, and the completed ones. The loop
	 * variable must be named task because TaskComponent's template reads task.
	 */
	private BSRow<?> tasksRow()
	{
		var row = new BSRow();

		var allTasksColumn = new BSColumn<>(BSColumnOptions.Col_4).addStyle("max-height", "450px");
		allTasksColumn.add(new H6("Tasks").addClass(BSColoursOptions.Text_Primary));
		// The all-tasks and completed lists sit in full-height containers that scroll vertically;
		// the in-progress list has no such container.
		var allTasks = new DivSimple<>().addStyle("height", "100%").addStyle("overflow-y","auto");
		allTasksColumn.add(allTasks);
		var taskDiv = new DivSimple<>();
		allTasks.add(taskDiv);
		taskDiv.addAttribute("*ngFor", "let task of allTasks.tasks.tasksMessages");
		var taskComponent = new TaskComponent();
		taskDiv.add(taskComponent);

		var runningTasksColumn = new BSColumn<>(BSColumnOptions.Col_4).addStyle("max-height", "450px");
		runningTasksColumn.add(new H6("In Progress").addClass(BSColoursOptions.Text_Primary));
		var runningTasks = new DivSimple<>();
		runningTasksColumn.add(runningTasks);
		var runningTaskDiv = new DivSimple<>();
		runningTasks.add(runningTaskDiv);
		runningTaskDiv.addAttribute("*ngFor", "let task of allTasks.tasks.inProgressMessages");
		var runningTaskComponent = new TaskComponent();
		runningTaskDiv.add(runningTaskComponent);

		var finishedTasksColumn = new BSColumn<>(BSColumnOptions.Col_4).addStyle("max-height", "450px");
		finishedTasksColumn.add(new H6("Completed").addClass(BSColoursOptions.Text_Success));
		var successfulTasks = new DivSimple<>().addStyle("height", "100%").addStyle("overflow-y","auto");
		finishedTasksColumn.add(successfulTasks);
		var successfulTaskDiv = new DivSimple<>();
		successfulTasks.add(successfulTaskDiv);
		successfulTaskDiv.addAttribute("*ngFor", "let task of allTasks.tasks.completedMessages");
		var successTaskComponent = new TaskComponent();
		successfulTaskDiv.add(successTaskComponent);

		row.add(allTasksColumn);
		row.add(runningTasksColumn);
		row.add(finishedTasksColumn);

		// Set fixed height for the row
		row.addStyle("min-height", "400px");  // Minimum height
		row.addStyle("max-height", "450px");  // Maximum height

		return row;
	}

	/**
	 * Returns the same string TasksCreateModal uses as its view child selector.
	 */
	public String getTemplateName()
	{
		return "tasksModal";
	}
}
