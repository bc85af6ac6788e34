/*
 * Angular form for entering a new scanner's serial settings. The provider passed to the superclass
 * exposes a data service as `data` with a `scanner` variable, so every input binds to a path under
 * data.scanner. The form has a required COM port number limited to 1–255 and required selects for
 * baud rate, buffer size, data bits, stop bits, parity and flow type. A custom checkbox marks the
 * scanner as simulated. Close and save buttons both return to /scanners. The save button receives
 * the service name, the form name and the data path. When the view initialises, the generated code
 * calls this.data.checkData().
 */
package za.co.seltavia.web.partials.scanners.create;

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

/**
 * The string is emitted into the component's Angular afterViewInit hook, so the data service is
 * called once the form's view exists.
 */
@NgComponent("scanner-create-form")
@NgAfterViewInit("this.data.checkData();")
public class ScannerCreateForm
        extends UWEForm<FarmForm>
{

    public ScannerCreateForm()
    {
        // "scannerCreateForm" is also passed to SaveFlyoutButton at the end, so both must stay
        // equal.
        super("scannerCreateForm", new ScannerCreateProvider());

        // Binds to data.scanner.comPort with no label. The three messages match the validators set
        // on the input below.
        BSFormInputGroup<?, InputNumberType<?>> comPort = createNumberInput("data.scanner.comPort",(String) null, true)
                .setLarge()
                .addClass(BSSpacingOptions.Margin_Bottom_2)
                .addMessage(InputErrorValidations.min,"Com Ports start at 1")
                .addMessage(InputErrorValidations.max,"Com Ports are limited up to 255")
                .addMessage(InputErrorValidations.required,"You must have a com port specified")
                .setStyleInputGroupTextWithValidation(true);
        // With these limits, 0 shows the min message, 256 shows the max message, and an empty
        // field shows the required message.
        comPort.getInput()
                .setMinimum(1)
                .setMaximum(255)
                .setRequired()
                .setPlaceholder("COM Port");
        comPort.getMessages()
                .addClass("alert alert-danger");
        add(comPort);

        BSFormInputGroup<?, InputSelectType<?>> baudRate = createSelectDropdown("data.scanner.baudRate","Baud Rate", true)
                .setLarge()
                .addClass(BSSpacingOptions.Margin_Bottom_2)
                .addMessage(InputErrorValidations.required,"Baud Rate must be selected");
        baudRate.getInput()
                .setMinimum(1)
                .setMaximum(4)
                .setRequired()
                .setPlaceholder("Baud Rate");
        // Each integer becomes its decimal string as both the shown text and the value, for
        // example 38_400 becomes "38400". Sorting keeps the list ascending even if entries are
        // added out of order.
        Stream.of(9600,38_400,115_200,128_000,256_000)
                .sorted()
                .forEach(integer -> baudRate.getInput()
                        .addOption(integer + "", integer + ""));
        baudRate.getMessages()
                .addClass("alert alert-danger");
        add(baudRate);


        BSFormInputGroup<?, InputSelectType<?>> bufferSize = createSelectDropdown("data.scanner.bufferSize","Buffer Size", true)
                .setLarge()
                .addClass(BSSpacingOptions.Margin_Bottom_2)
                .addMessage(InputErrorValidations.required,"Buffer Size must be selected");
        bufferSize.getInput()
                .setMinimum(1)
                .setMaximum(4)
                .setRequired()
                .setPlaceholder("Buffer Size");
        // These buffer sizes are added as given, with the same text and value and in ascending
        // order.
        Stream.of(1028,2056,4096,8096)
                .sorted()
                .forEach(integer -> bufferSize.getInput()
                        .addOption(integer + "", integer + ""));
        bufferSize.getMessages()
                .addClass("alert alert-danger");
        add(bufferSize);


        BSFormInputGroup<?, InputSelectType<?>> dataBits = createSelectDropdown("data.scanner.dataBits","Data Bits", true)
                .setLarge()
                .addClass(BSSpacingOptions.Margin_Bottom_2)
                .addMessage(InputErrorValidations.required,"Data Bits must be selected");
        dataBits.getInput()
                .setMinimum(1)
                .setMaximum(4)
                .setRequired()
                .setPlaceholder("Data Bits");
        // Offers 5 to 8 data bits; each option's text and value are the same digit string.
        Stream.of(5,6,7,8)
                .sorted()
                .forEach(integer -> dataBits.getInput()
                        .addOption(integer + "", integer + ""));
        dataBits.getMessages()
                .addClass("alert alert-danger");
        add(dataBits);

        BSFormInputGroup<?, InputSelectType<?>> stopBits = createSelectDropdown("data.scanner.stopBits","Stop Bits", true)
                .setLarge()
                .addClass(BSSpacingOptions.Margin_Bottom_2)
                .addMessage(InputErrorValidations.required,"Stop Bits must be selected");
        stopBits.getInput()
                .setMinimum(1)
                .setMaximum(4)
                .setRequired()
                .setPlaceholder("Stop Bits");
        // Unlike the integer lists, the strings here differ within one option: "1.5" is paired
        // with "3", while "1" and "2" are paired with themselves.
        stopBits.getInput()
                .addOption("1", "1")
                .addOption("2","2")
                .addOption("1.5","3")
                ;
        stopBits.getMessages()
                .addClass("alert alert-danger");
        add(stopBits);

        BSFormInputGroup<?, InputSelectType<?>> parity = createSelectDropdown("data.scanner.parity","Parity", true)
                .setLarge()
                .addClass(BSSpacingOptions.Margin_Bottom_2)
                .addMessage(InputErrorValidations.required,"Parity must be selected");
        parity.getInput()
                .setMinimum(1)
                .setMaximum(4)
                .setRequired()
                .setPlaceholder("Parity ");
        // Each parity name is paired with a numeric string, from "None" with "0" up to "Space"
        // with "4".
        parity.getInput()
                .addOption("None", "0")
                .addOption("Odd", "1")
                .addOption("Even", "2")
                .addOption("Mark", "3")
                .addOption("Space", "4")
        ;
        parity.getMessages()
                .addClass("alert alert-danger");
        add(parity);

        // Binds to data.scanner.flow, and its options use the same string for text and value.
        BSFormInputGroup<?, InputSelectType<?>> flowControl = createSelectDropdown("data.scanner.flow","Flow Type", true)
                .setLarge()
                .addClass(BSSpacingOptions.Margin_Bottom_2)
                .addMessage(InputErrorValidations.required,"Flow Type must be selected");
        // This select sets only required and a placeholder, with no minimum or maximum.
        flowControl.getInput()
                .setRequired()
                .setPlaceholder("Flow Type ");
        flowControl.getInput()
                .addOption("None", "None")
                .addOption("XONXOFF","XONXOFF")
                .addOption("RTSCTS","RTSCTS")
        ;
        flowControl.getMessages()
                .addClass("alert alert-danger");
        add(flowControl);

        // Binds a boolean-style checkbox to data.scanner.simulated, spaced from the selects above
        // with top and left margins.
        BSCheckBoxGroup<?> scannerSimulated =
                createCheckboxInput("data.scanner.simulated",
                        "Is Simulated").addClass(BSSpacingOptions.Margin_Top_3);
        scannerSimulated.addClass(BSSpacingOptions.Margin_Left_2);
        scannerSimulated.setCustomControl(true);
        add(scannerSimulated);

        add(new CloseFlyoutButton("/scanners"));
        // The save button gets the service name from getServiceName(), the form name, the data
        // path data.scanner, and the route to return to.
        add(new SaveFlyoutButton(getServiceName(), "scannerCreateForm", "data.scanner","/scanners"));
    }
}
