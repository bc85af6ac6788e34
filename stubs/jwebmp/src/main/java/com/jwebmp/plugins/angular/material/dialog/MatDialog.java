// Stand-in for com.jwebmp.plugins.angular.material.dialog: a <div> component.
package com.jwebmp.plugins.angular.material.dialog;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.H1;

public class MatDialog
		extends ComponentHTMLAttributeBase<MatDialog>
{
	public MatDialog()
	{
		super("div");
	}

	public void setTitle(H1<?> title)
	{
		add(title.addAttribute("mat-dialog-title", ""));
	}

	public void setContent(MatDialogContent content)
	{
		add(content);
	}

	public void setFooter(MatDialogActions actions)
	{
		add(actions);
	}

	/**
	 * The client-side method that opens this dialog from the given component.
	 */
	public String renderOpenMethod(Object from, String width, String height, String data, String afterClosed)
	{
		return "openDialog(data : any) { const dialogRef = this.dialog.open(" + getClass().getSimpleName() + ", " + data
				+ "); dialogRef.afterClosed().subscribe(result => { " + (afterClosed == null ? "" : afterClosed) + " }); }";
	}
}
