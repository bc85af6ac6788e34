// Stand-in for com.jwebmp.plugins.bootstrap.forms: a <form> bound to a data service provider, with builders for its
// input groups.
package com.jwebmp.plugins.bootstrap.forms;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.html.Input;
import com.jwebmp.core.base.html.inputs.*;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.buttons.checkbox.BSCheckBoxGroup;
import com.jwebmp.plugins.bootstrap.forms.groups.BSFormGroup;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BSForm<J extends BSForm<J>>
		extends ComponentHTMLAttributeBase<J>
{
	private final String serviceName;
	private boolean styleInput;

	public BSForm(String name, Object provider)
	{
		super("form");
		setName(name);
		NgServiceProvider service = provider == null ? null : provider.getClass()
		                                                              .getAnnotation(NgServiceProvider.class);
		serviceName = service == null || service.referenceName()
		                                        .isEmpty() ? name : service.referenceName();
	}

	/**
	 * The name the page reaches the form's data service by.
	 */
	public String getServiceName()
	{
		return serviceName;
	}

	public void setInline(boolean inline)
	{
		if (inline)
		{
			addClass("row row-cols-lg-auto g-3 align-items-center");
		}
	}

	public void setStyleInput(boolean styleInput)
	{
		this.styleInput = styleInput;
	}

	public BSFormInputGroup<?, InputTextType<?>> createTextInput(String binding, String label, boolean required)
	{
		return inputGroup(new InputTextType<>(), binding, label, required);
	}

	public BSFormInputGroup<?, InputPasswordType<?>> createPasswordInput(String binding, String label, boolean required)
	{
		return inputGroup(new InputPasswordType<>(), binding, label, required);
	}

	public BSFormInputGroup<?, InputNumberType<?>> createNumberInput(String binding, String label, boolean required)
	{
		return inputGroup(new InputNumberType<>(), binding, label, required);
	}

	public BSFormGroup<?, InputNumberType<?>> createNumberInput(String binding, String label)
	{
		InputNumberType<?> input = new InputNumberType<>().bind(binding);
		return new BSFormGroup(input, label);
	}

	public BSFormInputGroup<?, InputSelectType<?>> createSelectDropdown(String binding, String label, boolean required)
	{
		return inputGroup(new InputSelectType<>(), binding, label, required);
	}

	public BSFormInputGroup<?, InputTextAreaType<?>> createTextArea(String binding, String label, boolean required)
	{
		return inputGroup(new InputTextAreaType<>(), binding, label, required);
	}

	public BSFormInputGroup<?, InputColourType<?>> createColourInput(String binding, BSFormLabel<?> label)
	{
		BSFormInputGroup group = inputGroup(new InputColourType<>(), binding, null, false);
		group.getChildren()
		     .addFirst(label);
		return group;
	}

	public BSFormInputGroup<?, InputFileType<?>> createFileInput(String binding, String label, boolean required, boolean multiple)
	{
		InputFileType<?> input = new InputFileType<>();
		if (multiple)
		{
			input.addAttribute("multiple", "");
		}
		return inputGroup(input, binding, label, required);
	}

	public BSCheckBoxGroup<?> createCheckboxInput(String binding, String label)
	{
		BSCheckBoxGroup<?> group = new BSCheckBoxGroup<>();
		group.getInput()
		     .bind(binding);
		group.getLabel()
		     .setText(label);
		return group;
	}

	public BSButton<?> createSubmitButton(BSButtonOptions style, BSButtonSizeOptions size)
	{
		return new BSButton<>().addClass(style, size)
		                       .addAttribute("type", "submit");
	}

	private BSFormInputGroup inputGroup(Input<?> input, String binding, String label, boolean required)
	{
		input.bind(binding);
		if (required)
		{
			input.setRequired();
		}
		if (styleInput)
		{
			input.addClass("form-control-lg");
		}
		return new BSFormInputGroup(input, label);
	}
}
