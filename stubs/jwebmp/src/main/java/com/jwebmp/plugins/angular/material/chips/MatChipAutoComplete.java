// Stand-in for com.jwebmp.plugins.angular.material.chips: a <div> component.
package com.jwebmp.plugins.angular.material.chips;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.plugins.angular.material.autocomplete.MatAutoComplete;
import com.jwebmp.plugins.angular.material.forms.MatInput;
import com.jwebmp.plugins.angular.material.forms.MatLabel;

public class MatChipAutoComplete
		extends ComponentHTMLAttributeBase<MatChipAutoComplete>
{
	private final MatChipGrid grid = new MatChipGrid();
	private MatInput input = new MatInput();

	public MatChipAutoComplete()
	{
		super("div");
		add(grid);
	}

	public MatChipGrid getGrid()
	{
		return grid;
	}

	public MatInput getInput()
	{
		return input;
	}

	public MatChipAutoComplete setInput(MatInput input)
	{
		this.input = input;
		return add(input);
	}

	public MatChipAutoComplete setAutoComplete(MatAutoComplete autoComplete)
	{
		input.addAttribute("[matAutocomplete]", autoComplete.getID());
		return add(autoComplete);
	}

	public MatChipAutoComplete setLabel(MatLabel<?> label)
	{
		return add(label);
	}

	/**
	 * The chip list; its row template is repeated for each chosen value.
	 */
	public static class MatChipGrid
			extends ComponentHTMLAttributeBase<MatChipGrid>
	{
		private final MatChipRow rowTemplate = new MatChipRow();

		MatChipGrid()
		{
			super("mat-chip-grid");
			add(rowTemplate);
		}

		public MatChipRow getRowTemplate()
		{
			return rowTemplate;
		}
	}

	public static class MatChipRow
			extends ComponentHTMLAttributeBase<MatChipRow>
	{
		MatChipRow()
		{
			super("mat-chip-row");
		}
	}
}
