// Stand-in for com.jwebmp.plugins.datatable.options: a table's options, written as JSON.
package com.jwebmp.plugins.datatable.options;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;
import com.jwebmp.plugins.datatable.enumerations.DataTablesPagingTypes;
import com.jwebmp.plugins.datatable.options.searchpanes.DataTablesSearchPanesOptions;

import java.util.ArrayList;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataTableOptions
		extends JavaScriptPart<DataTableOptions>
{
	private Boolean autoWidth;
	private Boolean retrieve;
	private Boolean destroy;
	private Integer pageLength;
	private Boolean orderCellsTop;
	private Boolean orderFixed;
	private Boolean ordering;
	private Boolean paging;
	private DataTablesPagingTypes pagingType;
	private DataTableColReOrderOptions colReorder;
	private DataTableFixedHeaderOptions fixedHeader;
	private final DataTablesSearchPanesOptions searchPanes = new DataTablesSearchPanesOptions(this);
	private final List<String> dom = new ArrayList<>();
	private final List<DataTableColumnOptions<?>> columns = new ArrayList<>();

	public void setAutoWidth(boolean autoWidth)
	{
		this.autoWidth = autoWidth;
	}

	public void setRetrieve(boolean retrieve)
	{
		this.retrieve = retrieve;
	}

	public void setDestroy(boolean destroy)
	{
		this.destroy = destroy;
	}

	public void setPageLength(int pageLength)
	{
		this.pageLength = pageLength;
	}

	public void setOrderCellsTop(boolean orderCellsTop)
	{
		this.orderCellsTop = orderCellsTop;
	}

	public void setOrderFixed(boolean orderFixed)
	{
		this.orderFixed = orderFixed;
	}

	public void setOrdering(boolean ordering)
	{
		this.ordering = ordering;
	}

	public void setPaging(boolean paging)
	{
		this.paging = paging;
	}

	public void setPagingType(DataTablesPagingTypes pagingType)
	{
		this.pagingType = pagingType;
	}

	public void setColReorder(DataTableColReOrderOptions colReorder)
	{
		this.colReorder = colReorder;
	}

	public void setFixedHeader(DataTableFixedHeaderOptions fixedHeader)
	{
		this.fixedHeader = fixedHeader;
	}

	public DataTablesSearchPanesOptions getSearchPanes()
	{
		return searchPanes;
	}

	/**
	 * The layout letters of the table's controls, in order.
	 */
	public List<String> getDom()
	{
		return dom;
	}

	public List<DataTableColumnOptions<?>> getColumns()
	{
		return columns;
	}
}
