/*
 * Builds a collapsible Bootstrap header for a session's barcode report once Guice calls the
 * injected initialize method. The header row shows the session name and toggles the detail block
 * below it. The details are two rows of label and value columns. Their text is Angular
 * interpolation over sessionResults.result, sessionBonus.bonus and sessionMetaData.session, so
 * every value is computed in the browser. The component joins the SessionResultsToWebListener
 * websocket group, and its constructor body asks the metadata and bonus providers to check their
 * data.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

import com.google.inject.Inject;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H3;
import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.Strong;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.bootstrap.collapse.BSCollapse;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import za.co.seltavia.web.partials.session.SessionMetaDataProvider;
import za.co.seltavia.web.partials.session.bonus.BonusProvider;

@NgComponentReferences(
		{
				@NgComponentReference(ResultsDataType.class),
				@NgComponentReference(SessionResultsProvider.class),
				@NgComponentReference(SessionMetaDataProvider.class),
				@NgComponentReference(BonusProvider.class)
		})
@NgComponent("barcode-report-header")
@NgConstructorBody("sessionMetaData.checkData();\n        sessionBonus.checkData();")
public class BarcodeReportHeader
		extends DivSimple<BarcodeReportHeader>
		implements INgComponent<BarcodeReportHeader>
{
	/**
	 * Initializes the component
	 */
	@Inject
	public void initialize()
	{
		WebSocketGroupsDirective.addGroup(this, "SessionResultsToWebListener");
		DivSimple<?> headerPart = new DivSimple().addClass(BSColumnOptions.Col);
		// The pointer cursor marks this header as the toggle that the collapse link further down
		// attaches to the details.
		H3<?> header = (H3) new H3("Barcode Overview - {{sessionMetaData.session.packingSessionName}}").addStyle("color", "#569B00");
		header.addStyle("cursor", "pointer");


		headerPart.add(header);

		DivSimple<?> detailPart = new DivSimple().addClass(BSColumnOptions.Col);

		BSRow<?> detailRow = new BSRow<>();
		detailPart.add(detailRow);

		BSRow<?> topRow = new BSRow<>();
		BSRow<?> bottomRow = new BSRow<>();


		topRow.add(new BSColumn<>(BSColumnOptions.Col_1).add((GlobalChildren) new Strong("Packed:").addStyle("color", "#569B00")));
		// Angular digitsInfo '0.2' pads to at least two decimals, so 1.5 boxes shows as 1.50.
		topRow.add((BSColumn<?>) new BSColumn<>(BSColumnOptions.Col_3).add(new Paragraph("<strong>{{sessionResults.result.scannedUnits}}</strong> U - <strong> {{sessionResults.result.scannedBoxes | number : '0.2'}}</strong> B - <strong> {{sessionResults.result.scannedPallets | number : '0.2'}} </strong> P")).addClass(BSColoursOptions.Text_Dark));

		topRow.add(new BSColumn<>(BSColumnOptions.Col_1).add((GlobalChildren) new Strong("EKW:").addStyle("color", "#569B00")));
		// The first figure is the kg value divided by 4.5. With '2.2', a scannedEkwEquivalent of 9
		// shows as 02.00 (09.00kg).
		topRow.add((BSColumn<?>) new BSColumn<>(BSColumnOptions.Col_3).add(new Paragraph("<strong>{{sessionResults.result.scannedEkwEquivalent / 4.5 | number : '2.2'}} ({{sessionResults.result.scannedEkwEquivalent | number : '2.2'}}kg)</strong>")).addClass(BSColoursOptions.Text_Dark));

		topRow.add(new BSColumn<>(BSColumnOptions.Col_1).add((GlobalChildren) new Strong("Pay Per:").addStyle("color", "#569B00")));
		// Nested ternary: a falsy payPerInstructionUnit gives Unit Target; otherwise a truthy
		// payPerToken gives Pack Instruction, and anything else gives Token Value.
		topRow.add((BSColumn<?>) new BSColumn<>(BSColumnOptions.Col_3).add(new Paragraph("<strong>{{!sessionBonus.bonus.payPerInstructionUnit ? 'Unit Target' : sessionBonus.bonus.payPerToken ? 'Pack Instruction' : 'Token Value'}}</strong>")).addClass(BSColoursOptions.Text_Dark));

		detailRow.add(topRow);

		bottomRow.add(new BSColumn<>(BSColumnOptions.Col_1).add((GlobalChildren) new Strong("Weight:").addStyle("color", "#569B00")));
		// A zero total makes the guard falsy, so the cell shows 0 instead of dividing by zero.
		// With 90 kg scanned and 10 kg waste it shows 90.00 kg - 90.00 %.
		bottomRow.add((BSColumn<?>) new BSColumn<>(BSColumnOptions.Col_3).add(new Paragraph("<strong>{{sessionResults.result.totalScannedWeight  | number : '0.2'}}</strong> kg - <strong> {{((sessionResults.result.totalScannedWeight + sessionResults.result.totalWasteWeight) ? sessionResults.result.totalScannedWeight / (sessionResults.result.totalScannedWeight + sessionResults.result.totalWasteWeight) * 100 : 0) | number : '0.2'}} %</strong>")).addClass(BSColoursOptions.Text_Dark));

		bottomRow.add(new BSColumn<>(BSColumnOptions.Col_1).add((GlobalChildren) new Strong("Waste:").addStyle("color", "#569B00")));
		// This is the complement of the weight percentage once any weight is recorded. With the
		// same 90/10 split it shows 10.00 %.
		bottomRow.add((BSColumn<?>) new BSColumn<>(BSColumnOptions.Col_3).add(new Paragraph("<strong>{{sessionResults.result.totalWasteWeight | number : '2.2'}}</strong> kg - <strong> {{((sessionResults.result.totalScannedWeight + sessionResults.result.totalWasteWeight) ? sessionResults.result.totalWasteWeight / (sessionResults.result.totalScannedWeight + sessionResults.result.totalWasteWeight) * 100 : 0) | number : '0.2'}} %</strong>")).addClass(BSColoursOptions.Text_Dark));

		// These two cells follow the same branches as the Pay Per text. Without
		// payPerInstructionUnit they read "<cents> cents" and "every 1 EKW after <target>";
		// otherwise the label reads Structure and the value gives the token or pack-instruction
		// wording.
		bottomRow.add(new BSColumn<>(BSColumnOptions.Col_1).add((GlobalChildren) new Strong("<strong>{{!sessionBonus.bonus.payPerInstructionUnit ?  sessionBonus.bonus.payTheStaffMemberCentsPerEKWThereafter + ' cents' : 'Structure'}}</strong>").addStyle("color", "#569B00")));
		bottomRow.add((BSColumn<?>) new BSColumn<>(BSColumnOptions.Col_3).add(new Paragraph("<strong>{{!sessionBonus.bonus.payPerInstructionUnit ? 'every 1 EKW after ' + sessionBonus.bonus.numberOfUnitsOfTargetReachEKW : sessionBonus.bonus.payPerToken ? '1 EKW = PI Bonus Cents' : '1 EKW Token is ' + sessionBonus.bonus.tokenValue + ' cents' }}</strong>")).addClass(BSColoursOptions.Text_Dark));

		detailRow.add(bottomRow);

		// The id is set before BSCollapse.link ties the header to this block.
		detailPart.setID("barcodeHeaderDetails");

		BSCollapse.link(headerPart, detailPart, false);
		// The header is added before the details, so the toggle sits above the block it opens.
		add(headerPart);
		add(detailPart);
	}
}
