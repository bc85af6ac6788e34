// Stand-in for com.jwebmp.plugins.angular.material.table: a <table> component.
package com.jwebmp.plugins.angular.material.table;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatTable<J extends MatTable<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public MatTable()
	{
		super("table");
		addAttribute("mat-table", "");
	}

	public void addColumn(MatTableColumn<?> column)
	{
		add(column);
	}

	public void setDataSource(String dataSource)
	{
		addAttribute("[dataSource]", dataSource);
	}
}
