// Stand-in for com.jwebmp.plugins.angular.material.select: a <mat-option> component.
package com.jwebmp.plugins.angular.material.select;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatOptionNgFor
		extends ComponentHTMLAttributeBase<MatOptionNgFor>
{
	private String list;
	private String variableName = "item";
	private String trackBy;

	public MatOptionNgFor()
	{
		super("mat-option");
	}

	public MatOptionNgFor setList(String list)
	{
		this.list = list;
		return this;
	}

	public MatOptionNgFor setVariableName(String variableName)
	{
		this.variableName = variableName;
		return this;
	}

	public MatOptionNgFor setTrackBy(String trackBy)
	{
		this.trackBy = trackBy;
		return this;
	}

	@Override
	public void init()
	{
		addAttribute("*ngFor", "let " + variableName + " of " + list + (trackBy == null ? "" : "; trackBy: " + trackBy));
		super.init();
	}
}
