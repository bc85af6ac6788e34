// Stand-in for com.jwebmp.plugins.angular.material.dialog: a <mat-dialog-actions> component.
package com.jwebmp.plugins.angular.material.dialog;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatDialogActions
		extends ComponentHTMLAttributeBase<MatDialogActions>
{
	public MatDialogActions()
	{
		super("mat-dialog-actions");
	}
}
