/*
 * Builds the Angular template for one task row from the task input: a muted line with the friendly
 * name and a right-floated percentage, then a Bootstrap progress bar whose value, stripes,
 * animation and colour come from the task's flags. TasksModal repeats this component inside each
 * of its three task lists, where the ngFor loop variable task feeds the bindings.
 */
package za.co.seltavia.web.partials.tasks;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.plugins.angular.material.MatProgressBar;
import com.jwebmp.plugins.bootstrap.progressbar.BSProgressBar;

@NgComponent("task")
@NgInput("task")
public class TaskComponent
		extends DivSimple<TaskComponent>
		implements INgComponent<TaskComponent>
{
	public TaskComponent()
	{
		var detail = new Paragraph<>("{{task.friendlyName}}")
				.add(
						new Span<>("{{task.percentage | number : task.inProgress ? '1.2' : '1.0'}} %")
								.addStyle("float", "right"));
		detail.addClass("text-muted mb-0");
		add(detail);

		var progressBar = new BSProgressBar();
		progressBar.addAttribute("[value]", "task.percentage");
		progressBar.addAttribute("[max]", "100");
		// Stripes and animation both stay on while the task waits for a timeout or has not
		// completed, so a finished task shows a plain bar.
		progressBar.addAttribute("[striped]", "task.waitingForTimeout || !task.completed");
		progressBar.addAttribute("[animated]", "task.waitingForTimeout  || (!task.completed)");
		// The first matching case wins: errored gives danger, below 100 gives primary, and at 100
		// a completed task with the expected response gives success, else warning; for example
		// percentage 100, completed true, responseAsExpected false gives warning.
		progressBar.addAttribute("[type]", "task.errored ? 'danger' : task.percentage != 100  ? 'primary' : task.completed &&  task.responseAsExpected ? 'success' : 'warning'");
		add(progressBar);

		var pBar = new MatProgressBar();
		pBar.setValue("task.percentage");
		pBar.setMode("task.waitingForTimeout ? 'buffer' : task.errored ? 'determinate' : task.percentage != 100 ? 'indeterminate' : task.completed ? 'determinate' : 'determinate' ");
		pBar.addClass("{{task.errored ? 'error-progress-bar' : task.percentage != 100  ? 'primary-progress-bar' : task.completed && task.responseAsExpected ? 'tertiary-progress-bar' : 'secondary-progress-bar' }}");
	}
}
