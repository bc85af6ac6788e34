/*
 * Builds the Angular form component for entering a pack instruction. It uses a wide left column of
 * inputs and a narrow right column of error alerts, live summaries and a save button. Each input
 * is bound by its path to a field under packInstructions.packInstruction, the model exposed
 * through the provider handed to the base form. The right-column alerts show when the form-level
 * errors lowLimitTooHigh or unitWeightTooHigh are set. They also interpolate the same model
 * fields, so they update as the user types.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.angular.forms.enumerations.InputErrorValidations;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.inputs.InputNumberType;
import com.jwebmp.core.base.html.inputs.InputTextType;
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertDanger;
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertInfo;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.BSForm;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSResponsiveOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.bootstrap.options.IBSComponentOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.SaveFlyoutButton;
import za.co.seltavia.web.partials.packinstructions.imageselector.ImageSelector;

/**
 * After the view renders, an instruction passed in history.state (set by whichever page navigated
 * here) is copied into the model so the form opens pre-filled. Without one,
 * packInstructions.checkData() is called instead.
 */
@NgComponent("pack-instructions-upload-form")
@NgComponentReference(AppProvider.class)
@NgAfterViewInit("if(history.state.packInstruction)\n\t\t{\n\t\t\tthis.packInstructions.packInstruction = history.state.packInstruction;\n\t\t}\telse {\n\t\tthis.packInstructions.checkData();\n\t}")
public class PackInstructionsCreateForm extends BSForm<PackInstructionsCreateForm>
{
	public PackInstructionsCreateForm()
	{
		// The name packInstructionsCreateForm given here is repeated in the two *ngIf expressions
		// and in the SaveFlyoutButton arguments below, so a rename must change all of them
		// together.
		super("packInstructionsCreateForm", new PackInstructionCreateProvider());

		// Registers this component in the MaterialsListWebUpdates websocket group so it takes part
		// in messages sent to that group.
		WebSocketGroupsDirective.addGroup(this, "MaterialsListWebUpdates");

		
		// Makes the whole form span the full twelve-column width of its parent.
		addClass(BSColumnOptions.Col_12);
		// form-level validators reporting lowLimitTooHigh / unitWeightTooHigh
		addAttribute("packInstructionLowLimitValidator","");
		addAttribute("packInstructionUnitWeightValidator","");
		
		// The left column is full width on small screens and nine of twelve from medium up. The
		// right column is three wide and hidden on small screens and below, which also hides its
		// alerts and the save button there.
		BSColumn<?> left = new BSColumn(BSColumnOptions.Col_Sm_12, BSColumnOptions.Col_Md_9);
		BSColumn<?> right = new BSColumn(BSColumnOptions.Col_3, BSResponsiveOptions.Hidden_SM_Down);
		BSRow<?> row = new BSRow<>();
		add(row);
		row.add(left);
		row.add(right);
		
		
		BSRow<?> topRow = new BSRow<>();
		
		// The name is required and must be 3 to 254 characters long; each addMessage pairs an
		// Angular validation error key with the text shown when that error is present.
		BSFormInputGroup<?, InputTextType<?>> name = createTextInput("packInstructions.packInstruction.name", "Name", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.minLength, "Name must be 3 characters or more")
				.addMessage(InputErrorValidations.maxLength, "Name length can only be 255 characters long")
				.addMessage(InputErrorValidations.required, "Name is required")
				.setStyleInputGroupTextWithValidation(true);
		name.getInput().setMinimumLength(3)
				.setMaximumLength(254)
				.setRequired()
				.setPlaceholder("Pack Instruction Name");
		// Styles the validation message block as a Bootstrap danger alert; every input below
		// repeats this step.
		name.getMessages().addClass("alert alert-danger");
		topRow.add(new DivSimple().addClass(BSColumnOptions.Col_8).add(name));
		
		// The Category label edits the description field. Its input never calls setRequired and
		// allows a minimum length of 0, so leaving it empty passes the length check.
		BSFormInputGroup<?, InputTextType<?>> category = createTextInput("packInstructions.packInstruction.description", "Category", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.minLength, "Category must be greater than or equal to 0")
				.addMessage(InputErrorValidations.maxLength, "Category are limited to 5")
				.addMessage(InputErrorValidations.required, "Category is Required")
				.setStyleInputGroupTextWithValidation(true);
		category.getInput().setMinimumLength(0)
				.setMaximumLength(254)
				.setPlaceholder("Category");
		category.getMessages().addClass("alert alert-danger");
		topRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(category));
		left.add(topRow);
		
		
		// This row is added to the left column empty; nothing is placed in it here.
		BSRow<?> formErrorsRow = new BSRow<>();
		
		left.add(formErrorsRow);
		
		BSRow<?> berryRow = new BSRow<>();

		// Berry weight is a required whole-gram value checked against 1 to 20; "grams" is appended
		// as the unit label after the input.
		BSFormInputGroup<?, InputNumberType<?>> berryWeight = createNumberInput("packInstructions.packInstruction.berryWeight", "Berry Weight", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Berry Weight must be greater than 0 grams")
				.addMessage(InputErrorValidations.max, "Berry Weights are limited to 20 grams")
				.addMessage(InputErrorValidations.required, "Berry Weight Required")
				.setStyleInputGroupTextWithValidation(true);
		berryWeight.getInput().setMinimum(1)
				.setMaximum(20)
				.setRequired()
				.setPlaceholder("Berry Weight");
		berryWeight.append("grams");
		berryWeight.getMessages().addClass("alert alert-danger");
		berryRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(berryWeight));

		// Low limit is required and checked against 0 to 25 kilograms. It also gets an explicit
		// control name, as do highLimit and unitWeight, the three fields named in the two
		// cross-field alert messages on the right.
		BSFormInputGroup<?, InputNumberType<?>> lowLimit = createNumberInput("packInstructions.packInstruction.lowLimit", "Low Limit", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Low Limit must be greater than or equal to 0")
				.addMessage(InputErrorValidations.max, "Low Limit are limited to 25")
				.addMessage(InputErrorValidations.required, "Low Limit Required")
				.setStyleInputGroupTextWithValidation(true);
		lowLimit.getInput()
				.setName("lowLimit")
				.setMinimum(0)
				.setMaximum(25)
				.setRequired()
				.setPlaceholder("Low Limit");
		lowLimit.append("kilograms");
		lowLimit.getMessages().addClass("alert alert-danger");

		berryRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(lowLimit));

		// High limit uses the same 0 to 25 kilogram range as the low limit. Whether low is at most
		// high is reported only through the lowLimitTooHigh form error, not by this input's own
		// limits.
		BSFormInputGroup<?, InputNumberType<?>> highLimit = createNumberInput("packInstructions.packInstruction.highLimit", "High Limit", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "High Limit must be greater than or equal to 0")
				.addMessage(InputErrorValidations.max, "High Limit are limited to 25")
				.addMessage(InputErrorValidations.required, "High Limit Required")
				.setStyleInputGroupTextWithValidation(true);
		highLimit.getInput()
				.setName("highLimit")
				.setMinimum(0)
				.setMaximum(25)
				.setRequired()
				.setPlaceholder("High Limit");
		highLimit.append("kilograms");
		highLimit.getMessages().addClass("alert alert-danger");
		berryRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(highLimit));

		left.add(berryRow);
		
		BSRow<?> unitRow = new BSRow<>();

		// Unit weight is required, in kilograms, with an input range of 0 to 500. The right-column
		// summaries multiply it by units per box and show it alongside the scale limits.
		BSFormInputGroup<?, InputNumberType<?>> unitWeight = createNumberInput("packInstructions.packInstruction.unitWeight", "Unit Weight", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Unit Weight must be greater than or equal to 0")
				.addMessage(InputErrorValidations.max, "Unit Weights are limited to 5")
				.addMessage(InputErrorValidations.required, "Unit Weight Required")
				.setStyleInputGroupTextWithValidation(true);
		unitWeight.getInput()
				.setName("unitWeight")
				.setMinimum(0)
				.setMaximum(500)
				.setRequired()
				.setPlaceholder("Unit Weight");
		unitWeight.append("kilograms");
		unitWeight.getMessages().addClass("alert alert-danger");
		
		unitRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(unitWeight));
		
		// Units per pallet is required and must be between 1 and 10000, so zero units is rejected
		// by the min check.
		BSFormInputGroup<?, InputNumberType<?>> unitsPerPallet = createNumberInput("packInstructions.packInstruction.unitsPerPallet", "Per Pallet", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Units Per Pallet must be greater than or equal to 0")
				.addMessage(InputErrorValidations.max, "Units Per Pallet are limited to 10000")
				.addMessage(InputErrorValidations.required, "Per Pallet Required")
				.setStyleInputGroupTextWithValidation(true);
		unitsPerPallet.getInput()
		
				.setMinimum(1)
				.setMaximum(10000)
				.setRequired()
				.setPlaceholder("Per Pallet");
		unitsPerPallet.append("units");
		unitsPerPallet.getMessages().addClass("alert alert-danger");
		
		unitRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(unitsPerPallet));
		
		// Units per box is required in the range 1 to 9999. It feeds the barcode summary: for
		// example, 10 per box at a unit weight of 0.25 kg shows 2.50 kg per scan.
		BSFormInputGroup<?, InputNumberType<?>> unitsPerBox = createNumberInput("packInstructions.packInstruction.unitsPerBox", "Per Box", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Units Per Box  must be greater than or equal to 0")
				.addMessage(InputErrorValidations.max, "Units Per Box  are limited to 25")
				.addMessage(InputErrorValidations.required, "Per Box Required")
				.setStyleInputGroupTextWithValidation(true);
		unitsPerBox.getInput()
		
				.setMinimum(1)
				.setMaximum(9999)
				.setRequired()
				.setPlaceholder("Per Box");
		unitsPerBox.append("per barcode");
		
		
		unitsPerBox.getMessages().addClass("alert alert-danger");
		
		unitRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(unitsPerBox));
		
		left.add(unitRow);
		
		
		BSRow<?> centsRow = new BSRow<>();

		// Cents bonus per staff member is required with a floor of 0 and no upper bound set on the
		// input.
		BSFormInputGroup<?, InputNumberType<?>> bonusCentsPerStaff = createNumberInput("packInstructions.packInstruction.centsBonusPerStaffMember", "Cents Per Staff", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Cents must be greater than or equal to 0")
				.addMessage(InputErrorValidations.required, "Unit Weight Required")
				.setStyleInputGroupTextWithValidation(true);
		bonusCentsPerStaff.getInput()
		
				.setMinimum(0)
				.setRequired()
				.setPlaceholder("Cents");
		bonusCentsPerStaff.append("per ekw");
		bonusCentsPerStaff.getMessages().addClass("alert alert-danger");
		
		centsRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(bonusCentsPerStaff));
		
		
		// The difficulty token is bound to tokenRating; it is required with a floor of 0 and no
		// maximum.
		BSFormInputGroup<?, InputNumberType<?>> difficultyToken = createNumberInput("packInstructions.packInstruction.tokenRating", "Difficulty Token", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Token  must be greater than or equal to 0")
				.addMessage(InputErrorValidations.required, "Per Pallet Required")
				.setStyleInputGroupTextWithValidation(true);
		difficultyToken.getInput()
		
				.setMinimum(0)
				.setRequired()
				.setPlaceholder("Token");
		difficultyToken.append("of an ekw");
		difficultyToken.getMessages().addClass("alert alert-danger");
		
		centsRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(difficultyToken));
		
		// "&#64;" is the HTML entity for '@', so the label renders as "per EKW @".
		BSFormInputGroup<?, InputNumberType<?>> perEkw = createNumberInput("packInstructions.packInstruction.tokenEkwRate", "per EKW &#64; ", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "EKW must be greater than or equal to 0")
				.addMessage(InputErrorValidations.max, "EKW are limited to 25")
				.addMessage(InputErrorValidations.required, "EKW Required")
				.setStyleInputGroupTextWithValidation(true);
		// The readonly attribute stops the user typing into this field, so its value only ever
		// comes from the bound model.
		perEkw.getInput()
		
				.setMinimum(0)
				.setRequired()
				.setPlaceholder("EKW")
				.addAttribute("readonly", "");
		perEkw.getMessages().addClass("alert alert-danger");
		
		centsRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(perEkw));
		
		left.add(centsRow);
		
		BSRow<?> taresRow = new BSRow<>();

		// The Tare Weight input edits tareLowLimit in kilograms. The right-column summary
		// multiplies it by 1000 to show grams, so 0.35 displays as 350.
		BSFormInputGroup<?, InputNumberType<?>> tareWeight = createNumberInput("packInstructions.packInstruction.tareLowLimit", "Tare Weight", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Tare Weight 0")
				
				.addMessage(InputErrorValidations.required, "Tare Weight Required")
				.setStyleInputGroupTextWithValidation(true);
		tareWeight.getInput()
		
				.setMinimum(0)
				.setRequired()
				.setPlaceholder("Tare");
		tareWeight.append("kilograms");

		tareWeight.getMessages().addClass("alert alert-danger");

		taresRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(tareWeight));
		
		BSFormInputGroup<?, InputNumberType<?>> lockout = createNumberInput("packInstructions.packInstruction.lockoutLowLimit", "Lockout", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Lockout must be greater than or equal to 0")
				.addMessage(InputErrorValidations.max, "Lockout is larger than allowed 0.9")
				.addMessage(InputErrorValidations.required, "Lockout Required")
				.setStyleInputGroupTextWithValidation(true);
		// Lockout is capped at 0.91 kilograms with a floor of 0; both bounds are checked
		// client-side by the min and max validators.
		lockout.getInput()

				.setMinimum(0)
				.setMaximum(0.91)
				.setRequired()
				.setPlaceholder("Lockout");
		// The appended unit label carries inline markup so the usual-value hint renders smaller
		// than the unit.
		lockout.append("kg <small> (normally < 0.05kg)</small>");

		lockout.getMessages().addClass("alert alert-danger");

		taresRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(lockout));
		
		BSFormInputGroup<?, InputNumberType<?>> lockoutDelay = createNumberInput("packInstructions.packInstruction.lockoutDelay", "Delay of ", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Lockout Delay must be greater than or equal to 0")
				.addMessage(InputErrorValidations.max, "Lockout Delay are limited to 25")
				.addMessage(InputErrorValidations.required, "Lockout Delay Required")
				.setStyleInputGroupTextWithValidation(true);
		// Lockout delay is required, in seconds, checked against 0 to 9999.
		lockoutDelay.getInput()

				.setMinimum(0)
				.setMaximum(9999)
				.setRequired()
				.setPlaceholder("Delay");
		lockoutDelay.append("seconds");

		lockoutDelay.getMessages().addClass("alert alert-danger");

		taresRow.add(new DivSimple().addClass(BSColumnOptions.Col_4).add(lockoutDelay));
		
		
		left.add(taresRow);
		
		BSRow<?> limitsRow = new BSRow<>();

		// Box Warning and Boxes Reached sit in three-wide columns; both are required counts with a
		// floor of 0 and no maximum.
		BSFormInputGroup<?, InputNumberType<?>> boxWarningLimit = createNumberInput("packInstructions.packInstruction.boxCountWarning", "Box Warning", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Must be greater or equal to 0")

				.addMessage(InputErrorValidations.required, "Box Warning Required")
				.setStyleInputGroupTextWithValidation(true);
		boxWarningLimit.getInput()
				.setMinimum(0)
				.setRequired()
				.setPlaceholder("Boxes Warning");
		boxWarningLimit.append("count");
		boxWarningLimit.getMessages().addClass("alert alert-danger");
		limitsRow.add(new DivSimple().addClass(BSColumnOptions.Col_3).add(boxWarningLimit));
		
		BSFormInputGroup<?, InputNumberType<?>> boxCountReached = createNumberInput("packInstructions.packInstruction.boxCountReached", "Boxes Reached", true).setLarge()
				.addClass(BSSpacingOptions.Margin_Bottom_2)
				.addMessage(InputErrorValidations.min, "Boxes Reached must be greater than or equal to 0")

				.addMessage(InputErrorValidations.required, "Boxes Reached is Required")
				.setStyleInputGroupTextWithValidation(true);
		boxCountReached.getInput()
				.setMinimum(0)
				.setRequired()
				.setPlaceholder("Boxes Reached");
		boxCountReached.append("count");
		
		
		boxCountReached.getMessages().addClass("alert alert-danger");
		
		limitsRow.add(new DivSimple().addClass(BSColumnOptions.Col_3).add(boxCountReached));

		
		left.add(limitsRow);
		
		// The image selector is placed below all the numeric rows in the left column.
		ImageSelector imageselector = new ImageSelector();
		left.add(imageselector);
		
		
		
		BSAlertDanger<?> errorMessage = new BSAlertDanger<>();
		// Shown only while the form-level errors include lowLimitTooHigh. The ?. keeps the
		// expression from failing when errors is null, as it is for a valid form.
		errorMessage.addAttribute("*ngIf", "packInstructionsCreateForm.form.errors?.['lowLimitTooHigh']");
		errorMessage.add("Low limit cannot be greater than the high limit");
		right.add(errorMessage);
		
		BSAlertDanger<?> unitWeightTooHighMessage = new BSAlertDanger<>();
		// Shown only while the form-level errors include unitWeightTooHigh; the same null-safe
		// lookup applies.
		unitWeightTooHighMessage.addAttribute("*ngIf", "packInstructionsCreateForm.form.errors?.['unitWeightTooHigh']");
		unitWeightTooHighMessage.add("Unit weight cannot be greater than the high limit");
		right.add(unitWeightTooHighMessage);
		
		
		// These info alerts use Angular interpolation on the live model, so each sentence reflects
		// the current input values without a save.
		right.add(new BSAlertInfo("Each berry is <strong><u>{{packInstructions.packInstruction.berryWeight}}</u></strong> grams"));
		
		right.add(new BSAlertInfo("The packing box weighs <strong><u>{{packInstructions.packInstruction.tareLowLimit * 1000}}</u></strong> grams"));
		
		// For example, limits of 0.5 and 0.6 with a unit weight of 0.5 render as between 0.5 and
		// 0.6 for packing 0.5 Kgs.
		right.add(new BSAlertInfo("Each scale must weigh between <strong><u>{{packInstructions.packInstruction.lowLimit}}</u></strong> and  <strong><u>{{packInstructions.packInstruction.highLimit}}</u></strong> for packing <strong><u>{{packInstructions.packInstruction.unitWeight}}</u></strong>  Kgs"));
		
		// The number:'1.2-2' pipe forces exactly two decimals, so 4 units of 0.5 kg shows 2.00
		// rather than 2.
		right.add(new BSAlertInfo("Each barcode scan is <strong><u>{{packInstructions.packInstruction.unitsPerBox * packInstructions.packInstruction.unitWeight | number:'1.2-2'}}</u></strong> kg's"));

		// The save button receives the provider's service name, the form name used above, the
		// model path packInstructions.packInstruction and the path /instructions. The btn-block
		// and col-12 classes stretch it across the right column.
		right.add(new SaveFlyoutButton(getServiceName(), "packInstructionsCreateForm", "packInstructions.packInstruction", "/instructions")
				.addClass("btn-block col-12"));
	
	}
}
