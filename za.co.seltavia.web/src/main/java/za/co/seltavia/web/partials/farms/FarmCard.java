/*
 * Builds a Bootstrap card that Angular repeats once per entry in allFarms.farms, showing a large
 * duotone farm icon beside that farm's shed count. The constructor does all the work: it adds the
 * repeat directive, then one row with an icon column and a details column.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.core.base.html.SmallText;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

public class FarmCard extends BSCard<FarmCard>
{
	public FarmCard()
	{
		// The *ngFor attribute turns the rendered card into a template repeated for each farm, so
		// every {{farm...}} binding inside resolves against the current loop item.
		addAttribute("*ngFor", "let farm of allFarms.farms");
		var cardBody = addCardBody();
		
		var rowicon = BSRow.newInstance();
		var divIcon = new BSColumn();
		divIcon.add(
				new FontAwesome(FontAwesomeStyles.Duotone, FontAwesome5ProIcons.farm).setSize(FontAwesomeSizes.$5x)
				                                                                      .addStyle("font-size", "7em")
				                                                                      .addClass(BSColumnOptions.Col)
		                                                                             );
		
		rowicon.add(divIcon);
		var rowDetails = new BSColumn();
		rowDetails.add(new SmallText("Sheds : {{farm.shedCount}}"));
		rowicon.add(rowDetails);
		
		cardBody.add(rowicon);
		
	}
	
}
