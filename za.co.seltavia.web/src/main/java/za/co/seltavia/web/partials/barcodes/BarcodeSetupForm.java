/*
 * Builds the barcode template editing form. Three cards sit in one Bootstrap row, each holding a
 * large required text area bound under data.barcodeSetup: left, then middle, then right. Below the
 * row come a checkbox for the three-column flag and a full-width Save button. The constructor
 * hands a BarcodeSetupProvider to the base form, and every binding path below depends on that
 * provider. All children are built and attached in this one constructor, and the order of the add
 * calls sets the order on the page.
 */
package za.co.seltavia.web.partials.barcodes;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.html.H4;
import com.jwebmp.core.base.html.inputs.InputTextAreaType;
import com.jwebmp.core.base.html.interfaces.children.FormChildren;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.buttons.checkbox.BSCheckBoxGroup;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardHeader;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.graders.operations.filter.StartGraderFilterEvent;

@NgComponent("barcode-setup-form")
public class BarcodeSetupForm extends UWEForm<BarcodeSetupForm>
{
	public BarcodeSetupForm()
	{
		// The provider's variableName barcodeSetup and referenceName data produce the
		// data.barcodeSetup prefix used by every binding in this form, so renaming either side
		// breaks all fields.
		super("barcodeSetupForm", new BarcodeSetupProvider());

		// The cast picks the FormChildren overload of add so the heading is accepted as a form
		// child.
		add((FormChildren) new H4().setText("Barcodes Templates").addClass(BSSpacingOptions.Margin_Bottom_2));

		// The row is attached first and the cards are added to it later; each card carries the col
		// class, so the three share the row width equally.
		BSRow<?> row = new BSRow();
		add(row);

		// Binds the left text area to data.barcodeSetup.leftTemplate and turns on validation
		// styling for the input group so its look follows the input's validity.
		BSFormInputGroup<?, InputTextAreaType<?>> leftTemplate = createTextArea("data.barcodeSetup.leftTemplate", null, true).setLarge().addClass(BSSpacingOptions.Margin_Bottom_2)
				.setStyleInputGroupTextWithValidation(true);
		// Required plus a minimum length of 3 makes empty, one- and two-character values invalid;
		// the name registers the control within the form.
		leftTemplate.getInput()
		            .setMinimumLength(3)
		            .addStyle("height", "200px")
		            .setRequired()
		            .setName("leftTemplate");
		// Validation messages for this field appear as a red Bootstrap alert under the input.
		leftTemplate.getMessages()
		            .addClass("alert alert-danger");

		// The col class sizes the card within the row, and the min-width of 260px stops it
		// shrinking below that.
		BSCard<?> leftTemplateCard = new BSCard<>().addClass("col border border-primary");

		// The hvr-* classes add hover effects, and the zero padding lets the header span the card
		// edge to edge.
		leftTemplateCard.addClass("hvr-shadow-radial hvr-grow-shadow hvr-overline-from-left px-0  py-0");
		leftTemplateCard.addStyle("cursor", "pointer");
		leftTemplateCard.addStyle("min-width: 260px;" + "top:10px;" + "padding-top: 20px");
		// The header gets a primary background with light text, and its inner header element gets
		// Text_Light as well.
		BSCardHeader<?> leftTemplateCardHeader = leftTemplateCard.addCardHeader("Left Template");

		leftTemplateCardHeader.getHeader()
		                      .addClass(BSColoursOptions.Text_Light);

		leftTemplateCardHeader.addBackground(BSBackgroundOptions.Bg_Primary);
		leftTemplateCardHeader.addForeground(BSColoursOptions.Text_Light);

		// The body's bottom margin keeps the text area clear of the card edge.
		BSCardBody<?> leftTemplateCardBody = leftTemplateCard.addCardBody();

		leftTemplateCardBody.addStyle("margin-bottom: 20px");

		leftTemplateCardBody.add(leftTemplate);

		// Adding this card first places the left template leftmost in the row.
		row.add(leftTemplateCard);

		// Built like the left field but bound to data.barcodeSetup.middleTemplate, with the same
		// length-3 and required rules.
		BSFormInputGroup<?, InputTextAreaType<?>> middleTemplate = createTextArea("data.barcodeSetup.middleTemplate", null, true).setLarge().addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                                                      .setStyleInputGroupTextWithValidation(true);
		middleTemplate.getInput()
		              .addStyle("height", "200px")
		              .setMinimumLength(3)
		              .setRequired()
		              .setName("middleTemplate");
		middleTemplate.getMessages()
		              .addClass("alert alert-danger");

		BSCard<?> middleTemplateCard = new BSCard<>().addClass("col border border-primary");

		middleTemplateCard.addClass("hvr-shadow-radial hvr-grow-shadow hvr-overline-from-left  px-0  py-0");
		middleTemplateCard.addStyle("cursor", "pointer");
		middleTemplateCard.addStyle("min-width: 260px;" + "top:10px;" + "padding-top: 20px");
		BSCardHeader<?> middleTemplateCardHeader = middleTemplateCard.addCardHeader("Middle Template");

		middleTemplateCardHeader.getHeader()
		                        .addClass(BSColoursOptions.Text_Light);

		middleTemplateCardHeader.addBackground(BSBackgroundOptions.Bg_Primary);
		middleTemplateCardHeader.addForeground(BSColoursOptions.Text_Light);

		BSCardBody<?> middleTemplateCardBody = middleTemplateCard.addCardBody();

		middleTemplateCardBody.addStyle("margin-bottom: 20px");

		middleTemplateCardBody.add(middleTemplate);
		middleTemplateCardBody.add(middleTemplate);

		// The middle card is added second, so it sits between left and right.
		row.add(middleTemplateCard);

		// Bound to data.barcodeSetup.rightTemplate and styled like the other two text areas.
		BSFormInputGroup<?, InputTextAreaType<?>> rightTemplate = createTextArea("data.barcodeSetup.rightTemplate", null, true).setLarge()
		                                                                                                                        .addClass(BSSpacingOptions.Margin_Bottom_2)
		                                                                                                                        .setStyleInputGroupTextWithValidation(true);
		rightTemplate.getInput()
		             .addStyle("height", "200px")
		                   .setName("rightTemplate");
		rightTemplate.getMessages()
		             .addClass("alert alert-danger");
		// Gives the right field the same required and minimum length 3 rules as the left and
		// middle fields.
		rightTemplate.getInput()
		             .setMinimumLength(3)
		             .setRequired()
		             .setName("rightTemplate");
		rightTemplate.getMessages()
		             .addClass("alert alert-danger");

		BSCard<?> rightTemplateCard = new BSCard<>().addClass("col border border-primary");

		rightTemplateCard.addClass("hvr-shadow-radial hvr-grow-shadow hvr-overline-from-left px-0 py-0");
		rightTemplateCard.addStyle("cursor", "pointer");
		rightTemplateCard.addStyle("min-width: 260px;" + "top:10px;" + "padding-top: 20px");
		BSCardHeader<?> rightTemplateCardHeader = rightTemplateCard.addCardHeader("Right Template");

		rightTemplateCardHeader.getHeader()
		                       .addClass(BSColoursOptions.Text_Light);

		rightTemplateCardHeader.addBackground(BSBackgroundOptions.Bg_Primary);
		rightTemplateCardHeader.addForeground(BSColoursOptions.Text_Light);

		BSCardBody<?> rightTemplateCardBody = rightTemplateCard.addCardBody();

		rightTemplateCardBody.addStyle("margin-bottom: 20px");

		rightTemplateCardBody.add(rightTemplate);

		// Added last, so the right card ends the row.
		row.add(rightTemplateCard);

		// Binds the checkbox to data.barcodeSetup.threeColumns under the label "3 Column
		// Barcodes". It is added to the form rather than to the row, so it renders below the three
		// cards.
		BSCheckBoxGroup<? extends BSCheckBoxGroup<?>> barcodesHave3Columns = createCheckboxInput("data.barcodeSetup.threeColumns", "3 Column Barcodes");
		barcodesHave3Columns.setCustomControl(true);
		barcodesHave3Columns.addClass("row");
		add(barcodesHave3Columns);

		// A large outline-primary submit button labelled Save.
		BSButton saveButton = createSubmitButton(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg).setText("Save");
		saveButton.addEvent(new StartGraderFilterEvent());
		// With text rendering after children, the save icon shows before the word Save.
		saveButton.add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid));
		// Col_12 stretches the button across the full width, and the Angular (click) binding calls
		// the component's onSubmit() when it is pressed.
		saveButton.setRenderTextBeforeChildren(false)
		          .addStyle("font-weight", "bolder")
		          .addClass(BSSpacingOptions.Margin_Top_2)
		          .addClass(BSColumnOptions.Col_12)
		          .addAttribute("(click)", "onSubmit()");
		add((FormChildren) saveButton);

	}
}
