/*
 * Builds a clickable Bootstrap card for one pack instruction, registered as the Angular component
 * packing-group-instruction. The pack instruction and its index come in as Angular inputs, and the
 * card declares an output named selectedInstruction. The Java constructor only lays out markup.
 * Every value shown is an Angular template expression evaluated in the browser against
 * packInstruction: a header with name and description, a row of four badges for weight and unit
 * counts, and three thumbnail images. The select modal in this package creates one card per
 * filtered instruction and binds both inputs through property attributes.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.angular.client.annotations.components.NgOutput;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Image;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardHeader;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;

import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeSuccess;

@NgComponent("packing-group-instruction")
@NgInputs({
		  @NgInput(value = "packingGroupInstructionIndex", renderAttributeReference = false),
		  @NgInput(value = "packInstruction", renderAttributeReference = false)
		  })
@NgOutput
		  ("selectedInstruction")

public class PackingGroupInstructionCard
		extends BSCard<PackingGroupInstructionCard>
		implements INgComponent<PackingGroupInstructionCard>
{
	
	public PackingGroupInstructionCard()
	{
		// The other cards in this package set the same renderAttributes flag before building their
		// parts.
		this.getProperties().put("renderAttributes", "true");
		BSCardHeader<?> ch = addCardHeader("{{packInstruction.name}} - {{packInstruction.description}}")
									.addClass(BSBackgroundOptions.Bg_Primary);
								ch.getHeader().addClass("h3").addClass(BSColoursOptions.Text_Light);
								// The pointer cursor marks the whole card as clickable. No click
								// handler is attached in this constructor.
								addStyle("cursor", "pointer");
		BSCardBody<?> body = addCardBody();
		DivSimple<?> detailRow = new DivSimple<>().addClass("row");
		body.addStyle("overflow-y:auto;");
		// The number pipe with '0.1' always shows at least one decimal place, so a unitWeight of 2
		// renders as "2.0 Kg". Each badge swaps font-18 for font-14 and gets "col", so the four
		// badges share the row equally.
		detailRow.add(
			new UWEBadgeSuccess("{{packInstruction.unitWeight | number : '0.1'}} Kg").removeClass("font-18")
																					.addClass("font-14").addClass("col"));
					detailRow.add(new UWEBadgeLabelInfo("{{packInstruction.unitsPerPallet}} p/Pallet").removeClass("font-18")
																									  .addClass("font-14").addClass("col"));
					detailRow.add(new UWEBadgeLabelInfo("{{packInstruction.unitsPerBox}} p/Box").removeClass("font-18")
																								 .addClass("font-14").addClass("col"));
					// The per-scan figure is worked out in the template as unitsPerBox ×
					// unitWeight. For example, 12 units of 0.5 kg renders as "6.0 p/Scan".
					detailRow.add(new UWEBadgeSuccess("{{packInstruction.unitsPerBox* packInstruction.unitWeight | number : '0.1'}} p/Scan").removeClass("font-18")
																								 .addClass("font-14").addClass("col"));
					body.add(detailRow);
		// Each image path is built from imageId and extension, with 'jpg' used when the extension
		// is empty or missing. For example, imageId 7 with no extension gives assets/7.jpg. All
		// three images are fixed at 70×70.
		body.add(
				new DivSimple<>().addClass("mt-1 mx-auto text-center")
					.add(new Image("assets/{{packInstruction.image1.imageId}}.{{packInstruction.image1.extension ? packInstruction.image1.extension : 'jpg'}}").addAttribute("height", "70px").addAttribute("width","70px"))
					.add(new Image("assets/{{packInstruction.image2.imageId}}.{{packInstruction.image2.extension ? packInstruction.image2.extension : 'jpg'}}").addAttribute("height", "70px").addAttribute("width","70px"))
					.add(new Image("assets/{{packInstruction.image3.imageId}}.{{packInstruction.image3.extension ? packInstruction.image3.extension : 'jpg'}}").addAttribute("height", "70px").addAttribute("width","70px"))
					)
				;
	}

}
