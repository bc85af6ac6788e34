/*
 * Builds a header cell with the same primary, light-text and font-14 styling, plus a span holding
 * the label and a solid plus-square icon. The icon floats right, shows a pointer cursor and has a
 * click binding that calls renderTable(). The single constructor passes its text to setup. Strings
 * passed to add are wrapped in text-only paragraphs.
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.TableHeaderCell;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.icons.FontAwesomeIcons;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;

import jakarta.validation.constraints.NotNull;

public class UWETableHeaderRenderTableCell
		extends TableHeaderCell<UWETableHeaderRenderTableCell>
{
	public UWETableHeaderRenderTableCell(String dataDisplay)
	{
		setup(dataDisplay);
	}
	
	void setup(String text)
	{
		addClass(BSBackgroundOptions.Bg_Primary);
		addClass(BSColoursOptions.Text_Light);
		addClass("font-14");
		// The (click) attribute is Angular event-binding syntax, so renderTable() is resolved on
		// the enclosing generated component.
		add(new Span(text).add(FontAwesome.icon(FontAwesomeIcons.square_plus, FontAwesomeStyles.Solid)
		                           .addStyle("float", "right")
		                           .addStyle("cursor", "pointer")
		                           .addAttribute("(click)", "renderTable();")));
	}
	
	@Override
	@NotNull
	public UWETableHeaderRenderTableCell add(@NotNull String textToAdd)
	{
		Paragraph<?> p = new Paragraph<>(textToAdd);
		p.setTextOnly(true);
		add(p);
		
		return this;
	}
	
}
