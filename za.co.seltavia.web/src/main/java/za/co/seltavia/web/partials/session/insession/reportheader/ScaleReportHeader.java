/*
 * Builds the "scale-report-header" Angular component: a clickable heading that collapses a detail
 * panel of two Bootstrap rows showing packed units, EKW, weight and waste, and the bonus
 * structure. The text comes from Angular interpolation against three services: sessionMetaData,
 * sessionResults (result typed by ResultsDataType) and sessionBonus. After the view initialises,
 * each service's checkData runs in the order metadata, results, bonus. The component also joins
 * the websocket group "SessionResultsToWebListener". The whole element tree is built once, in
 * initialize.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

import com.google.inject.Inject;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInits;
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
import com.jwebmp.plugins.bootstrap.options.IBSComponentOptions;

import za.co.seltavia.web.partials.session.SessionMetaDataProvider;
import za.co.seltavia.web.partials.session.bonus.BonusProvider;

/**
 * These references let the generated component use the data type and the three providers, which is
 * what makes the template names sessionResults, sessionMetaData and sessionBonus resolve.
 */
@NgComponentReferences({
		@NgComponentReference(ResultsDataType.class),

		@NgComponentReference(SessionResultsProvider.class),
		@NgComponentReference(SessionMetaDataProvider.class),
		@NgComponentReference(BonusProvider.class)
})
@NgComponent("scale-report-header")
@NgAfterViewInits({
		// These calls run in the listed order after the view exists, so each service can fetch or
		// refresh its data once the bindings are in place.
		@NgAfterViewInit("this.sessionMetaData.checkData();"),
		@NgAfterViewInit("this.sessionResults.checkData();"),
		@NgAfterViewInit("this.sessionBonus.checkData();")
})
public class ScaleReportHeader
		extends DivSimple<ScaleReportHeader>
		implements INgComponent<ScaleReportHeader>
{
	// Because this method carries @Inject, Guice calls it after injecting the instance; a header
	// created with plain new gets no children.
	@Inject
	public void initialize()
	{

		// Adds the component to this websocket group name.
		WebSocketGroupsDirective.addGroup(this, "SessionResultsToWebListener");

		DivSimple<?> headerPart = new DivSimple().addClass(BSColumnOptions.Col);
		headerPart.setID("scaleReportHeaderHeaderPart");

		// The session name is interpolated from sessionMetaData, and the pointer cursor marks the
		// heading as the clickable collapse control.
		H3<?> h = new H3<>("Scale Overview - {{sessionMetaData.session.packingSessionName}}").addStyle("color", "#569B00");
		h.addStyle("cursor", "pointer");
		headerPart.add(h);

		DivSimple<?> detailPart = new DivSimple().addClass(BSColumnOptions.Col);
		BSRow<?> bsBaseRow = new BSRow<>();
		detailPart.add(bsBaseRow);

		BSRow<?> row1 = new BSRow<>();
		BSRow<?> row2 = new BSRow<>();

		//Units
		row1.add(new BSColumn<>(BSColumnOptions.Col_1)
				         .add(new Strong("Packed:").addStyle("color", "#569B00"))
		                );
		// number : '0.2' formats with at least two decimals, so 12.5 boxes shows as "12.50".
		row1.add(new BSColumn<>(BSColumnOptions.Col_3)
				         .add(new Paragraph("<strong>{{sessionResults.result.weighedUnits}}</strong> U - " +
				                            "<strong> {{sessionResults.result.weighedBoxes | number : '0.2'}}</strong> B - " +
				                            "<strong> {{sessionResults.result.weighedPallets | number : '0.2'}} </strong> P"))
				         .addClass(BSColoursOptions.Text_Dark)
		                );

		//EKW and Bonus
		row1.add(new BSColumn<>(BSColumnOptions.Col_1)
				         .add(new Strong("EKW:").addStyle("color", "#569B00"))
		                );
		// '2.2' also pads the integer part to two digits, so an EKW of 5 renders as "05.00".
		row1.add(new BSColumn<>(BSColumnOptions.Col_3)
                         .add(new Paragraph("<strong>{{sessionResults.result.weighedEkwCount | number : '2.2'}} ({{sessionResults.result.weighedEkwEquivalent | number : '2.2'}}kg)</strong>"))
                         .addClass(BSColoursOptions.Text_Dark)
		                );

		row1.add(new BSColumn<>(BSColumnOptions.Col_1)
				         .add(new Strong("Pay Per:").addStyle("color", "#569B00"))
		                );
		// The nested ternary picks the pay basis: if payPerInstructionUnit is false it shows 'Unit
		// Target'; if it is true and payPerToken is true it shows 'Pack Instruction'; otherwise it
		// shows 'Token Value'.
		row1.add(new BSColumn<>(BSColumnOptions.Col_3)
                         .add(new Paragraph("<strong>{{!sessionBonus.bonus.payPerInstructionUnit ? 'Unit Target' : sessionBonus.bonus.payPerToken ? 'Pack Instruction' : 'Token Value'}}</strong>"))
                         .addClass(BSColoursOptions.Text_Dark)
		                );
		bsBaseRow.add(row1);

		//Weight and Scale Statistics
		row2.add(new BSColumn<>(BSColumnOptions.Col_1)
				         .add(new Strong("Weight:").addStyle("color", "#569B00"))
		                );
		// The weight share divides by weighed plus waste weight, for example 90 kg and 10 kg give
		// 90/100*100 = 90.00 %. When the sum is 0, or NaN from missing fields, the guard is falsy
		// and the share shows 0.
		row2.add(new BSColumn<>(BSColumnOptions.Col_3)
				         .add(new Paragraph("<strong>{{sessionResults.result.totalWeighedWeight | number : '0.2'}}</strong> kg" +
				                            " - " +
				                            "<strong> {{((sessionResults.result.totalWeighedWeight + sessionResults.result.totalWasteWeight) ? sessionResults.result.totalWeighedWeight / (sessionResults.result.totalWeighedWeight + sessionResults.result.totalWasteWeight) * 100 : 0) | number : '0.2'}} %</strong>"))
				         .addClass(BSColoursOptions.Text_Dark)
		                );


		row2.add(new BSColumn<>(BSColumnOptions.Col_1)
				         .add(new Strong("Waste:").addStyle("color", "#569B00"))
		                );
		// Same denominator as the weight share, so the two percentages add up to 100 once any weight is recorded.
		row2.add(new BSColumn<>(BSColumnOptions.Col_3)
				         .add(new Paragraph("<strong>{{sessionResults.result.totalWasteWeight | number : '0.2'}}</strong> kg" +
				                            " - " +
				                            "<strong> {{((sessionResults.result.totalWeighedWeight + sessionResults.result.totalWasteWeight) ? sessionResults.result.totalWasteWeight / (sessionResults.result.totalWeighedWeight + sessionResults.result.totalWasteWeight) * 100 : 0) | number : '0.2'}} %</strong>"))
				         .addClass(BSColoursOptions.Text_Dark)
		                );

		// This label cell changes with the pay basis: it shows the cents paid per EKW after target
		// when not paying per instruction unit, and otherwise the word 'Structure'.
		row2.add(new BSColumn<>(BSColumnOptions.Col_1)
                         .add(new Strong("<strong>{{!sessionBonus.bonus.payPerInstructionUnit ?  sessionBonus.bonus.payTheStaffMemberCentsPerEKWThereafter + ' cents' : 'Structure'}}</strong>")
                              .addStyle("color", "#569B00"))
		        );
		// The value beside that label uses the same three cases as the Pay Per cell: the target
		// EKW count after which the rate applies, the pack-instruction bonus, or the token's cent
		// value.
		row2.add(new BSColumn<>(BSColumnOptions.Col_3)
                         .add(new Paragraph("<strong>{{" +
                                            "!sessionBonus.bonus.payPerInstructionUnit ? 'every 1 EKW after ' + sessionBonus.bonus.numberOfUnitsOfTargetReachEKW : sessionBonus.bonus.payPerToken ? '1 EKW = PI Bonus Cents' : '1 EKW Token is ' + sessionBonus.bonus.tokenValue + ' cents' " +
                                            "}}</strong>"))
                         .addClass(BSColoursOptions.Text_Dark)
		        );
		bsBaseRow.add(row2);

		detailPart.setID("scaleHeaderDetails");

		// headerPart becomes the control that collapses and expands detailPart; both parts have
		// their IDs set before this link is made.
		BSCollapse.link(headerPart, detailPart, false);
		// headerPart is added first, so the heading renders above the details it toggles.
		this.add(headerPart);
		this.add(detailPart);
	}
}
