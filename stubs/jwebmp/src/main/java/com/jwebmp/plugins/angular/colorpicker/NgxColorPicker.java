// Stand-in for com.jwebmp.plugins.angular.colorpicker: a colour picker input; its options are written as attributes.
package com.jwebmp.plugins.angular.colorpicker;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class NgxColorPicker<J extends NgxColorPicker<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public NgxColorPicker()
	{
		super("input");
		addAttribute("[(colorPicker)]", "");
	}

	public void setCpAddColorButton(boolean value)
	{
		addAttribute("[cpAddColorButton]", value);
	}

	public J setCpAlphaChannel(NgxColorPickerAlphaChannel value)
	{
		return addAttribute("cpAlphaChannel", value);
	}

	public J setCpCancelButton(boolean value)
	{
		return addAttribute("[cpCancelButton]", value);
	}

	public J setCpOkButton(boolean value)
	{
		return addAttribute("[cpOKButton]", value);
	}

	public void setCpOutputFormat(NgxColorPickerOutputFormats value)
	{
		addAttribute("cpOutputFormat", value);
	}

	public void setCpPosition(NgxColorPickerPosition value)
	{
		addAttribute("cpPosition", value);
	}

	public void setCpPositionRelativeToArrow(boolean value)
	{
		addAttribute("[cpPositionRelativeToArrow]", value);
	}

	public void setShowBackground(boolean value)
	{
		addStyle("background", value ? "inherit" : "none");
	}
}
