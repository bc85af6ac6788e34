/*
 * Builds a server-side Angular standalone form for editing one monitor slide, laid out as three
 * Bootstrap cards placed side by side in a single row. Each private builder creates one card and
 * returns it, and the constructor adds the cards in the order settings, target colours, then
 * moving rate colours. Every control binds to a path under the slide input, so the fields share no
 * Java state and read and write only that object on the client. Checkboxes bound to slide flags
 * drive *ngIf on the colour fields beside them, so which required rules apply depends on the flags
 * the user has ticked. The constructor must call super before building, and the row must be added
 * last for any card to render.
 */
package za.co.seltavia.web.partials.monitors.create;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.html.attributes.InputTypes;
import com.jwebmp.core.base.html.inputs.InputColourType;
import com.jwebmp.plugins.angular.material.checkbox.MatCheckbox;
import com.jwebmp.plugins.angular.material.formfield.MatFormField;
import com.jwebmp.plugins.angular.material.forms.MatInputNative;
import com.jwebmp.plugins.angular.material.forms.MatInputType;
import com.jwebmp.plugins.angular.material.forms.MatLabel;
import com.jwebmp.plugins.angular.material.select.MatOption;
import com.jwebmp.plugins.angular.material.select.MatSelect;
import com.jwebmp.plugins.bootstrap.cards.BSCard;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.cards.themed.BSCardPrimaryOutline;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.BSFormLabel;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;

import za.co.seltavia.web.app.components.defaults.buttons.UWEColourPicker;
import za.co.seltavia.web.partials.UWEForm;

/**
 * This is a standalone component whose fields all bind into the slide input. The three cards are
 * each col-md-4, so they sit side by side from md widths and stack below that.
 */
@NgComponent(value = "monitor-slide-form", standalone = true)
@NgInput(value = "slide", attributeReference = "slide")
public class MonitorSlideForm extends UWEForm<MonitorSlideForm>
{
	/**
	 * Builds the whole component tree once, at construction, so each instance renders the same
	 * layout and only the bound slide data varies.
	 */
	public MonitorSlideForm()
	{
		// The form name and the provider that supplies its data are passed to UWEForm.
		super("monitorSlideForm", new MonitorSlideProvider());

		// One row holds all three cards, and their col-md-4 widths add up to twelve, so the three
		// exactly fill the row from md widths.
		var row = new BSRow<>();

		// The order of these three adds is the left-to-right order of the cards, or the
		// top-to-bottom order once they stack on narrow screens.
		row.add(buildSlideDetails());
		row.add(buildTargetDetails());
		row.add(buildMovingRateDetails());

		// The cards only reach the page through this row. Building the cards without adding the
		// row here would leave the form empty.
		add(row);
	}

	/**
	 * Builds four rows in one card body: the station range, the interval and slide type, the
	 * display flags with the optional title, and the grid colours.
	 */
	private BSCard<?> buildSlideDetails()
	{
		// The cast goes through Object so the fluent addClass result can be used as BSCard<?>. It
		// is still the same card instance.
		var card = (BSCard<?>) (Object) new BSCardPrimaryOutline().addClass("col-xs-12 col-md-4 px-0");
		// Rows go into the card body rather than the card itself, so they get the body's padding
		// inside the outlined card.
		var slideBody = card.addCardBody();
		// Each row is attached to the body as soon as it is created and filled afterwards. The
		// rows therefore appear in the order they are created, not in the order they are filled.
		var row = new BSRow<>();
		slideBody.add(row);

		// The station is required and limited to 1..254 by the input's min and max. For example, 0
		// or 255 fails validation.
		row.add(new MatFormField<>()
				.addClass("col")
				.setOutline(true)
				.setLabel(new MatLabel<>().setText("Start Station"))
				.setInput(new MatInputNative<>().setInputType(InputTypes.Number)
				                                .setRequired()
				                                .setMinimum(1)
				                                .setMaximum(254)

				                                .setName("startingStation")
				                                .bind("slide.startStation")));

		// The end station has the same 1..254 range. The two station fields are validated
		// independently of each other.
		row.add(new MatFormField<>()
				.addClass("col")
				.setOutline(true)
				.setLabel(new MatLabel<>().setText("End Station"))
				.setInput(new MatInputNative<>().setInputType(InputTypes.Number)
				                                .setRequired()
				                                .setMinimum(1)
				                                .setMaximum(254)
				                                .setName("endingStation")
				                                .bind("slide.endStation")));


		// The second row pairs the numeric interval with the slide type select, each taking an
		// equal col share.
		var row2 = new BSRow<>();
		slideBody.add(row2);

		// The interval is required and must lie within 5000..999999. For example, 4999 fails
		// validation.
		row2.add(new MatFormField<>()
				.addClass("col")
				.setOutline(true)
				.setLabel(new MatLabel<>().setText("Interval"))
				.setInput(new MatInputNative<>().setInputType(InputTypes.Number)
				                                .setRequired()
				                                .setMinimum(5000)
				                                .setMaximum(999999)
				                                .setName("interval")
				                                .bind("slide.interval")));

		// The option values are quoted so Angular reads them as string literals. slide.type then
		// receives the text Barcode or Scales rather than a property lookup.
		row2.add(new MatFormField<>()
				.addClass("col")
				.setOutline(true)
				.setLabel(new MatLabel<>().setText("Slide Type"))
				.setInput(new MatSelect<>("slideType")
						.bind("slide.type")
						.add(new MatOption<>("Barcode").setValue("'Barcode'"))
						.add(new MatOption<>("Scales").setValue("'Scales'"))));

		// The third row holds the three display checkboxes and the optional title field. col-12 on
		// the title pushes it onto its own line below the checkboxes.
		var row3 = new BSRow<>();
		slideBody.add(row3);

		// These flags also drive the *ngIf on the title and grid line fields below.
		row3.add(new MatCheckbox<>().addClass("col").setName("showLegend").setText("Legend").bind("slide.showLegend"));
		// Unticking Title removes the dashboardName field through the *ngIf below, and with it
		// that field's required and length rules.
		row3.add(new MatCheckbox<>().addClass("col").setName("showTitle").setText("Title").bind("slide.showTitle"));
		// This flag does not affect anything in this row. It gates the Grid Line colour picker in
		// row four.
		row3.add(new MatCheckbox<>().addClass("col").setName("showGridLines").setText("Grid Lines")
		                            .bind("slide.showGridLines"));
		// This field exists only while showTitle is true. Because *ngIf removes it from the form,
		// its required rule and 3..20 length rule block submission only while it is shown.
		row3.add(new MatFormField<>()
				.addAttribute("*ngIf", "slide.showTitle")
				.addClass("col-12")
				.setOutline(true)
				.setLabel(new MatLabel<>().setText("Title"))
				.setInput(new MatInputNative<>().setInputType(InputTypes.Text)
				                                .setRequired()
				                                .setMinimumLength(3)
				                                .setMaximumLength(20)

				                                .setName("dashboardName")
				                                .bind("slide.dashboardName")));

		// The fourth row holds the grid colours. The background colour is always shown and
		// required, while the line colour depends on showGridLines.
		var row4 = new BSRow<>();
		slideBody.add(row4);

		// The matInput attribute makes the colour picker act as the form field's control.
		// mat-form-field needs such a control inside it.
		row4.add(new MatFormField<>().setLabel(new MatLabel<>("Grid Back"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.gridBackColour")
		                                                            .addAttribute("matInput", "")));

		// The grid line colour is shown, and required, only while showGridLines is set.
		row4.add(new MatFormField<>().addAttribute("*ngIf", "slide.showGridLines").addClass("col")
		                             .setLabel(new MatLabel<>().setText("Grid Line"))
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().bind("slide.gridLineColour")
		                                                            .setRequired()
		                                                            .addClass("col")
		                                                            .addAttribute("matInput", "")));
		// The caller adds the returned card to the shared row. Returning a different card, or
		// none, would drop these fields from the layout.
		return card;
	}

	/**
	 * This card builds the packed and bonus colours, which are always shown. The target line,
	 * waste and waste average colours appear only when their checkbox is ticked.
	 */
	private BSCard<?> buildTargetDetails()
	{
		// Uses the same cast and column classes as the other two cards, so all three follow the
		// same width rules.
		var card = (BSCard<?>) (Object) new BSCardPrimaryOutline().addClass("col-xs-12 col-md-4 px-0");
		// Every row in this card goes into this one body, so the packed, bonus, target line, waste
		// and waste average rows stack vertically in the order they are added.
		var slideBody = card.addCardBody();

		// The packed row sets the fill, border and text colour of the packed value. All three are
		// always shown and always required.
		var row6 = new BSRow<>();
		slideBody.add(row6);

		// The colour picker is marked matInput so that the surrounding mat-form-field treats it as
		// its control. The same pattern repeats for every picker in this card.
		row6.add(new MatFormField<>().setLabel(new MatLabel<>("Packed"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.packedColour")
		                                                            .addAttribute("matInput", "")));

		// Several fields in this card share the label Border. Only the binding, here
		// slide.packedBorderColour, tells them apart, so a changed label must still match the row
		// it sits in.
		row6.add(new MatFormField<>().setLabel(new MatLabel<>("Border"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.packedBorderColour")
		                                                            .addAttribute("matInput", "")));

		// Binds the text colour drawn for the packed value. This completes the same fill, border
		// and text triple used again in the bonus and waste rows.
		row6.add(new MatFormField<>().setLabel(new MatLabel<>("Text"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.packedTextColour")
		                                                            .addAttribute("matInput", "")));


		// The bonus row mirrors the packed row field for field, with bindings under the bonus
		// prefix instead of packed.
		var row7 = new BSRow<>();
		slideBody.add(row7);

		// Always visible and required, because no checkbox gates the bonus colours.
		row7.add(new MatFormField<>().setLabel(new MatLabel<>("Bonus"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.bonusColour")
		                                                            .addAttribute("matInput", "")));

		// Same Border label as in the packed row, but bound to slide.bonusBorderColour.
		row7.add(new MatFormField<>().setLabel(new MatLabel<>("Border"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.bonusBorderColour")
		                                                            .addAttribute("matInput", "")));

		// The text colour for the bonus value, bound to slide.bonusTextColour.
		row7.add(new MatFormField<>().setLabel(new MatLabel<>("Text"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.bonusTextColour")
		                                                            .addAttribute("matInput", "")));


		// The variable names row3 to row7 do not reflect display order. This is the third row in
		// the card, after the packed and bonus rows.
		var row3 = new BSRow<>();
		slideBody.add(row3);

		//checkbox for packed target line
		row3.add(new MatCheckbox<>().addClass("col")
		                            .setName("showTargetLine")
		                            .setText("Target Line")
		                            .bind("slide.showTargetLine"));

		// The marker and border colours appear and disappear together with showTargetLine. Each is
		// required only while visible.
		row3.add(new MatFormField<>().addAttribute("*ngIf", "slide.showTargetLine")
		                             .setLabel(new MatLabel<>("Marker"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.targetLineColour")
		                                                            .addAttribute("matInput", "")));

		// Shares the slide.showTargetLine condition with the Marker field, so the two are always
		// shown or hidden together.
		row3.add(new MatFormField<>().addAttribute("*ngIf", "slide.showTargetLine")
		                             .setLabel(new MatLabel<>("Border"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.targetLineBorderColour")
		                                                            .addAttribute("matInput", "")));

		// The fourth row holds the waste checkbox and its three colours. With showWaste false,
		// only the checkbox remains in this row.
		var row4 = new BSRow<>();
		slideBody.add(row4);

		//checkbox for waste
		row4.add(new MatCheckbox<>().addClass("col").setName("showWaste").setText("Waste").bind("slide.showWaste"));

		// The three waste colours are all gated by showWaste.
		row4.add(new MatFormField<>().addAttribute("*ngIf", "slide.showWaste")
		                             .setLabel(new MatLabel<>("Waste"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.wasteColour")
		                                                            .addAttribute("matInput", "")));

		// Bound to slide.wasteBorderColour and required only while slide.showWaste is true.
		row4.add(new MatFormField<>().addAttribute("*ngIf", "slide.showWaste")
		                             .setLabel(new MatLabel<>("Border"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.wasteBorderColour")
		                                                            .addAttribute("matInput", "")));

		// Bound to slide.wasteTextColour under the same showWaste condition as the other two waste
		// colours.
		row4.add(new MatFormField<>().addAttribute("*ngIf", "slide.showWaste")
		                             .setLabel(new MatLabel<>("Text"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.wasteTextColour")
		                                                            .addAttribute("matInput", "")));

		// The last row in this card holds the waste average toggle and its single colour.
		var row5 = new BSRow<>();
		slideBody.add(row5);

		//checkbox for waste average line
		row5.add(new MatCheckbox<>().addClass("col")
		                            .setName("showAverageWasteLine")
		                            .setText("Waste Average")
		                            .bind("slide.showAverageWasteLine"));

		// The average line colour depends only on showAverageWasteLine, not on showWaste.
		row5.add(new MatFormField<>().addAttribute("*ngIf", "slide.showAverageWasteLine")
		                             .setLabel(new MatLabel<>("Colour"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.wasteAverageLineColour")
		                                                            .addAttribute("matInput", "")));


		// Returned to the constructor, which places this card second in the row.
		return card;
	}

	/**
	 * Overrides UWEForm's colour input factory only to pass its result through, so any caller gets
	 * exactly what the superclass builds for the same binding and label.
	 */
	@Override
	public BSFormInputGroup<?, InputColourType<?>> createColourInput(String binding, BSFormLabel<?> label)
	{
		// Both the binding path and the label are forwarded unchanged, so the superclass alone
		// decides how the input group is built.
		BSFormInputGroup<?, InputColourType<?>> colourInput = super.createColourInput(binding, label);

		// The group is returned unmodified. Any extra setup for colour inputs in this form would
		// go between this line and the one above.
		return colourInput;
	}

	/**
	 * This card builds the moving target rate colours. It has no toggles, so every field here is
	 * always shown and required.
	 */
	private BSCard<?> buildMovingRateDetails()
	{
		// The third card uses the same classes as the first two, so it takes the last four of the
		// twelve columns at md widths.
		var card = (BSCard<?>) (Object) new BSCardPrimaryOutline().addClass("col-xs-12 col-md-4 px-0");
		var slideBody = card.addCardBody();

		// Even though it is named row4, this is the first row of this card. It holds the target
		// rate colour and the two bonus colours.
		var row4 = new BSRow<>();
		slideBody.add(row4);

		// Bound to slide.movingTargetLineColour. It is required whenever the form is shown,
		// because no flag gates it.
		row4.add(new MatFormField<>().setLabel(new MatLabel<>("Target Rate"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.movingTargetLineColour")
		                                                            .addAttribute("matInput", "")));

		// Binds the fill colour of the moving target bonus.
		row4.add(new MatFormField<>().setLabel(new MatLabel<>("Bonus Colour"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.movingTargetBonusColour")
		                                                            .addAttribute("matInput", "")));

		// The border binding adds the suffix Border after Colour, the reverse of the
		// packedBorderColour naming in the other card. The binding path must match the slide's
		// property name exactly.
		row4.add(new MatFormField<>().setLabel(new MatLabel<>("Bonus Border"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.movingTargetBonusColourBorder")
		                                                            .addAttribute("matInput", "")));

		// The second row of this card pairs the below-rate colour with its border.
		var row5 = new BSRow<>();
		slideBody.add(row5);

		// Bound to slide.movingTargetUnderColour.
		row5.add(new MatFormField<>().setLabel(new MatLabel<>("Below Rate Colour"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.movingTargetUnderColour")
		                                                            .addAttribute("matInput", "")));

		// Bound to slide.movingTargetUnderColourBorder, the border partner of the field before it.
		row5.add(new MatFormField<>().setLabel(new MatLabel<>(" Border"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.movingTargetUnderColourBorder")
		                                                            .addAttribute("matInput", "")));

		// The third row of this card pairs the above-rate colour with its border.
		var row6 = new BSRow<>();
		slideBody.add(row6);

		// The label reads Above Rate Colour, but the value is stored in
		// slide.movingTargetUnderPositiveRateColour.
		row6.add(new MatFormField<>().setLabel(new MatLabel<>("Above Rate Colour"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.movingTargetUnderPositiveRateColour")
		                                                            .addAttribute("matInput", "")));

		// Bound to slide.movingTargetUnderPositiveRateColourBorder, the border for the above-rate
		// colour.
		row6.add(new MatFormField<>().setLabel(new MatLabel<>("Border"))
		                             .addClass("col")
		                             .setOutline(true)
		                             .setInput(new UWEColourPicker().setRequired()
		                                                            .addClass("col")
		                                                            .bind("slide.movingTargetUnderPositiveRateColourBorder")
		                                                            .addAttribute("matInput", "")));


		// Returned to the constructor, which places this card last in the row.
		return card;
	}

	/**
	 * This returns true to agree with standalone = true on the component annotation.
	 */
	public Boolean standaloneOverride()
	{
		// The literal true is autoboxed to a Boolean, so this method never returns null.
		return true;
	}
}
