/*
 * Builds the server-create form. It has numeric inputs for com port, grader count and server
 * number, select lists for baud rate, buffer size, data bits, stop bits and parity, and a
 * simulated checkbox. Each is bound to a path under data.server. Inputs are added in the order
 * they are built, which is their order in the form. A close button and a save button end the form,
 * and once the view is initialised the component calls this.data.checkData().
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.angular.forms.enumerations.InputErrorValidations;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.html.inputs.InputNumberType;
import com.jwebmp.core.base.html.inputs.InputSelectType;
import com.jwebmp.plugins.bootstrap.buttons.checkbox.BSCheckBoxGroup;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;

import java.util.stream.Stream;

import za.co.seltavia.web.app.components.CloseFlyoutButton;
import za.co.seltavia.web.app.components.SaveFlyoutButton;
import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.farms.FarmForm;

@NgComponent("server-create-form")
@NgAfterViewInit(value = {"this.data.checkData();"})
public class ServerCreateForm
		extends UWEForm<FarmForm>
{
	public ServerCreateForm()
	{
		// ServerCreateProvider exposes a ServerDataType as server under the reference data, which
		// is why every binding path below starts with data.server.
		super("serverCreateForm", new ServerCreateProvider());
		// Each required numeric field follows one pattern. Build the group, attach a message for
		// each validation error, set the matching min, max and required on the input so those
		// errors can fire, style the messages as a danger alert, then add the group. Here the com
		// port range is 1 to 255.
		BSFormInputGroup<?, InputNumberType<?>> comPort = createNumberInput("data.server.connection.comPort", null, true).setLarge()
		                                                                                                               .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                               .addMessage(InputErrorValidations.min, "Com Ports start at 1")
		                                                                                                               .addMessage(InputErrorValidations.max, "Com Ports are limited up to 255")
		                                                                                                               .addMessage(InputErrorValidations.required, "You must have a com port specified")
		                                                                                                               .setStyleInputGroupTextWithValidation(true);
		// These limits must agree with the min and max messages above; changing one without the
		// other shows a wrong message.
		comPort.getInput()
		       .setMinimum(1)
		       .setMaximum(255)
		       .setRequired()
		       .setPlaceholder("COM Port");
		comPort.getMessages()
		       .addClass("alert alert-danger");
		add(comPort);
		// Grader count follows the same pattern with the range 1 to 254.
		BSFormInputGroup<?, InputNumberType<?>> graderCount = createNumberInput("data.server.graderCount", null, true).setLarge()
		                                                                                                               .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                               .addMessage(InputErrorValidations.min, "Servers needs at least 1 grader to operate on")
		                                                                                                               .addMessage(InputErrorValidations.max, "graders are limited up to 254")
		                                                                                                               .addMessage(InputErrorValidations.required, "You must have a Grader Count")
		                                                                                                               .setStyleInputGroupTextWithValidation(true);
		graderCount.getInput()
		           .setMinimum(1)
		           .setMaximum(254)
		           .setRequired()
		           .setPlaceholder("Grader Count");
		graderCount.getMessages()
		           .addClass("alert alert-danger");
		add(graderCount);
		// Server number follows the same pattern with the range 1 to 4.
		BSFormInputGroup<?, InputNumberType<?>> serverNumber = createNumberInput("data.server.serverNumber", null, true).setLarge()
		                                                                                                               .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                               .addMessage(InputErrorValidations.min, "Server Numbers start at 1")
		                                                                                                               .addMessage(InputErrorValidations.max, "Server Numbers are limited up to 4")
		                                                                                                               .addMessage(InputErrorValidations.required, "You must have a server number")
		                                                                                                               .setStyleInputGroupTextWithValidation(true);
		serverNumber.getInput()
		            .setMinimum(1)
		            .setMaximum(4)
		            .setRequired()
		            .setPlaceholder("Server Number");
		serverNumber.getMessages()
		            .addClass("alert alert-danger");
		add(serverNumber);
		// The select lists below carry only a required message, since their choices are fixed by
		// the options added to them.
		BSFormInputGroup<?, InputSelectType<?>> baudRate = createSelectDropdown("data.server.connection.baudRate", "Baud Rate", true).setLarge()
		                                                                                                                              .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                                              .addMessage(InputErrorValidations.required, "Baud Rate must be selected");
		baudRate.getInput()
		        .setMinimum(1)
		        .setMaximum(4)
		        .setRequired()
		        .setPlaceholder("Baud Rate");
		// Sorting is done on the Integers before they are turned into text, so 9600 comes before
		// 38400. Sorting the strings would put "115200" first. Label and submitted value are the
		// same text.
		Stream.of(9600, 38400, 115200, 128000, 256000).sorted().forEach(integer -> baudRate.getInput().addOption(integer + "", integer + ""));
		baudRate.getMessages()
		        .addClass("alert alert-danger");
		add(baudRate);
		BSFormInputGroup<?, InputSelectType<?>> bufferSize = createSelectDropdown("data.server.connection.bufferSize", "Buffer Size", true).setLarge()
		                                                                                                                                   .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                                                   .addMessage(InputErrorValidations.required, "Buffer Size must be selected");
		bufferSize.getInput()
		          .setMinimum(1)
		          .setMaximum(4)
		          .setRequired()
		          .setPlaceholder("Buffer Size");
		// Buffer sizes use the same numeric sort, with identical label and value.
		Stream.of(1028, 2056, 4096, 8096).sorted().forEach(integer -> bufferSize.getInput().addOption(integer + "", integer + ""));
		bufferSize.getMessages()
		          .addClass("alert alert-danger");
		add(bufferSize);
		BSFormInputGroup<?, InputSelectType<?>> dataBits = createSelectDropdown("data.server.connection.dataBits", "Data Bits", true).setLarge()
		                                                                                                                              .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                                              .addMessage(InputErrorValidations.required, "Data Bits must be selected");
		dataBits.getInput()
		        .setMinimum(1)
		        .setMaximum(4)
		        .setRequired()
		        .setPlaceholder("Data Bits");
		// Data bits offer 5 through 8, with the label and submitted value the same.
		dataBits.getInput()
		        .addOption("5", "5")
		        .addOption("6", "6")
		        .addOption("7", "7")
		        .addOption("8", "8");
		dataBits.getMessages()
		        .addClass("alert alert-danger");
		add(dataBits);


		BSFormInputGroup<?, InputSelectType<?>> stopBits = createSelectDropdown("data.server.connection.stopBits", "Stop Bits", true).setLarge()
		                                                                                                                              .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                                              .addMessage(InputErrorValidations.required, "Stop Bits must be selected");
		stopBits.getInput()
		        .setMinimum(1)
		        .setMaximum(4)
		        .setRequired()
		        .setPlaceholder("Stop Bits");
		// the value for 1.5 stop bits is 3
		stopBits.getInput()
		        .addOption("1", "1")
		        .addOption("2", "2")
		        .addOption("1.5", "3");
		stopBits.getMessages()
		        .addClass("alert alert-danger");
		add(stopBits);

		BSFormInputGroup<?, InputSelectType<?>> parity = createSelectDropdown("data.server.connection.parity", "Parity", true).setLarge()
		                                                                                                                       .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                                       .addMessage(InputErrorValidations.required, "Parity must be selected");
		parity.getInput()
		      .setMinimum(1)
		      .setMaximum(4)
		      .setRequired()
		      .setPlaceholder("Parity ");
		// Here the labels differ from the values: the submitted value is the numeric code 0 to 4,
		// which matches the Integer type of ServerConnectionDataType.parity.
		parity.getInput()
		      .addOption("None", "0")
		      .addOption("Odd", "1")
		      .addOption("Even", "2")
		      .addOption("Mark", "3")
		      .addOption("Space", "4");
		parity.getMessages()
		      .addClass("alert alert-danger");
		add(parity);


		// The simulated checkbox has no required rule, so it may be left unticked. It is styled as
		// a custom control with top and left margins.
		var serverSimulated = createCheckboxInput("data.server.connection.simulated", "Is Simulated").addClass(BSSpacingOptions.Margin_Top_3)
		                                                                                             .addClass(BSSpacingOptions.Margin_Left_2);
		serverSimulated.setCustomControl(true);
		add(serverSimulated);

		// The close button routes to /servers without saving.
		add(new CloseFlyoutButton("/servers"));
		// The save button gets the service name, the form name serverCreateForm (the same literal
		// passed to super), the data.server object to send, and /servers as where to go next.
		add(new SaveFlyoutButton(getServiceName(), "serverCreateForm", "data.server", "/servers"));

	}
}
