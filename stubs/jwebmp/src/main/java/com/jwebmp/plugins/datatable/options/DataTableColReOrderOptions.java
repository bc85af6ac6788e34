// Stand-in for com.jwebmp.plugins.datatable.options: column reordering options, written as JSON.
package com.jwebmp.plugins.datatable.options;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataTableColReOrderOptions
		extends JavaScriptPart<DataTableColReOrderOptions>
{
	private Integer fixedColumnsLeft;

	public DataTableColReOrderOptions setFixedColumnsLeft(int fixedColumnsLeft)
	{
		this.fixedColumnsLeft = fixedColumnsLeft;
		return this;
	}
}
