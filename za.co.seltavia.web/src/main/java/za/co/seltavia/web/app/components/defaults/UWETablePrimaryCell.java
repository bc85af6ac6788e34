/*
 * A table cell whose text is shown as an H4 heading, because setText is overridden to append an H4
 * child.
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.html.H4;
import com.jwebmp.core.base.html.TableCell;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;

import jakarta.validation.constraints.NotNull;

public class UWETablePrimaryCell
		extends TableCell<UWETablePrimaryCell> 
{
	
	public UWETablePrimaryCell()
	{
	}
	
	public UWETablePrimaryCell(GlobalChildren dataDisplay)
	{
		super(dataDisplay);
	}
	
	public UWETablePrimaryCell(String dataDisplay)
	{
		super(dataDisplay);
	}
	
	
	/**
	 * Renders the text as an H4 heading inside the cell
	 */
	@Override
	@NotNull
	public UWETablePrimaryCell setText(String text)
	{
		// Each call appends a new H4, so calling setText twice leaves two headings. Nothing is
		// replaced.
		H4<?> h4 = new H4<>(text);
		add(h4);
		return this;
	}
	
	
}
