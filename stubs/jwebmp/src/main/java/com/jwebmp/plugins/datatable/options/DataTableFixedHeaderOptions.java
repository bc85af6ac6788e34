// Stand-in for com.jwebmp.plugins.datatable.options: keeps a table's header in view; written as JSON (header: true).
package com.jwebmp.plugins.datatable.options;

import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;

public class DataTableFixedHeaderOptions
		extends JavaScriptPart<DataTableFixedHeaderOptions>
{
	public final boolean header = true;
}
