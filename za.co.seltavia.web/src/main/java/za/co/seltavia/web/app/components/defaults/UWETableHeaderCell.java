/*
 * Builds a table header cell whose styling (primary background, light text, font-14 class, tiny
 * size) is applied by setup from every constructor. Strings passed to add become text-only
 * paragraph children instead of raw text.
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.TableHeaderCell;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;

import jakarta.validation.constraints.NotNull;

public class UWETableHeaderCell
		extends TableHeaderCell<UWETableHeaderCell>
{
	public UWETableHeaderCell()
	{
		setup();
	}

	public UWETableHeaderCell(GlobalChildren dataDisplay)
	{
		super(dataDisplay);
		setup();
	}
	
	public UWETableHeaderCell(String dataDisplay)
	{
		// Uses setText, not the overridden add, so the constructor's text is not wrapped in a
		// paragraph.
		setText(dataDisplay);
		setup();
	}
	
	void setup()
	{
		addClass(BSBackgroundOptions.Bg_Primary);
		addClass(BSColoursOptions.Text_Light);
		addClass("font-14");	
		setTiny(true);
	}
	
	@Override
	@NotNull
	public UWETableHeaderCell add(@NotNull String textToAdd)
	{
		// The paragraph becomes a child component, and returning this lets adds chain.
		Paragraph<?> p = new Paragraph<>(textToAdd);
		p.setTextOnly(true);
		add(p);
		
		return this;
	}
	
}
