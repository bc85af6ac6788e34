// Stand-in for com.jwebmp.plugins.angular.material.dialog: a <mat-dialog-content> component.
package com.jwebmp.plugins.angular.material.dialog;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatDialogContent
		extends ComponentHTMLAttributeBase<MatDialogContent>
{
	public MatDialogContent()
	{
		super("mat-dialog-content");
	}
}
