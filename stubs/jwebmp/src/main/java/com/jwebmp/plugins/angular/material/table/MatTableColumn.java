// Stand-in for com.jwebmp.plugins.angular.material.table: a <ng-container> component.
package com.jwebmp.plugins.angular.material.table;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.TableHeader;

@SuppressWarnings("unchecked")
public class MatTableColumn<J extends MatTableColumn<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public MatTableColumn()
	{
		super("ng-container");
	}

	public J setColumnDef(String name)
	{
		return addAttribute("matColumnDef", name);
	}

	public J setHeader(TableHeader header)
	{
		return add(header.addAttribute("mat-header-cell", ""));
	}

	public J setCell(Object cell)
	{
		return add(((ComponentHTMLAttributeBase<?>) cell).addAttribute("mat-cell", ""));
	}

	public J setSort(boolean sort)
	{
		getProperties().put("sort", sort);
		return (J) this;
	}
}
