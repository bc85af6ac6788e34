// Stand-in for com.jwebmp.plugins.graphing.chartjs: a chart's type and data, written as JSON.
package com.jwebmp.plugins.graphing.chartjs;

import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;

public class Chart<D, C>
		extends JavaScriptPart<Chart<D, C>>
{
}
