/*
 * Builds, on the server, an Angular form component whose controls edit a what-if bonus
 * configuration held by the sessionBonus service. Checkboxes and number inputs are bound to paths
 * under sessionBonus.bonus and grouped into five Bootstrap cards in one row, followed by a
 * Generate button. Visibility is decided client-side: *ngIf expressions on cards and fields read
 * the same bonus flags, chiefly payPerInstructionUnit and payPerToken, so ticking one checkbox
 * shows or hides the inputs that depend on it. The form name and service provider passed to the
 * base class tie the controls and the button's validity check to that shared state.
 */
package za.co.seltavia.web.partials.session.whatif;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.html.inputs.InputNumberType;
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

import za.co.seltavia.web.partials.UWEForm;

/**
 * The component is registered under the selector session-whatif-form and takes farmId,
 * packingShedId and packingSessionId from app attributes. After the view renders it calls the
 * service's checkData. Its generated constructor subscribes to the service's onUpdate stream and
 * runs change detection only when a truthy message arrives, so the bound controls repaint with the
 * new bonus values.
 */
@NgComponent(value = "session-whatif-form")
@NgAfterViewInit("this.sessionBonus.checkData();")
@NgInputs(value =
{
		@NgInput(value = "farmId", attributeReference = "app.farmId"),
		@NgInput(value = "packingShedId", attributeReference = "app.packingShedId"),
		@NgInput(value = "packingSessionId", attributeReference = "app.packingSessionId"),
})
@NgConstructorBody("sessionBonus.onUpdate.subscribe((message)=>{\n" +
                           "\t\t\tif(message)\n" +
                           "\t\t\t{\n" +
                           "\t\t\t\tcdref.detectChanges();\n" +
                           "\t\t\t}\n" +
                           "\t\t})")
public class WhatIfCreateForm extends UWEForm<WhatIfCreateForm>
{
	public WhatIfCreateForm()
	{
		// The name whatifForm is the one the Generate button's [disabled] expression reads as
		// whatifForm.form.valid, and WhatIfProvider supplies the sessionBonus service whose bonus
		// object every control binds to.
		super("whatifForm", new WhatIfProvider());
	}

	@Override
	public void init()
	{
		BSRow<?> root = new BSRow<>();
		BSRow<?> content = new BSRow<>();


		// Each checkbox is bound by property path to a field of sessionBonus.bonus, and
		// setCustomControl(true) gives it the Bootstrap custom checkbox styling used throughout
		// the form.
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showWaste = createCheckboxInput("sessionBonus.bonus.showWaste", "Show Waste");
		showWaste.setCustomControl(true);
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> wasteAsEkw = createCheckboxInput("sessionBonus.bonus.wasteAsEKW", "Waste as EKW");
		wasteAsEkw.setCustomControl(true);
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showAverageEkw = createCheckboxInput("sessionBonus.bonus.showAverageEkw", "Show Average EKW");
		showAverageEkw.setCustomControl(true);
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showAverageWasteLine = createCheckboxInput("sessionBonus.bonus.showWasteAverageLine", "Show Average Waste");
		showAverageWasteLine.setCustomControl(true);

		// Every card follows the same pattern: a column-sized card, a primary-coloured header with
		// white title text, and a body with a primary border.
		BSCard<?> wastePortal = new BSCard<>()
				.addClass(BSColumnOptions.Col);
		BSCardHeader<?> waste_configuration = wastePortal.addCardHeader("Waste Configuration")
		                                                 .addClass("bg-primary py-3 text-white");
		waste_configuration.getHeader().addClass("text-white");
		BSCardBody<?> wastePortalBody = wastePortal.addCardBody()
		                                           .addClass("border border-primary");
		wastePortalBody.add(showWaste);
		wastePortalBody.add(wasteAsEkw);
		wastePortalBody.add(showAverageWasteLine);
		wastePortalBody.add(showAverageEkw);

		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> payPerInstruction = createCheckboxInput("sessionBonus.bonus.payPerInstructionUnit", "Pay Per Instruction");
		payPerInstruction.setCustomControl(true);

		// The token option appears only once pay-per-instruction is ticked; the chained
		// addAttribute result is cast back to a checkbox group so it can be made a custom control.
		BSCheckBoxGroup<?> payPerInstructionToken = (BSCheckBoxGroup<?>) createCheckboxInput("sessionBonus.bonus.payPerToken", "Pay Per Token Value").addAttribute("*ngIf",
		                                                                                                                                                "sessionBonus.bonus.payPerInstructionUnit");
		payPerInstructionToken.setCustomControl(true);

		BSCard<?> bonusPortal = new BSCard<>()
				.addClass(BSColumnOptions.Col);
		BSCardHeader<?> bonus_configuration = bonusPortal.addCardHeader("Bonus Configuration")
		                                                 .addClass("bg-primary py-3 text-white");
		bonus_configuration.getHeader().addClass("text-white");
		BSCardBody<?> bonusPortalBody = bonusPortal.addCardBody()
		                                           .addClass("border border-primary");
		bonusPortalBody.add(payPerInstruction);
		bonusPortalBody.add(payPerInstructionToken);

		// Target EKW shows only when pay-per-instruction is off, and it is required with a floor
		// of 0, so while it is shown an empty value keeps the form invalid and the Generate button
		// disabled.
		BSFormGroup<?, InputNumberType<?>> targetEkw = createNumberInput("sessionBonus.bonus.numberOfUnitsOfTargetReachEKW", "Target EKW")
				.addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		targetEkw.getInput().setRequired().setMinimum(0).setPlaceholder("Target Units");
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> targetDoesDoesAccumulate = createCheckboxInput("sessionBonus.bonus.targetDoesNotAccumulatePerStaff", "Per Station");
		targetDoesDoesAccumulate.setCustomControl(true)
		                        .addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> stationTotalTargetMustBeReached = createCheckboxInput("sessionBonus.bonus.stationTotalTargetMustBeReached", "Target multiplies per staff");
		// This checkbox needs two conditions: pay-per-instruction off and
		// targetDoesNotAccumulatePerStaff unchecked, so ticking the Per Station box, which is
		// bound to that flag, hides it.
		stationTotalTargetMustBeReached.setCustomControl(true).addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit && !sessionBonus.bonus.targetDoesNotAccumulatePerStaff");

		BSCheckBoxGroup<?> trackProgressByHour = (BSCheckBoxGroup<?>) createCheckboxInput("sessionBonus.bonus.trackProgressByHour", "Track Per Hour")
				.addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		trackProgressByHour.addAttribute("*ngIf", "sessionBonus.bonus.targetDoesNotAccumulatePerStaff");
		trackProgressByHour.setCustomControl(true);
		BSFormGroup<?, InputNumberType<?>> shiftDuration = createNumberInput("sessionBonus.bonus.shiftDuration", "Shift Duration in Hours")
				.addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		shiftDuration.addAttribute("*ngIf", "sessionBonus.bonus.trackProgressByHour");
		// Shift duration must be at least 1 hour when present, unlike the other counts, whose
		// floor is 0.
		shiftDuration.getInput().setRequired().setMinimum(1).setPlaceholder("Hours");



		// The whole target card leaves the page when pay-per-instruction is on, taking all of its
		// inputs with it.
		BSCard<?> targetPortal = new BSCard<>()
				.addClass(BSColumnOptions.Col).addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		BSCardHeader<?> target_configuration = targetPortal.addCardHeader("Target Configuration")
		                                                   .addClass("bg-primary py-3 text-white");
		target_configuration.getHeader().addClass("text-white");
		BSCardBody<?> targetPortalBody = targetPortal.addCardBody()
		                                             .addClass("border border-primary");
		targetPortalBody.add(targetEkw);
		targetPortalBody.add(targetDoesDoesAccumulate);
		targetPortalBody.add(stationTotalTargetMustBeReached);
		targetPortalBody.add(trackProgressByHour);
		targetPortalBody.add(shiftDuration);
		// Cards join the content row in the order target, pay, session, bonus, waste, which is the
		// order they render in rather than the order they are built in.
		content.add(targetPortal);

		BSFormGroup<?, InputNumberType<?>> payPerInstructionTokenCents = createNumberInput("sessionBonus.bonus.tokenValue", "(x) cents per 1 token")
				.addAttribute("*ngIf", "sessionBonus.bonus.payPerToken");
		// The token value has a floor of 0.01 and is not marked required, so it may be left empty.
		payPerInstructionTokenCents.getInput().setMinimum(0.01).setPlaceholder("Token Cents");

		BSFormGroup<?, InputNumberType<?>> bonusCents = createNumberInput("sessionBonus.bonus.payTheStaffMemberCentsPerEKWThereafter", "Pay (x) cents there-after")
				.addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		bonusCents.getInput().setMinimum(0)
		          .setRequired()
		          .setPlaceholder("Bonus Cents");
		BSCheckBoxGroup<?> staffEarnIndividually = (BSCheckBoxGroup<?>) createCheckboxInput("sessionBonus.bonus.staffEarnIndividually", "Staff earn individually")
				.addAttribute("*ngIf", "!sessionBonus.bonus.payPerInstructionUnit");
		staffEarnIndividually.setCustomControl(true);

		BSCard<?> payOutPortal = new BSCard<>()
				.addClass(BSColumnOptions.Col);
		// The pay card appears in two cases. Example: with payPerInstructionUnit and payPerToken
		// both true it shows only the token-cents field, because bonusCents and
		// staffEarnIndividually need pay-per-instruction off. With payPerInstructionUnit true and
		// payPerToken false the whole card is hidden. With payPerInstructionUnit false it shows
		// bonus cents and individual earning, plus token cents only if payPerToken is also set.
		payOutPortal.addAttribute("*ngIf", "(sessionBonus.bonus.payPerInstructionUnit && sessionBonus.bonus.payPerToken) || !sessionBonus.bonus.payPerInstructionUnit");
		BSCardHeader<?> pay_configuration = payOutPortal.addCardHeader("Pay Configuration")
		                                                 .addClass("bg-primary py-3 text-white");
		pay_configuration.getHeader().addClass("text-white");
		BSCardBody<?> payOutPortalBody = payOutPortal.addCardBody()
		                                             .addClass("border border-primary");
		payOutPortalBody.add(payPerInstructionTokenCents);
		payOutPortalBody.add(bonusCents);
		payOutPortalBody.add(staffEarnIndividually);



		content.add(payOutPortal);

		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> importStaffStartingStations = createCheckboxInput("sessionBonus.bonus.importStaffStartingStations", "Use Starting Stations");
		importStaffStartingStations.setCustomControl(true);
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> barcodesHave3Columns = createCheckboxInput("sessionBonus.bonus.barcodesHave3Rows", "3 Column Barcodes");
		barcodesHave3Columns.setCustomControl(true);
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showBoxesAlerts = createCheckboxInput("sessionBonus.bonus.showPackInstructionBoxAlerts", "Show Boxes Alerts");
		showBoxesAlerts.setCustomControl(true);
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> showPalletsAlerts = createCheckboxInput("sessionBonus.bonus.showPackInstructionPalletAlerts", "Show Pallets Alerts");
		showPalletsAlerts.setCustomControl(true);

		BSCard<?> sessionPortal = new BSCard<>()
				.addClass(BSColumnOptions.Col);
		BSCardHeader<?> session_configuration = sessionPortal.addCardHeader("Session Configuration")
		                                                     .addClass("bg-primary py-3 text-white");
		session_configuration.getHeader().addClass("text-white");
		BSCardBody<?> sessionPortalBody = sessionPortal.addCardBody()
		                                               .addClass("border border-primary");
		sessionPortalBody.add(importStaffStartingStations);
		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> staffPerStation = createNumberInput("sessionBonus.bonus.whatIfNumberOfStaffMembers", "Stations had this many staff");
		staffPerStation.getInput()
		               .setRequired().setMinimum(0)
		               .setPlaceholder("Staff Per Station");
		// A plain OR text node sits between the starting-stations checkbox and the staff count,
		// presenting them as alternatives; the staff count is still required with a floor of 0.
		sessionPortalBody.add("OR");
		sessionPortalBody.add(staffPerStation);


		content.add(sessionPortal);
		content.add(bonusPortal);
		content.add(wastePortal);

		add(content);
		// The Generate button carries the current bonus object as a JSON string in its bonus
		// attribute, stays disabled while the whatifForm template form is invalid, and on click
		// calls the component's onSubmit(). The text renders after the icon child because
		// setRenderTextBeforeChildren is false.
		add(new BSButton()
				.addClass(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
				.setText("Generate")
				.add(FontAwesome.icon(FontAwesome5ProIcons.table_rows, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.setRenderTextBeforeChildren(false)
				.addStyle("font-weight", "bolder")
				.addClass(BSSpacingOptions.Margin_Top_2)
				.addClass(BSColumnOptions.Col_12)
				.addAttribute("[attr.bonus]", "this.sessionBonus.bonus | json")
				.addAttribute("[disabled]", "!whatifForm.form.valid")
				.addAttribute("(click)", "onSubmit()"));
		super.init();
	}
}
