/*
 * Defines the Angular page routed at "utilities", with one card for removing session totals from
 * another session. farmId comes from the route's query parameters, falling back to app.farmId when
 * it is still empty after the view initialises. The chosen source and target sessions live in two
 * model signals, sessionFrom and sessionTo. Two drop-downs list every entry of
 * packingSessions.packingSessions, and clicking an item sets the matching signal to that session's
 * id. The footer shows both ids and a button that carries them as attributes and fires
 * RemovePreviousSessionTotalsEvent.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.H2;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.layout.BSCardColumns;
import com.jwebmp.plugins.bootstrap.cards.layout.BSCardDeck;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.dropdown.BSDropDown;
import com.jwebmp.plugins.bootstrap.dropdown.parts.BSDropDownItem;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

import za.co.seltavia.web.page.menu.sessionselector.SessionsListProvider;
import za.co.seltavia.web.partials.DefaultPage;
import za.co.seltavia.web.partials.packingsheds.RemovePreviousSessionTotalsEvent;

/**
 * Farm utilities screen
 */
@NgComponent("farm-utilities")
@NgRoutable(path = "utilities")
@NgFields({
		          // farmId is typed any because it is filled from a query parameter or from
		          // app.farmId. Both signals start as empty strings, so the drop-down buttons and
		          // footer are blank until a session is picked.
		          @NgField("farmId : any;"),
		          @NgField("sessionFrom =model<string | undefined>('')"),
		          @NgField("sessionTo = model<string | undefined>('')")
          })
@NgImportReferences({
		                    // ActivatedRoute comes in through the constructor parameter and is
		                    // read in the after-view-init subscription. model creates the
		                    // sessionFrom and sessionTo signals.
		                    @NgImportReference(value = "ActivatedRoute", reference = "@angular/router"),
		                    @NgImportReference(value = "model", reference = "@angular/core"),
                    })
@NgConstructorParameter("private route: ActivatedRoute")
@NgAfterViewInit("this.route.queryParams.subscribe(params => {\n" +
                 "            this.farmId = params['farmId'];\n" +
                 "        })")
@NgComponentReference(SessionsListProvider.class)
public class FarmUtilityScreen extends DefaultPage<FarmUtilityScreen>
{
	public FarmUtilityScreen()
	{
		add(new H2("Farm Utilities"));
		BSCardDeck<?> deck = new BSCardDeck<>();
		add(deck);
		BSCardColumns<? extends BSCardColumns<?>> layout = deck.addColumnLayout();
		BSCard<? extends BSCard<?>>               rm     = layout.addCard();
		rm.addCardHeader("Remove Session Totals from Another Session");
		BSCardBody<? extends BSCardBody<?>> cardBody = rm.addCardBody();
		BSRow<?>                            options  = new BSRow();
		
		{
			// This is the source picker. The button text shows sessionFrom(), and the single item
			// below is repeated by *ngFor, giving one link per packing session.
			BSDropDown<?> dropDown   = new BSDropDown();
			Button        dropButton = dropDown.getDropDownButton().addClass("nav-link dropdown-toggle waves-effect waves-light");
			dropButton.setText("<strong class='font-18'>{{sessionFrom()}}</strong>");
			FontAwesome fa = FontAwesome.icon(FontAwesome5ProIcons.chevron_circle_down);
			fa.addClass("mx-1");
			dropButton.add(fa);
			// Each item displays the session's reportName but stores its packingSessionId on
			// click. So sessionFrom holds an id, not the name shown in the list.
			BSDropDownItem<?> item = dropDown.getDropDownMenu().addItem("{{packingSession.reportName}}");
			item.setTag("a");
			item.addAttribute("*ngFor", "let packingSession of packingSessions.packingSessions");
			item.addAttribute("[attr.packingsessionid]", "packingSession.packingSessionId");
			item.addAttribute("(click)", "sessionFrom.set(packingSession.packingSessionId)");
			item.addStyle("cursor", "pointer");
			dropDown.getDropDownMenu()
			        .add(item);
			
			// The menu is capped at 300px and scrolls vertically, so a long session list stays
			// within that height.
			dropDown.getDropDownMenu()
			        .addStyle("max-height", "300px")
			        .addStyle("overflow-y", "auto");
			
			options.add(dropDown);
		}
		{
			// This is the target picker, built the same way as the source picker but reading and
			// setting sessionTo.
			BSDropDown<?> dropDown   = new BSDropDown();
			Button        dropButton = dropDown.getDropDownButton().addClass("nav-link dropdown-toggle waves-effect waves-light");
			dropButton.setText("<strong class='font-18'>{{sessionTo()}}</strong>");
			FontAwesome fa = FontAwesome.icon(FontAwesome5ProIcons.chevron_circle_down);
			fa.addClass("mx-1");
			dropButton.add(fa);
			BSDropDownItem<?> item = dropDown.getDropDownMenu().addItem("{{packingSession.reportName}}");
			item.setTag("a");
			item.addAttribute("*ngFor", "let packingSession of packingSessions.packingSessions");
			item.addAttribute("[attr.packingsessionid]", "packingSession.packingSessionId");
			item.addAttribute("(click)", "sessionTo.set(packingSession.packingSessionId)");
			item.addStyle("cursor", "pointer");
			
			dropDown.getDropDownMenu()
			        .add(item);
			
			dropDown.getDropDownMenu()
			        .addStyle("max-height", "300px")
			        .addStyle("overflow-y", "auto");
			
			options.add(dropDown);
		}
		cardBody.add(options);
		
		
		// The button binds the current sessionFrom() and sessionTo() values to its sessionfrom and
		// sessionto attributes, so the element firing RemovePreviousSessionTotalsEvent carries
		// both ids. Before any pick, both are empty strings.
		rm.addCardFooter(new BSRow().add("Session From - {{sessionFrom()}} - Session To - {{sessionTo()}}")
		                            .add(
				          new BSButtonPrimaryOutline("Remove session totals")
						          .addAttribute("[attr.sessionfrom]", "sessionFrom()")
						          .addAttribute("[attr.sessionto]", "sessionTo()")
						          .addEvent(new RemovePreviousSessionTotalsEvent())
		                                      )
		               );
	}
	
	@Override
	public List<String> afterViewInit()
	{
		// Extends the base page's after-view-init statements instead of replacing them.
		var to= super.afterViewInit();
		// If farmId is still empty here and app.farmId is set, the app's value is used. A farmId
		// already set is left as it is.
		to.add("\t\tif(!this.farmId && this.app.farmId)\n\t\t{\n\t\t\tthis.farmId =this.app.farmId;\n\t\t}");
		return to;
	}
	
	@Override
	protected String getTitle()
	{
		// Matches the H2 heading text.
		return "Farm Utilities";
	}
}
