/*
 * Preset Bootstrap DataTable. The constructors apply fixed paging, ordering and reorder options
 * plus styling classes. Flags set through the fluent setters are read only in init, where they add
 * a class and shape the DataTables dom layout. The addColumn overloads all funnel into one method
 * that appends a column whose target index is its position, so setters and columns must be applied
 * before init.
 */
package za.co.seltavia.web.app.components.defaults;

import com.google.common.base.Strings;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.plugins.datatable.bootstrap.DataTableBootstrap;
import com.jwebmp.plugins.datatable.enumerations.DataTablesPagingTypes;
import com.jwebmp.plugins.datatable.options.DataTableColReOrderOptions;
import com.jwebmp.plugins.datatable.options.DataTableColumnOptions;
import com.jwebmp.plugins.datatable.options.searchpanes.DataTablesSearchPanesOptions;

public class UWETable<J extends UWETable<J>>
		extends DataTableBootstrap<TableRow<?>, J>
{
	/**
	 * responsive adds dt-responsive in init and advancedSearch adds the Q dom element there;
	 * changing either after init has no effect on what init already built.
	 */
	private boolean responsive;
	private boolean groupFilters;
	private boolean advancedSearch;
	/**
	 * Defaults to true, so search panes start collapsed unless this is cleared before init.
	 */
	private boolean searchPanesCollapsed = true;

	public UWETable(String tableName, TableHeaderGroup<?> headers)
	{
		super(tableName, (TableHeaderGroup) headers);
		setup();
	}

	public UWETable(String tableName, TableHeaderGroup<?> headers, INgServiceProvider<?> serverCallService)
	{
		super(tableName, (TableHeaderGroup) headers, (INgServiceProvider) serverCallService);
		setup();
	}

	/**
	 * Shared by both constructors: 50 rows per page, full-number paging, ordering driven from the
	 * top header row, and column reordering that keeps the first column fixed on the left.
	 */
	protected void setup()
	{
		getOptions().setAutoWidth(true);
		getOptions().setRetrieve(true);
		getOptions().setDestroy(true);
		getOptions().setPageLength(50);
		getOptions().setOrderCellsTop(true);
		getOptions().setPagingType(DataTablesPagingTypes.full_numbers);
		getOptions().setColReorder(new DataTableColReOrderOptions().setFixedColumnsLeft(1));
		addClass("table table-bordered");
		addClass("table-sm");
		addClass("nowrap");
		addClass("hover");
		addClass("display");
		addClass("compact");
		addClass("row-border");
	}

	public boolean renderTable()
	{
		return false;
	}

	/**
	 * Initializes this object and adds whatever normal configuration would be here
	 */
	@Override
	public void init()
	{
		if (responsive)
		{
			addClass("dt-responsive");
		}
		// Dom entries are appended in order and DataTables lays controls out in that order. First
		// comes B (buttons), then Q when advanced search is on, a top row with info, length menu
		// and filter, r (processing), t (the table), and a bottom row with info and paging.
		getOptions().getDom().add("B");
		if (advancedSearch)
		{
			getOptions().getDom().add("Q");
		}
		if (groupFilters)
		{
		}
		// Each "<'row'" entry opens a wrapper div that the next lone ">" closes, so the pairs must
		// stay balanced when editing this list.
		getOptions().getDom().add("<'row'");
		getOptions().getDom().add("<'col-4'i>");
		getOptions().getDom().add("<'col-4 text-center col-md-hidden'l>");
		getOptions().getDom().add("<'col-4'f>");
		getOptions().getDom().add(">");
		getOptions().getDom().add("r");
		getOptions().getDom().add("t");
		getOptions().getDom().add("<'row'");
		getOptions().getDom().add("<'col-xs-12 col-md-4'i>");
		getOptions().getDom().add("<'col-xs-12 col-md-8'p>");
		getOptions().getDom().add(">");
		// Read here rather than in the setter, so the value current at init decides the panes'
		// starting state.
		getOptions().getSearchPanes().setInitCollapsed(searchPanesCollapsed);

		// Called last, so the dom list and classes built above already exist when the base class
		// initializes.
		super.init();
	}

	public J addColumn(String columnName, boolean searchPanes)
	{
		// Shorthand with no data field and orderable set to true.
		return addColumn(columnName, true, searchPanes);
	}

	public J addColumn(String columnName, boolean searchPanes, Integer priority)
	{
		return addColumn(columnName, null, true, searchPanes, priority);
	}

	public J addColumn(String columnName, boolean orderable, boolean searchPanes)
	{
		return addColumn(columnName, null, orderable, searchPanes, null);
	}

	public J addColumn(String columnName, boolean orderable, boolean searchPanes, int priority)
	{
		return addColumn(columnName, null, orderable, searchPanes, priority);
	}

	public J addColumn(String columnName, String dataField, boolean searchPanes)
	{
		// Same as the name-only form, but binds the column to a data field and keeps it orderable.
		return addColumn(columnName, dataField, true, searchPanes);
	}

	public J addColumn(String columnName, String dataField, boolean searchPanes, Integer priority)
	{
		return addColumn(columnName, dataField, true, searchPanes, priority);
	}

	public J addColumn(String columnName, String dataField, boolean orderable, boolean searchPanes)
	{
		return addColumn(columnName, dataField, orderable, searchPanes, null);
	}

	/**
	 * Every overload ends here. The new column's target is the number of columns already defined:
	 * with two existing columns it gets target 2. Columns must therefore be added in header order.
	 */
	public J addColumn(String columnName, String dataField, boolean orderable, boolean searchPanes, Integer priority)
	{
		int nextCol = getOptions().getColumns()
		                          .size();
		DataTableColumnOptions<?> newCol = new DataTableColumnOptions(getOptions(), columnName);

		newCol.setTargets(nextCol);
		// With a null or empty field no data property is set on the column.
		if (!Strings.isNullOrEmpty(dataField))
		{
			newCol.setData(dataField);
		}

		// Orderable is written only when false, so true leaves the DataTables default.
		if (!orderable)
		{
			newCol.setOrderable(orderable);
		}
		// The search-pane show flag is always written, either true or false, so each column states
		// explicitly whether it appears in the panes.
		if (searchPanes)
		{
			newCol.setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true));
		}
		else
		{
			newCol.setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false));
		}
		// A null priority leaves the responsive priority unset.
		if (priority != null)
		{
			newCol.setResponsivePriority(priority);
		}

		getOptions().getColumns()
		            .add(newCol);

		// The unchecked cast relies on J being the concrete subclass, which the recursive generic
		// bound is there to ensure.
		return (J) this;
	}

	public boolean isResponsive()
	{
		return responsive;
	}

	/**
	 * Adds the class dt-responsive to the table
	 *
	 * @param responsive
	 *
	 * @return
	 */
	public UWETable<J> setResponsive(boolean responsive)
	{
		this.responsive = responsive;
		return this;
	}

	public boolean isGroupFilters()
	{
		return groupFilters;
	}

	public UWETable<J> setGroupFilters(boolean groupFilters)
	{
		this.groupFilters = groupFilters;
		return this;
	}

	public boolean isSearchPanesCollapsed()
	{
		return searchPanesCollapsed;
	}

	public UWETable<J> setSearchPanesCollapsed(boolean searchPanesCollapsed)
	{
		this.searchPanesCollapsed = searchPanesCollapsed;
		return this;
	}

	public boolean isAdvancedSearch()
	{
		return advancedSearch;
	}

	public UWETable<J> setAdvancedSearch(boolean advancedSearch)
	{
		this.advancedSearch = advancedSearch;
		return this;
	}
}
