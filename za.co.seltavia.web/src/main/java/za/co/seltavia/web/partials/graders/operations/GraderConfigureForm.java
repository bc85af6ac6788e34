/*
 * Builds a grader operations panel: a div holding four Bootstrap rows of outline buttons, with an
 * Angular RouterOutlet below them. Each of the twenty buttons gets three things: an Angular
 * attribute binding that writes the JSON of this.selectedGraders.grader into a selectedGraders
 * attribute, one click event class, and a UWERouterLink.configureComponent call with the
 * /graders/configure/tasks path. The event classes shown alongside read that attribute back, or a
 * graderId or graderNumber parameter, and publish a message to a named queue. All building happens
 * in the constructor, so each instance carries its own full copy of the panel.
 */
package za.co.seltavia.web.partials.graders.operations;

import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.interfaces.ICssClassName;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonWarningOutline;
import com.jwebmp.plugins.bootstrap.containers.BSRow;

import za.co.seltavia.web.app.components.defaults.UWERouterLink;

public class GraderConfigureForm
		extends DivSimple<GraderConfigureForm>
{
	/**
	 * Buttons are first placed in rows, and the rows are attached to the div only at the end. A
	 * button added to a row after another row was started still renders in the row it was added
	 * to.
	 */
	public GraderConfigureForm()
	{

		// First row: Online Check, Restart and, added further down, Reset All Checksums, in that
		// order.
		BSRow<?> row = new BSRow();
		// The square-bracket name is Angular attribute-binding syntax. The value is evaluated in
		// the browser against the component's selectedGraders object and turned into JSON text by
		// the json pipe, so the click handler receives text, not an object.
		BSButton<?> onlineCheck = new BSButtonPrimaryOutline("Online Check").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new StartOnlineChecksEvent());
		// Each button here passes this same path with two null arguments. Changing the target
		// route therefore means editing every one of these calls.
		UWERouterLink.configureComponent(onlineCheck, null, null, "/graders/configure/tasks");
		row.add(onlineCheck);

		BSButton<?> restart = new BSButtonPrimaryOutline("Restart").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new StartRestartGradersEvent());
		UWERouterLink.configureComponent(restart, null, null, "/graders/configure/tasks");
		row.add(restart);

		// Second row: Clear Statistics, Clear Instructions, Clear All Images and Clear Session.
		BSRow<?> row2 = new BSRow();

		// StartClearStatisticsEvent publishes to the GraderClearStatisticsTask queue.
		BSButton<?> clearStats = new BSButtonWarningOutline("Clear Statistics").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new StartClearStatisticsEvent());
		UWERouterLink.configureComponent(clearStats, null, null, "/graders/configure/tasks");
		row2.add(clearStats);

		// Starts from the danger outline style and then also adds the Btn and warning-outline
		// class names. The rendered look therefore depends on how those classes combine in the
		// stylesheet.
		BSButton<?> clearInstructions = new BSButtonDangerOutline("Clear Instructions").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                               .addClass(BSButtonOptions.Btn, new ICssClassName[]{BSButtonOptions.Btn_Outline_Warning})
		                                                                                               .addEvent(new StartClearInstructionsEvent());
		UWERouterLink.configureComponent(clearInstructions, null, null, "/graders/configure/tasks");
		row2.add(clearInstructions);

		// Its click goes to ClearImagesAllFlashEvent, not to StartClearImagesEvent or
		// StartClearGraderImagesEvent.
		BSButton<?> clearImagesOnFlash = new BSButtonDangerOutline("Clear All Images  ").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                                 .addEvent(new ClearImagesAllFlashEvent());
		UWERouterLink.configureComponent(clearImagesOnFlash, null, null, "/graders/configure/tasks");
		row2.add(clearImagesOnFlash);

		// StartClearSessionEvent publishes to the GraderClearSessionTask queue.
		BSButton<?> clearSession = new BSButtonDangerOutline("Clear Session").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new StartClearSessionEvent());
		UWERouterLink.configureComponent(clearSession, null, null, "/graders/configure/tasks");
		row2.add(clearSession);

		// Declared among the second-row buttons but added to row, so it renders as the third
		// button of the first row.
		BSButton<?> resetAllChecksums = new BSButtonPrimaryOutline("Reset All Checksums").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                                .addEvent(new StartResetAllChecksumsEvent());
		UWERouterLink.configureComponent(resetAllChecksums, null, null, "/graders/configure/tasks");
		row.add(resetAllChecksums);

		// Third row holds eight simulation controls: start and stop simulation, UID tag send, four
		// UID simulations, and stop UID simulation.
		BSRow<?> row3 = new BSRow();
		// The btn and btn-outline-purple classes sit on top of the danger outline style. Every
		// button in this row gets the same pair.
		BSButton<?> startSim = new BSButtonDangerOutline("Start Simulation").addClass("btn btn-outline-purple").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                    .addEvent(new StartSimulationEvent());
		UWERouterLink.configureComponent(startSim, null, null, "/graders/configure/tasks");
		row3.add(startSim);

		BSButton<?> stopSim = new BSButtonDangerOutline("Stop Simulation").addClass("btn btn-outline-purple").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                  .addEvent(new StopSimulationEvent());
		UWERouterLink.configureComponent(stopSim, null, null, "/graders/configure/tasks");
		row3.add(stopSim);

		BSButton<?> startUIDTagSend = new BSButtonDangerOutline("Start UID Tag Send").addClass("btn btn-outline-purple").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                           .addEvent(new StartUIDTagSimulationEvent());
		UWERouterLink.configureComponent(startUIDTagSend, null, null, "/graders/configure/tasks");
		row3.add(startUIDTagSend);

		BSButton<?> startUIDSim = new BSButtonDangerOutline("Start UID Simulation").addClass("btn btn-outline-purple").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                         .addEvent(new StartUIDSimulationEvent());
		UWERouterLink.configureComponent(startUIDSim, null, null, "/graders/configure/tasks");
		row3.add(startUIDSim);

		BSButton<?> startUIDStaffSwapSim = new BSButtonDangerOutline("Start UID Swap Simulation").addClass("btn btn-outline-purple").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                                       .addEvent(new StartUIDStaffSwapSimulationEvent());
		UWERouterLink.configureComponent(startUIDStaffSwapSim, null, null, "/graders/configure/tasks");
		row3.add(startUIDStaffSwapSim);

		BSButton<?> startUID5MinuteSim = new BSButtonDangerOutline("Start UID 5 Minute Simulation").addClass("btn btn-outline-purple").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                                           .addEvent(new StartUID5MinuteSimulationEvent());
		UWERouterLink.configureComponent(startUID5MinuteSim, null, null, "/graders/configure/tasks");
		row3.add(startUID5MinuteSim);

		BSButton<?> startUID15MinuteSim = new BSButtonDangerOutline("Start UID 15 Minute Simulation").addClass("btn btn-outline-purple").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                                             .addEvent(new StartUID15MinuteSimulationEvent());
		UWERouterLink.configureComponent(startUID15MinuteSim, null, null, "/graders/configure/tasks");
		row3.add(startUID15MinuteSim);

		BSButton<?> stopUIDSim = new BSButtonDangerOutline("Stop UID Simulation").addClass("btn btn-outline-purple").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
		                                                                                        .addEvent(new StopUIDSimulationEvent());
		UWERouterLink.configureComponent(stopUIDSim, null, null, "/graders/configure/tasks");
		row3.add(stopUIDSim);


		// Fourth row: Setup For Tags, Enable Clock In, Format UID NR, Clear UID Buffer and Clear
		// UID Display.
		BSRow<?> row4 = new BSRow();
		// StartOneClickTagInEvent publishes to the GraderOneClickTagSetupTask queue.
		BSButton<?> tagsSetup = new BSButtonWarningOutline("Setup For Tags").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new StartOneClickTagInEvent());
		UWERouterLink.configureComponent(tagsSetup, null, null, "/graders/configure/tasks");
		row4.add(tagsSetup);

		BSButton<?> enableClockIn = new BSButtonDangerOutline("Enable Clock In").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new EnableClockInEvent());
		UWERouterLink.configureComponent(enableClockIn, null, null, "/graders/configure/tasks");
		row4.add(enableClockIn);

		BSButton<?> uidFormat = new BSButtonDangerOutline("Format UID NR").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new FormatUIDEvent());
		UWERouterLink.configureComponent(uidFormat, null, null, "/graders/configure/tasks");
		row4.add(uidFormat);

		BSButton<?> clearUID = new BSButtonDangerOutline("Clear UID Buffer").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new ClearUIDBufferEvent());
		UWERouterLink.configureComponent(clearUID, null, null, "/graders/configure/tasks");
		row4.add(clearUID);

		BSButton<?> clearDisplay = new BSButtonDangerOutline("Clear UID Display").addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json").addEvent(new ClearUIDDisplayEvent());
		UWERouterLink.configureComponent(clearDisplay, null, null, "/graders/configure/tasks");
		row4.add(clearDisplay);

		// Rows are attached in order one to four with a line break between each. On-screen order
		// follows these add calls, not the order in which the buttons were declared.
		add(row);
		add("<br/>");
		add(row2);
		add("<br/>");
		add(row3);
		add("<br/>");
		add(row4);

		// Added after the rows, so any view the Angular router renders into this outlet appears
		// below all the buttons.
		add(new RouterOutlet());
	}
}
