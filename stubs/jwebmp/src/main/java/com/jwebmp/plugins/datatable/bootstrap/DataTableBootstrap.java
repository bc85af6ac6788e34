// Stand-in for com.jwebmp.plugins.datatable.bootstrap: a <table> component.
package com.jwebmp.plugins.datatable.bootstrap;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.plugins.datatable.options.DataTableOptions;

@SuppressWarnings("unchecked")
public class DataTableBootstrap<R, J extends DataTableBootstrap<?, ?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final DataTableOptions options = new DataTableOptions();
	private final TableBodyGroup bodyGroup = new TableBodyGroup();

	public DataTableBootstrap(String id, Object headers)
	{
		this(id, headers, null);
	}

	public DataTableBootstrap(String id, Object headers, Object provider)
	{
		super("table");
		setID(id);
		add(headers);
		add(bodyGroup);
		if (provider != null)
		{
			addAttribute("data-provider", provider.getClass()
			                                      .getName());
		}
	}

	public DataTableOptions getOptions()
	{
		return options;
	}

	public TableBodyGroup getBodyGroup()
	{
		return bodyGroup;
	}

	/**
	 * Repeats the body's rows for each item of the named list.
	 */
	public J addDataRow(String variable)
	{
		getProperties().put("dataRow", variable);
		return (J) this;
	}

	@Override
	public void init()
	{
		addAttribute("data-options", options.toJson());
		super.init();
	}

	public static class TableBodyGroup
			extends ComponentHTMLAttributeBase<TableBodyGroup>
	{
		TableBodyGroup()
		{
			super("tbody");
		}
	}
}
