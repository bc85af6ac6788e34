// Stand-in for com.jwebmp.plugins.bootstrap.forms.groups.sets: a <div> component.
package com.jwebmp.plugins.bootstrap.forms.groups.sets;

import com.jwebmp.angular.forms.enumerations.InputErrorValidations;
import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Input;
import com.jwebmp.core.base.html.Label;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.plugins.fontawesome5.FontAwesome;

@SuppressWarnings("unchecked")
public class BSFormInputGroup<J extends BSFormInputGroup<J, I>, I extends Input<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final I input;
	private final Label label = new Label().addClass("form-label");
	private final DivSimple<?> group = new DivSimple<>().addClass("input-group");
	private final DivSimple<?> messages = new DivSimple<>();

	public BSFormInputGroup(I input, String label)
	{
		super("div");
		this.input = input;
		if (label != null)
		{
			this.label.setText(label);
			add(this.label);
		}
		add(group.add(input.addClass("form-control")));
		add(messages);
	}

	public I getInput()
	{
		return input;
	}

	public Label getLabel()
	{
		return label;
	}

	/**
	 * The messages shown when a validation of the input fails.
	 */
	public DivSimple<?> getMessages()
	{
		return messages;
	}

	public J addMessage(InputErrorValidations validation, String message)
	{
		messages.add(new DivSimple<>().addAttribute("data-validation", validation)
		                              .setText(message));
		return (J) this;
	}

	public J setLarge()
	{
		group.addClass("input-group-lg");
		return (J) this;
	}

	public J setAddLabel(boolean addLabel)
	{
		if (!addLabel)
		{
			getChildren().remove(label);
		}
		return (J) this;
	}

	public J setStyleInputGroupTextWithValidation(boolean style)
	{
		getProperties().put("styleInputGroupTextWithValidation", style);
		return (J) this;
	}

	public void append(String text)
	{
		group.add(new Span<>(text).addClass("input-group-text"));
	}

	public J prepend(FontAwesome<?> icon)
	{
		group.getChildren()
		     .addFirst(new Span<>().addClass("input-group-text")
		                           .add(icon));
		return (J) this;
	}
}
