/*
 * Builds the Angular form component for a packing session's bonus setup, with checkboxes and
 * number inputs bound to fields of sessionBonus.bonus and grouped into Waste, Bonus, Target, Pay
 * and Session cards inside one row, followed by a Save button. BonusProvider, passed to the base
 * form, supplies the sessionBonus reference. After the view initialises, the component calls
 * sessionBonus.checkData(), and its constructor subscribes to sessionBonus.onUpdate so that any
 * truthy message forces change detection. Several cards and inputs are shown or hidden by *ngIf
 * expressions on the same bonus flags, so toggling a checkbox reshapes the form at once.
 */
package za.co.seltavia.web.partials.session.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.inputs.InputNumberType;
import com.jwebmp.plugins.angular.material.checkbox.MatCheckbox;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.buttons.checkbox.BSCheckBoxGroup;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardHeader;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.groups.BSFormGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.Set;

import za.co.seltavia.web.partials.UWEForm;

/**
 * Selector "session-bonus-form" is the tag under which the generated component is placed;
 * BonusFlyout embeds this form in its offcanvas body.
 */
@NgComponent("session-bonus-form")
@NgAfterViewInit("this.sessionBonus.checkData();")
@NgInputs({
		// Each input (farmId, packingShedId, packingSessionId) is declared with an attribute
		// reference to the matching app.* field, so the host can supply the same identifiers.
		@NgInput(value = "farmId", attributeReference = "app.farmId"),
		@NgInput(value = "packingShedId", attributeReference = "app.packingShedId"),
		@NgInput(value = "packingSessionId", attributeReference = "app.packingSessionId")
})
@NgConstructorBody("sessionBonus.onUpdate.subscribe((message)=>{\n" +
		"\t\t\tif(message)\n" +
		"\t\t\t{\n" +
		"\t\t\t\tcdref.detectChanges();\n" +
		"\t\t\t}\n" +
		"\t\t})")
@NgImportReferences(
		{
				// ChangeDetectorRef backs the cdref constructor parameter that the onUpdate
				// subscription calls, and MatCheckboxModule is needed by the mat-checkbox elements
				// built in init.
				@NgImportReference(value = "ChangeDetectorRef", reference = "@angular/core"),
				@NgImportReference(value = "MatCheckboxModule", reference = "@angular/material/checkbox")
		}
)
@NgConstructorParameter("private cdref : ChangeDetectorRef")
public class BonusCreateForm
		extends UWEForm<BonusCreateForm>
{
	// Constructs the form with its Angular name and the provider that exposes the sessionBonus
	// service to the template.
	public BonusCreateForm()
	{
		// The name "bonusForm" is the template reference the Save button reads in
		// "!bonusForm.form.valid", so renaming it here means changing that expression too.
		super("bonusForm", new BonusProvider());
	}

	// Extends the base module imports so the generated component can use mat-checkbox.
	@Override
	public Set<String> moduleImports()
	{
		Set<String> strings = super.moduleImports();
		// Adds to the set returned by the base class and returns that same set, so the base
		// imports are kept and MatCheckboxModule is appended.
		strings.add("MatCheckboxModule");
		return strings;
	}

	// Builds the whole layout: four cards go into the content row, the row is added, then the Save
	// button, and finally the base initialisation runs.
	@Override
	public void init()
	{
		BSRow<?> header = new BSRow<>();

		BSRow<?> content = new BSRow<>();
		// Plain checkbox groups bound to bonus fields; each is switched to the custom-control
		// style before being placed in a card.
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showWaste = createCheckboxInput("sessionBonus.bonus.showWaste", "Show Waste");
		showWaste.setCustomControl(true);

		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> wasteAsEkw = createCheckboxInput("sessionBonus.bonus.wasteAsEKW", "Waste as EKW");
		wasteAsEkw.setCustomControl(true);
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showAverageEkw = createCheckboxInput("sessionBonus.bonus.showAverageEkw", "Show Average EKW");
		showAverageEkw.setCustomControl(true);

		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showAverageWasteLine = createCheckboxInput("sessionBonus.bonus.showWasteAverageLine", "Show Average Waste");
		showAverageWasteLine.setCustomControl(true);
		// Waste card holds the four waste and EKW display toggles; unlike the Target card, it has
		// no *ngIf and is always rendered.
		BSCard<?> wastePortal = new BSCard<>().addClass(BSColumnOptions.Col);

		BSCardHeader<?> waste_configuration = wastePortal.addCardHeader("Waste Configuration")
		                                                 .addClass("bg-primary py-3 text-white");
		waste_configuration.getHeader()
		                   .addClass("text-white");
		BSCardBody<?> wastePortalBody = wastePortal.addCardBody()
		                                           .addClass("border border-primary");
		wastePortalBody.add(showWaste);
		wastePortalBody.add(wasteAsEkw);
		wastePortalBody.add(showAverageWasteLine);
		wastePortalBody.add(showAverageEkw);
		content.add(wastePortal);
		/**
		 * Pay Per Instruction
		 */
		MatCheckbox payPerInstruction = (MatCheckbox) new MatCheckbox()
				.setName("payPerInstructionUnit")
				.bind("sessionBonus.bonus.payPerInstructionUnit")
				.addClass("col-12")
				.setText("Pay Per Instruction");

		// When ticked, payPerToken shows the token cents input and, together with
		// payPerInstructionUnit, keeps the Pay card visible.
		MatCheckbox payPerInstructionToken = (MatCheckbox) new MatCheckbox()
				.setName("payPerToken")
				.bind("sessionBonus.bonus.payPerToken")
				.addClass("col-12")
				.setText("Pay Per Token Value");
		/**
		 * Bonus Structure
		 */

		BSCard<?> bonusPortal = new BSCard<>().addClass(BSColumnOptions.Col);

		BSCardHeader<?> bonus_configuration = bonusPortal.addCardHeader("Bonus Configuration")
		                                                 .addClass("bg-primary py-3 text-white");
		bonus_configuration.getHeader()
		                   .addClass("text-white");
		BSCardBody<?> bonusPortalBody = bonusPortal.addCardBody()
		                                           .addClass("border border-primary");
		bonusPortalBody.add(payPerInstruction);
		bonusPortalBody.add(payPerInstructionToken);

		MatCheckbox matCheckbox = (MatCheckbox) new MatCheckbox()
				.setName("logOutStaff")
				.bind("sessionBonus.bonus.logOutAllOnStart")
				.addClass("col-12")
				.setText("Log Out Staff");
		bonusPortalBody.add(matCheckbox);
		MatCheckbox matCheckboxClearSession = (MatCheckbox) new MatCheckbox()
				.setName("clearSessionOnStart")
				.bind("sessionBonus.bonus.clearSessionOnStart")
				.addClass("col-12")
				.setText("Clear Session On Setup");
		bonusPortalBody.add(matCheckboxClearSession);
		MatCheckbox matCheckboxStartDashboards = (MatCheckbox) new MatCheckbox()
				.setName("startDashboardsOnStart")
				.bind("sessionBonus.bonus.startDashboardsOnStart")
				.addClass("col-12")
				.setText("Start Dashboards");
		bonusPortalBody.add(matCheckboxStartDashboards);
		MatCheckbox requireShedConfiguration = (MatCheckbox) new MatCheckbox()
				.setName("requireSetMyShed")
				.bind("sessionBonus.bonus.requireSetMyShed")
				.addClass("col-12")
				.setText("Require Shed Setup");
		bonusPortalBody.add(requireShedConfiguration);
		content.add(bonusPortal);

		// The target units input appears only when payPerInstructionUnit is false. Because *ngIf
		// removes the element rather than hiding it, the required and minimum-0 rules only apply
		// while it is visible.
		BSFormGroup<?, InputNumberType<?>> targetEkw = createNumberInput("sessionBonus.bonus.numberOfUnitsOfTargetReachEKW", "Target EKW")
				.addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		targetEkw.getInput()
		         .setRequired()
		         .setMinimum(0)
		         .setPlaceholder("Target Units");

		// The "Per Station" toggle binds targetDoesNotAccumulatePerStaff, which in turn decides
		// whether the next checkbox is shown.
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> targetDoesDoesAccumulate = createCheckboxInput("sessionBonus.bonus.targetDoesNotAccumulatePerStaff", "Per Station").setCustomControl(true)
		                                                                                                                                                                          .addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		// Shown only when both flags are false; for example, payPerInstructionUnit false with
		// targetDoesNotAccumulatePerStaff true hides it.
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> stationTotalTargetMustBeReached = createCheckboxInput("sessionBonus.bonus.stationTotalTargetMustBeReached", "Target multiplies per staff").setCustomControl(true)
		                                                                                                                                                                                                          .addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit && !sessionBonus.bonus.targetDoesNotAccumulatePerStaff");
		BSCheckBoxGroup<?> trackProgressByHour = (BSCheckBoxGroup<?>) createCheckboxInput("sessionBonus.bonus.trackProgressByHour", "Track Per Hour").addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");

		trackProgressByHour.addAttribute("*ngIf", "sessionBonus.bonus.targetDoesNotAccumulatePerStaff");
		trackProgressByHour.setCustomControl(true);

		BSFormGroup<?, InputNumberType<?>> shiftDuration = createNumberInput("sessionBonus.bonus.shiftDuration", "Shift Duration in Hours").addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		shiftDuration.addAttribute("*ngIf", "sessionBonus.bonus.trackProgressByHour");
		// When the input is shown, shift duration must be at least 1 hour and is required.
		shiftDuration.getInput()
		             .setRequired()
		             .setMinimum(1)
		             .setPlaceholder("Hours");

		// The entire Target card disappears in pay-per-instruction mode, taking its inputs and
		// their validation with it.
		BSCard<?> targetPortal = new BSCard<>().addClass(BSColumnOptions.Col)
		                                       .addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		BSCardHeader<?> target_configuration = targetPortal.addCardHeader("Target Configuration")
		                                                   .addClass("bg-primary py-3 text-white");
		target_configuration.getHeader()
		                    .addClass("text-white");
		BSCardBody<?> targetPortalBody = targetPortal.addCardBody()
		                                             .addClass("border border-primary");
		targetPortalBody.add(targetEkw);
		targetPortalBody.add(targetDoesDoesAccumulate);
		targetPortalBody.add(stationTotalTargetMustBeReached);
		targetPortalBody.add(trackProgressByHour);
		targetPortalBody.add(shiftDuration);

		content.add(targetPortal);
		// Token value in cents shows only when payPerToken is ticked. It has a minimum of 0.01
		// but, unlike the other number inputs, is not marked required.
		BSFormGroup<?, InputNumberType<?>> payPerInstructionTokenCents = createNumberInput("sessionBonus.bonus.tokenValue", "(x) cents per 1 token")
				.addAttribute("*ngIf", "sessionBonus.bonus.payPerToken");
		payPerInstructionTokenCents.getInput()
		                           .setMinimum(0.01)
		                           .setPlaceholder("Token Cents");

		// Cents paid per EKW after the target; required with minimum 0 whenever
		// pay-per-instruction is off.
		BSFormGroup<?, InputNumberType<?>> bonusCents = createNumberInput("sessionBonus.bonus.payTheStaffMemberCentsPerEKWThereafter", "Pay (x) cents there-after")
				.addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		bonusCents.getInput()
		          .setMinimum(0)
		          .setRequired()
		          .setPlaceholder("Bonus Cents");
		BSCheckBoxGroup<?> staffEarnIndividually = (BSCheckBoxGroup<?>) createCheckboxInput("sessionBonus.bonus.staffEarnIndividually", "Staff earn individually")
				.addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		staffEarnIndividually.setCustomControl(true);

		BSCard<?> payOutPortal = new BSCard<>().addClass(BSColumnOptions.Col);
		// Shows the Pay card when (P && T) || !P, which reduces to !P || T. For example, P=true
		// with T=false hides it, P=true with T=true shows it, and P=false shows it whatever T is.
		payOutPortal.addAttribute("*ngIf", "(sessionBonus.bonus.payPerInstructionUnit && sessionBonus.bonus.payPerToken) || !sessionBonus.bonus.payPerInstructionUnit");
		BSCardHeader<?> pay_configuration = payOutPortal
				.addCardHeader("Pay Configuration")
				.addClass("bg-primary py-3 text-white");
		pay_configuration.getHeader()
		                 .addClass("text-white");
		BSCardBody<?> payOutPortalBody = payOutPortal.addCardBody()
		                                             .addClass("border border-primary");
		payOutPortalBody.add(payPerInstructionTokenCents);
		payOutPortalBody.add(bonusCents);
		payOutPortalBody.add(staffEarnIndividually);
		content.add(payOutPortal);
		// Session card toggles: starting stations, three-column barcodes, and box and pallet
		// pack-instruction alerts.
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> importStaffStartingStations = createCheckboxInput("sessionBonus.bonus.importStaffStartingStations", "Use Starting Stations");
		importStaffStartingStations.setCustomControl(true);

		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> barcodesHave3Columns = createCheckboxInput("sessionBonus.bonus.barcodesHave3Rows", "3 Column Barcodes");
		barcodesHave3Columns.setCustomControl(true);

		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showBoxesAlerts = createCheckboxInput("sessionBonus.bonus.showPackInstructionBoxAlerts", "Show Boxes Alerts");
		showBoxesAlerts.setCustomControl(true);

		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showPalletsAlerts = createCheckboxInput("sessionBonus.bonus.showPackInstructionPalletAlerts", "Show Pallets Alerts");
		showPalletsAlerts.setCustomControl(true);

		BSCard<?> sessionPortal = new BSCard<>().addClass(BSColumnOptions.Col);
		BSCardHeader<?> session_configuration = sessionPortal
				.addCardHeader("Session Configuration")
				.addClass("bg-primary py-3 text-white");
		session_configuration.getHeader()
		                     .addClass("text-white");
		BSCardBody<?> sessionPortalBody = sessionPortal.addCardBody()
		                                               .addClass("border border-primary");
		sessionPortalBody.add(importStaffStartingStations);
		sessionPortalBody.add(barcodesHave3Columns);
		sessionPortalBody.add(showBoxesAlerts);
		sessionPortalBody.add(showPalletsAlerts);
		content.add(sessionPortal);

		// The content row is added before the Save button, so the button renders below all four
		// cards.
		add(content);

		// Save renders the current bonus as JSON in a bonus attribute, stays disabled while
		// bonusForm is invalid, calls onSubmit() on click and links to the parent route "../".
		BSButton<?> submit = new BSButton<>().addClass(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
		                                     .setText("Save")
		                                     .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                                     .setRenderTextBeforeChildren(false)
		                                     .addStyle("font-weight", "bolder")
		                                     .addClass(BSSpacingOptions.Margin_Top_2)
		                                     .addClass(BSColumnOptions.Col_12)
		                                     .addAttribute("[attr.bonus]", "this.sessionBonus.bonus | json")
		                                     .addAttribute("[disabled]", "!bonusForm.form.valid")
		                                     .addAttribute("[routerLink]", "['../']")
		                                     .addAttribute("(click)", "onSubmit()");
		RoutingModule.applyRoute(submit, "../", null);
		add(submit);

		// Runs the base form's initialisation last, after every card and the button have been
		// attached.
		super.init();
	}
}
