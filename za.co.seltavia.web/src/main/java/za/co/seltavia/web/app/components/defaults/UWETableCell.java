/*
 * Table cell centred with text-center whose string content goes into a text-only paragraph instead
 * of raw text.
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.TableCell;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;

import jakarta.validation.constraints.NotNull;

public class UWETableCell
		extends TableCell<UWETableCell>
{

	public UWETableCell()
	{
		setup();
	}

	public UWETableCell(GlobalChildren inner)
	{
		super(inner);
		setup();
	}

	public UWETableCell(String text)
	{
		// this() applies the centring class first; the overriding add then wraps the text.
		this();
		add(text);
	}

	void setup()
	{
		addClass("text-center");
	}

	@Override
	public @NotNull UWETableCell add(@NotNull String text)
	{
		Paragraph<?> p = new Paragraph(text);
		p.setTextOnly(true);
		add(p);
		return this;
	}
}
