/*
 * An Angular component with the selector footer. It lays out a fluid container holding one row of
 * two half-width medium columns. The left column holds a credit line containing an anchor tag. The
 * right column holds a block of mailto links and one tel link. That block has d-none and
 * d-sm-block, so Bootstrap hides it on extra-small screens and shows it from the small breakpoint
 * up.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSContainer;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSContainerOptions;

@NgComponent("footer")
public class Footer extends DivSimple<Footer> implements INgComponent<Footer> {

	/**
	 * These fields only hold the parts built in the constructor; no other member reads them.
	 */
	private BSContainer<?> container;
	private BSRow<?> footerRow;
	private BSColumn<?> leftColumn;
	private BSColumn<?> rightColumn;
	private DivSimple<?> rightColumnLists;

	public Footer() {
		addClass("footer");

		container = new BSContainer(BSContainerOptions.Container_Fluid);
		footerRow = new BSRow();
		add(container);
		container.add(footerRow);

		leftColumn = new BSColumn(BSColumnOptions.Col_Md_6);
		rightColumn = new BSColumn(BSColumnOptions.Col_Md_6);

		leftColumn.add("Grader Management Software by <a href=\"https://weighing.example/\" target=\"_blank\">Example Weighing</a>");

		rightColumnLists = new DivSimple<>();
		// text-md-end right-aligns the links from the medium breakpoint upward.
		rightColumnLists.addClass("text-md-end");
		rightColumnLists.addClass("footer-links");
		rightColumnLists.addClass("d-none");
		rightColumnLists.addClass("d-sm-block");
		rightColumn.add(rightColumnLists);
		rightColumnLists.add(new Link("mailto:technical@weighing.example").setText("Technical"));
		rightColumnLists.add(new Link("mailto:calibrations@weighing.example").setText("Calibrations"));
		rightColumnLists.add(new Link("mailto:accounts@weighing.example").setText("Accounts"));
		rightColumnLists.add(new Link("mailto:sales@weighing.example").setText("Sales"));
		rightColumnLists.add(new Link("mailto:bugs@weighing.example").setText("Found a Bug"));
		// The tel: link opens the device's dialler, and its text is markup for a bold, underlined
		// Urgent label.
		rightColumnLists.add(new Link("tel:0105550100").setText("<b><u>Urgent</u></b>"));
		// The left column is added first, so it comes first in the row.
		footerRow.add(leftColumn);
		footerRow.add(rightColumn);
	}

}
