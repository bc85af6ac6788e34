// Stand-in for com.jwebmp.plugins.datatable.options.searchpanes: search pane options, written as JSON.
package com.jwebmp.plugins.datatable.options.searchpanes;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;
import com.jwebmp.plugins.datatable.options.DataTableOptions;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataTablesSearchPanesOptions
		extends JavaScriptPart<DataTablesSearchPanesOptions>
{
	private Boolean show;
	private Boolean initCollapsed;
	private Integer columns;

	/**
	 * Search pane options of the given table options.
	 */
	public DataTablesSearchPanesOptions(DataTableOptions table)
	{
	}

	public DataTablesSearchPanesOptions setShow(boolean show)
	{
		this.show = show;
		return this;
	}

	public DataTablesSearchPanesOptions setColumnCount(int columns)
	{
		this.columns = columns;
		return this;
	}

	public void setInitCollapsed(boolean initCollapsed)
	{
		this.initCollapsed = initCollapsed;
	}
}
