// Stand-in for com.jwebmp.plugins.graphing.chartjs: names a chart mixing bar and line data.
package com.jwebmp.plugins.graphing.chartjs;

public class MixedChart
{
}
