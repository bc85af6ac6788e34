/*
 * Lays out the server timing form as ten rows, one for each message type, and each row holds
 * delay, timeout and retry number inputs bound under data.properties. Close and save buttons
 * follow, and both return to /servers. The form is bound to ServerPropertiesProvider, which
 * exposes the properties service as data. Once the view is ready, the generated component calls
 * data.checkData().
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.angular.forms.enumerations.InputErrorValidations;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.inputs.InputNumberType;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import za.co.seltavia.web.app.components.CloseFlyoutButton;
import za.co.seltavia.web.app.components.SaveFlyoutButton;
import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.farms.FarmForm;

@NgComponent("server-properties-form")
@NgAfterViewInit("this.data.checkData();")
public class ServerPropertiesForm
		extends UWEForm<FarmForm>
{
	public ServerPropertiesForm()
	{
		// The name "serverPropertiesForm" is passed again to SaveFlyoutButton below, so both refer
		// to the same form.
		super("serverPropertiesForm",new ServerPropertiesProvider());
	}

	@Override
	public void init()
	{
		// Rows and buttons are added only on the first call, so running init again does not
		// duplicate them, while the parent init runs every time.
		if(!isInitialized())
		{
			// Each pair is a label and a property prefix. For example, "Save" with "saveMessage"
			// binds data.properties.saveMessageDelay, saveMessageTimeout and saveMessageRetry, and
			// labels the first field "Save Delay".
			add(getTimingsRow("General","generalMessage"));
			add(getTimingsRow("Save","saveMessage"));
			add(getTimingsRow("Image","imageMessage"));
			add(getTimingsRow("I/Verify","imageVerifyMessage"));
			add(getTimingsRow("GST","getStatisticsMessage"));
			add(getTimingsRow("Staff","saveStaffMessage"));
			add(getTimingsRow("Staff Batch","saveStaffBatchMessage"));
			add(getTimingsRow("Clear Session","clearSessionMessage"));
			add(getTimingsRow("GAP","gapMessage"));
			add(getTimingsRow("Clear Img Flash","clearFlashesImagesMessage"));

			add(new CloseFlyoutButton("/servers"));
			// The save button gets "data.properties", the same object the inputs bind into, along
			// with "/servers" as its route.
			add(new SaveFlyoutButton(getServiceName(),"serverPropertiesForm", "data.properties","/servers"));
		}
		super.init();
	}

	/**
	 * Builds one row of three Col columns for one message type, and the type string is used only
	 * as a property name prefix.
	 */
	private BSRow<?> getTimingsRow(String title, String type)
	{

		BSRow<?> generalTimingRow = new BSRow<>();
				{//Timings
					DivSimple<?> gHolder1 = new DivSimple<>().addClass(BSColumnOptions.Col);
					{
						BSFormInputGroup<?, InputNumberType<?>> gDelay;
						// These messages give the text shown for each failed validation, and the
						// input's limits that trigger them are set further down.
						gDelay = createNumberInput("data.properties." + type + "Delay", null, true)
										 .setLarge()
										 .addMessage(InputErrorValidations.min, "Best to not make this too short")
										 .addMessage(InputErrorValidations.max, "You don't want to wait forever")
										 .addMessage(InputErrorValidations.required, "This value must be set")
										 .setStyleInputGroupTextWithValidation(true);
						gDelay.setAddLabel(true)
									.getLabel()
									.setText(title + " Delay");
						// Delay is required and must be from 499 to 20000, so an empty or
						// out-of-range value fails validation.
						gDelay.getInput()
									.setMinimum(499)
									.setMaximum(20000)
									.setRequired();
						gDelay.addClass(BSColumnOptions.Col);
						gHolder1.add(gDelay);
					}
					generalTimingRow.add(gHolder1);

					DivSimple<?> gHolder2 = new DivSimple<>().addClass(BSColumnOptions.Col);
					{
						BSFormInputGroup<?, InputNumberType<?>> gTimeout;
						gTimeout = createNumberInput("data.properties." + type + "Timeout", null, true)
										   .setLarge()
										   .addMessage(InputErrorValidations.min, "Best to not make this too short")
										   .addMessage(InputErrorValidations.max, "You don't want to wait forever")
										   .addMessage(InputErrorValidations.required, "This value must be set")
										   .setStyleInputGroupTextWithValidation(true);
						// Only the delay field carries the row title, and the timeout and retry
						// fields get plain labels.
						gTimeout.setAddLabel(true)
									  .getLabel()
									  .setText("Timeout");
						// Timeout accepts 499 to 6000, a lower ceiling than delay allows.
						gTimeout.getInput()
									  .setMinimum(499)
									  .setMaximum(6000)
									  .setRequired();
						gTimeout.addClass(BSColumnOptions.Col);
						gHolder2.add(gTimeout);
					}
					generalTimingRow.add(gHolder2);

					DivSimple<?> gHolder3 = new DivSimple<>().addClass(BSColumnOptions.Col);
					{
						BSFormInputGroup<?, InputNumberType<?>> gRetry;
						gRetry = createNumberInput("data.properties." + type + "Retry", null, true)
										 .setLarge()
										 .addMessage(InputErrorValidations.min, "Best to not make this too short")
										 .addMessage(InputErrorValidations.max, "Too many isn't going to work well")
										 .addMessage(InputErrorValidations.required, "This must be set")
										 .setStyleInputGroupTextWithValidation(true);
						gRetry.setAddLabel(true)
									.getLabel()
									.setText("Retry");
						// Retry is a count from 1 to 5, so zero fails the min check.
						gRetry.getInput()
									.setMinimum(1)
									.setMaximum(5)
									.setRequired();
						gRetry.addClass(BSColumnOptions.Col);
						gHolder3.add(gRetry);
					}
					generalTimingRow.add(gHolder3);

				}//Timings
		return generalTimingRow;
	}
}
