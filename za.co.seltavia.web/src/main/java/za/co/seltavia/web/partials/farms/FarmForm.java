/*
 * Builds the Angular form component placed inside the farm modal to capture a new farm; it also
 * declares an Angular input named modal. The constructor names the form farmForm and attaches a
 * FarmCreateProvider, which makes data.farm the binding root for every input. init lays out a
 * heading, then validated text groups for the farm name and packing shed name. It then adds a
 * system checkbox and close and save buttons, all inside an isInitialized guard.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.angular.forms.enumerations.InputErrorValidations;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.html.H4;
import com.jwebmp.core.base.html.inputs.InputTextType;
import com.jwebmp.plugins.bootstrap.buttons.checkbox.BSCheckBoxGroup;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.app.components.CloseModalButton;
import za.co.seltavia.web.app.components.SaveModalButton;
import za.co.seltavia.web.partials.UWEForm;

/**
 * The entry form for a new farm to be entered into the system.
 */
@NgComponent("farm-create-form")
@NgInput(value = "modal")
public class FarmForm
		extends UWEForm<FarmForm>
{
	
	public FarmForm()
	{
		// SaveModalButton receives the same form name farmForm in init. The provider supplies the
		// data.farm model that the inputs bind to.
		super("farmForm", new FarmCreateProvider());
	}
	
	@Override
	public void init()
	{
		// Children are added only on the first call, so calling init again does not duplicate the
		// heading, inputs or buttons.
		if (!isInitialized())
		{
			add(new H4().setText("Create New Farm")
			            .addClass(BSSpacingOptions.Margin_Bottom_2)
			   );
			//Farm name input group
			BSFormInputGroup<?, InputTextType<?>> userInput = createTextInput("data.farm.farmName", (String) null, true)
					                                              .setLarge()
					                                              .addClass(BSSpacingOptions.Margin_Bottom_2)
					                                              .addMessage(InputErrorValidations.minLength,
					                                                          "You need at least 3 characters")
					                                              .addMessage(InputErrorValidations.maxLength,
					                                                          "You need less than 50 characters")
					                                              .addMessage(InputErrorValidations.required,
					                                                          "You need to have a name for your farm")
					                                              .addMessage(InputErrorValidations.pattern,
					                                                          "Farm name can only have letters")
					                                              .setStyleInputGroupTextWithValidation(true)
					                                              .prepend(
							                                              FontAwesome.icon(
									                                              FontAwesome5ProIcons.farm,
									                                              FontAwesomeStyles.Duotone)
					                                                                        );
			
			// These input limits match the messages added above: at least 3 and at most 50
			// characters, required, and a pattern read at render time from the
			// regex.alphaNumericFieldMin3 binding. For example, "Ab" fails minLength and shows
			// "You need at least 3 characters". The control is named farmName.
			userInput.getInput()
			         .setMinimumLength(3)
			         .setRequired()
			         .setMaximumLength(50)
			         .setName("farmName")
			         .setPlaceholder("Name of the Farm")
			         .setPattern(
					         "{{regex.alphaNumericFieldMin3}}");
			// The validation message container is styled as a Bootstrap danger alert.
			userInput.getMessages()
			         .addClass("alert alert-danger");
			add(userInput);
			
			//Packing shed input group
			BSFormInputGroup<?, InputTextType<?>> packingShedName = createTextInput("data.farm.packingShedName", (String) null,
			                                                                        true)
					                                                        .setLarge()
					                                                        .addClass(BSSpacingOptions.Margin_Bottom_2)
					                                                        .addMessage(
							                                                        InputErrorValidations.minLength,
							                                                        "You need at least 3 characters")
					                                                        .addMessage(
							                                                        InputErrorValidations.maxLength,
							                                                        "You need less than 50 characters")
					                                                        .addMessage(
							                                                        InputErrorValidations.required,
							                                                        "You need to have a shed name")
					                                                        .addMessage(
							                                                        InputErrorValidations.pattern,
							                                                        "Packing Shed Name can only have letters and numbers")
					                                                        .setStyleInputGroupTextWithValidation(true)
					                                                        .prepend(
							                                                        FontAwesome.icon(
									                                                        FontAwesome5ProIcons.inboxes,
									                                                        FontAwesomeStyles.Duotone)
					                                                                                  );
			
			// Same limits as the farm name: 3 to 50 characters, required, and the same pattern
			// binding. The control is named packingShedName and bound to
			// data.farm.packingShedName.
			packingShedName.getInput()
			               .setMinimumLength(3)
			               .setRequired()
			               .setName("packingShedName")
			               .setMaximumLength(50)
			               .setPlaceholder("Name of the Packing Shed")
			               .setPattern(
					               "{{regex.alphaNumericFieldMin3}}");
			packingShedName.getMessages()
			               .addClass("alert alert-danger");
			add(packingShedName);
			
			// The checkbox binds to data.farm.system, matching FarmCreateData's system field,
			// while its control name is farmIsSystem.
			BSCheckBoxGroup<?> systemFarmEntry = createCheckboxInput("data.farm.system", "Is System Farm");
			systemFarmEntry.addClass(BSSpacingOptions.Margin_Top_3);
			systemFarmEntry.addClass(BSSpacingOptions.Margin_Left_2);
			systemFarmEntry.setCustomControl(true);
			// The checkbox's value attribute is the string "true".
			systemFarmEntry.getInput()
			               .setValue("true")
			               .setName("farmIsSystem");
			add(systemFarmEntry);
			
			add(new CloseModalButton("/farms"));
			// The save button gets the service name from getServiceName(), the form name farmForm,
			// the model path data.farm and the /farms route. This ties the save to the same form
			// and model the inputs use; the close button is given /farms as well.
			add(new SaveModalButton(getServiceName(), "farmForm", "data.farm", "/farms"));
		}
		// Runs outside the guard, so the base init executes on every call and comes after all
		// children are added.
		super.init();
	}
}
