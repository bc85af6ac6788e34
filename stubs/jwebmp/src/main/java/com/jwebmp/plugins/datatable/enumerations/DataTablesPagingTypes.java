// Stand-in for com.jwebmp.plugins.datatable.enumerations: a table paging option value.
package com.jwebmp.plugins.datatable.enumerations;

public enum DataTablesPagingTypes
{
	full_numbers
}
