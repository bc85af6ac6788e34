// Stand-in for com.jwebmp.plugins.bootstrap.modal: a <div> component.
package com.jwebmp.plugins.bootstrap.modal;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.BSSizes;
import com.jwebmp.plugins.bootstrap.modal.parts.BSModalHeader;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class BSModal<J extends BSModal<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final BSModalHeader<?> modalHeader = new BSModalHeader<>();
	private final DivSimple<?> modalBody = new DivSimple<>().addClass("modal-body");
	private final DivSimple<?> modalFooter = new DivSimple<>().addClass("modal-footer");
	private final Map<String, Object> options = new LinkedHashMap<>();

	public BSModal()
	{
		super("div");
		addClass("modal-content");
		add(modalHeader);
		add(modalBody);
		add(modalFooter);
	}

	public BSModalHeader<?> getModalHeader()
	{
		return modalHeader;
	}

	public DivSimple<?> getModalBody()
	{
		return modalBody;
	}

	public DivSimple<?> getModalFooter()
	{
		return modalFooter;
	}

	public String getTemplateName()
	{
		return getClass().getSimpleName();
	}

	public void setSize(BSSizes size)
	{
		options.put("size", size.toString());
	}

	public void setKeyboard(boolean keyboard)
	{
		options.put("keyboard", keyboard);
	}

	public void setBackdropStatic(boolean backdropStatic)
	{
		options.put("backdrop", backdropStatic ? "static" : true);
	}

	/**
	 * The options the page opens the modal with, as JSON.
	 */
	public String renderOptions()
	{
		try
		{
			return IJsonRepresentation.getObjectMapper()
			                          .writeValueAsString(options);
		}
		catch (JsonProcessingException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
