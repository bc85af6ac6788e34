// Stand-in for com.jwebmp.plugins.bootstrap.buttons.styles: a <button> component.
package com.jwebmp.plugins.bootstrap.buttons.styles;

import com.jwebmp.core.Event;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;

public class BSButtonWarningOutline<J extends BSButtonWarningOutline<?>>
		extends BSButton<J>
{
	public BSButtonWarningOutline()
	{
		super();
		addClass("btn-outline-warning");
	}

	public BSButtonWarningOutline(String text)
	{
		this();
		setText(text);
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
}
