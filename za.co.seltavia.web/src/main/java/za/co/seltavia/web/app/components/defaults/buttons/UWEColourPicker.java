/*
 * Configures an ngx colour picker, usable as a Material input type. It opens below its anchor,
 * positioned relative to its arrow, shows a background and reports colours in RGBA format.
 */
package za.co.seltavia.web.app.components.defaults.buttons;

import com.jwebmp.plugins.angular.colorpicker.NgxColorPicker;
import com.jwebmp.plugins.angular.colorpicker.NgxColorPickerAlphaChannel;
import com.jwebmp.plugins.angular.colorpicker.NgxColorPickerOutputFormats;
import com.jwebmp.plugins.angular.colorpicker.NgxColorPickerPosition;
import com.jwebmp.plugins.angular.material.forms.MatInputType;

public class UWEColourPicker extends NgxColorPicker<UWEColourPicker> implements MatInputType {

    public UWEColourPicker() {
        setShowBackground(true);
        setCpPosition(NgxColorPickerPosition.Bottom);
        setCpOutputFormat(NgxColorPickerOutputFormats.Rgba);
        setCpPositionRelativeToArrow(true);

        // Each setter returns the picker, so this chain applies all four options to the same
        // instance: an alpha channel that is always shown, plus cancel, OK and add-colour buttons.
        setCpAlphaChannel(NgxColorPickerAlphaChannel.Always)
                .setCpCancelButton(true)
                .setCpOkButton(true)
                .setCpAddColorButton(true);
    }

}
