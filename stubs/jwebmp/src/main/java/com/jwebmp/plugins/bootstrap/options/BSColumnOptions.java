// Stand-in for com.jwebmp.plugins.bootstrap.options: a column CSS class.
package com.jwebmp.plugins.bootstrap.options;

public enum BSColumnOptions implements IBSComponentOptions
{
	Col("col"),
	Col_1("col-1"),
	Col_2("col-2"),
	Col_3("col-3"),
	Col_4("col-4"),
	Col_8("col-8"),
	Col_10("col-10"),
	Col_12("col-12"),
	Col_Md_2("col-md-2"),
	Col_Md_4("col-md-4"),
	Col_Md_6("col-md-6"),
	Col_Md_9("col-md-9"),
	Col_Md_10("col-md-10"),
	Col_Sm_12("col-sm-12");

	private final String text;

	BSColumnOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
