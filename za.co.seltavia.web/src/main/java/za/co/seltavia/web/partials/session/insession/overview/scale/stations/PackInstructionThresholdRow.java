/*
 * Builds a bordered row of alert cards, one per pack instruction result, in a scale variant and a
 * barcode variant; the template shows one of them based on app.scaleOrBarcode. Each variant has a
 * box column and a pallet column, each shown only when its bonus flag is set. Each column repeats
 * one alert per entry in packInstructionSessionResults.packInstructionsResult. Scale cards show
 * weighed counts and barcode cards show scanned counts. After the view initialises, checkData is
 * called on the results provider.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H3;
import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.plugins.bootstrap.alerts.BSAlert;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.session.bonus.BonusProvider;
import za.co.seltavia.web.partials.session.insession.reportheader.PackInstructionSessionResultsProvider;

@NgComponent("packInstructionThresholdsRow")
@NgComponentReferences({
		// The template strings below read app, packInstructionSessionResults and sessionBonus, so
		// these names must be in scope in the generated component.
		@NgComponentReference(AppProvider.class),
		@NgComponentReference(PackInstructionSessionResultsProvider.class),
		@NgComponentReference(BonusProvider.class)
})
@NgAfterViewInit("this.packInstructionSessionResults.checkData();")

public class PackInstructionThresholdRow extends BSRow<PackInstructionThresholdRow> implements INgComponent<PackInstructionThresholdRow>
{

	// The whole tree is built in the constructor; Java only emits template markup, and every value
	// shown is bound later by Angular through the attribute strings.
	public PackInstructionThresholdRow()
	{
		addClass("border");
		// The two conditions compare app.scaleOrBarcode to 'Scale' and 'Barcode'. At most one
		// variant renders, and any other value, including undefined, shows neither.
		DivSimple<?> scaleRow = new DivSimple<>().addAttribute("*ngIf","app.scaleOrBarcode === 'Scale'");
		DivSimple<?> barcodeRow = new DivSimple<>().addAttribute("*ngIf","app.scaleOrBarcode === 'Barcode'");
		// Full-width column that stays out of the page unless
		// sessionBonus.bonus.showPackInstructionBoxAlerts is truthy.
		BSColumn<?> boxRow = new BSColumn<>(BSColumnOptions.Col_12).addAttribute("*ngIf", "sessionBonus.bonus.showPackInstructionBoxAlerts");
		BSRow<?> rwBox = new BSRow<>();

		// *ngFor repeats this alert once per result, and the Col class lets the repeated alerts
		// share the row's width; an empty result list renders no alerts.
		BSAlert<?> boxes = new BSAlert<>()
				.addAttribute("*ngFor", "let result of packInstructionSessionResults.packInstructionsResult")
				.addClass(BSColumnOptions.Col);
		// For a result named A with packInstructionUnitKg 4.5, the heading reads "A - 4.5kg".
		boxes.add(new H3("{{result.packInstructionName}} - {{result.packInstructionUnitKg}}kg"));
		// The '0.2' number format shows at least two decimals, so 3.4 boxes displays as 3.40,
		// while units are printed as they arrive.
		boxes.add(new Paragraph("<strong>{{result.weighedUnits}}</strong> U - <strong> {{result.weighedBoxes | number : '0.2'}}</strong> B - <strong> {{result.weighedPallets | number : '0.2'}} </strong> P"))
				.addClass(BSColoursOptions.Text_Dark);
		// The alert is rendered and marked initialised before [type] is bound. The per-result
		// alertTypeBoxes value then sets the alert's colour, and the same order is kept for every
		// alert below.
		boxes.toString();
		boxes.setInitialized(true);
		boxes.addAttribute("[type]", "result.alertTypeBoxes");

		rwBox.add(boxes);
		boxRow.add(rwBox);

		// Pallet column, gated by sessionBonus.bonus.showPackInstructionPalletAlerts in the same
		// way as the box column.
		BSColumn<?> palletRow = new BSColumn<>(BSColumnOptions.Col_12).addAttribute("*ngIf", "sessionBonus.bonus.showPackInstructionPalletAlerts");
		BSRow<?> rwPallet = new BSRow<>();

		BSAlert<?> pallets = new BSAlert<>()
				.addAttribute("*ngFor", "let result of packInstructionSessionResults.packInstructionsResult")
				.addClass(BSColumnOptions.Col);
		pallets.toString();
		pallets.setInitialized(true);
		pallets.addAttribute("[type]", "result.alertTypeBoxes");
		pallets.add(new H3("{{result.packInstructionName}} - {{result.packInstructionUnitKg}}kg"));
		//noinspection unchecked
		pallets.addAttribute("*ngFor", "let result of packInstructionSessionResults.packInstructionsResult")
				.addClass(BSColumnOptions.Col);
		pallets.add(new Paragraph("<strong>{{result.weighedUnits}}</strong> U - <strong> {{result.weighedBoxes | number : '0.2'}}</strong> B - <strong> {{result.weighedPallets | number : '0.2'}} </strong> P"))
				.addClass(BSColoursOptions.Text_Dark);

		rwPallet.add(pallets);
		palletRow.add(rwPallet);

		// In the scale variant the box column comes before the pallet column.
		scaleRow.add(boxRow);
		scaleRow.add(palletRow);

		// The barcode variant has the same layout and gating as the scale variant, but its cards
		// read the scanned fields.
		BSColumn<?> boxRowBarcode = new BSColumn<>(BSColumnOptions.Col_12).addAttribute("*ngIf", "sessionBonus.bonus.showPackInstructionBoxAlerts");
		BSRow<?> rwBoxBarcode = new BSRow<>();

		BSAlert<?> boxesBarcode = new BSAlert<>()
				.addAttribute("*ngFor", "let result of packInstructionSessionResults.packInstructionsResult")
				.addClass(BSColumnOptions.Col);
		boxesBarcode.add(new H3("{{result.packInstructionName}} - {{result.packInstructionUnitKg}}kg"));
		// Same formatting as the scale card, applied to scannedUnits, scannedBoxes and
		// scannedPallets.
		boxesBarcode.add(new Paragraph("<strong>{{result.scannedUnits}}</strong> U - <strong> {{result.scannedBoxes | number : '0.2'}}</strong> B - <strong> {{result.scannedPallets | number : '0.2'}} </strong> P"))
				.addClass(BSColoursOptions.Text_Dark);
		boxesBarcode.toString();
		boxesBarcode.setInitialized(true);
		boxesBarcode.addAttribute("[type]", "result.alertTypeBoxes");

		rwBoxBarcode.add(boxesBarcode);
		boxRowBarcode.add(rwBoxBarcode);

		BSColumn<?> palletRowBarcode = new BSColumn<>(BSColumnOptions.Col_12).addAttribute("*ngIf", "sessionBonus.bonus.showPackInstructionPalletAlerts");
		BSRow<?> rwPalletBarcode = new BSRow<>();

		BSAlert<?> palletsBarcode = new BSAlert<>()
				.addAttribute("*ngFor", "let result of packInstructionSessionResults.packInstructionsResult")
				.addClass(BSColumnOptions.Col);
		palletsBarcode.toString();
		palletsBarcode.setInitialized(true);
		palletsBarcode.addAttribute("[type]", "result.alertTypeBoxes");
		palletsBarcode.add(new H3("{{result.packInstructionName}} - {{result.packInstructionUnitKg}}kg"));
		//noinspection unchecked
		palletsBarcode.addAttribute("*ngFor", "let result of packInstructionSessionResults.packInstructionsResult")
				.addClass(BSColumnOptions.Col);
		palletsBarcode.add(new Paragraph("<strong>{{result.scannedUnits}}</strong> U - <strong> {{result.scannedBoxes | number : '0.2'}}</strong> B - <strong> {{result.scannedPallets | number : '0.2'}} </strong> P"))
				.addClass(BSColoursOptions.Text_Dark);

		rwPalletBarcode.add(palletsBarcode);
		palletRowBarcode.add(rwPalletBarcode);

		barcodeRow.add(boxRowBarcode);
		barcodeRow.add(palletRowBarcode);

		// Both variants are always present in the markup; only the *ngIf conditions decide which
		// one is displayed.
		add(scaleRow);
		add(barcodeRow);
	}
}
