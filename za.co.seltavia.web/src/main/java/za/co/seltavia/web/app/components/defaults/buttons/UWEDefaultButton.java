/*
 * A Material button with the col class that renders its text after its children. The text
 * constructor runs the default setup first.
 */
package za.co.seltavia.web.app.components.defaults.buttons;

import com.jwebmp.plugins.angular.material.MatButton;

public class UWEDefaultButton extends MatButton {
    public UWEDefaultButton() {
        setRenderTextBeforeChildren(false);
        addClass("col");
    }

    public UWEDefaultButton(String text) {
        this();
        setText(text);
    }
}
