// Stand-in for com.jwebmp.core.base.html: the base of the input components; its settings are written as attributes.
package com.jwebmp.core.base.html;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.attributes.InputTypes;

@SuppressWarnings("unchecked")
public abstract class Input<J extends Input<?>>
		extends ComponentHTMLAttributeBase<J>
{
	protected Input()
	{
		super("input");
	}

	public J setInputType(InputTypes type)
	{
		return addAttribute("type", type);
	}

	public J setMinimum(Number minimum)
	{
		return addAttribute("min", minimum);
	}

	public J setMaximum(Number maximum)
	{
		return addAttribute("max", maximum);
	}

	public J setMinimumLength(int length)
	{
		return addAttribute("minlength", length);
	}

	public J setMaximumLength(int length)
	{
		return addAttribute("maxlength", length);
	}

	public J setPattern(String pattern)
	{
		return addAttribute("pattern", pattern);
	}

	public J setValue(String value)
	{
		return addAttribute("value", value);
	}

	/**
	 * Adds a choice to a select input.
	 */
	public J addOption(String text, String value)
	{
		return add(new Option(text, value));
	}

	@Override
	public J add(Object child)
	{
		return super.add(child);
	}

	@Override
	public J add(String text)
	{
		return super.add(text);
	}

	@Override
	public J addAttribute(String name, Object value)
	{
		return super.addAttribute(name, value);
	}

	@Override
	public J addClass(Object... classNames)
	{
		return super.addClass(classNames);
	}

	@Override
	public J addStyle(String css)
	{
		return super.addStyle(css);
	}

	@Override
	public J addStyle(String name, String value)
	{
		return super.addStyle(name, value);
	}

	@Override
	public J addEvent(Event event)
	{
		return super.addEvent(event);
	}

	@Override
	public J setName(String name)
	{
		return super.setName(name);
	}

	@Override
	public J setText(String text)
	{
		return super.setText(text);
	}

	@Override
	public J setID(String id)
	{
		return super.setID(id);
	}

	@Override
	public J setTag(String tag)
	{
		return super.setTag(tag);
	}

	@Override
	public J removeClass(String className)
	{
		return super.removeClass(className);
	}

	@Override
	public J setRenderTextBeforeChildren(boolean renderTextBeforeChildren)
	{
		return super.setRenderTextBeforeChildren(renderTextBeforeChildren);
	}

	@Override
	public J bind(String variable)
	{
		return super.bind(variable);
	}

	@Override
	public J setRequired()
	{
		return super.setRequired();
	}

	@Override
	public J setPlaceholder(String placeholder)
	{
		return super.setPlaceholder(placeholder);
	}

	private static class Option
			extends ComponentHTMLAttributeBase<Option>
	{
		Option(String text, String value)
		{
			super("option");
			addAttribute("value", value);
			setText(text);
		}
	}
}
