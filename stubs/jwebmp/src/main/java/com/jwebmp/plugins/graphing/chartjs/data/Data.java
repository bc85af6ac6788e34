// Stand-in for com.jwebmp.plugins.graphing.chartjs.data: names a chart's data sets.
package com.jwebmp.plugins.graphing.chartjs.data;

public class Data
{
}
