// Stand-in for com.jwebmp.plugins.graphing.chartjs: a <canvas> component.
package com.jwebmp.plugins.graphing.chartjs;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class ChartJS<D, C, J extends ChartJS<?, ?, ?>>
		extends ComponentHTMLAttributeBase<J>
{
	public ChartJS(String id)
	{
		super("canvas");
		setID(id);
		addAttribute("baseChart", "");
	}

	/**
	 * The chart the component shows first; none until one is sent to the page.
	 */
	public Chart<D, C> getInitialOptions()
	{
		return null;
	}
}
