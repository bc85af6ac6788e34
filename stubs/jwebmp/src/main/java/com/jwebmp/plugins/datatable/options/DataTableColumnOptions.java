// Stand-in for com.jwebmp.plugins.datatable.options: one column's options, written as JSON.
package com.jwebmp.plugins.datatable.options;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;
import com.jwebmp.plugins.datatable.options.searchpanes.DataTablesSearchPanesOptions;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("unchecked")
public class DataTableColumnOptions<J extends DataTableColumnOptions<J>>
		extends JavaScriptPart<J>
{
	private final String title;
	private Integer targets;
	private String data;
	private Boolean orderable;
	private Integer responsivePriority;
	private DataTablesSearchPanesOptions searchPanes;

	/**
	 * A column of the given table options.
	 */
	public DataTableColumnOptions(DataTableOptions table, String title)
	{
		this.title = title;
	}

	public J setTargets(int targets)
	{
		this.targets = targets;
		return (J) this;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public J setOrderable(boolean orderable)
	{
		this.orderable = orderable;
		return (J) this;
	}

	public J setResponsivePriority(int responsivePriority)
	{
		this.responsivePriority = responsivePriority;
		return (J) this;
	}

	public J setSearchPanes(DataTablesSearchPanesOptions searchPanes)
	{
		this.searchPanes = searchPanes;
		return (J) this;
	}
}
