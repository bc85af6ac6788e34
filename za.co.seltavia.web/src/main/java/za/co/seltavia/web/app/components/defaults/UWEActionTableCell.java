/*
 * Table cell with the font-14 class whose string content is wrapped in a text-only paragraph
 * instead of being added as raw text.
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.TableCell;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;

import jakarta.validation.constraints.NotNull;

public class UWEActionTableCell
		extends TableCell<UWEActionTableCell>
{

	public UWEActionTableCell()
	{
		setup();
	}

	public UWEActionTableCell(GlobalChildren inner)
	{
		super(inner);
		setup();
	}

	public UWEActionTableCell(String text)
	{
		// Delegating to the no-arg constructor runs setup first; the overriding add then wraps the
		// text.
		this();
		add(text);
	}

	void setup()
	{
		addClass("font-14");
	}

	@Override
	public @NotNull UWEActionTableCell add(@NotNull String text)
	{
		Paragraph<?> p = new Paragraph(text);
		p.setTextOnly(true);
		add(p);
		return this;
	}
}
